package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

/**
 * <p>Title: Geodesy</p>
 * <p>
 * <p>A 2D planar projection from the sphere (ellipsoid) to a Cartesian planar Gridding system.
 * Such transformations include Transverse Mercator, Lambert conic conformal, Equal area, UTM .</p>
 */

public abstract class Projection {

    /**
     * Set by each subclass constructor. equals, hashCode and toString read both fields.
     */
    protected String projectionName;
    protected EllipsoidDatum datum;
    /**
     * These names are the ones getProjectionInstance accepts, compared ignoring case.
     */
    public static final String PROJECTION_GEOGRAPHIC = "PROJECTION_GEOGRAPHIC";
    public static final String PROJECTION_UTM = "PROJECTION_UTM";
    public static final String PROJECTION_RIGHT_MERCATOR = "PROJECTION_RIGHT_MERCATOR";
    public static final String PROJECTION_EQUALAREA = "PROJECTION_EQUALAREA";
    public static final String PROJECTION_EQUIDISTANT = "PROJECTION_EQUIDISTANT";
    public static final String PROJECTION_LAMBERT_CONIC_CONFORMAL = "PROJECTION_LAMBERT_CONIC_CONFORMAL";
    public static final String PROJECTION_TRANSVERSE_MERCATOR = "PROJECTION_TRANSVERSE_MERCATOR";

    /**
     * This method will convert Cartesian to geographic coordinates. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    public abstract void convertToGeographicCoords(Point2D p);

    /**
     * This method will convert geographic to Cartesian coordinates. The parameter Point2D
     * will be modified and the result returned in it.
     *
     * @param p Point2D
     */
    public abstract void convertToOrthogonalCoords(Point2D p);

    /**
     * Return the Datum used in this Projection
     *
     * @return the Datum
     */
    public EllipsoidDatum getDatum() {
        return datum;
    }

    /**
     * This static method selects the correct subclass for a specific set of parameters.
     *
     * @param name           the name of the projection
     * @param ellipsoidDatum the working Datum
     * @param attributes     the parameters of the projection
     * @return the Projection selected or null if not found
     */
    public static Projection getProjectionInstance(String name, EllipsoidDatum ellipsoidDatum, ProjectionAttributes attributes) {
        // name must be non-null. The datum and attributes are passed on unchecked, and each
        // constructor applies its own rules for missing attributes.
        if (name.equalsIgnoreCase(PROJECTION_GEOGRAPHIC)) {
            return new GeographicProjection(ellipsoidDatum);
        } else if (name.equalsIgnoreCase("TRANSVERSE") ||
                name.equalsIgnoreCase(PROJECTION_TRANSVERSE_MERCATOR)) {
            // "TRANSVERSE" is accepted as a short alias.
            return new TransverseMercatorProjection(ellipsoidDatum, attributes);
        } else if (name.equalsIgnoreCase(PROJECTION_RIGHT_MERCATOR)) {
            return new MercatorProjection(ellipsoidDatum);
        } else if (name.equalsIgnoreCase(PROJECTION_EQUALAREA)) {
            return new EqualAreaProjection(ellipsoidDatum);
        } else if (name.equalsIgnoreCase(PROJECTION_EQUIDISTANT)) {
            return new EquidistantProjection(ellipsoidDatum, attributes);
        } else if (name.equalsIgnoreCase(PROJECTION_LAMBERT_CONIC_CONFORMAL)) {
            return new LambertConicConformalProjection(ellipsoidDatum, attributes);
        } else if (name.equalsIgnoreCase(PROJECTION_UTM)) {
            return new UTMProjection(ellipsoidDatum, attributes);
        } else {
            // An unknown name is only printed and gives null, so callers must check the result.
            System.out.println("NO PROJECTION with name: " + name + " FOUND!");
            return null;
        }
    }

    /**
     * @return the datum and the projection used
     */
    @Override
    public String toString() {
        // Requires a non-null datum.
        return "DATUM:" + getDatum().toString() + ", Projection: " + projectionName;
    }

    @Override
    public boolean equals(Object obj) {
        // Two projections are equal only when both the projection name and the datum are equal.
        // Here the name comparison is case-sensitive.
        if (obj instanceof Projection) {
            Projection proj = (Projection) obj;
            if (proj.projectionName.equals(projectionName) &&
                    proj.datum.equals(datum)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the name only. This stays consistent with equals, but projections on different
        // datums share hash codes.
        return projectionName.hashCode();
    }
}
