/*
 * Callbacks for when a connection comes up and when it goes down.
 */
package ej.rcommand.connectivity;

public interface ConnectivityListener {

	void onConnect();

	void onDisconnect();
}
