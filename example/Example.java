/*
 * Gives a populator for port comm:com11 a manager that answers each command with "echo " plus that
 * command.
 */
import ej.rcommand.RemoteCommandManager;
import ej.rcommand.comm.RemoteCommandCommPopulator;

public class Example {

	public static void main(String[] args) throws Exception {
		new RemoteCommandCommPopulator("comm:com11").start(
		        new RemoteCommandManager(command -> "echo " + command));
	}
}
