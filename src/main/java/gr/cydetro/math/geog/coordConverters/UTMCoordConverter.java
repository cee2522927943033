package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

/**
 * Converts UTM easting/northing in one zone on the WGS84 datum to longitude/latitude in decimal
 * degrees.
 */
public class UTMCoordConverter
{
	private Projection utmProjection;
	private Projection geographicProjection;

	public UTMCoordConverter(int zone, boolean northernHemisphere)
	{
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("ZONE", zone + (northernHemisphere ? "N" : "S"));
		utmProjection = Projection.getProjectionInstance(Projection.PROJECTION_UTM, EllipsoidDatum.DATUM_WGS84, attributes);
		geographicProjection = Projection.getProjectionInstance(Projection.PROJECTION_GEOGRAPHIC, EllipsoidDatum.DATUM_WGS84, attributes);
	}

	/**
	 * Returns a new point, x the longitude and y the latitude; p stays as it was.
	 */
	public Point2D convertToLatLong(Point2D p)
	{
		return CoordConverter.convert(new Point2D.Double(p.getX(), p.getY()), utmProjection, geographicProjection);
	}
}
