/*
 * Pauses execution when applied by stopping the command manager's scheduled timer and enabling its
 * button.
 */
package background.commands;

import background.CommandManager;

public class Breakpoint extends Command {

	// instantiate breakpoint
	public Breakpoint(CommandManager cm) {
		super(cm);
	}

	// instantiate breakpoint with visualize
	public Breakpoint(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}

	public String getType() {
		return "Pause";
	}

	public void applyCommand() {
		// A cancelled java.util.Timer cannot be scheduled again, so a new Timer must replace it.
		commandManager.timer.cancel();
		commandManager.button.setEnabled(true);
	}

}
