package gr.cydetro.math.geog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SphericalCoordTest {

	@Test
	void convertsBetweenMetersAndDegrees() {
		assertEquals("1 4' 40\"", SphericalCoord.metersToDegrees(120000).toString());
		// The sign of the distance is dropped; 166979.07 / 1.5 gives about 111319.38 m per degree.
		assertEquals("1 4' 40\"", SphericalCoord.metersToDegrees(-120000).toString());
		assertEquals(166979.07, SphericalCoord.degreesToMeters(new SphericalCoord(1, 30, 0)), 1e-6);
	}

	@Test
	void addCarriesAndSubBorrows() {
		SphericalCoord sum = new SphericalCoord(10, 50, 40).add(new SphericalCoord(1, 20, 30));
		assertEquals("12 11' 10\"", sum.toString());
		SphericalCoord difference = new SphericalCoord(10, 10, 10).sub(new SphericalCoord(1, 20, 30));
		assertEquals("8 49' 40\"", difference.toString());
	}

	@Test
	void toDoubleAndLarger() {
		assertEquals(37.3015, new SphericalCoord(37, 30, 15).toDouble(), 1e-12);
		assertFalse(new SphericalCoord(5, 6, 7).larger(new SphericalCoord(5, 6, 7)));
		assertTrue(new SphericalCoord(5, 6, 8).larger(new SphericalCoord(5, 6, 7)));
		assertFalse(new SphericalCoord(5, 5, 59).larger(new SphericalCoord(5, 6, 0)));
	}
}
