/*
 * Converts a planar point between projections in three steps: unproject it to geographic
 * coordinates, shift it between the two projections' datums, then project it again. The same point
 * object is changed in place at each step and returned, so the caller's point is overwritten. main
 * runs a UTM zone 36N point on WGS84 through it.
 */
package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

public class CoordConverter {
	
	public static Point2D convert(Point2D sourcePoint, Projection sourceProjection, Projection targetProjection)
	{
		sourceProjection.convertToGeographicCoords(sourcePoint);
		EllipsoidDatum.convertToDatum(sourcePoint, sourceProjection.getDatum(), targetProjection.getDatum());
		targetProjection.convertToOrthogonalCoords(sourcePoint);
		return sourcePoint;
	}
	
	public static void main(String[] args) {
		
		// 492680.273m E, 3917968.481m N (Easting, Northing)
		// WGS 84, Zone 36 North  (Lat/Lon: 35.405072° N, 32.919386° E)
		
		Point2D.Double p1 = new Point2D.Double(492680.273, 3917968.481);
		ProjectionAttributes attributes = new ProjectionAttributes();
		attributes.addAttribute("ZONE", "36N");
		
		// Both lookups return the same map entry, so convertToDatum sees identical datums and
		// leaves the point as it is.
		EllipsoidDatum d1 = EllipsoidDatum.getDatum("DATUM_WGS84");
		EllipsoidDatum d2 = EllipsoidDatum.getDatum("DATUM_WGS84");
		
		System.out.println("Reference :492680.273, 3917968.481 ");
		System.out.println("(Lat/Lon: 35.405072° N, 32.919386° E)");
		System.out.println("wpt lat=37.907502096 lon=23.903072926");

		convert(p1, Projection.getProjectionInstance(Projection.PROJECTION_UTM, d1, attributes),
				Projection.getProjectionInstance(Projection.PROJECTION_GEOGRAPHIC, d2, attributes));

		System.out.println(" res1:  " + p1);
	}
}
