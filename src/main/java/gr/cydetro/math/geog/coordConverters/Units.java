package gr.cydetro.math.geog.coordConverters;

/**
 * Represents length units used in map projections.
 */

public class Units
{
  /**
   * METRE
   */
  public static final int METRE = 0;

  /**
   * FOOT
   */
  public static final int FOOT = 1;
}
