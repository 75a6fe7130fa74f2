/*
 * Shows a question panel and pauses execution: it cancels the timer, takes the expected answer
 * from a variable when one is named, and puts the question text into the question area's existing
 * text.
 */
package background.commands;

import background.CommandManager;

public class Question extends Command {

	public String question;
	public String answer;

	public Question(CommandManager cm) {
		super(cm);
	}
	
	public Question(Boolean viz, CommandManager cm) {
		super(viz, cm);
	}

	public String variable = "";

	public String getType() {
		return "Question";
	}

	public void applyCommand() {
		// stop timer while question panel is shown
		commandManager.timer.cancel();
		
		// With an empty variable name, the answer field keeps whatever value was assigned to it
		// before.
		if (!variable.isEmpty())
			answer = commandManager.variableManager.getVariableByName(variable).getValue("string");

		this.commandManager.correctAnswer.setText(answer);

		this.commandManager.questionArea.setText(this.commandManager.questionArea.getText().replace("question", question));
		this.commandManager.questionPanel.setVisible(true);

	}

}
