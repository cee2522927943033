package gr.cydetro.math.linalg;

/**
 * A vector of three floats, read by index 0 to 2.
 */
public class Vec3f
{
	private float[] components;

	public Vec3f(float x, float y, float z)
	{
		components = new float[] {x, y, z};
	}

	public float get(int i)
	{
		return components[i];
	}
}
