package gr.cydetro.math.geog.coordConverters;

/**
 * Universal Transverse Mercator: a TransverseMercatorProjection whose attributes follow from the
 * ZONE attribute, a zone number and a hemisphere letter such as "36N" or "34S".
 */
public class UTMProjection extends TransverseMercatorProjection
{
	UTMProjection(EllipsoidDatum datum, ProjectionAttributes params)
	{
		super(datum, zoneAttributes(params.getAttribute("ZONE")));
		projectionName = Projection.PROJECTION_UTM;
	}

	/**
	 * Central meridian 6 * zone - 183 degrees, scale 0.9996, X shift 500000 m, and Y shift
	 * 10000000 m in the southern hemisphere, 0 in the northern.
	 */
	private static ProjectionAttributes zoneAttributes(String zone)
	{
		int number = Integer.parseInt(zone.substring(0, zone.length() - 1));
		boolean south = zone.toUpperCase().endsWith("S");
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("CENTRAL_MERIDIAN", String.valueOf(6 * number - 183));
		attributes.addAttribute("CENTRAL_MERIDIAN_SCALE", "0.9996");
		attributes.addAttribute("X_SHIFT", "500000");
		attributes.addAttribute("Y_SHIFT", south ? "10000000" : "0");
		return attributes;
	}
}
