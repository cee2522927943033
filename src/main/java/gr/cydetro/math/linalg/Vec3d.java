package gr.cydetro.math.linalg;

/**
 * A vector of three doubles. normalize, add and sub change this vector in place.
 */
public class Vec3d
{
	private double x;
	private double y;
	private double z;

	/**
	 * All three components start at zero.
	 */
	public Vec3d()
	{
	}

	public Vec3d(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3d(Vec3d v)
	{
		this(v.x, v.y, v.z);
	}

	public double x()
	{
		return x;
	}

	public double y()
	{
		return y;
	}

	public double z()
	{
		return z;
	}

	public void setX(double x)
	{
		this.x = x;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public void setZ(double z)
	{
		this.z = z;
	}

	public double length()
	{
		return Math.sqrt(dot(this));
	}

	/** Scales this vector to unit length. */
	public void normalize()
	{
		double l = length();
		x /= l;
		y /= l;
		z /= l;
	}

	public double dot(Vec3d v)
	{
		return x*v.x + y*v.y + z*v.z;
	}

	/** Returns a new vector, this x v. */
	public Vec3d cross(Vec3d v)
	{
		return new Vec3d(y*v.z - z*v.y, z*v.x - x*v.z, x*v.y - y*v.x);
	}

	/** Adds v to this vector. */
	public void add(Vec3d v)
	{
		x += v.x;
		y += v.y;
		z += v.z;
	}

	/** Subtracts v from this vector. */
	public void sub(Vec3d v)
	{
		x -= v.x;
		y -= v.y;
		z -= v.z;
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof Vec3d)
		{
			Vec3d v = (Vec3d)obj;
			return x == v.x && y == v.y && z == v.z;
		}
		else
			return false;
	}

	public String toString()
	{
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
