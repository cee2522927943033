package gr.cydetro.math.geog;

import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.math.linalg.Vec3f;
import gr.cydetro.math.linalg.Vec3i;

public class GeographicUtils
{
	private static final double EARTH_RADIUS = 6378136.0;	// In meters

	/**
	 * Inputs are in degrees on a sphere of radius EARTH_RADIUS, with y toward the north pole and z
	 * at longitude 90. Example: lon 0, lat 0, height 0 gives (6378136, 0, 0).
	 */
	public static Vec3f convertToCartesian(double lon, double lat, double heightAboveSeaLevel)
	{
		float xPos = (float)((EARTH_RADIUS+heightAboveSeaLevel)*Math.cos(lon*Math.PI/180.0)*Math.cos(lat*Math.PI/180.0));
		float zPos = (float)((EARTH_RADIUS+heightAboveSeaLevel)*Math.sin(lon*Math.PI/180.0)*Math.cos(lat*Math.PI/180.0));
		float yPos = (float)((EARTH_RADIUS+heightAboveSeaLevel)*Math.sin(lat*Math.PI/180.0));
		return new Vec3f(xPos, yPos, zPos);
	}

	// Converts a decimal angular coordinate value to a Vec3i containing the corresponding degrees, minutes and seconds value
	public static Vec3i decimalTodms(double decimalDegrees)
	{
		double decimal = decimalDegrees;
		// The int casts truncate toward zero, so the sign stays on the first nonzero part and the
		// parts after it are made positive. Example: -23.5 gives (-23, 30, 0), -0.5 gives (0, -30, 0).
		int degrees = (int)decimal;
		decimal -= degrees;
		decimal = decimal * 60.0;
		int minutes = (int)decimal;
		decimal = decimal - minutes;
		decimal = decimal * 60.0;
		int seconds = (int)decimal;
		return new Vec3i(degrees, degrees != 0 ? Math.abs(minutes) : minutes, degrees != 0 || minutes != 0 ? Math.abs(seconds) : seconds);
	}

	// Converts an angular coordinate in degrees, minutes and seconds to the corresponding decimal coordinate value
	public static double dmsToDecimal(Vec3f dmsCoord)
	{
		// Example: (37, 30, 36) gives 37 + 0.5 + 0.01 = 37.51. The sign of the first nonzero part
		// applies to the whole angle, so (-23, 30, 0) gives -23.5.
		double sign = (dmsCoord.get(0) != 0 ? dmsCoord.get(0) : dmsCoord.get(1) != 0 ? dmsCoord.get(1) : dmsCoord.get(2)) < 0 ? -1.0 : 1.0;
		return sign * (Math.abs(dmsCoord.get(0)) + Math.abs(dmsCoord.get(1))/60.0 + Math.abs(dmsCoord.get(2))/3600.0);
	}
	
	// Returns the spherical coordinates of point relative to referencePoint: the distance
	// as the height value, and the longitude and latitude in radians
	public static GeodeticCoords relativeSphericalCoords(Vec3d point, Vec3d referencePoint)
	{
		double distance = MathUtils.distance(point, referencePoint);
		double longitude = Math.atan2(point.z()-referencePoint.z(), point.x()-referencePoint.x());
		// Latitude is the elevation angle of the offset above the x-z plane. If the two points
		// coincide, 0/0 makes it NaN.
		double latitude = Math.asin((point.y()-referencePoint.y())/distance);
		return new GeodeticCoords(distance, longitude, latitude);
	}
}
