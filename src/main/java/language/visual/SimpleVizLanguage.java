/*
 * Turns one statement of a visual language into data for a command. Universal commands have their
 * visual keyword removed or swapped for the code language's keyword, and the text is then passed
 * to codeLang.recognizeData. The other command types are parsed here. Every path marks the command
 * for visualization.
 */
package language.visual;

import background.CommandManager;
import background.commands.Command;
import background.commands.Question;

import language.CodeLanguage;
import language.VizLanguage;

public abstract class SimpleVizLanguage extends VizLanguage {

	public SimpleVizLanguage(CommandManager com, CodeLanguage codeLang) {
		super(com, codeLang);
	}
	
	@Override
	public void recognizeData(String input, Command command) {
		// Stays true only for the types the first switch handles, and it decides whether codeLang
		// parses the rewritten text.
		boolean uni = true; 
		switch (command.getType()) { //Universal commands
			case "Operation" : 	
				// replaceFirst treats the looked-up word as a regular expression and changes only
				// its first match. Operation, Read and Write drop the keyword rather than
				// translate it.
				input = input.replaceFirst(getReverse("operacia"),"");
				break;
			case "Repeat" : 	
				input= input.replaceFirst(getReverse("repeat"), codeLang.getReverse("repeat"));
				break;
			case "If" : 	
				input= input.replaceFirst(getReverse("if"), codeLang.getReverse("if"));
				break;
			case "While" : 	
				input= input.replaceFirst(getReverse("while"), codeLang.getReverse("while"));
				break;
			case "For" : 	
				input= input.replaceFirst(getReverse("for"), codeLang.getReverse("for"));
				break;
			case "Variable" : 
				input= input.replaceFirst(getReverse("premenna"),"");
				// Parameters are processed before the code keyword is prefixed, so the prefix goes
				// in front of the processed text.
				if (input.contains("#")){input=processParam(input, command);}				
				input= codeLang.getReverse("premenna").trim() + " " + input;
				input = input.trim();
				break;
			case "Read" : 	
				input= input.replaceFirst(getReverse("vstup"),"");
				break;
			case "Write" : 	
				input= input.replaceFirst(getReverse("vystup"),"");
				break;
			default : uni=false;
			break;
		}
		// The text is trimmed here because keyword removal can leave leading spaces.
		if(uni){codeLang.recognizeData(input.trim(), command);}
		else {
			switch (command.getType()) { //Specific command
				case "Pause" : 	
					break;
				case "Image" : 
					input=input.replaceFirst(getReverse("image"),""); 
					input=input.trim();
					if (input.contains("#")){processParam(input, command);}				
					break;
				case "Global" : 	
					input=input.replaceFirst(getReverse("nastavenia"),""); 
					input=input.trim();
					if (input.contains("#")){processParam(input, command);}				
					break;
				case "Question" :
					Question q = (Question)command;
					// Splitting on quotes for `question "Q" age` gives ["question ", "Q", " age"],
					// so part[2] is the variable. `question "Q" "A"` gives four parts, with the
					// answer in part[3].
					String[] part = input.split("\"");
					q.question= part[1];
					if(part.length>=4){q.answer=part[3];}
					else{q.variable=part[2].trim();
					}
					break;
			}
		}
		// This is set on every path, including Pause and any unmatched type.
		command.vizualize=true;	
	}
}
