/*
 * Supplies the English wording for interface labels: each method switches on a fixed key string
 * and returns the matching text. Every key lookup except getErrorText returns an unmatched key
 * unchanged, so a missing entry shows its raw key, while an unknown error code gets a generic
 * sentence. Slovak handles the same set of keys.
 */
package gui.text;

import gui.GUIText;

public class English extends GUIText
{
	@Override
	public String getButtonDescription(String type) {
		switch (type)
		{
			case "start":
				return "Start visualisation";
			
			case "stop":
				return "Stop visualisation";
			
			case "save":
				return "Save visualisation";
				
			case "saveCode":
				return "Save code file with input";
				
			case "saveAll":
				return "Save application screenshot";
			
			case "process":
				return "Prepare visualisation";
				
			case "openText":
				return "Open code file";
				
			case "answer":
				return "Answer";
				
			// The label names the opposite of the key's state: key gridOn yields the action to
			// hide the grid, and gridOff the action to show it.
			case "gridOn":
				return "Hide grid";
			
			case "gridOff":
				return "Show grid";
		}
		
		return type;
	}

	@Override
	public String getBorderTitle(String type) {
		switch (type)
		{
			// Every title ends in a colon and a space, and these are part of the text returned.
			case "input":
				return "Input: ";
			
			case "output":
				return "Output: ";
			
			case "code":
				return "Program: ";
			
			case "highCode":
				return "Highlighted: ";
			
			case "currentCode":
				return "Currently processed: ";
			
			case "error":
				return "Errors: ";
			
			case "vizPanel":
				return "Visualisation: ";
		}
		
		return type;
	}

	@Override
	public String getErrorText(String type) {
		switch (type)
		{
			case "NotTranslated":
				return "Command wasn't recognized.";
				
			case "MissingInput":
				return "Missing input.";
			
			case "UsedVarName":
				return "Variable already exists.";
			
			case "VarNotFound":
				return "Variable doesn't exist.";
			
			case "Initialized":
				return "Variable was not initialized.";
			
			case "Index":
				return "Index out of borders.";
				
			// Any unlisted code lands here, including a different spelling such as "index",
			// because a String switch compares with equals and is case-sensitive.
			default:
				return "Error happened.";
		}
	}

	@Override
	public String getQuestionText() {
		// The bold tags are part of the returned string, so the text is bold only where it is
		// shown as HTML.
		return "<b>Question: </b>";
	}

	@Override
	public String getCorrectAnswerText() {
		// The leading and trailing spaces belong to the value, so it can sit between other text
		// without added separators.
		return " Correct answer was ";
	}

	@Override
	public String getAnswerBoolean(boolean correct) {
		// The flag picks one of two fixed words, and there is no third case.
		if (correct)
		{
			return "Correct!";
		}
		
		return "Wrong!";
	}

	@Override
	public String getComboDescription(String type) {
		switch (type)
		{
			case "viz":
				return "Visual language: ";
				
			case "code":
				return "Code language: ";
				
			case "guiLang":
				return "Interface language: ";
			
			case "xBox":
				return "Grid width: ";
			
			case "yBox":
				return "Grid height: ";
			
			case "mod":
				return "Export application mode: ";
		}
		
		return type;
	}

	@Override
	public String getTabName(String type) {
		switch (type)
		{
			case "code":
				return "Code mode";
			
			case "visual":
				return "Visual mode";
			
			case "mixed":
				return "Mixed mode";
			
			case "settings":
				return "Settings";
		}
		
		return type;
	}

	@Override
	public String translateComboItem(String item) {
		switch (item)
		{
			case "english":
				return "Angličtina";
			
			case "slovak":
				return "Slovenčina";
			
			case "pascal":
				return "Pascal";
			
			case "ctype":
				return "C typ";
		}
		
		return item;
	}
	
}
