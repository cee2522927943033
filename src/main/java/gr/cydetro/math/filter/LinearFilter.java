/*
 * Alpha filter that returns its input unchanged.
 */
package gr.cydetro.math.filter;

public class LinearFilter implements AlphaFilter
{
	public float filter(float alpha)
	{
		return alpha;
	}
}
