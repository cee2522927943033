package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

/**
 * <p>Title: Geodesy</p>
 * <p>Description: Implementation of a cylindrical Equal Area Projection.
 * NOTE: This is a spherical model (not ellipsoid).
 * The radius is the semi-major axis of the Ellipsoid datum.
 * <pre>
 * x = R * lon
 * y = R * sin(lat)
 * </pre>
 */
public class EqualAreaProjection extends Projection {
    /**
     * Sphere radius, taken from the datum ellipsoid's semi-major axis; the ellipsoid's
     * eccentricity plays no part here.
     */
    private double radius;

    EqualAreaProjection(EllipsoidDatum datum) {
        this.datum = datum;
        radius = datum.getEllipsoid().getSemiMajorAxis();
        projectionName = Projection.PROJECTION_EQUALAREA;
    }

    /**
     * Converts a point from projected (Cartesian) coordinates to geographic ones in radians.
     * The parameter Point2D will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToGeographicCoords(Point2D p) {
        // Inverse of y = R * sin(lat). It needs |y| <= radius; a point outside that band gives NaN
        // latitude.
        double lat = Math.asin(p.getY() / radius);
        double lon = p.getX() / radius;
        p.setLocation(lon, lat);
    }

    /**
     * This method will convert from Geographic to Cartesian points. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToOrthogonalCoords(Point2D p) {
        // Longitude is scaled as given and not wrapped into [-pi, pi].
        p.setLocation(radius * p.getX(), radius * Math.sin(p.getY()));
    }
}
