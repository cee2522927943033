/*
 * Converts points between geographic coordinates in radians and easting/northing on a Transverse
 * Mercator grid, using series expansions over the datum's ellipsoid. The constructor reads the
 * projection attributes, derives the eccentricity terms, then projects the origin through
 * convertToOrthogonalCoords to fix M0, so that call must see eccPrimeSquared already set and M0
 * still zero. convertToOrthogonalCoords is the forward projection and convertToGeographicCoords
 * the inverse. Each overwrites the Point2D it is given, and the inverse keeps its intermediate
 * values in instance fields.
 */
package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.linalg.MathUtils;

import java.awt.geom.Point2D;

public class TransverseMercatorProjection extends Projection {
  private int hemisphere;

	private double semiMajorAxis;
  private double eccSquared;
  private double eccPrimeSquared;

  /**
   * Scratch values of the inverse projection, overwritten by every convertToGeographicCoords call,
   * so calls on one instance share them; only M0 is fixed once, by the constructor.
   */
  private double e1, N1, T1, C1, R1, D, M, M0;
  private double mu, phi1, phi1Rad;
	private double centralMeridian;
	double centralMeridianScale;
	double zoneWidth;
	double xShift;
	double yShift;
	double originLatitude;	

  
	//////////////////////////////////////////////////////////////////////
  //BEGIN CONSTRUCTORS
  /////////////////////////////////////////////////////////////////////


	TransverseMercatorProjection(EllipsoidDatum datum, ProjectionAttributes params)
	{
		this.datum = datum;
		projectionName = Projection.PROJECTION_TRANSVERSE_MERCATOR;
		//Get the projection parameter values
		String centralMeridianString = params.getAttribute("CENTRAL_MERIDIAN");
		String centralMeridianScaleString = params.getAttribute("CENTRAL_MERIDIAN_SCALE");
		String zoneWidthString = params.getAttribute("ZONE_WIDTH");
		String xShiftString = params.getAttribute("X_SHIFT");
		String yShiftString = params.getAttribute("Y_SHIFT");
		String originLatitudeString = params.getAttribute("ORIGIN_LATITUDE");
		// Each missing attribute falls back to a default: central meridian 24 degrees, scale
		// 0.9996, zone width 9, xShift 500000, yShift 0 and origin latitude 0. A value that is
		// present but not numeric makes Double.parseDouble throw NumberFormatException.
		if(centralMeridianString != null)
			centralMeridian = Double.parseDouble(centralMeridianString);
		else
			centralMeridian = 24.0;
		if(centralMeridianScaleString != null)
			centralMeridianScale  = Double.parseDouble(centralMeridianScaleString);
		else
			centralMeridianScale = 0.9996;
		if(zoneWidthString != null)
			zoneWidth  = Double.parseDouble(zoneWidthString);
		else
			zoneWidth = 9.;
		if(xShiftString != null)
			xShift = Double.parseDouble(xShiftString);
		else
			xShift = 500000.0;
		if(yShiftString != null)
			yShift = Double.parseDouble(yShiftString);
		else
			yShift = 0.0;
		if(originLatitudeString != null)
			originLatitude = Double.parseDouble(originLatitudeString);
		else
			originLatitude = 0.0;

		if(datum == null)
			System.out.println("DATUM Ellipsoid NULLL!");

		//get the ellipsoid parameters
		semiMajorAxis = datum.getEllipsoid().getSemiMajorAxis();
		double ecc = datum.getEllipsoid().getFirstEccentricity();
		eccSquared = ecc * ecc;

		// e1 feeds the footpoint latitude series in convertToGeographicCoords.
		e1 = (1.0 - Math.sqrt(1.0 - eccSquared)) / (1.0 + Math.sqrt(1.0 - eccSquared));
		// Must be set before the origin is projected below, because convertToOrthogonalCoords
		// reads eccPrimeSquared.
		eccPrimeSquared = (eccSquared)/(1.0 - eccSquared);

		// M0 is the meridian arc length from the equator to the origin latitude, which northings
		// are measured from. While M0 is still 0, the origin projects to k0 times that length
		// plus yShift.
		Point2D origin = new Point2D.Double(MathUtils.dec2rad(centralMeridian), MathUtils.dec2rad(originLatitude));
		convertToOrthogonalCoords(origin);
		// With the default origin latitude 0 the arc is zero, so M0 is 0.
		M0 = (origin.getY() - yShift) / centralMeridianScale;
	}

  /////////////////////////////////////////////////////////////////////
  //END CONSTRUCTORS
  /////////////////////////////////////////////////////////////////////

