package gr.cydetro.math.linalg;

/**
 * A vector of three ints, read by index 0 to 2.
 */
public class Vec3i
{
	private int[] components;

	public Vec3i(int x, int y, int z)
	{
		components = new int[] {x, y, z};
	}

	public int get(int i)
	{
		return components[i];
	}
}
