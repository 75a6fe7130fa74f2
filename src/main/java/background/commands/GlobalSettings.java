package background.commands;

import background.CommandManager;

// command setting default parameters of visual panel
public class GlobalSettings extends Command {

	// initialize global settings
	public GlobalSettings(CommandManager cm) {
		super(cm);
	}
	
	// initialize global settings with visualize
	public GlobalSettings(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}
	
	@Override
	public String getType() {
		return "Global";
	}

	public void applyCommand() {
		// Overrides the base without calling it, so any innerCommands are ignored and only params
		// reach the panel.
		commandManager.visualPanel.setDefaults(params);
	}

}
