package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

/**
 * <p>Title: Geodesy </p>
 * <p>
 * Implementation of the normal (right) Mercator projection on the ellipsoid.
 * <pre>
 * x = R * lon
 * y = R * ln(tan(pi/4 + lat/2) * ((1 - e*sin(lat)) / (1 + e*sin(lat)))^(e/2))
 * </pre>
 * <p> The formulation of Mercator that we are using has Latitude == 0 (normal case)</p>
 */

public class MercatorProjection extends Projection {
    private static final double PI_OVER_4 = Math.PI / 4;
    private static final double PI_OVER_2 = Math.PI / 2;
    private double radius;
    // based on the current datum
    private double eccentricity = 0.00;

    MercatorProjection(EllipsoidDatum datum) {
        this.datum = datum;
        projectionName = Projection.PROJECTION_RIGHT_MERCATOR;
        radius = datum.getEllipsoid().getSemiMajorAxis();
        eccentricity = datum.getEllipsoid().getFirstEccentricity();
    }

    /**
     * Converts a point from projected (Cartesian) coordinates to geographic ones in radians.
     * The parameter Point2D will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToGeographicCoords(Point2D p) {
        double expY = Math.exp(p.getY() / radius);
        //using trigonometry to extract b out of v
        double lat = 2 * Math.atan(expY) - PI_OVER_2;
        //lamda= D / R
        double lon = p.getX() / radius;
        // lat above is the spherical inverse. The loop solves the forward y equation for the
        // ellipsoidal latitude, each step cutting the error by a factor of about e^2.
        double geolat = lat;
        for (int i = 1; i < 6; i++) {
            double tmp = eccentricity * Math.sin(geolat);
            geolat = 2 * Math.atan(expY * Math.pow((1 + tmp) / (1 - tmp), eccentricity / 2)) - PI_OVER_2;
        }
        p.setLocation(lon, geolat);
    }

    /**
     * This method will convert from Geographic to Cartesian points. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToOrthogonalCoords(Point2D p) {
        // At lat = +-pi/2 the tangent diverges, so the poles give huge or infinite y.
        double tmp = eccentricity * Math.sin(p.getY());
        //the coef "alpha1"
        double tmp2 = (1 - tmp) / (1 + tmp);
        // Longitude in radians is scaled directly and is not wrapped.
        p.setLocation(radius * p.getX(),  //X Cartesian
                radius * Math.log(Math.tan((p.getY() / 2) +
                        PI_OVER_4) *
                        Math.pow(tmp2, eccentricity / 2)
                ));    //Y Cartesian
    }
}
