/*
 * Tests Ellipsoid name lookup, radius and surface normal, the latitude mapping of sphereLatitude,
 * and the Cartesian round trip on an IdealSphere of radius 1000.
 */
package gr.cydetro.math.geog.coordConverters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import gr.cydetro.math.geog.GeodeticCoords;
import gr.cydetro.math.linalg.Vec3d;

import org.junit.jupiter.api.Test;

class EllipsoidTest {

	private static final Ellipsoid WGS84 = Ellipsoid.ELLIPSOID_WGS84;

	@Test
	void getEllipsoidIgnoresCase() {
		assertSame(Ellipsoid.ELLIPSOID_Bessel_1841, Ellipsoid.getEllipsoid("ellipsoid_BESSEL_1841"));
		assertNull(Ellipsoid.getEllipsoid("ELLIPSOID_Krassowsky_1940"));
		assertNotEquals(WGS84, Ellipsoid.ELLIPSOID_GRS80);
	}

	@Test
	void surfaceGeometry() {
		// radiusAt takes longitude then latitude: the equator gives the semi-major axis, and the
		// pole gives the semi-minor axis 6356752.314.
		assertEquals(6378137, WGS84.radiusAt(0, 0), 1e-6);
		assertEquals(6356752.314, WGS84.radiusAt(0, Math.PI / 2), 1e-3);
		// The sphere gives 6378137 at any latitude, here 1 radian.
		assertEquals(6378137, Ellipsoid.getEllipsoid("ELLIPSOID_SPHERE_WGS84").radiusAt(0, 1), 1e-6);
		Vec3d normal = WGS84.surfaceNormalAt(0, 0);
		// The normal at longitude 0, latitude 0 points along x.
		assertEquals(1, normal.x(), 1e-12);
		assertEquals(0, normal.y(), 1e-12);
		assertEquals(0, normal.z(), 1e-12);
		// atan((1 - e^2) * tan(45 degrees)) = 44.8076 degrees
		assertEquals(44.8076, Math.toDegrees(WGS84.sphereLatitude(Math.PI / 4)), 1e-4);
	}

	@Test
	void idealSphereRoundTripKeepsHeight() {
		IdealSphere sphere = IdealSphere.newInstance(1000);
		// Longitudes 2.5 and -2.5 lie beyond a quarter turn, so the inverse must pick the right
		// quadrant.
		for (double lon : new double[] {0.4, 2.5, -2.5}) {
			GeodeticCoords g = new GeodeticCoords(50, lon, 0.3);
			GeodeticCoords back = GeodeticCoords.fromCartesianCoords(GeodeticCoords.toCartesianCoords(g, sphere), sphere);
			assertEquals(50, back.height(), 1e-9);
			assertEquals(lon, back.longitude(), 1e-12);
			assertEquals(0.3, back.latitude(), 1e-12);
		}
	}
}
