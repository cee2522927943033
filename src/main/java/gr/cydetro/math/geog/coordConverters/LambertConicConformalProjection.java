package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.linalg.MathUtils;

import java.awt.geom.Point2D;

/**
 * <p>Title: Geodesy</p>
 * <p>
 * IMPLEMENTATION OF LAMBERT CONFORMAL CONIC PROJECTION (Lambert-Gauss projection)
 * with two standard parallels on the ellipsoid.
 * </p>
 */

public class LambertConicConformalProjection extends Projection {

    private double radius;

    private static final String FIRST_STANDARD_PARALLEL = "FIRST_STANDARD_PARALLEL";
    private static final String SECOND_STANDARD_PARALLEL = "SECOND_STANDARD_PARALLEL";
    private static final String ORIGIN_LATITUDE = "ORIGIN_LATITUDE";
    //Projection parameters
    private double phi1;
    private double phi2;
    private double lamda0;
    private double phi0;
    private double n;
    private double F;
    private double rho0;
    private double ec;
    private double m1;
    private double m2;
    private double t0;
    private double t1;
    private double t2;
    private double A;
    private double B;
    private double C;
    private double D;

    /**
     * All four angle attributes are required, in decimal degrees. A missing one makes
     * Double.parseDouble throw NullPointerException.
     */
    LambertConicConformalProjection(EllipsoidDatum datum, ProjectionAttributes params) {
        this.datum = datum;
        projectionName = Projection.PROJECTION_LAMBERT_CONIC_CONFORMAL;
        if (datum == null) {
            System.out.println("DATUM NUUUUULL :");
        }
        radius = datum.getEllipsoid().getSemiMajorAxis();
        //extract the parameters
        phi1 = MathUtils.dec2rad(Double.parseDouble(params.getAttribute(FIRST_STANDARD_PARALLEL)));
        phi2 = MathUtils.dec2rad(Double.parseDouble(params.getAttribute(SECOND_STANDARD_PARALLEL)));
        lamda0 = MathUtils.dec2rad(Double.parseDouble(params.getAttribute("PRIME_MERIDIAN")));
        phi0 = MathUtils.dec2rad(Double.parseDouble(params.getAttribute(ORIGIN_LATITUDE)));
        // based on the current datum
        ec = datum.getEllipsoid().getFirstEccentricity();
        //Various parameters
        // for Geographic to Cartesian
        double e_mul_sin_phi0 = ec * Math.sin(phi0);
        // tan((pi/2 - phi0)/2) equals tan(pi/4 - phi0/2), so t0 has the same form as t1 and t2.
        t0 = Math.tan((Math.PI / 2 - phi0) / 2) /
                Math.pow((1 - e_mul_sin_phi0) / (1 + e_mul_sin_phi0), ec / 2);

        double e_mul_sin_phi1 = ec * Math.sin(phi1);
        t1 = Math.tan((Math.PI / 4) - phi1 / 2) /
                Math.pow((1 - e_mul_sin_phi1) / (1 + e_mul_sin_phi1), ec / 2);

        double e_mul_sin_phi2 = ec * Math.sin(phi2);
        t2 = Math.tan((Math.PI / 4) - phi2 / 2) /
                Math.pow((1 - e_mul_sin_phi2) / (1 + e_mul_sin_phi2), ec / 2);

        m1 = Math.cos(phi1) / Math.sqrt(1 - e_mul_sin_phi1 * e_mul_sin_phi1);
        m2 = Math.cos(phi2) / Math.sqrt(1 - e_mul_sin_phi2 * e_mul_sin_phi2);
        // Cone constant. phi1 == phi2 makes both differences zero and n NaN, so the two standard
        // parallels must differ.
        n = (Math.log(m1) - Math.log(m2)) / (Math.log(t1) - Math.log(t2));

        double ec2 = ec * ec;
        double ec4 = ec2 * ec2;
        double ec6 = ec4 * ec2;
        double ec8 = ec4 * ec4;

        // F and rho0 depend on n, so they must follow it.
        F = m1 / (n * Math.pow(t1, n));
        rho0 = radius * F * Math.pow(t0, n);

        // Series coefficients for turning conformal latitude into geodetic latitude. They depend
        // only on ec, so they are computed once here.
        A = ec2 / 2 + 5 * ec4 / 24 + ec6 / 12 + 13 * ec8 / 360;
        B = 7 * ec4 / 48 + 29 * ec6 / 240 + 811 * ec8 / 11520;
        C = 7 * ec6 / 120 + 81 * ec8 / 1120;
        D = 4279 * ec8 / 161280;

    }

