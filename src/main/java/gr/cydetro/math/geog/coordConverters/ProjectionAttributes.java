package gr.cydetro.math.geog.coordConverters;

import java.util.HashMap;

/**
 * <p>Title: Geodesy</p>
 *
 * Stores the parameters of a Projection in memory, keyed by parameter name.
 *
 */

public class ProjectionAttributes extends HashMap<String, String>{

	private static final long serialVersionUID = 3367238997890015415L;

  /**
   * Adds a parameter to the collection
   * @param name the name of the parameter
   * @param value the value of the parameter
   */
  public void addAttribute(String name, String value) {
    // A later value for the same name replaces the earlier one.
    put(name, value);
  }

  /**
   * Returns the parameter of the collection
   * @param name the name of the parameter
   * @return the value of the parameter
   */
  public String getAttribute(String name) {
    // Returns null for an absent name. Some constructors then keep a default value, while others
    // throw.
    return get(name);
  }

}
