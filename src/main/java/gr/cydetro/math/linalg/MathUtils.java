package gr.cydetro.math.linalg;

public class MathUtils
{
	/** Converts radians to decimal degrees. */
	public static double rad2dec(double radians)
	{
		return radians*180.0/Math.PI;
	}

	/** Converts decimal degrees to radians. */
	public static double dec2rad(double degrees)
	{
		return degrees*Math.PI/180.0;
	}

	/** Returns the Euclidean distance between two points. */
	public static double distance(Vec3d a, Vec3d b)
	{
		Vec3d d = new Vec3d(a);
		d.sub(b);
		return d.length();
	}
}
