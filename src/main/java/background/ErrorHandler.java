package background;

import gui.GUIText;

/**
 *ErrorHandler is used for report errors to the IO manager.
 *Every time some error happens in program, it is reported by calling ErrorHandler.errorHappened
 *	with the name of the error as an argument.
 *
 */
public class ErrorHandler {
	
	public IOManager ioManager;
	public CommandManager commandManager;
	public GUIText guiTexts;
	
	public ErrorHandler(IOManager ioMgr, CommandManager cmdMgr, GUIText guiText){
		this.ioManager = ioMgr;
		this.commandManager = cmdMgr;
		this.guiTexts = guiText;
	}
	
	/**
	 * Every reported error also ends the current run, so no further steps follow this call.
	 */
	public void errorHappened(String type){
		this.ioManager.addError(this.guiTexts.getErrorText(type));
		this.commandManager.finishCurrentVisualisation();
	}
}
