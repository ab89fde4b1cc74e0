/*
 * Wraps an input and an output stream as a line-based channel. Each command is one line read, and
 * each response is one line written.
 */
package ej.rcommand.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

public class StreamRemoteConnection {

	private final InputStream inputStream;
	private final BufferedReader reader;
	private final PrintStream writer;

	public StreamRemoteConnection(InputStream inputStream,
	        OutputStream outputStream) {
		this.inputStream = inputStream;
		reader = new BufferedReader(new InputStreamReader(inputStream));
		// With autoflush set to true, each println is flushed at once, so the peer gets every
		// response without waiting.
		writer = new PrintStream(outputStream, true);
	}

	public String readCommand() {
		try {
			return reader.readLine();
		} catch (IOException e) {
			// A read error becomes null, the same as end of stream, so the reading loop just
			// stops.
			return null;
		}
	}

	public void sendResponse(String response) {
		writer.println(response);
	}

	public void close() throws IOException {
		inputStream.close();
		// Closing the PrintStream also closes the underlying output stream.
		writer.close();
	}
}
