package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

/**
 * Implemented by EGSA87CoordConverter.
 */
public interface CoordinateConverter {
	/**
	 *convertToLatLong converts a Cartesian coordinate into a geographic
	(latitude/longitude) coordinate.
	*/
	Point2D convertToLatLong(Point2D p);
}
