package background.commands;

import background.CommandManager;

public class Read extends Command {
	
	public String name; // name of variable
	
	public Boolean array = false; // if variable is array or table
	public Boolean table = false;

	public Read(CommandManager cm) {
		super(cm);
	}

	public Read(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}
	
	@Override
	public String getType() {
		return "Read";
	}
	
	// read next input into variable, array element or table element
	public void applyCommand() {
	
		String value = this.commandManager.ioManager.getNextInput(); // take next input
		
		// An empty input counts as missing: the error is reported and the variable keeps its old
		// value.
		if (value.isEmpty()) { // no input
			this.commandManager.errorManager.errorHappened("MissingInput");
		} else if (table) {
			// Same argument order as Operation: index2 before index.
			variableManager.updateTableVariable(name, index2.getTreeValue(), index.getTreeValue(), value);
		} else if (array) {
			variableManager.updateArrayVariable(name, index.getTreeValue(),  value);
		} else {
			variableManager.updateVariable(name,  value);
		}

		
	}

}