  @Override
  public void convertToGeographicCoords(Point2D p)
  {
      // remove X-Shift from easting value
      double x = p.getX() - xShift;
      // remove Y-Shift from northing value
      double y = p.getY() - yShift;
      // On entry p holds easting in x and northing in y.
      double longitudeOriginRad = MathUtils.dec2rad(centralMeridian);
      eccPrimeSquared = eccSquared / (1 - eccSquared);
      double k0 = centralMeridianScale;

      // Undoes the forward northing on the central meridian, where northing = k0 * (M - M0) +
      // yShift.
      M =  M0 + y /  k0;

      // mu divides M by the semi-major axis times the leading coefficient of the meridian arc
      // series used in convertToOrthogonalCoords.
      mu = M / (semiMajorAxis * (1.0 - eccSquared / 4.0 - 3.0 * eccSquared * eccSquared / 64.0 - 5.0 * eccSquared * eccSquared * eccSquared / 256.0));

      // Footpoint latitude: the latitude whose meridian arc equals M, found by a series in e1; the
      // latitude and longitude corrections below are expanded around it.
      phi1Rad = mu + (3.0 * e1 / 2.0 - 27.0 * e1 * e1 * e1 / 32.0) * Math.sin(2.0 * mu)
        + (21.0 * e1 * e1 / 16.0 - 55.0 * e1 * e1 * e1 * e1 / 32.0) * Math.sin(4.0 * mu)
        + (151.0 * e1 * e1 * e1 / 96.0) * Math.sin(6.0 * mu);

      phi1 = MathUtils.rad2dec(phi1Rad);

      N1 = semiMajorAxis / Math.sqrt(1.0 - eccSquared * Math.sin(phi1Rad) * Math.sin(phi1Rad));
      T1 = Math.tan(phi1Rad) * Math.tan(phi1Rad);
      C1 = eccPrimeSquared * Math.cos(phi1Rad) * Math.cos(phi1Rad);
      R1 = semiMajorAxis * (1.0 - eccSquared) / Math.pow(1.0 - eccSquared * Math.sin(phi1Rad) * Math.sin(phi1Rad), 1.5);
      // When D is zero the point lies on the central meridian, and the result is latitude phi1Rad
      // at the central meridian's longitude.
      D = x / (N1 * k0);


      // latitude from the footpoint latitude, in degrees
      double fphi = phi1Rad - (N1 * Math.tan(phi1Rad) / R1) * (D * D / 2.0 - (5.0 + (3.0 * T1) + (10.0 * C1) - (4.0 * C1 * C1) - (9.0 * eccPrimeSquared)) * D * D * D * D / 24.0 +
                (61.0 + 90.0 * T1 + 298.0 * C1 + 45.0 * T1 * T1 - 252.0 * eccPrimeSquared - 3.0 * C1 * C1) * D * D * D * D * D * D / 720.0);
      // fphi is in radians until this line; it goes to degrees here and back to radians when the
      // point is written.
      fphi = MathUtils.rad2dec(fphi);



      double flambda = (D - (1.0 + 2.0 * T1 + C1) * D * D * D / 6 + (5.0 - 2.0 * C1 + 28.0 * T1 - 3.0 * C1 * C1 + 8.0 * eccPrimeSquared + 24.0 * T1 * T1) * D * D * D * D * D / 120.0) / Math.cos(phi1Rad);
      flambda = MathUtils.rad2dec(longitudeOriginRad) + MathUtils.rad2dec(flambda);

      // With the defaults, (500000, 0) gives x = 0 and y = 0, then M = 0, mu = 0, phi1Rad = 0 and
      // D = 0, so the point becomes longitude 24 degrees (about 0.4189 rad) and latitude 0.
      p.setLocation(MathUtils.dec2rad(flambda),MathUtils.dec2rad(fphi));
  }

  @Override
  public void convertToOrthogonalCoords(Point2D point)
  {
      // On entry x is longitude and y latitude, in radians; the trip through degrees brings both
      // back to radians.
      double latitude = MathUtils.rad2dec(point.getY());
      double longitude = MathUtils.rad2dec(point.getX());
      double latitudeRad = MathUtils.dec2rad(latitude);
      double longitudeRad = MathUtils.dec2rad(longitude);
      double longitudeOriginRad = MathUtils.dec2rad(centralMeridian);
      double k0 = centralMeridianScale;

      double N = semiMajorAxis / Math.sqrt(1.0 - eccSquared * Math.sin(latitudeRad) * Math.sin(latitudeRad));
      double T = Math.tan(latitudeRad) * Math.tan(latitudeRad);
      double C = eccPrimeSquared * Math.cos(latitudeRad) * Math.cos(latitudeRad);
      // A is zero on the central meridian, which puts easting at exactly xShift.
      double A = Math.cos(latitudeRad) * (longitudeRad - longitudeOriginRad);
      // Meridian arc length from the equator to the latitude, as a series in eccSquared scaled by
      // the semi-major axis.
      double M = semiMajorAxis * ((1.0 - eccSquared / 4.0 - 3.0 * eccSquared * eccSquared / 64.0 - 5.0 * eccSquared * eccSquared * eccSquared / 256.0) * latitudeRad
                - (3.0 * eccSquared / 8.0 + 3.0 * eccSquared * eccSquared / 32.0 + 45.0 * eccSquared * eccSquared * eccSquared / 1024.0) * Math.sin(2.0 * latitudeRad)
                + (15.0 * eccSquared * eccSquared / 256.0 + 45.0 * eccSquared * eccSquared * eccSquared / 1024.0) * Math.sin(4.0 * latitudeRad)
                - (35.0 * eccSquared * eccSquared * eccSquared / 3072.0) * Math.sin(6.0 * latitudeRad));

      // With the defaults, longitude 24 degrees and latitude 0 give A = 0 and M = 0, so easting is
      // 500000 and northing 0, the reverse of the inverse example.
      double easting = k0 * N * (A + (1.0 - T + C) * A * A * A / 6.0
                + (5.0 - 18.0 * T + T * T + 72.0 * C - 58.0 * eccPrimeSquared) * A * A * A * A * A / 120.0) + xShift;

     // M - M0 measures northing from the origin latitude rather than from the equator.
     double northing = k0 * (M - M0 + N * Math.tan(latitudeRad) * (A * A / 2.0 + (5.0 - T + 9.0 * C + 4.0 * C * C) * A * A * A * A / 24.0
               + (61.0 - 58.0 * T + T * T + 600.0 * C - 330.0 * eccPrimeSquared) * A * A * A * A * A * A / 720.0)) + yShift;

     point.setLocation(easting,northing);

  }
}
