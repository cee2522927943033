/*
 * Runs the command svn status as a child process, skips the first line of its standard output,
 * prints the second line trimmed if there is one, and then destroys the process; errors are
 * printed as stack traces.
 */
package gr.cydetro.math;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SVNTestScript {
	
	  public static void main(String args[]) {

	      try {
	    	  String svnCommand = "svn status";

	    	  System.out.println("Command :" + svnCommand);

	    	  String line = "";

	    	  Runtime r = Runtime.getRuntime();

	    	  Process p = null;
	    	  
			try {
				p = r.exec(svnCommand );
			} catch (Exception e) {
				e.printStackTrace();
				// If the process could not be started there is no stream to read, so main ends
				// here.
				return;
			}		  
		  BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
		  
	     	 // Skip the first line of the output and print the second one
		      try {
				reader.readLine();
				line = reader.readLine();
				if (line != null)
					System.out.println("line :" + line.trim());
		      } catch (IOException e) {
				e.printStackTrace();
			}



		    p.destroy();
		  } catch (Exception exc) {
		    exc.printStackTrace();
		  }
	  }
}
