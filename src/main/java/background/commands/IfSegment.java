package background.commands;

import background.CommandManager;
import background.expressions.LogicalTree;

// basic class for if segments (if diagrams)
public class IfSegment extends Command {
	
	// condition to check
	public LogicalTree condition;
	
	public IfSegment(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}
	
	// instantiate If segment
	public IfSegment(CommandManager cm) {
		super(cm);
	}
	
	@Override
	public String getType() {
		return "If";
	}
	
	// set conditional value
	public void setCondition(String s) {
		
		// Must be set before applyCommand, which evaluates it each time the command runs rather
		// than at parse time.
		condition = expressionInterpreter.getLogic(s);
		
	}
	
	// add inner commands of if segment in a right order
	public void applyInnerCommands() {
		// Adds the body without checking the condition; Repeat uses this to queue its body again.
		addInnerCommands();
		
	}
	
	// inner commands are added only if condition holds
	public void applyCommand() {
		if (condition.getTreeValue()) {
			addInnerCommands();
		}
	}

}
