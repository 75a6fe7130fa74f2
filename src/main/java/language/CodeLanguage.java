/*
 * Base for the source-code languages. It maps the internal command names that a Language
 * dictionary produces to commands from the CommandManager. It also picks a concrete language from
 * its display name. formatProcess rewrites begin/end-delimited blocks as lines prefixed with "* "
 * per nesting level, the form that Translator.recognize reads as block bodies.
 */
package language;

import background.CommandManager;
import background.commands.Command;

import java.util.ArrayList;

import language.code.CTypeCode;
import language.code.Pascal;

public class CodeLanguage extends Language
{
	public CodeLanguage(CommandManager cm)
	{
		super(cm);
	}
	
	@Override
	public Command getCommandByName(String name)
	{
		// The switch only knows these names. Any other name returns null, and Translator then
		// reports NotTranslated unless the visual language matched.
		switch (name)
		{
			case "for" :
				return commandManager.getCommand("For", false);
				
			case "if" :
				return commandManager.getCommand("If", false);
				
			case "repeat" :
				return commandManager.getCommand("Repeat", false);
				
			case "while" :
				return commandManager.getCommand("While", false);
				
			case "premenna" :
				return commandManager.getCommand("Variable", false);
				
			case "operacia" :
				return commandManager.getCommand("Operation", false);
				
			case "pole" :
				return commandManager.getCommand("Array", false);
				
			case "vstup" :
				return commandManager.getCommand("Read", false);
			
			case "vystup" :
				return commandManager.getCommand("Write", false);
		}
		
		return null;
	}
	
	public static CodeLanguage getLangByName(String name, CommandManager cm)
	{
		switch (name)
		{
			case "C typ" :
				return new CTypeCode(cm);
				
			case "Pascal" :
				return new Pascal(cm);
		}
		
		// Any name other than the two listed falls back to CTypeCode, including "C type" as
		// produced by the Slovak combo labels.
		return new CTypeCode(cm);
	}
	
	/**
	 * Returns the text unchanged here. Translator calls it before both recognizing and
	 * highlighting.
	 */
	public String changeFormat(String text)
	{
		return text;
	}
	
	/**
	 * Depth is counted from begin and end markers. Example: "if x begin", "a", "end" gives "if x"
	 * at depth 0, then "* a", and the "end" line becomes empty and is dropped.
	 */
	public String formatProcess(String text, String begin, String end)
	{
		ArrayList<String> lines = new ArrayList<String>();
		String returnS = "";
		
		String[] xLines = text.split("[\\r\\n]+");
		for (int i = 0; i < xLines.length; i++)
			lines.add(xLines[i].trim());
		
		int prevstars = 0;
		int stars = 0;
		
		for(String line : lines)
		{
			prevstars = stars;
			
			// The marker is matched as a substring, and replace removes every occurrence, yet the
			// depth moves by only one per line.
			if(line.contains(begin))
			{
				prevstars++;
				line = line.replace(begin, "");
			}
				
			if(line.contains(end))
			{
				prevstars--;
				line = line.replace(end, "");
			}
			
			// Blank lines and lines left empty after removing the markers produce no output and do
			// not change the prefix.
			if(!line.trim().equals(""))
			{
				for(int i = 1; i <= stars; i++)
					returnS += "* ";
				
				returnS += line.trim() + System.getProperty("line.separator");
			}

			// The new depth applies from the next line onward, so a line containing begin is
			// itself printed at the outer depth.
			stars = prevstars;
		}
		
		return returnS;
	}
	
	
}
