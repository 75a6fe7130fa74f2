package background.commands;

import background.CommandManager;
import background.expressions.MathTree;
import background.systemVariables.ArrayVariable;
import background.systemVariables.SimpleVariable;
import background.systemVariables.TableVariable;

import visualization.VisualPanel;

// command declaring a variable, array or table
public class VariableCommand extends Command {
	
	public String type; // variable type
	
	public String name; // variable name
	
	public Boolean array = false; // if its array or table
	public Boolean table = false;
	
	public MathTree size;
	public MathTree size2;
	
	public VisualPanel visualPanel;
	
	// index offsets of array or table
	public int posun = 0;
	public int posun2 = 0;
	
	public int sizeNumber;
	public int sizeNumber2;
	
	// initialize variable command with visualize
	public VariableCommand(Boolean viz, CommandManager cm) {
		super(viz, cm);
		visualPanel = commandManager.visualPanel;
	}
	
	public VariableCommand(CommandManager cm) {
		super(cm);
		visualPanel = commandManager.visualPanel;
	}
	
	public String getType() {
		return "Variable";
	}

	// set size of array or table
	public void setSize(String s) {
		size = expressionInterpreter.getMath(s);
	}
	
	// set second array of table size
	public void setSize2(String s) {
		size2 = expressionInterpreter.getMath(s);
	}
	
	public void applyCommand() {
		
		if ((array || table) && size != null) {
			// Sizes are evaluated when the command runs. Without a size expression, sizeNumber
			// keeps its previous value, which is 0 on first use.
			sizeNumber = size.getTreeValue();
		}
		
		if (table && size2 != null) {
			sizeNumber2 = size2.getTreeValue();
		}
		
		if (table ) {
			// Arguments are an offset and a size per dimension: posun and sizeNumber, then posun2
			// and sizeNumber2.
			variableManager.addTable(name, posun, sizeNumber, posun2, sizeNumber2, type, vizualize);
			// The visual is looked up by name after adding, so it shows the variable just
			// registered. Nothing is drawn when visualization is off.
			if (vizualize)
				addVisual(variableManager.getTableVariableByName(name));
		} else if (array) {
			variableManager.addArray(name, posun, sizeNumber, type, vizualize);
			if (vizualize)
				addVisual(variableManager.getArrayVariableByName(name));
		} else {
			// A simple variable is declared with a null value.
			variableManager.addVariable(name, type, null, vizualize);
			if (vizualize)
				addVisual(variableManager.getVariableByName(name));
		}
		
		
	}
	
	// add visual component to JPanel
	public void addVisual(SimpleVariable s) {
		// Each overload passes its variable in the slot for its kind and null in the other two.
		visualPanel.addVisualComponent(s, null, null, params);
	}
	
	// add JPanel table
	public void addVisual(TableVariable t) {
		visualPanel.addVisualComponent(null, null, t, params);
	}
	
	// add JPanel array
	public void addVisual(ArrayVariable a) {
		visualPanel.addVisualComponent(null, a, null, params);
	}

}
