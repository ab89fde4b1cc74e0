/*
 * Reports how many connections are available and their details, and registers listeners for
 * connect and disconnect events.
 */
package ej.rcommand.connectivity;

public interface ConnectivityManager {

	int getAvailable();

	String getConnectionInfo();

	void addConnectivityListener(ConnectivityListener listener);

	void removeConnectivityListener(ConnectivityListener listener);
}
