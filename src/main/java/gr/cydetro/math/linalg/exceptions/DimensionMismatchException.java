/*
 * Unchecked exception reporting mismatched dimensions, so callers need not declare it; it can be
 * built with or without a detail message.
 */
package gr.cydetro.math.linalg.exceptions;

public class DimensionMismatchException extends RuntimeException {
	private static final long serialVersionUID = 920454211922602621L;
	
	public DimensionMismatchException() {
		super();		
	}
	
	public DimensionMismatchException(String msg) {
		super(msg);
	}

}
