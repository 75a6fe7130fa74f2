package background.commands;

import background.CommandManager;
import background.systemVariables.SimpleVariable;

/**
 * Writes either a literal value or the current value of a variable or element to the output.
 */
public class Write extends Command {
	
	public String name;      // name of variable
	
	public String value = "";
	
	public Boolean array = false;      // array or table indicator eliminating other options

	public Boolean table = false;
	
	public Write(CommandManager cm) {
		super(cm);
	}
	
	public Write(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}

	@Override
	public String getType() {
		return "Write";
	}
	
	public void setIndex(String s) {
		index = expressionInterpreter.getMath(s);
	}
	
	public void applyCommand() {
		
		if (name != null) { // a variable or element is written, then value: writeln's line break
			
			if (table) {
				// Elements are looked up by a composed name. For example, index 1 and index2 2 on
				// t give "t[1][2]".
				SimpleVariable var =  variableManager.getVariableByName(name + "[" + Integer.toString(index.getTreeValue()) + "]"
				        + "[" + Integer.toString(index2.getTreeValue()) + "]");
				// An uninitialized element reports an error and writes nothing, but it is still
				// made active below.
				if (!var.initialized) {
					variableManager.errorHandler.errorHappened("Initialized");
				} else {
					commandManager.ioManager.addOutput(var.getValue("string") + value);
				}
				
				variableManager.makeActive(var); // make array or table element flash
			} else if (array) {
				SimpleVariable var =  variableManager.getVariableByName(name + "[" + Integer.toString(index.getTreeValue()) + "]");
				if (!var.initialized) {
					variableManager.errorHandler.errorHappened("Initialized");
				} else {
					commandManager.ioManager.addOutput(var.getValue("string") + value);
				}
				
				variableManager.makeActive(var);
			} else {
				
				SimpleVariable var =  variableManager.getVariableByName(name);
				if (!var.initialized) {
					variableManager.errorHandler.errorHappened("Initialized");
				} else {
					commandManager.ioManager.addOutput(var.getValue("string") + value);
				}
				
				variableManager.makeActive(var);
			} 
		
		} else {
			// Without a name, value is written literally, without looking up any variable.
			commandManager.ioManager.addOutput(value);
		}
		
	}

}
