/*
 * Holds a reference ellipsoid's semi-major axis and inverse flattening and, in the constructor,
 * derives the semi-minor axis and both eccentricities from them. Predefined ellipsoids are
 * registered under lowercase names for getEllipsoid. The class converts between geodetic (height,
 * longitude, latitude in radians) and geocentric Cartesian coordinates in a frame whose y axis is
 * the polar axis, with x and z in the equatorial plane. The surface normal and latitude helpers
 * are built on convertToCartesian.
 */
package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.linalg.Vec3d;

import java.util.HashMap;

public class Ellipsoid
{
	private double semiMajorAxis;			// In meters
	private double inverseFlattening;		// The inverseFlattening is a dimensionless quantity
	private double firstEccentricity;		// eccentricity,  e = sqrt[2f-f*f], or, e = sqrt[1/n * (2-1/n)]
	private double secondEccentricity;		// seconEccentricity = sqrt(a^2/b^2-1)
	private double firstEccentricitySquared;		// firstEccentricitySquared = [(a^2 - b^2)/a^2]
	private double secondEccentricitySquared;		// secondEccentricitySquared = (firstEccentricitySquared)/(1 - firstEccentricitySquared)
	private double semiMinorAxis;	// semiMinorAxis = semiMajorAxis*(1 - 1/inverseFlattening)
	/**
	 * Only stored and compared in equals; no conversion reads it.
	 */
	private int measureUnit;				// 0: "meters"

	public static final Ellipsoid ELLIPSOID_WGS84 = new Ellipsoid(6378137, 298.257223563, Units.METRE);
	public static final Ellipsoid ELLIPSOID_WGS72 = new Ellipsoid(6378135, 298.26, Units.METRE);
	public static final Ellipsoid ELLIPSOID_International_1924 = new Ellipsoid(6378388, 297, Units.METRE);	// Used by the European Datum of 1950
	public static final Ellipsoid ELLIPSOID_Clarke_1866 = new Ellipsoid(6378206.4, 294.9787, Units.METRE);
	public static final Ellipsoid ELLIPSOID_Xian_1980 = new Ellipsoid(6378140, 298.257, Units.METRE);
	public static final Ellipsoid ELLIPSOID_Airy_1830 = new Ellipsoid(6377563.396, 299.3249646, Units.METRE);
	public static final Ellipsoid ELLIPSOID_Bessel_1841 = new Ellipsoid(6377397.155, 299.1528128, Units.METRE);
	/**
	 * An infinite inverse flattening makes 1/inverseFlattening 0, so both eccentricities are 0 and
	 * the semi-minor axis equals the semi-major axis: a sphere.
	 */
	public static final Ellipsoid ELLIPSOID_SPHERE_WGS84 = new Ellipsoid(6378137, Double.POSITIVE_INFINITY, Units.METRE);
	// Note that the GRS80 inverse flattening is slightly different than ELLIPSOID_WGS84
	public static final Ellipsoid ELLIPSOID_GRS80 = new Ellipsoid(6378137, 298.2572221, Units.METRE);
	/**
	 * Keys are lowercase and getEllipsoid lowercases its argument, so lookup ignores case.
	 */
	private static HashMap<String, Ellipsoid> ellipsoidsMap = new HashMap<String, Ellipsoid>();

	static {
		// Static initializers run in textual order, so the constants above already exist when they
		// are put here.
		ellipsoidsMap.put("ELLIPSOID_WGS84".toLowerCase(), ELLIPSOID_WGS84);
		ellipsoidsMap.put("ELLIPSOID_WGS72".toLowerCase(), ELLIPSOID_WGS72);
		ellipsoidsMap.put("ELLIPSOID_International_1924".toLowerCase(), ELLIPSOID_International_1924);
		ellipsoidsMap.put("ELLIPSOID_Clarke_1866".toLowerCase(), ELLIPSOID_Clarke_1866);
		ellipsoidsMap.put("ELLIPSOID_Xian_1980".toLowerCase(), ELLIPSOID_Xian_1980);
		ellipsoidsMap.put("ELLIPSOID_Airy_1830".toLowerCase(), ELLIPSOID_Airy_1830);
		ellipsoidsMap.put("ELLIPSOID_Bessel_1841".toLowerCase(), ELLIPSOID_Bessel_1841);
		ellipsoidsMap.put("ELLIPSOID_SPHERE_WGS84".toLowerCase(), ELLIPSOID_SPHERE_WGS84);
		ellipsoidsMap.put("ELLIPSOID_GRS80".toLowerCase(), ELLIPSOID_GRS80);
	}
	
	// This constructor is called by the static final ellipsoids, and thus
	// its default(package) modifier is used.
	Ellipsoid(double semimajorAxis, double inverseFlattening, int measureUnit)
	{
		this.semiMajorAxis = semimajorAxis;
		this.inverseFlattening = inverseFlattening;
		
		this.measureUnit = measureUnit;
		
		// Example for WGS84: f = 1/298.257223563 ≈ 0.0033528, so e² = f(2−f) ≈ 0.0066944.
		firstEccentricity = Math.sqrt(1.0/inverseFlattening*(2.0-1.0/inverseFlattening));
		firstEccentricitySquared = 1.0/inverseFlattening*(2.0-1.0/inverseFlattening);
		semiMinorAxis = semimajorAxis*(1.0-1.0/inverseFlattening);
		// Computed from the axes rather than from e²; it is 0 for a sphere.
		secondEccentricitySquared = semimajorAxis*semimajorAxis/semiMinorAxis/semiMinorAxis - 1;
		
		secondEccentricity = Math.sqrt(secondEccentricitySquared);
	}
	
