package background.commands;

import background.CommandManager;
import background.expressions.LogicalTree;
import background.expressions.MathTree;
import background.expressions.StringProcess;
import background.systemVariables.ArrayVariable;
import background.systemVariables.SimpleVariable;
import background.systemVariables.TableVariable;

// operation = a := b etc.
public class Operation extends Command {
	
	public MathTree mathValue;
	public LogicalTree logicValue;
	public StringProcess stringValue;
	
	
	public String name; // variable name
	
	public Boolean array = false;
	public Boolean table = false;
	
	public String constantBool; // probably not used
	
	// initialize operation with visualize
	public Operation(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}
	
	// initialize operation
	public Operation(CommandManager cm) {
		super(cm);
	}
	
	public String getType() {
		return "Operation";
	}
	
	// parse value as math, logical and string expression
	public void decomposeValue(String s, String name) {
		
		// All three parses are kept because the target's type is only known when the command runs;
		// applyCommand picks the matching one.
		mathValue = expressionInterpreter.getMath(s);
		logicValue = expressionInterpreter.getLogic(s);
		stringValue = expressionInterpreter.getString(s);	
		
	}
	
	// complicated application of operation, depending on name of variable, its index, etc.
	public void applyCommand() {
		
		String type = "";
		
		// table is checked before array, so a command with both flags set is treated as a table.
		if (table) { // if table, then get type of table
			TableVariable table = variableManager.getTableVariableByName(name);
			if (table != null) {
				type = table.getType();
			}
		} else if (array) { // array
			ArrayVariable array = variableManager.getArrayVariableByName(name);
			if (array != null) {
				type = array.getType();
			}
		} else { // and finally, simple variable
		
			SimpleVariable var =  variableManager.getVariableByName(name);
			if (var != null) {
				type = var.getType();
			}
	
		}
		
		// nothing to do if variable was not found
		if (!type.isEmpty()) {
			
			// get correct string value according to type of variable
			String s = "";
			// A char takes the string value, of which CharacterVariable keeps the first character.
			switch(type) {
			case "int":
				s = mathValue.getTreeValue().toString();
				break;
			case "char":
			case "string":
				s = stringValue.getStringValue();
				break;
			case "boolean":
				s = logicValue.getTreeValue().toString();
			}
			
			if (table) { // updating variable
				// The second index is passed first: index2, then index.
				variableManager.updateTableVariable(name, index2.getTreeValue(), index.getTreeValue(), s);
			} else if (array) {
				variableManager.updateArrayVariable(name, index.getTreeValue(), s);
			} else {
	
				variableManager.updateVariable(name, s);
			}
		}
		
		
	}

}
