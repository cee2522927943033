package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

/**
 * The fields are package-private, so classes in this package set them directly.
 */
public abstract class CylindricalProjection extends Projection
{
	// The center of the projection
	Point2D.Double center;
	double direction;
}
