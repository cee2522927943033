package gr.cydetro.math.geog;

import gr.cydetro.math.geog.coordConverters.Ellipsoid;
import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.math.linalg.Rot;
import gr.cydetro.math.linalg.Vec3d;

/** A geodetic coordinate consists of a longitude, a latitude and a height
 *  above the ellipsoid. */
public class GeodeticCoords {
	/** The latitude in radians */
	private double latitude;

	/** The longitude in radians */
	private double longitude;
	
	/** The height above the surface of the ellipsoid in meters */
	private double height;
	/**
	 * All three fields start at zero.
	 */
	public GeodeticCoords() {
		
	}
	/**
	 * Arguments come in the order height, longitude, latitude, with angles in radians.
	 */
	public GeodeticCoords(double height, double longitude, double latitude) {
		this.height = height;
		this.longitude = longitude;
		this.latitude = latitude;
	}
	public void set(GeodeticCoords c) {
		height = c.height;
		longitude = c.longitude;
		latitude = c.latitude;
	}
	/** Returns the longitude of this coordinate */
	public double longitude() {
		return longitude;
	}

	/** Returns the latitude of this coordinate */
	public double latitude() {
		return latitude;
	}
	
	/** Returns the height above the surface of the reference ellipsoid for this coordinate.
	  * Height is returned in meters. */
	public double heightAboveEllipsoidSurface(Ellipsoid e) {
		// The ellipsoid argument is not used; the stored height is returned as is.
		return height ;
	}

	/** Returns the height above the surface of the reference ellipsoid for this coordinate.
	  * Height is returned in meters. */
	public double height() {
		return height ;
	}
	
	/** Converts a geodetic coordinate to a cartesian coordinate on the given ellipsoid */
	public static Vec3d toCartesianCoords(GeodeticCoords g, Ellipsoid referenceEllipsoid) {
		return referenceEllipsoid.convertToCartesian(g.height, g.longitude, g.latitude);
	}
	
	/** Converts a cartesian geocentric coordinate to a geodetic coordinate on the given ellipsoid. */
	public static GeodeticCoords fromCartesianCoords(Vec3d ecfCoord, Ellipsoid referenceEllipsoid) {

		Vec3d v = referenceEllipsoid.convertToGeodetic(ecfCoord);
		// convertToGeodetic returns (elevation, longitude, latitude), which matches this
		// constructor's argument order.
		return new GeodeticCoords(v.x(),v.y(),v.z());
	}

	/** Calculates the angular distance in radians between this coordinate and another */
	public double angularDistance(GeodeticCoords other, Ellipsoid referenceEllipsoid) {
		Vec3d cartesianSource = toCartesianCoords(this, referenceEllipsoid);
		Vec3d cartesianTarget = toCartesianCoords(other, referenceEllipsoid);
		System.out.println("cartesianSource :" + cartesianSource);
		System.out.println("cartesianTarget :" + cartesianTarget);
		cartesianSource.normalize();
		cartesianTarget.normalize();
		// Both vectors are made unit length, so the dot product is the cosine of the angle between
		// them. Rounding can take it just past 1 or -1, where acos gives NaN, so it is clamped.
		return Math.acos(Math.max(-1.0, Math.min(1.0, cartesianSource.dot(cartesianTarget))));
	}

	/**
	 * Passes Rot the cross product and the dot product of the two unit directions.
	 */
	public Rot rotationTo(GeodeticCoords other, Ellipsoid referenceEllipsoid) {
		Vec3d cartesianSource = toCartesianCoords(this, referenceEllipsoid);
		Vec3d cartesianTarget = toCartesianCoords(other, referenceEllipsoid);
		cartesianSource.normalize();
		cartesianTarget.normalize();
		double d = cartesianSource.dot(cartesianTarget);

		Vec3d v = cartesianSource.cross(cartesianTarget);
		return new Rot(v, d);
	}
	
	/*  Returns the coordinate in the following format:
		HFGC: <height>m
		Longitude: <longitude in degrees>
		Latitude: <latitude in degrees> */
	public String toString() {
		// Converted only for display; the fields stay in radians.
		return("HFGC: "+ height + "m\nLongitude: " + MathUtils.rad2dec(longitude) + "\nLatitude: " + MathUtils.rad2dec(latitude));
	}

	/**
	 * Returns a new object holding the same three values.
	 */
	public GeodeticCoords copy() {
		return new GeodeticCoords(height, longitude, latitude);
	}
	
	public static void main(String[] args) {
		Vec3d v = new Vec3d(-.5, 0, .5);
		System.out.println(GeodeticCoords.fromCartesianCoords(v, Ellipsoid.ELLIPSOID_WGS84));
	}
}
