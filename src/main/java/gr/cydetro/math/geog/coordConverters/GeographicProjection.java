package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.linalg.MathUtils;

import java.awt.geom.Point2D;

/**
 * <p>Title: Geodesy</p>
 * <p>A simple <b>model</b> of Geographic to geographic projection.
 * The "orthogonal" coordinates are geographic coordinates in degrees, the geographic
 * coordinates are in radians. Both directions wrap the values into the valid range.</p>
 */

public class GeographicProjection extends Projection {
    private static final double TWO_PI = 2 * Math.PI;
    private static final double PI_DIV_2 = Math.PI / 2.0;

    GeographicProjection(EllipsoidDatum datum) {
        this.datum = datum;
        projectionName = Projection.PROJECTION_GEOGRAPHIC;
    }

    /**
     * Converts a point from degrees to radians. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToGeographicCoords(Point2D p) {
        // Degrees become radians first, then a single-step wrap, e.g. 190 degrees = 3.316 rad
        // becomes -2.967 rad (-170 degrees).
        double x = MathUtils.dec2rad(p.getX());
        double y = MathUtils.dec2rad(p.getY());
        if (x > Math.PI) {
            x = x - TWO_PI;
        }
        if (x < -Math.PI) {
            x = x + TWO_PI;
        }
        // Latitude is shifted by pi, not reflected, so 100 degrees becomes -80 degrees. Only one
        // step is taken, so inputs past +-270 degrees stay out of range.
        if (y > PI_DIV_2) {
            y = y - Math.PI;
        }
        if (y < -PI_DIV_2) {
            y = y + Math.PI;
        }
        p.setLocation(x, y);
    }

    /**
     * Converts a point from radians to degrees. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToOrthogonalCoords(Point2D p) {
        // The same single-step wrap as the inverse, applied in radians before the conversion to
        // degrees.
        double x = p.getX();
        double y = p.getY();
        if (x > Math.PI) {
            x = x - TWO_PI;
        }
        if (x < -Math.PI) {
            x = x + TWO_PI;
        }
        if (y > PI_DIV_2) {
            y = y - Math.PI;
        }
        if (y < -PI_DIV_2) {
            y = y + Math.PI;
        }
        p.setLocation(MathUtils.rad2dec(x), MathUtils.rad2dec(y));
    }
}
