/*
 * Tests GeodeticCoords on the WGS84 ellipsoid: the Cartesian round trip, angular distance, the
 * rotation from one point to another, and what main prints. The constructor takes height in metres
 * first, then longitude and latitude in radians.
 */
package gr.cydetro.math.geog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.cydetro.math.geog.coordConverters.Ellipsoid;
import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.math.linalg.Rot;
import gr.cydetro.math.linalg.Vec3d;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class GeodeticCoordsTest {

	private static final Ellipsoid WGS84 = Ellipsoid.ELLIPSOID_WGS84;

	@Test
	void cartesianRoundTripKeepsHeight() {
		GeodeticCoords g = new GeodeticCoords(1250.5, MathUtils.dec2rad(-121.3), MathUtils.dec2rad(37.9));
		GeodeticCoords back = GeodeticCoords.fromCartesianCoords(GeodeticCoords.toCartesianCoords(g, WGS84), WGS84);
		assertEquals(g.height(), back.height(), 1e-6);
		assertEquals(g.longitude(), back.longitude(), 1e-12);
		assertEquals(g.latitude(), back.latitude(), 1e-12);
	}

	@Test
	void angularDistanceAndRotation() {
		GeodeticCoords a = new GeodeticCoords(0, 0, 0);
		GeodeticCoords b = new GeodeticCoords(0, Math.PI / 2, 0);
		// Both points lie on the equator, a quarter turn of longitude apart.
		assertEquals(Math.PI / 2, a.angularDistance(b, WGS84), 1e-12);
		// Rounding takes this point's dot product with itself just past 1.
		GeodeticCoords e = new GeodeticCoords(0, MathUtils.dec2rad(-170), MathUtils.dec2rad(40));
		// A NaN result fails this check, so the distance must stay a number even when that dot
		// product exceeds 1.
		assertEquals(0, e.angularDistance(e, WGS84), 1e-7);

		GeodeticCoords c = new GeodeticCoords(300, MathUtils.dec2rad(10), MathUtils.dec2rad(20));
		GeodeticCoords d = new GeodeticCoords(0, MathUtils.dec2rad(50), MathUtils.dec2rad(-30));
		Rot r = c.rotationTo(d, WGS84);
		// The rotation angle must match the angular distance between the same two points.
		assertEquals(c.angularDistance(d, WGS84), r.angle(), 1e-12);
		Vec3d axis = r.axis();
		assertEquals(1, axis.length(), 1e-12);
		// A unit axis with a zero dot product against both Cartesian positions is perpendicular to
		// the plane they span; the looser 1e-6 allows for positions of millions of metres.
		assertEquals(0, axis.dot(GeodeticCoords.toCartesianCoords(c, WGS84)), 1e-6);
		assertEquals(0, axis.dot(GeodeticCoords.toCartesianCoords(d, WGS84)), 1e-6);
	}

	@Test
	void mainPrintsThreeLines() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			GeodeticCoords.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = buffer.toString().split("\\R");
		assertEquals(3, lines.length);
		assertTrue(lines[0].startsWith("HFGC: "));
		assertEquals("Longitude: 135.0", lines[1]);
		assertEquals("Latitude: 0.0", lines[2]);
	}
}
