package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.linalg.Vec3d;

/**
 * <p>Title: Geodesy</p>
 * <p>A simple implementation of an Ideal Sphere. <br>
 * The first eccentricity is 0.</p>
 */
public class IdealSphere extends Ellipsoid {
    double radius;

    IdealSphere(double radius) {
        // Only the radius is kept in this class; the conversions below use it directly.
        super(radius, Double.POSITIVE_INFINITY, Units.METRE);
        this.radius = radius;
    }

    /**
     * @param radius of the Sphere
     * @return a new sphere with the given radius
     */
    public static IdealSphere newInstance(double radius) {
        return new IdealSphere(radius);
    }

    /**
     * For a Sphere this is almost direct.
     *
     * @param height
     * @param lon    in Radians
     * @param lat    in Radians
     */
    @Override
    public Vec3d convertToCartesian(double height, double lon, double lat) {
        double cosLatRadius = (radius + height) * Math.cos(lat);
        return new Vec3d(cosLatRadius * Math.cos(lon),
                cosLatRadius * Math.sin(lon),
                (radius + height) * Math.sin(lat));
    }

    /**
     * The geocentric latitude equals the geographic latitude
     *
     * @param geocentricCoords
     * @return (height, lon, lat)
     */
    @Override
    public Vec3d convertToGeodetic(Vec3d geocentricCoords) {
        double x = geocentricCoords.x();
        double y = geocentricCoords.y();
        // x = 0 gives atan(+-infinity) = +-pi/2. x = y = 0 gives NaN.
        double lon_atan = Math.atan(y / x);
        // y == 0 counts as west, so a point on the negative x axis maps to -pi, not pi.
        int eastHemisphere = (y > 0) ? 1 : -1;
        //atan covers only x >= 0; shift by pi for the other half
        double lon = (x >= 0) ? lon_atan : eastHemisphere * Math.PI + lon_atan;
        double tmp = Math.sqrt(x * x + y * y);
        // At a pole tmp is 0 and z / 0 gives +-pi/2. At the origin the result is NaN.
        double lat = Math.atan(geocentricCoords.z() / tmp);
        // Returns (height, lon, lat): the distance from the centre minus the radius, in the order
        // of convertToCartesian's parameters.
        return new Vec3d(geocentricCoords.length() - radius, lon, lat);
    }
}
