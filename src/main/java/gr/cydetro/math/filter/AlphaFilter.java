/*
 * Maps a float alpha value to another float.
 */
package gr.cydetro.math.filter;

public interface AlphaFilter
{
	public float filter(float alpha);
}
