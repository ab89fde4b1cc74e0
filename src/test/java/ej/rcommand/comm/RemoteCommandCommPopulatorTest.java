/*
 * Feeds two lines through System.in and checks that they come back upper-cased on System.out. It
 * then checks that stop clears the connection info and the count, that repeated stop and start
 * calls are tolerated, and that adding the listener twice gives only one connect and one
 * disconnect event.
 */
package ej.rcommand.comm;

import static org.junit.Assert.assertEquals;

import ej.rcommand.RemoteCommandManager;
import ej.rcommand.connectivity.ConnectivityListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RemoteCommandCommPopulatorTest implements ConnectivityListener {

	private String events = "";

	@Override
	public void onConnect() {
		events += "+";
	}

	@Override
	public void onDisconnect() {
		events += "-";
	}

	@Test(timeout = 5000)
	public void servesCommandsUntilStopped() throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The comm connection reads System.in and writes System.out, so these redirects carry the
		// port's traffic.
		System.setIn(new ByteArrayInputStream("a\nb c\n".getBytes()));
		System.setOut(new PrintStream(output));
		RemoteCommandManager manager = new RemoteCommandManager(
		        String::toUpperCase);
		RemoteCommandCommPopulator populator = new RemoteCommandCommPopulator(
		        "comm:com11");
		populator.addConnectivityListener(this);
		populator.addConnectivityListener(this);
		populator.start(manager);
		assertEquals("comm:com11", populator.getConnectionInfo());
		assertEquals(1, populator.getAvailable());
		// Six bytes is the length of "A\nB C\n", so this waits for both responses, within the
		// 5-second timeout.
		while (output.size() < 6) {
			Thread.yield();
		}
		assertEquals("A\nB C\n", output.toString());
		populator.stop();
		populator.stop();
		assertEquals(null, populator.getConnectionInfo());
		assertEquals(0, populator.getAvailable());
		populator.removeConnectivityListener(this);
		// The listener has been removed, so this start must add no further "+".
		populator.start(manager);
		assertEquals("+-", events);
	}
}
