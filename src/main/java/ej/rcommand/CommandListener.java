/*
 * Callback that turns one received command line into the response line sent back.
 */
package ej.rcommand;

public interface CommandListener {

	String commandReceived(String command);
}
