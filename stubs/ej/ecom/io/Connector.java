// Stand-in for the device's comm port.
package ej.ecom.io;

import java.io.IOException;

public class Connector {

	/**
	 * Ignores name here; the real Connector opens the named port.
	 */
	public static CommConnection open(String name) throws IOException {
		return new CommConnection();
	}
}
