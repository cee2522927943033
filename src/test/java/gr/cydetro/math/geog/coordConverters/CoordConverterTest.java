/*
 * Tests CoordConverter: the reference point its main prints, UTM zone 34N on WGS84 to geographic
 * coordinates on GGRS87 and back, and EGSA87CoordConverter. projection builds a Projection whose
 * only attribute is ZONE.
 */
package gr.cydetro.math.geog.coordConverters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class CoordConverterTest {

	private static Projection projection(String name, EllipsoidDatum datum, String zone) {
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("ZONE", zone);
		return Projection.getProjectionInstance(name, datum, attributes);
	}

	@Test
	void mainConvertsTheReferencePoint() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			CoordConverter.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Reads the two numbers on the res1 line, printed through Point2D.Double.toString; the
		// full output becomes the failure message.
		Matcher m = Pattern.compile(" res1:  Point2D\\.Double\\[(\\S+), (\\S+)\\]").matcher(buffer.toString());
		assertTrue(m.find(), buffer.toString());
		assertEquals(32.919386, Double.parseDouble(m.group(1)), 1e-6);
		assertEquals(35.405072, Double.parseDouble(m.group(2)), 1e-6);
	}

	@Test
	void convertsAcrossDatumsAndBack() {
		Projection utm = projection(Projection.PROJECTION_UTM, EllipsoidDatum.DATUM_WGS84, "34N");
		Projection wgs84 = projection(Projection.PROJECTION_GEOGRAPHIC, EllipsoidDatum.DATUM_WGS84, "34N");
		Projection ggrs87 = projection(Projection.PROJECTION_GEOGRAPHIC, EllipsoidDatum.DATUM_GGRS87, "34N");
		Point2D onWgs84 = CoordConverter.convert(new Point2D.Double(475000, 4200000), utm, wgs84);
		Point2D p = new Point2D.Double(475000, 4200000);
		// convert changes p in place and returns that same object.
		assertTrue(CoordConverter.convert(p, utm, ggrs87) == p);
		// The GGRS87 result must differ from the WGS84 one, so the datum shift is applied.
		assertTrue(Math.abs(p.getX() - onWgs84.getX()) > 1e-4 && Math.abs(p.getY() - onWgs84.getY()) > 1e-5, p + " " + onWgs84);
		CoordConverter.convert(p, ggrs87, utm);
		// Going back from GGRS87 must restore easting and northing to within a centimetre.
		assertEquals(475000, p.getX(), 0.01);
		assertEquals(4200000, p.getY(), 0.01);
	}

	@Test
	void egsa87ConverterReadsZone34North() {
		Point2D utm = new Point2D.Double(Math.toRadians(23.7), Math.toRadians(37.9));
		// Projects 23.7 E, 37.9 N into UTM zone 34N in place, so utm then holds easting and
		// northing.
		projection(Projection.PROJECTION_UTM, EllipsoidDatum.DATUM_WGS84, "34N").convertToOrthogonalCoords(utm);
		Point2D before = (Point2D)utm.clone();
		Point2D geographic = new EGSA87CoordConverter().convertToLatLong(utm);
		assertEquals(before, utm);
		assertEquals(23.7, geographic.getX(), 1e-7);
		assertEquals(37.9, geographic.getY(), 1e-7);
	}
}
