/*
 * Unchecked exception reporting a matrix that is not square; it extends RuntimeException, so
 * methods need not declare it, and the message is optional.
 */
package gr.cydetro.math.linalg.exceptions;

public class NonSquareMatrixException extends RuntimeException {
	private static final long serialVersionUID = 9204542200922602621L;
	
	public NonSquareMatrixException() {
		super();		
	}
	
	public NonSquareMatrixException(String msg) {
		super(msg);
	}

}
