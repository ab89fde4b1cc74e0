/*
 * Opens a single comm connection from a connection string, wraps its input and output streams in a
 * StreamRemoteConnection and hands that to a RemoteCommandManager to read commands, then undoes
 * this in stop. A non-null commConnection marks the connected state that getAvailable and
 * getConnectionInfo report. Listeners hear onConnect after reading has started and onDisconnect
 * before reading stops.
 */
package ej.rcommand.comm;

import ej.ecom.io.CommConnection;
import ej.ecom.io.Connector;
import ej.rcommand.RemoteCommandManager;
import ej.rcommand.connectivity.ConnectivityListener;
import ej.rcommand.connectivity.ConnectivityManager;
import ej.rcommand.impl.StreamRemoteConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoteCommandCommPopulator implements ConnectivityManager {

	private final String connectionString;
	private final Logger logger;

	private CommConnection commConnection;

	private StreamRemoteConnection streamRemoteConnection;
	private RemoteCommandManager commandManager;

	private final List<ConnectivityListener> listeners;

	public RemoteCommandCommPopulator(String connectionString) {
		this.connectionString = connectionString;
		this.logger = Logger
		        .getLogger(RemoteCommandCommPopulator.class.getSimpleName());
		listeners = new ArrayList<>();
	}

	public synchronized void start(RemoteCommandManager commandManager)
	        throws IOException {
		this.commandManager = commandManager;
		// An IOException from opening the connection or its streams propagates here, before any
		// listener is notified.
		commConnection = Connector.open(connectionString);

		streamRemoteConnection = new StreamRemoteConnection(
		        commConnection.openInputStream(),
		        commConnection.openOutputStream());

		commandManager
		        .startReading(streamRemoteConnection, connectionString);
		notifyConnectivityListener(true);
	}

	public synchronized void stop() {
		if (commConnection != null) {
			// Listeners are told of the disconnect first, while the stream connection is still
			// registered with the manager.
			notifyConnectivityListener(false);
			try {
				commandManager.stopReading(streamRemoteConnection);
				commConnection.close();
				// Cleared only after close succeeds; if stopReading or close throws, the field
				// stays set and getAvailable keeps returning 1.
				commConnection = null;
			} catch (IOException e) {
				logger.log(Level.WARNING,
				        "Exception thrown when closing the comm connection.", e);
			}
		}
	}

	@Override
	public synchronized int getAvailable() {
		// At most one connection exists, so the count is either 0 or 1.
		return commConnection == null ? 0 : 1;
	}

	@Override
	public String getConnectionInfo() {
		if (commConnection != null) {
			return connectionString;
		}

		return null;
	}

	/**
	 * Listeners run on the caller's thread while this object's lock is held.
	 */
	private synchronized void notifyConnectivityListener(boolean connect) {
		if (connect) {
			for (ConnectivityListener listener : listeners) {
				listener.onConnect();
			}
		} else {
			for (ConnectivityListener listener : listeners) {
				listener.onDisconnect();
			}
		}
	}

	@Override
	public synchronized void addConnectivityListener(
	        ConnectivityListener listener) {
		// A listener already present is not added again, so it gets each event once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public synchronized void removeConnectivityListener(
	        ConnectivityListener listener) {
		listeners.remove(listener);
	}
}
