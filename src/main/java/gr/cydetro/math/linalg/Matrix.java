/*
 * Declares an empty public class with no fields or methods.
 */
package gr.cydetro.math.linalg;

public class Matrix
{
}
