/*
 * Eases alpha along a half sine wave: 0 gives 0, 0.5 gives 0.5, 1 gives 1.
 */
package gr.cydetro.math.filter;

public class SinFilter implements AlphaFilter
{
	public float filter(float alpha)
	{
		return (float)(0.5*(Math.sin(Math.PI*(alpha-0.5f))+1.0));
	}
}
