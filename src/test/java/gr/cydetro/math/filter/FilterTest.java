/*
 * Checks that LinearFilter returns its input unchanged and that SinFilter keeps 0, 0.5 and 1 fixed
 * while easing the values in between.
 */
package gr.cydetro.math.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FilterTest {

	@Test
	void linearFilterReturnsAlpha() {
		assertEquals(0.3f, new LinearFilter().filter(0.3f));
	}

	@Test
	void sinFilterEasesBetweenFixedEnds() {
		AlphaFilter f = new SinFilter();
		assertEquals(0f, f.filter(0f), 1e-6);
		assertEquals(0.5f, f.filter(0.5f), 1e-6);
		assertEquals(1f, f.filter(1f), 1e-6);
		// 0.5 * (sin(-pi/4) + 1)
		assertEquals(0.14645f, f.filter(0.25f), 1e-5);
	}
}
