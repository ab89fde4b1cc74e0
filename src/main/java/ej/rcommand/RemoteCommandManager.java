/*
 * Starts a named thread that reads command lines from a connection, passes each to the listener
 * and writes back its answer.
 */
package ej.rcommand;

import ej.rcommand.impl.StreamRemoteConnection;

import java.io.IOException;

public class RemoteCommandManager {

	private final CommandListener listener;

	public RemoteCommandManager(CommandListener listener) {
		this.listener = listener;
	}

	public void startReading(StreamRemoteConnection connection, String name) {
		new Thread(() -> {
			String command;
			// The loop ends when readCommand gives null, which happens at end of stream or on a
			// read error.
			while ((command = connection.readCommand()) != null) {
				connection.sendResponse(listener.commandReceived(command));
			}
		}, name).start();
	}

	public void stopReading(StreamRemoteConnection connection)
	        throws IOException {
		connection.close();
	}
}
