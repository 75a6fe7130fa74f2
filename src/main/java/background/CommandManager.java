/*
 * Runs a program one Command at a time for visualisation. initializeToDoList loads the commands
 * onto a stack, and each call to applyNextCommand pops one, shows its code line, applies it and,
 * for visualized commands, prints the variables, refreshes the panel and pauses. An empty stack
 * ends the run through finishCurrentVisualisation, which cancels the timer; the ErrorHandler built
 * here also calls it, so any reported error stops the run. The GUI fields and the timer come from
 * the setters, and reset must run before the first step because it sets shouldResetActives.
 */
package background;

import background.commands.Breakpoint;
import background.commands.Command;
import background.commands.Cycle;
import background.commands.GlobalSettings;
import background.commands.IfSegment;
import background.commands.Operation;
import background.commands.Question;
import background.commands.Read;
import background.commands.SaveImage;
import background.commands.VariableCommand;
import background.commands.Write;

import control.CommandTimerTask;

import gui.GUIText;

import java.util.ArrayList;
import java.util.Stack;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import language.Translator;

import visualization.VisualPanel;

public class CommandManager {

	public VariableManager variableManager;
	public ExpressionInterpreter expressionInterpreter;
	public VisualPanel visualPanel;
	public IOManager ioManager;
	public ErrorHandler errorManager;
	
	/**
	 * Commands waiting to run, with the next one on top; reset swaps in a new Stack instead of
	 * clearing this one.
	 */
	public volatile Stack<Command> commandsToDo; 
	
	public CommandTimerTask ttask;
	public Timer timer;
	
	public JButton button;
	public JPanel questionPanel;
	public JEditorPane questionArea;
	public JTextArea correctAnswer;
	public JEditorPane currentText;
	
	//!TODO zajistit, ze se activni oznaci jenom ty promenne, co se nemeni v tom vnitrku cyklu
	public Boolean shouldResetActives; 

	public CommandManager(VisualPanel panel, IOManager io, GUIText gui){
		this.visualPanel = panel;
		this.ioManager = io;
		this.errorManager = new ErrorHandler(ioManager, this, gui);
		this.variableManager = new VariableManager(errorManager);
		this.expressionInterpreter = new ExpressionInterpreter(this.variableManager);
		this.commandsToDo = new Stack<Command>();
	}

	public void reset(){
		this.commandsToDo = new Stack<Command>(); 
		this.variableManager.reset();
		this.expressionInterpreter.initializeEI();
		this.ioManager.reset();
		this.visualPanel.reset();
		this.visualPanel.refresh();
		
		this.shouldResetActives = false;
	}
	
	public void setTTask(Timer newTimer, CommandTimerTask task){
		this.timer = newTimer;
		this.ttask = task;
	}
	
	public void setButton(JButton newButton){
		this.button = newButton;
	}
	
	public void setCurrentCommandText(JEditorPane pane){
		this.currentText = pane;
	}
	
	public void setQuestionThings(JPanel panel, JEditorPane question, JTextArea answer){
		this.questionPanel = panel;
		this.questionArea = question;
		this.correctAnswer = answer;
	}
	
	/**
	 * Pushes the commands in reverse order so the first one is popped first: [A, B, C] is pushed
	 * as C, B, A, so A comes off the top.
	 */
	public void initializeToDoList(ArrayList<Command> commands){
		ArrayList<Command> reversedList = new ArrayList<Command>();
		
		for(int i = commands.size()-1; i>=0; i--){
			reversedList.add(commands.get(i));
		}
		
		for(Command com : reversedList){
			this.appendCommand(com);
		}
	}
	
	public void writeActions(){
		this.variableManager.writeVisibleVariables();
		this.variableManager.writeAllArrays();
		this.variableManager.writeAllTables();
		this.visualPanel.refresh();
		
		try {
			// Blocks the calling thread for getVisualisationSpeed() milliseconds (800), which sets
			// the pace between shown steps.
			Thread.sleep(getVisualisationSpeed());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if(!commandsToDo.isEmpty()){
			// This is a substring test on the type of the next command. If it is an Image,
			// Question or Pause command, the current highlights stay for that step.
			if("Image Question Pause".contains(commandsToDo.peek().getType())) this.shouldResetActives = false;
		}
	}

	public int getVisualisationSpeed(){
		return 800;
	}
	
	public void appendCommand(Command command){
		this.commandsToDo.push(command); //Every command is pushed on top of the stack
	}
	
	//!TODO dopsat to nastaveni fontu atd
	public String getCodeLineText(String text){
		return "<html><head><style>body {color: black; " +
				"font-family: 'Lucida Console', Monaco, sans; font-size: 10px;" +
				"}" +
				"</style></head><body>" + text + "</body></html>";
		
	}
	
	public void applyNextCommand(){
		
		if(!this.commandsToDo.isEmpty()){
			// Clears only the highlights left by the previous visualized step.
			if(this.shouldResetActives) this.variableManager.resetActives();
			Command com = this.commandsToDo.pop();
			if(com.vizualize) this.currentText.setText(getCodeLineText(Translator.processForHTML(com.codeLine)));
			com.applyCommand();
			// A non-visualized command leaves its active marks in place, so they are shown
			// together with the next visualized step. For example, hidden command X marks a, then
			// visualized Y also marks b, and both are highlighted.
			if(com.vizualize){
				this.shouldResetActives = true;
				writeActions();
			} else {
				this.shouldResetActives = false;
			}
			
		} else {
			finishCurrentVisualisation();
		}
	}
	
	public void finishCurrentVisualisation(){
		System.out.println("done");
		this.variableManager.resetActives();
		writeActions();
		if(this.timer != null) this.timer.cancel();
	}

	//!TODO upravit at umi precist individualni okruh pro jednotlive prikazy
	public Command getCommand(String type, Boolean vis){
		switch(type){
		case "Image":
			return new SaveImage(true, this);
		case "Global":
			return new GlobalSettings(true, this);
		case "Read":
			return new Read(true, this);
		case "Write":
			return new Write(true, this);
		case "Breakpoint":
			return new Breakpoint(true, this);
		case "Question":
			return new Question(true, this);
		case "Repeat":
			return new Cycle(type, vis, this);
		case "For":
			return new Cycle(type, vis, this);
		case "While":
			return new Cycle(type, vis, this);
		case "If":
			return new IfSegment(vis, this);
		case "Operation":
			return new Operation(vis, this);
		case "Variable":
			return new VariableCommand(vis, this);
		}
		
		return null;
	}
	
}
