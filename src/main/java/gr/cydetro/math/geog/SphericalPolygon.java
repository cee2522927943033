/*
 * Declares a spherical polygon class that has no fields or methods.
 */
package gr.cydetro.math.geog;

public class SphericalPolygon {

}
