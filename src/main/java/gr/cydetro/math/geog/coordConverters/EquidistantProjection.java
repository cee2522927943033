package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.linalg.MathUtils;

import java.awt.geom.Point2D;

/**
 * <p>Title: Geodesy</p>
 * <p>IMPLEMENTATION OF EQUIRECTANGULAR PROJECTION (SIMPLE CYLINDRIC)<br>
 * Known as the Plate Carree projection. <br>
 * In its plain form it is neither conformal nor equal-area.
 * It is also known as the "Lat/Lon Grid".</p>
 * <p>
 * The meridians are equidistant straight lines, all parallel. The parallels are parallel straight lines.
 * The coordinate axes are conformable to the central meridian lamda0 and equator.
 * The scale is correct only along the two parallels phi1 and -phi1.
 * <br>
 * x = E0 + R * (lon - lamda0) * cos(phi1)
 * <br>
 * y = N0 + R * lat
 * <br>
 * False easting (E0) and false northing (N0) are added to the projected values.
 */

public class EquidistantProjection extends Projection {
    private double radius;
    //central meridian
    private double lamda0;
    // latitude of the two parallels with true scale
    private double phi1;
    //cosine of phi1. Stored for further usage.
    private double cos_phi1;
    //added to all values
    private double falseEasting;
    private double falseNorthing;
    private static final double TWO_PI = 2 * Math.PI;

    /**
     * Every attribute is optional. A missing one keeps its default of 0: central meridian 0, true
     * scale at the equator (cos_phi1 = 1) and no false offsets. A value that is present but not a
     * number makes parseDouble throw NumberFormatException.
     */
    EquidistantProjection(EllipsoidDatum datum, ProjectionAttributes params) {
        this.datum = datum;
        projectionName = Projection.PROJECTION_EQUIDISTANT;
        radius = datum.getEllipsoid().getSemiMajorAxis();
        //extract parameters
        String param = params.getAttribute("PRIME_MERIDIAN");
        if (param != null) {
            lamda0 = MathUtils.dec2rad(Double.parseDouble(param));
        }

        param = params.getAttribute("TRUE_SCALE_LATITUDE");
        if (param != null) {
            phi1 = MathUtils.dec2rad(Double.parseDouble(param));
        }
        //false easting
        param = params.getAttribute("FALSE_EASTING");
        if (param != null) {
            falseEasting = Double.parseDouble(param);
        }
        //false northing
        param = params.getAttribute("FALSE_NORTHING");
        if (param != null) {
            falseNorthing = Double.parseDouble(param);
        }
        // Must come after phi1 is parsed. Near phi1 = +-90 degrees the cosine goes to 0, and the
        // inverse longitude then divides by almost nothing.
        cos_phi1 = Math.cos(phi1);
    }

    /**
     * Converts a point from projected (Cartesian) coordinates to geographic ones in radians.
     * The parameter Point2D will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToGeographicCoords(Point2D p) {
        double lat = (p.getY() - falseNorthing) / radius;
        // The result is not wrapped, so it can fall outside [-pi, pi] when lamda0 is not 0.
        double lon = lamda0 + (p.getX() - falseEasting) / (radius * cos_phi1);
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
        double lonDiff = p.getX() - lamda0;
        // A single step brings lonDiff into [-pi, pi], e.g. lamda0 = 0 and lon = 3.5 gives 3.5 -
        // 6.283 = -2.783. Input more than one turn away is not fully wrapped.
        if (lonDiff > Math.PI) {
            lonDiff -= TWO_PI;
        } else if (lonDiff < -Math.PI) {
            lonDiff += TWO_PI;
        }
        p.setLocation(falseEasting + radius * (lonDiff) * cos_phi1,
                falseNorthing + radius * p.getY());
    }
}