	public boolean equals(Object obj)
	{
		if (obj instanceof Ellipsoid)
		{
			Ellipsoid e = (Ellipsoid)obj;
			return semiMajorAxis == e.semiMajorAxis && inverseFlattening == e.inverseFlattening &&measureUnit == e.measureUnit && firstEccentricity == e.firstEccentricity && secondEccentricity == e.secondEccentricity;
		}
		else
			return false;
	}
	
	public double getSemiMajorAxis() {
		return semiMajorAxis;
	}
	
	public double getSemiMinorAxis() {
		return semiMinorAxis;
	}
	
	public double getInverseFlattening() {
		return inverseFlattening;
	}
	
	public double getFirstEccentricity() {
		return firstEccentricity;
	}
	
	/**
	 * H is the height in meters, Lamda the longitude and Phi the latitude, both in radians.
	 * Example: H 0, Lamda 0, Phi 0 gives (semiMajorAxis, 0, 0).
	 */
	public Vec3d convertToCartesian(double H, double Lamda, double Phi)
	{
		double cosPhi = Math.cos(Phi);
		// v is the prime vertical radius of curvature
		double v = semiMajorAxis/Math.sqrt(1-firstEccentricitySquared*Math.sin(Phi)*Math.sin(Phi));
		// The polar y term uses v(1−e²), which places surface points on the flattened ellipsoid
		// rather than on a sphere of radius v.
		return new Vec3d((v + H)*cosPhi*Math.cos(Lamda),
						(v*(1-firstEccentricitySquared) + H)*Math.sin(Phi),
						(v + H)*cosPhi*Math.sin(Lamda));
	}

	// Returns (elevation, longitude, latitude), angles in radians
	public Vec3d convertToGeodetic(Vec3d geocentricCoords)
	{
		double ra2 = 1 / (semiMajorAxis * semiMajorAxis);
		// Reorders axes so that Z is this class's polar y axis, which the closed-form solution
		// below expects.
		double X = geocentricCoords.z();
		double Y = geocentricCoords.x();
		double Z = geocentricCoords.y();
		double e2 = firstEccentricitySquared ;
		double e4 = e2 * e2;
 
		// Squared distance from the current point to the spin axis
		double XXpYY = X * X + Y * Y;
		double sqrtXXpYY = Math.sqrt(XXpYY);
 
		// p and q are the squared equatorial and polar distances scaled by 1/a²; the terms through
		// k solve for latitude without iteration.
		double p = XXpYY * ra2;
		double q = Z * Z * (1 - e2) * ra2;
		double r = 1 / 6.0 * (p + q - e4);
		double s = e4 * p * q / (4 * r * r * r);
		double t = Math.pow(1 + s + Math.sqrt(s * (2 + s)), 1 / 3.);
		double u = r * (1 + t + 1 / t);
		double v = Math.sqrt(u * u + e4 * q);
		double w = e2 * (u + v - q) / (2 * v);
		double k = Math.sqrt(u + v + w * w) - w;
		double D = k * sqrtXXpYY / (k + e2);
 
		// atan2(Y, X + r) is half the angle atan2(Y, X), so doubling it gives that angle.
		double lon = 2 * Math.atan2(Y, X + sqrtXXpYY);
		double sqrtDDpZZ = Math.sqrt(D * D + Z * Z);
		double lat = 2 * Math.atan2(Z, D + sqrtDDpZZ);
		double elevation = (k + e2 - 1) * sqrtDDpZZ / k;
 
		// Since X is the input z and Y the input x, the angle above is π/2 − λ; subtracting from
		// π/2 recovers λ. Example: a point on the +x axis gives 2·atan2(a, a) = π/2, so lon = 0.
		lon = Math.PI/2 - lon;
		// π/2 − atan2 lies in [−π/2, 3π/2), so wrapping values above π keeps longitude in (−π, π].
		if (lon > Math.PI) {
			lon -= 2 * Math.PI;
		}
		
		// Order is (elevation, longitude, latitude), which GeodeticCoords.fromCartesianCoords
		// reads as height, longitude, latitude.
		return new Vec3d(elevation, lon, lat);
	}

	public double radiusAt(double longitude, double latitude)
	{
		// Distance from the center to the surface point; at the equator it equals the semi-major
		// axis.
		return convertToCartesian(0, longitude, latitude).length();
	}

	public Vec3d surfaceNormalAt(double longitude, double latitude)
	{
		Vec3d v = convertToCartesian(0, longitude, latitude);
		return surfaceNormalAt(v);
	}
	
	public Vec3d surfaceNormalAt(Vec3d p)
	{
		Vec3d v = new Vec3d(p);
		// The surface is x²/a² + y²/b² + z²/a² = 1, so its gradient divides each axis by its
		// squared radius, with b for the polar y axis.
		v.setX(v.x()/(semiMajorAxis*semiMajorAxis));
		v.setY(v.y()/(semiMinorAxis*semiMinorAxis));
		v.setZ(v.z()/(semiMajorAxis*semiMajorAxis));
		v.normalize();
		return v;
	}

	/**
	 * Returns the geocentric latitude of the surface point at this geodetic latitude; longitude
	 * does not affect it, so 0 is used. On a sphere it returns the input unchanged.
	 */
	public double sphereLatitude(double latitude)
	{
		double radius = radiusAt(0, latitude);
		Vec3d p = convertToCartesian(0, 0, latitude);
		return Math.asin(p.y()/radius);
	}
	
	public static Ellipsoid getEllipsoid(String name)
	{
		name = name.toLowerCase();
		// Unknown names give null; a null name throws NullPointerException from toLowerCase.
		if (ellipsoidsMap.containsKey(name))
			return ellipsoidsMap.get(name);
		else
			return null;
	}
}
