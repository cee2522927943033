package gr.cydetro.math.linalg;

/**
 * The rotation that turns one unit direction onto another, built from their cross product v and
 * their dot product d: the axis is v/|v| and the angle atan2(|v|, d) in radians.
 */
public class Rot
{
	private Vec3d axis;
	private double angle;

	public Rot(Vec3d v, double d)
	{
		angle = Math.atan2(v.length(), d);
		axis = new Vec3d(v);
		axis.normalize();
	}

	public Vec3d axis()
	{
		return axis;
	}

	public double angle()
	{
		return angle;
	}
}
