package gr.cydetro.math.geog.coordConverters;

import gr.cydetro.math.geog.GeodeticCoords;
import gr.cydetro.math.linalg.Vec3d;

import java.awt.geom.Point2D;
import java.util.HashMap;

/**
 * A datum is an ellipsoid plus a shift of its center. rotateVector and scaleFactor keep the
 * defaults new Vec3d() and 1 unless the four-argument constructor is used.
 */
public class EllipsoidDatum {
    private Ellipsoid ellipsoid;
    // The translation vector needed to shift the ellipsoidal
	// earth to the same center with the one defined in the source datum
    private Vec3d shiftVector = new Vec3d();
    private Vec3d rotateVector = new Vec3d();
    private double scaleFactor = 1;
    
	private static HashMap<String, EllipsoidDatum> ellipsoidDatumsMap = new HashMap<String, EllipsoidDatum>();
	public static final EllipsoidDatum DATUM_WGS84 = new EllipsoidDatum(Ellipsoid.ELLIPSOID_WGS84, new Vec3d());
	// The DATUM_GGRS87
	public static final EllipsoidDatum DATUM_GGRS87 = new EllipsoidDatum(Ellipsoid.ELLIPSOID_GRS80, new Vec3d(-199.695, 246.045, 74.815));

	// The datum for European Datum 1950
	public static final EllipsoidDatum DATUM_European_Datum_50 = new EllipsoidDatum(Ellipsoid.ELLIPSOID_International_1924, new Vec3d());
	
	
	static {
		// Several aliases map to the same object, so datums fetched by different names can compare
		// equal with ==.
		ellipsoidDatumsMap.put("DATUM_WGS84".toLowerCase(), DATUM_WGS84);
		ellipsoidDatumsMap.put("DATUM_GGRS87".toLowerCase(), DATUM_GGRS87);
		ellipsoidDatumsMap.put("GGRS87".toLowerCase(), DATUM_GGRS87);
		ellipsoidDatumsMap.put("WGS84".toLowerCase(), DATUM_WGS84);
		ellipsoidDatumsMap.put("ELLIPSOID_WGS84".toLowerCase(), DATUM_WGS84);
		ellipsoidDatumsMap.put("DATUM_European_Datum_50".toLowerCase(), DATUM_European_Datum_50);
	}
	
	public EllipsoidDatum(Ellipsoid ellipsoid, Vec3d shiftVector) {
		super();
		this.ellipsoid = ellipsoid;
		this.shiftVector = shiftVector;
	}
	
	public boolean equals(Object obj)
	{
		if (obj instanceof EllipsoidDatum)
		{
			EllipsoidDatum d = (EllipsoidDatum)obj;
			return d.shiftVector.equals(shiftVector) && d.rotateVector.equals(rotateVector) && d.scaleFactor==scaleFactor && d.ellipsoid.equals(ellipsoid);
		}
		else
			return false;
	}
	
	public EllipsoidDatum(Ellipsoid ellipsoid, Vec3d shiftVector, Vec3d rotateVector, double scaleFactor) {
		super();
		this.ellipsoid = ellipsoid;
		this.shiftVector = shiftVector;
		this.rotateVector = rotateVector;
		this.scaleFactor = scaleFactor;
	}

	public Ellipsoid getEllipsoid() {
		return ellipsoid;
	}
	
	public static void convertToDatum(GeodeticCoords g, EllipsoidDatum sdatum, EllipsoidDatum tdatum)
	{
		if (sdatum == tdatum)
			return;

		// The same shift as the Point2D overload below, keeping the height.
		Vec3d geocentricCoords = GeodeticCoords.toCartesianCoords(g, sdatum.ellipsoid);
		geocentricCoords.add(sdatum.shiftVector);
		geocentricCoords.sub(tdatum.shiftVector);
		g.set(GeodeticCoords.fromCartesianCoords(geocentricCoords, tdatum.ellipsoid));
	}

	// Converts coordinates from source datum to target datum
	public static void convertToDatum(Point2D p, EllipsoidDatum sdatum, EllipsoidDatum tdatum)
	{
		// This compares by reference, so an equal but distinct datum still goes through the full
		// conversion.
		if (sdatum == tdatum)
			return;

		// Convert the coordinates from the source datum to the base datum
		Vec3d geocentricCoords = sdatum.ellipsoid.convertToCartesian(0, p.getX(), p.getY());
		// Adding the source shift and subtracting the target shift moves the point between the two
		// ellipsoid centers.
		geocentricCoords.add(sdatum.shiftVector);
		geocentricCoords.sub(tdatum.shiftVector);

		// Convert the coordinates from the base datum to the target datum
		Vec3d geographicCoords = tdatum.ellipsoid.convertToGeodetic(geocentricCoords);

		// Only longitude and latitude are kept; the resulting elevation is dropped.
		p.setLocation(geographicCoords.y(), geographicCoords.z());
	}
	
	public static EllipsoidDatum getDatum(String name)
	{
		// Lookup ignores case, and unknown names return null.
		name = name.toLowerCase();
		if (ellipsoidDatumsMap.containsKey(name))
			return ellipsoidDatumsMap.get(name);
		else
			return null;
	}
}
