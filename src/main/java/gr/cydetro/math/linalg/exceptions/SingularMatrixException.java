/*
 * Unchecked exception reporting a singular matrix; it carries an optional detail message, and
 * callers need not catch it.
 */
package gr.cydetro.math.linalg.exceptions;

public class SingularMatrixException extends RuntimeException {
	private static final long serialVersionUID = 92045422009226621L;
	
	public SingularMatrixException() {
		super();		
	}
	
	public SingularMatrixException(String msg) {
		super(msg);
	}

}