    /**
     * Converts orthogonal (projected) coordinates to geographic using the spherical equations.
     *
     * @param p Point2D
     */
    public void convertToGeographicCoords_e(Point2D p) {
        // Not an override. It uses the spherical t but keeps the F, rho0 and n built with the
        // ellipsoid eccentricity, so it matches the ellipsoidal pair only when ec is 0.
        double x = p.getX();
        double y = p.getY();
        //compute some temps
        double rho = ((n > 0) ? 1 : -1) * Math.sqrt(x * x + (rho0 - y) * (rho0 - y));
        double theta = Math.atan2(x, rho0 - y);
        p.setLocation(theta / n + lamda0, 2 * Math.atan(Math.pow(radius * F / rho, 1 / n)) - Math.PI / 2);
    }

    /**
     * Converts geographic coordinates to orthogonal (projected) using the spherical equations.
     *
     * @param p Point2D
     */
    public void convertToOrthogonalCoords_e(Point2D p) {
        // tan(pi/4 + lat/2)^n in the denominator is the spherical t^n, since that tangent is 1 /
        // tan(pi/4 - lat/2).
        double rho = radius * F / Math.pow(Math.tan(Math.PI / 4 + p.getY() / 2), n);
        double theta = n * (p.getX() - lamda0);
        p.setLocation(rho * Math.sin(theta), rho0 - rho * Math.cos(theta));
    }

    /**
     * Converts orthogonal (projected) coordinates to geographic using the ellipsoidal equations
     * and a latitude series.
     *
     * @param p Point2D
     */
    @Override
    public void convertToGeographicCoords(Point2D p) {
        double x = p.getX();
        double y = p.getY();
        double rho0_temp = rho0;

        // With a negative n the cone opens the other way. The coordinates are negated so that the
        // same atan2 and radius steps apply.
        if (n < 0.0) {  //store positive u,v to suit negative n, and change final signs back
            x = -x;
            y = -y;
            rho0_temp = -rho0;
        }
        //compute some temps
        double theta = Math.atan2(x, rho0_temp - y);      //preserve quadrants
        double rho = ((n > 0) ? 1 : -1) * Math.sqrt(x * x + (rho0_temp - y) * (rho0_temp - y));
        double phi;
        // The apex of the cone is mapped straight to the pole instead of being derived from t.
        if (rho == 0) {
            phi = ((n > 0) ? 1 : -1) * Math.PI / 2;   //the apex of the cone is a pole
        } else {
            // Inverts rho = R * F * t^n to recover t.
            double t = Math.pow(rho / radius / F, 1 / n);
            // Conformal latitude from t, which the series below corrects to geodetic latitude.
            double xi = Math.PI / 2 - 2 * Math.atan(t);     //estimate latitude conformal
            phi = xi + A * Math.sin(2 * xi) + B * Math.sin(4 * xi) + C * Math.sin(6 * xi) + D * Math.sin(8 * xi);  //latitude series
        }
        p.setLocation(theta / n + lamda0, phi);
    }

    /**
     * This method will convert from Geographic to Cartesian points. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    @Override
    public void convertToOrthogonalCoords(Point2D p) {
        double e_mul_sin_phi = ec * Math.sin(p.getY());
        // (1 - sin)/(1 + sin) is tan^2(pi/4 - lat/2). With b, the square root gives the same t as
        // t1 and t2. At lat = pi/2, a = 0, so t = 0 and rho = 0: the apex.
        double a = (1 - Math.sin(p.getY())) / (1 + Math.sin(p.getY()));
        double b = Math.pow((1 + e_mul_sin_phi) / (1 - e_mul_sin_phi), ec);
        double t_1 = Math.pow(a * b, 0.5); //compute t
        double rho = radius * F * Math.pow(t_1, n);
        // The longitude difference is not wrapped before it is scaled by n.
        double theta = n * (p.getX() - lamda0);
        p.setLocation(rho * Math.sin(theta), rho0 - rho * Math.cos(theta));
    }
}
