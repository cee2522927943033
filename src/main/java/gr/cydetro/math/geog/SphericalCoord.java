package gr.cydetro.math.geog;

/**
 * An angle held as whole degrees, minutes and seconds; fractions of a second are dropped.
 */
public class SphericalCoord {
	
	/** The constant number of meters per each degree of angular spherical measurement. */
	public static final double METERS_PER_DEGREE = 111319.47;
	/** The constant number of meters per each minute of angular spherical measurement. */
	public static final double METERS_PER_MINUTE = 1855.32;
	/** The constant number of meters per each second of angular spherical measurement. */
	public static final double METERS_PER_SECOND = 30.92;
	private int degrees;
	private int minutes;
	private int seconds;
	public SphericalCoord(int degrees, int minutes, int seconds) {
		this.degrees = degrees;
		this.minutes = minutes;
		this.seconds = seconds;
	}
	/** Converts the absolute value of a distance to degrees, minutes and seconds. */
	public static SphericalCoord metersToDegrees(double meters) {
		// The sign is discarded, so -120000 and 120000 give the same angle. Example: 120000 m
		// gives 1° 4' 40".
		meters = Math.abs(meters);
	    int degrees = (int)(meters/METERS_PER_DEGREE);
		int minutes = (int)((meters - degrees*METERS_PER_DEGREE)/METERS_PER_MINUTE);
		int seconds = (int)((meters - degrees*METERS_PER_DEGREE - minutes*METERS_PER_MINUTE)/METERS_PER_SECOND);
		return new SphericalCoord(degrees, minutes, seconds);
	}

	/** Returns angular distance in meters */
	public static double degreesToMeters(SphericalCoord angle) {
		// Example: 1° 30' 0" gives 111319.47 + 55659.6 = 166979.07 m.
		return (angle.degrees*METERS_PER_DEGREE
			+ angle.minutes*METERS_PER_MINUTE
			+ angle.seconds*METERS_PER_SECOND);
	}

	/** Adds two angles, carrying seconds into minutes and minutes into degrees. */
	public SphericalCoord add(SphericalCoord angle) {
		int retainer1 = 0;
		int retainer2 = 0;
		
		SphericalCoord temp = new SphericalCoord(degrees, minutes, seconds);

		temp.seconds += angle.seconds;
		retainer1 = 0;
		// A single carry is enough only when both operands keep seconds and minutes within 0..59.
		if (temp.seconds > 59) {
			temp.seconds -= 60;
			retainer1 = 1;
		}
		temp.minutes += retainer1;
		temp.minutes += angle.minutes;
		retainer2 = 0;
		if (temp.minutes > 59) {
			temp.minutes -= 60;
			retainer2 = 1;
		}
		temp.degrees += retainer2 + angle.degrees;

		return(temp);
	}

	/** Subtracts two angles, borrowing minutes for seconds and degrees for minutes. */
	public SphericalCoord sub(SphericalCoord angle) {
		
		int retainer1 = 0;
		int retainer2 = 0;
		
		SphericalCoord temp = new SphericalCoord(degrees, minutes, seconds);
		temp.seconds -= angle.seconds;
		retainer1 = 0;
		// Borrowing once relies on both operands keeping seconds and minutes within 0..59. Degrees
		// may go negative.
		if (temp.seconds < 0) {
			retainer1 = -1;
			temp.seconds = 60 + temp.seconds;
		}
		temp.minutes += retainer1;
		temp.minutes -= angle.minutes;
		retainer2 = 0;
		if (temp.minutes < 0) {
			retainer2 = -1;
			temp.minutes = 60 + temp.minutes;
		}
		temp.degrees = temp.degrees + retainer2 - angle.degrees ;
		return (temp);
	}
	
	/** Returns coord as a double in the form <degrees>.<minutes(in hundredths)><seconds(in ten-thousandths)> */
	public double toDouble() {
		// This is not a decimal-degree value: 37° 30' 15" gives 37.3015.
		return degrees + minutes/100.0 + seconds/10000.0;
	}
	
	public int degrees() {
		return degrees;
	}
	
	public int minutes() {
		return minutes;
	}
	
	public int seconds() {
		return seconds;
	}
	
	public String toString() {
		return new String("" + degrees + " " + minutes + "' " + seconds +"\"");
	}

	/** Returns true if this angle is larger than the given one. Returns false otherwise. */
	public boolean larger(SphericalCoord angle) {
		
		if (degrees > angle.degrees) {
			return true;
		}
		if (degrees < angle.degrees) {
			return false;
		}
		
		if (minutes > angle.minutes) {
			return true;
		}
		if (minutes < angle.minutes) {
			return false;
		}
		
		if (seconds > angle.seconds) {
			return true;
		}
		if (seconds < angle.seconds) {
			return false;
		}
		// Equal angles return false.
		return false;
	}

}
