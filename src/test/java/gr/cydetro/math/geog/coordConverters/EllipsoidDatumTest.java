/*
 * Tests EllipsoidDatum lookup by name, equality, and converting coordinates in place from one
 * datum to another, for both GeodeticCoords and Point2D.
 */
package gr.cydetro.math.geog.coordConverters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.cydetro.math.geog.GeodeticCoords;
import gr.cydetro.math.linalg.Vec3d;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

class EllipsoidDatumTest {

	@Test
	void getDatumMatchesAliasesIgnoringCase() {
		// getDatum ignores case and accepts a bare name, an Ellipsoid_ prefix or the full DATUM_
		// constant name; an unknown name gives null.
		assertSame(EllipsoidDatum.DATUM_WGS84, EllipsoidDatum.getDatum("wgs84"));
		assertSame(EllipsoidDatum.DATUM_WGS84, EllipsoidDatum.getDatum("Ellipsoid_WGS84"));
		assertSame(EllipsoidDatum.DATUM_GGRS87, EllipsoidDatum.getDatum("ggrs87"));
		assertSame(EllipsoidDatum.DATUM_European_Datum_50, EllipsoidDatum.getDatum("DATUM_EUROPEAN_DATUM_50"));
		assertNull(EllipsoidDatum.getDatum("DATUM_NAD27"));
	}

	@Test
	void equalsComparesEllipsoidAndShift() {
		// Equality compares the ellipsoid and the shift vector by value, so a new datum with the
		// GRS80 ellipsoid and the GGRS87 shift equals the constant.
		assertEquals(EllipsoidDatum.DATUM_GGRS87, new EllipsoidDatum(Ellipsoid.ELLIPSOID_GRS80, new Vec3d(-199.695, 246.045, 74.815)));
		assertNotEquals(EllipsoidDatum.DATUM_GGRS87, new EllipsoidDatum(Ellipsoid.ELLIPSOID_GRS80, new Vec3d()));
		assertNotEquals(EllipsoidDatum.DATUM_WGS84, new EllipsoidDatum(Ellipsoid.ELLIPSOID_GRS80, new Vec3d()));
		// A datum does not equal its bare Ellipsoid.
		assertNotEquals(EllipsoidDatum.DATUM_WGS84, Ellipsoid.ELLIPSOID_WGS84);
	}

	@Test
	void convertsGeodeticCoordsBetweenDatums() {
		GeodeticCoords g = new GeodeticCoords(850, Math.toRadians(23.7), Math.toRadians(37.9));
		EllipsoidDatum.convertToDatum(g, EllipsoidDatum.DATUM_WGS84, EllipsoidDatum.DATUM_GGRS87);
		// The longitude must move by more than 1e-6 radians, so the conversion is not a no-op.
		assertTrue(Math.abs(g.longitude() - Math.toRadians(23.7)) > 1e-6, g.toString());
		EllipsoidDatum.convertToDatum(g, EllipsoidDatum.DATUM_GGRS87, EllipsoidDatum.DATUM_WGS84);
		// 1e-10 radians is well under a millimetre on the Earth's surface.
		assertEquals(850, g.height(), 1e-3);
		assertEquals(Math.toRadians(23.7), g.longitude(), 1e-10);
		assertEquals(Math.toRadians(37.9), g.latitude(), 1e-10);

		g = new GeodeticCoords(0, Math.toRadians(23.7), Math.toRadians(37.9));
		Point2D p = new Point2D.Double(g.longitude(), g.latitude());
		EllipsoidDatum.convertToDatum(g, EllipsoidDatum.DATUM_WGS84, EllipsoidDatum.DATUM_GGRS87);
		EllipsoidDatum.convertToDatum(p, EllipsoidDatum.DATUM_WGS84, EllipsoidDatum.DATUM_GGRS87);
		// The Point2D form, which carries no height, must agree with a GeodeticCoords at height 0
		// to 1e-15.
		assertEquals(p.getX(), g.longitude(), 1e-15);
		assertEquals(p.getY(), g.latitude(), 1e-15);
	}
}
