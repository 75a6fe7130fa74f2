package background.commands;

import background.CommandManager;

import java.util.ArrayList;

// instance of commands like while, for, repeat - cycles
public class Cycle extends IfSegment {

	// type of cycle
	private String type;

	// important in for cycle
	public Operation init;
	public Operation increment;
	public Boolean incrementFirst = false;
	// a queued repeat copy checks its condition before running the body again
	public Boolean checkFirst = false;

	// initialize cycle
	public Cycle(String t, CommandManager cm) {
		super(cm);
		type = t;
	}

	// initialize cycle with visualize
	public Cycle(String t, Boolean viz, CommandManager cm) {
		super(viz, cm);
		type = t;
	}
	
	public String getType() {
		return type;
	}

	public void applyCommand() {

		// how to work with conditions depends mainly on specific type
		switch(type) {
		case "Repeat":
			// The body runs first, and the copy queued under it checks the condition after each
			// pass, so the body repeats until the condition holds.
			if (!checkFirst || !condition.getTreeValue()) {
				Cycle r = (Cycle)commandManager.getCommand("Repeat", vizualize);
				r.condition = condition;
				r.innerCommands = innerCommands;
				r.codeLine = codeLine;
				r.checkFirst = true;
				commandManager.appendCommand(r);
				applyInnerCommands();
			}
			break;
		case "For":

			// Both parts reuse the header line, so highlighting stays on the for line.
			increment.codeLine = codeLine;
			init.codeLine = codeLine;

			increment.vizualize = false;

			// The for loop is rewritten as init followed by a While whose body ends with
			// increment.
			Cycle w = (Cycle)commandManager.getCommand("While", vizualize);
			w.condition = condition;

			w.codeLine = codeLine;

			// The list is copied so adding increment does not change this Cycle's own list.
			// Otherwise, applying the For again would add a second increment.
			w.innerCommands = new ArrayList<Command>(innerCommands);				
			w.innerCommands.add(increment);

			// these instead of inner commands of while
			commandManager.appendCommand(w);
			// Appended after the While so that init runs before the first condition check.
			commandManager.appendCommand(init);

			break;
		case "While":
			if (condition.getTreeValue()) {							

				// wrap to create copy of instance
				Cycle w2 = (Cycle)commandManager.getCommand("While", vizualize);
				w2.condition = condition;
				w2.innerCommands = innerCommands;

				w2.codeLine = codeLine;

				commandManager.appendCommand(w2); 
				addInnerCommands();

			}
			break;
		}



	}


}
