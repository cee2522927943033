/*
 * UTM converter fixed to zone 34 with the flag true; convertToLatLong only delegates to the
 * superclass.
 */
package gr.cydetro.math.geog.coordConverters;

import java.awt.geom.Point2D;

public class EGSA87CoordConverter extends UTMCoordConverter implements CoordinateConverter
{	
    public EGSA87CoordConverter()
	{
		super(34, true);
	}

	public Point2D convertToLatLong(Point2D p)
	{
		return super.convertToLatLong(p);
	}
}
