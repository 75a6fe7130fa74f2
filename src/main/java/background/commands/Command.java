package background.commands;

import background.CommandManager;
import background.ExpressionInterpreter;
import background.VariableManager;
import background.expressions.MathTree;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for all commands. applyCommand queues inner commands through commandManager rather than
 * running them directly.
 */
public class Command {
	
	// list of commands lying inside of that if segment, etc.
	public ArrayList<Command> innerCommands = null; 
	
	// true - to visualize command, false - otherwise
	public Boolean vizualize = true; 
	
	// important objects that need to be somehow accessible by every command for evaluation
	public VariableManager variableManager;
	public ExpressionInterpreter expressionInterpreter;
	public CommandManager commandManager;
	
	/**
	 * Extra key/value options read by subclasses, such as "type" in SaveImage or the settings
	 * passed to the visual panel.
	 */
	public HashMap<String, String> params = new HashMap<String, String>();

	// specify line of code where this command ends
	public String codeLine = "";
	
	// indexes for arrays or tables
	public MathTree index;
	public MathTree index2;

	// initialize base command
	public Command(CommandManager cm) {
		commandManager = cm;
		variableManager = commandManager.variableManager;
		expressionInterpreter = commandManager.expressionInterpreter;
	}

	// initialize base command with visualize
	public Command(Boolean viz, CommandManager cm) {
		commandManager = cm;
		variableManager = commandManager.variableManager;
		expressionInterpreter = commandManager.expressionInterpreter;
		vizualize = viz;
	}

	// specify one ending line
	public void setCodeLine(String s) {
		codeLine = s;
	}

	// ususally if command is typed, so it's char value have to be parsed and identified - 
	// only commands needing identifying can override this method 
	public void recognizeData(String s) {

	}

	// only commands needing specific behaviour will override
	public void applyCommand() {

		// if it is command like repeat, while etc., which consists of other commands, then add them as one object to scene
		if (innerCommands != null) {
			addInnerCommands();
		}

	}

	// add inner commands of command to commandManager object
	public void addInnerCommands() {

		// added in reverse order, each inherits disabled visualization
		for (int i = innerCommands.size() - 1; i >= 0; i--) {
			// Reverse order, so the first inner command is appended last. The For and While cases
			// rely on the command appended last being the one that runs first.
			commandManager.appendCommand(innerCommands.get(i));
			// The flag is set on the same instance after queuing, so it still holds when that
			// command is applied. Visualization is only ever switched off here, never on.
			if (!vizualize) {
				innerCommands.get(i).vizualize = false;
			}
		}
	}

	public String getType() {
		return "";
	}

	// set index for array or table variable
	public void setIndex(String s) {
		// Parsed once here and evaluated each time the command is applied, so the index follows
		// the current variable values.
		index = expressionInterpreter.getMath(s);
	}

	// set second index for table variable
	public void setIndex2(String s) {
		index2 = expressionInterpreter.getMath(s);
	}

}
