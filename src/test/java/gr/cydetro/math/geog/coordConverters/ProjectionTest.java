/*
 * Tests getProjectionInstance and the projections it builds. roundTrip turns degrees into radians,
 * projects the point in place, keeps a copy of the orthogonal result, converts back and requires
 * the original to within 1e-7 degrees, then returns the copy for further checks.
 */
package gr.cydetro.math.geog.coordConverters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.cydetro.math.linalg.MathUtils;
import gr.cydetro.math.linalg.Vec3d;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

class ProjectionTest {

	private static final EllipsoidDatum WGS84 = EllipsoidDatum.DATUM_WGS84;

	/** Takes (lon, lat) in degrees to orthogonal coordinates and back, and returns the orthogonal point. */
	private static Point2D roundTrip(Projection projection, double lon, double lat) {
		Point2D p = new Point2D.Double(MathUtils.dec2rad(lon), MathUtils.dec2rad(lat));
		projection.convertToOrthogonalCoords(p);
		// A copy is needed because convertToGeographicCoords overwrites p.
		Point2D orthogonal = (Point2D)p.clone();
		projection.convertToGeographicCoords(p);
		assertEquals(lon, MathUtils.rad2dec(p.getX()), 1e-7, projection.toString());
		assertEquals(lat, MathUtils.rad2dec(p.getY()), 1e-7, projection.toString());
		return orthogonal;
	}

	@Test
	void geographicGivesDegreesAndWraps() {
		// The name is matched regardless of case here.
		Projection geographic = Projection.getProjectionInstance("projection_geographic", WGS84, new ProjectionAttributes());
		Point2D p = roundTrip(geographic, 23.5, -38.25);
		// Geographic orthogonal coordinates are the angles in degrees.
		assertEquals(23.5, p.getX(), 1e-12);
		assertEquals(-38.25, p.getY(), 1e-12);
		p.setLocation(190, 10);
		geographic.convertToGeographicCoords(p);
		// Longitude 190 in degrees comes back as 190 - 360 = -170, in radians.
		assertEquals(-170, MathUtils.rad2dec(p.getX()), 1e-9);
	}

	@Test
	void transverseMercatorUsesItsAttributes() {
		// TRANSVERSE with empty attributes also yields a transverse Mercator projection.
		assertInstanceOf(TransverseMercatorProjection.class,
				Projection.getProjectionInstance("TRANSVERSE", WGS84, new ProjectionAttributes()));
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("CENTRAL_MERIDIAN", "21");
		attributes.addAttribute("CENTRAL_MERIDIAN_SCALE", "1");
		attributes.addAttribute("X_SHIFT", "200000");
		attributes.addAttribute("Y_SHIFT", "-4000000");
		attributes.addAttribute("ORIGIN_LATITUDE", "30");
		Projection tm = Projection.getProjectionInstance(Projection.PROJECTION_TRANSVERSE_MERCATOR, WGS84, attributes);
		// The point on the central meridian at the origin latitude lands exactly on (X_SHIFT,
		// Y_SHIFT).
		Point2D p = roundTrip(tm, 21, 30);
		assertEquals(200000, p.getX(), 1e-6);
		assertEquals(-4000000, p.getY(), 1e-6);
		roundTrip(tm, 23.7, 37.9);
	}

	@Test
	void utmSouthZoneRoundTrip() {
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("ZONE", "34S");
		Projection utm = Projection.getProjectionInstance(Projection.PROJECTION_UTM, WGS84, attributes);
		// Cape Town lies west of zone 34's central meridian, 21 E.
		Point2D p = roundTrip(utm, 18.42, -33.92);
		// Easting stays under the false easting of 500000; the southern northing is 10000000 minus
		// about 3.76 million m to the equator.
		assertTrue(p.getX() < 500000 && p.getY() > 6000000 && p.getY() < 10000000, p.toString());
	}

	@Test
	void cylindricalProjectionsRoundTrip() {
		double a = Ellipsoid.ELLIPSOID_WGS84.getSemiMajorAxis();
		// Works with null attributes: x = a * 30 degrees in radians = a * pi / 6, and y = a *
		// sin(30 degrees) = a / 2.
		Point2D p = roundTrip(Projection.getProjectionInstance(Projection.PROJECTION_EQUALAREA, WGS84, null), 30, 30);
		assertEquals(a * Math.PI / 6, p.getX(), 1e-6);
		assertEquals(a / 2, p.getY(), 1e-6);

		p = roundTrip(Projection.getProjectionInstance(Projection.PROJECTION_RIGHT_MERCATOR, WGS84, null), 30, 60);
		assertEquals(a * Math.PI / 6, p.getX(), 1e-6);

		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("PRIME_MERIDIAN", "20");
		attributes.addAttribute("TRUE_SCALE_LATITUDE", "60");
		attributes.addAttribute("FALSE_EASTING", "1000");
		attributes.addAttribute("FALSE_NORTHING", "2000");
		// x = 1000 + a * (50 - 20) degrees in radians * cos(60 degrees) = 1000 + a * pi / 6 * 0.5;
		// y = 2000 + a * 30 degrees in radians.
		p = roundTrip(Projection.getProjectionInstance(Projection.PROJECTION_EQUIDISTANT, WGS84, attributes), 50, 30);
		assertEquals(1000 + a * Math.PI / 6 * 0.5, p.getX(), 1e-6);
		assertEquals(2000 + a * Math.PI / 6, p.getY(), 1e-6);
	}

	@Test
	void lambertConicConformalRoundTrips() {
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("FIRST_STANDARD_PARALLEL", "33");
		attributes.addAttribute("SECOND_STANDARD_PARALLEL", "45");
		attributes.addAttribute("PRIME_MERIDIAN", "-96");
		attributes.addAttribute("ORIGIN_LATITUDE", "23");
		Projection lcc = Projection.getProjectionInstance(Projection.PROJECTION_LAMBERT_CONIC_CONFORMAL, WGS84, attributes);
		// No false easting or northing is set, so the origin (-96, 23) maps to (0, 0).
		Point2D p = roundTrip(lcc, -96, 23);
		assertEquals(0, p.getX(), 1e-6);
		assertEquals(0, p.getY(), 1e-6);
		roundTrip(lcc, -75, 35);

		EllipsoidDatum sphere = new EllipsoidDatum(Ellipsoid.ELLIPSOID_SPHERE_WGS84, new Vec3d());
		LambertConicConformalProjection lambert = (LambertConicConformalProjection)Projection.getProjectionInstance(
				Projection.PROJECTION_LAMBERT_CONIC_CONFORMAL, sphere, attributes);
		p = new Point2D.Double(MathUtils.dec2rad(-75), MathUtils.dec2rad(35));
		// The _e methods are called directly on a spherical datum; -75 lies 21 degrees east of the
		// -96 meridian, so x passes 1000000 m, and the inverse must return the start to within
		// 1e-9 degrees.
		lambert.convertToOrthogonalCoords_e(p);
		assertTrue(p.getX() > 1000000, p.toString());
		lambert.convertToGeographicCoords_e(p);
		assertEquals(-75, MathUtils.rad2dec(p.getX()), 1e-9);
		assertEquals(35, MathUtils.rad2dec(p.getY()), 1e-9);
	}

	@Test
	void unknownNameGivesNull() {
		// An unknown name gives null rather than an exception.
		assertNull(Projection.getProjectionInstance("PROJECTION_NONE", WGS84, new ProjectionAttributes()));
	}
}
