package background.commands;

import background.CommandManager;

import control.CommandTimerTask;

import java.util.Timer;

// save screen command
public class SaveImage extends Command {

	// initialize save image command
	public SaveImage(CommandManager cm) {
		super(cm);
	}
	
	// initialize save image command with visualize
	public SaveImage(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}
	
	@Override
	public String getType() {
		return "Image";
	}

	public void applyCommand() {
		
		// stop timer while exporting, restarted afterwards
		commandManager.timer.cancel();
		
		String file = "x";
		if (params.containsKey("type")) {
			file = params.get("type");
		}
		// Anything not found in "png jpg", including the "x" default, falls back to png.
		if (!"png jpg".contains(file.toLowerCase())) {
			file = "png";
		}
		
		commandManager.visualPanel.export(file, "image." + file);
		CommandTimerTask ttask = new CommandTimerTask(commandManager);
		// A cancelled Timer cannot be rescheduled, so a new daemon timer is created and
		// registered. It fires every 50 ms, starting at once.
		Timer timer = new Timer(true);
		commandManager.setTTask(timer, ttask);
		
		timer.scheduleAtFixedRate(ttask, 0, 50);
	}

}
