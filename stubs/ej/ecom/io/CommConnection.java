// Stand-in for the device's comm port.
package ej.ecom.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommConnection {

	public InputStream openInputStream() {
		// Gives System.in, not serial-port input.
		return System.in;
	}

	public OutputStream openOutputStream() {
		return System.out;
	}

	public void close() throws IOException {
		System.in.close();
		System.out.close();
	}
}
