/*
 * Tests GeographicUtils: where convertToCartesian puts each axis, decimal to
 * degrees-minutes-seconds and back, and one point's spherical coordinates seen from another.
 */
package gr.cydetro.math.geog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.cydetro.math.linalg.Vec3d;
import gr.cydetro.math.linalg.Vec3f;
import gr.cydetro.math.linalg.Vec3i;

import org.junit.jupiter.api.Test;

class GeographicUtilsTest {

	@Test
	void convertToCartesianPutsZeroZeroOnTheXAxis() {
		Vec3f v = GeographicUtils.convertToCartesian(0, 0, 0);
		// Arguments run longitude, latitude, height; the radius is 6378136 m, and a height of 10
		// adds to it.
		assertEquals(6378136f, v.get(0));
		assertEquals(0f, v.get(1));
		assertEquals(0f, v.get(2));
		// Latitude 90 lies on y, longitude 90 on z.
		assertEquals(6378146f, GeographicUtils.convertToCartesian(0, 90, 10).get(1), 1);
		assertEquals(6378136f, GeographicUtils.convertToCartesian(90, 0, 0).get(2), 1);
	}

	@Test
	void convertsBetweenDecimalAndDms() {
		Vec3i dms = GeographicUtils.decimalTodms(-23.5);
		assertEquals(-23, dms.get(0));
		assertEquals(30, dms.get(1));
		assertEquals(0, dms.get(2));
		// 37 + 30/60 + 36/3600 = 37.5 + 0.01 = 37.51.
		assertEquals(37.51, GeographicUtils.dmsToDecimal(new Vec3f(37, 30, 36)), 1e-12);
		assertEquals(-23.5, GeographicUtils.dmsToDecimal(new Vec3f(-23, 30, 0)), 1e-12);
		// Just south of the equator the sign moves to the minutes.
		dms = GeographicUtils.decimalTodms(-0.5);
		assertEquals(-30, dms.get(1));
		assertEquals(-0.5, GeographicUtils.dmsToDecimal(new Vec3f(dms.get(0), dms.get(1), dms.get(2))), 1e-12);
	}

	@Test
	void relativeSphericalCoords() {
		// The offset (4,6,1) - (1,2,1) = (3,4,0) has length 5, taken as height; latitude is
		// asin(4/5) from the y part, and longitude is 0 since z is 0.
		GeodeticCoords g = GeographicUtils.relativeSphericalCoords(new Vec3d(4, 6, 1), new Vec3d(1, 2, 1));
		assertEquals(5, g.height(), 1e-12);
		assertEquals(0, g.longitude(), 1e-12);
		assertEquals(Math.asin(0.8), g.latitude(), 1e-12);
		// Two equal points give a zero offset and a NaN latitude.
		assertTrue(Double.isNaN(GeographicUtils.relativeSphericalCoords(new Vec3d(1, 2, 1), new Vec3d(1, 2, 1)).latitude()));
	}
}
