/*
 * Keyword table for one language. dictionary maps a source keyword to an internal command name,
 * and reverseDictionary holds the inverse. The constructor runs createDictionary after both maps
 * exist, so an override can fill them with addToDictionary. translate matches a line by keyword
 * prefix, or else by the update pattern, and subclasses supply commands through getCommandByName.
 */
package language;

import background.CommandManager;
import background.commands.Command;

import java.util.HashMap;
import java.util.Set;

public class Language
{
	public HashMap<String, String> dictionary;
	public HashMap<String, String> reverseDictionary;
	
	public CommandManager commandManager;
	
	public Language(CommandManager cm)
	{
		commandManager = cm;
		
		dictionary = new HashMap<String, String>();
		reverseDictionary = new HashMap<String, String>();
		
		createDictionary();
	}
	
	public void createDictionary()
	{
		
	}
	
	public void addToDictionary(String word, String translation)
	{
		dictionary.put(word, translation);
		// If two words share a translation, both stay in dictionary, but the reverse entry keeps
		// only the later word.
		reverseDictionary.put(translation, word);
	}
	
	public String getReverse(String translation)
	{
		if (reverseDictionary.containsKey(translation ))
			return reverseDictionary.get(translation);
		
		// A missing translation gives an empty string, not null.
		return "";
	}
	
	public Command translate(String line)
	{
		// HashMap order is unspecified, so if one keyword is a prefix of another, which one
		// matches first is not fixed.
		for (String keyword : dictionary.keySet())
		{
			if(line.length() >= keyword.length() && line.trim().startsWith(keyword))
			{
				return getCommandByName(dictionary.get(keyword));
			}
		}
		
		// An empty pattern means the language has no update form, so the regex check is skipped.
		if(!getRegexForUpdate().isEmpty() && line.matches(getRegexForUpdate()))
		{
			return getCommandByName("operacia");
		}

		return null;
	}
	
	public boolean checkForKeyword(String text)
	{
		for (String keyword : dictionary.keySet())
		{
			// The keyword may appear anywhere in the text, even inside a longer word.
			if (text.contains(keyword))
					return true;
		}
		
		return false;
	}
	
	public Set<String> getKeywords()
	{
		return dictionary.keySet();
	}
	
	public Command getCommandByName(String name)
	{
		return null;
	}
	
	public void recognizeData(String text, Command command)
	{
		
	}
	
	public String getRegexForUpdate()
	{
		return "";
	}
	
	public String getStringForUpdate()
	{
		return "";
	}
	
	public String getEOLRegex()
	{
		return "";
	}
}
