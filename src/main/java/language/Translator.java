/*
 * Turns program text into a tree of Commands using a code language and a visual language, and
 * renders the same text as highlighted HTML. Each line is tried in both languages, and a
 * visual-language match takes priority. For loop and If commands, recognize gathers the following
 * "*"-prefixed lines as the body and recognizes them recursively. highlightHTML escapes the text,
 * then wraps symbols and the keywords of both languages in CSS-classed spans.
 */
package language;

import background.commands.Command;

import java.util.ArrayList;
import java.util.Iterator;

public class Translator
{
	public CodeLanguage codeLang;
	public VizLanguage vizLang;
	
	public Translator(CodeLanguage code, VizLanguage viz)
	{
		codeLang = code;
		vizLang = viz;
	}
	
	public Command translateCommand(String line)
	{
		Command codeCommand = codeLang.translate(line);
		// Both languages are asked. The visual command wins whenever it is non-null, and the code
		// command is used only as the fallback.
		Command vizCommand = vizLang.translate(line);
	
		if (vizCommand != null)
		{
			vizLang.recognizeData(line, vizCommand);
			vizCommand.setCodeLine(line);
			
			return vizCommand;
		}

		if (codeCommand != null)
		{
			codeLang.recognizeData(line, codeCommand);
			codeCommand.setCodeLine(line);
		}
		else
		{
			// When neither language recognizes the line, the error is recorded and null is
			// returned, which ends recognize's loop.
			codeLang.commandManager.errorManager.errorHappened("NotTranslated");
		}	
		
		return codeCommand;
	}
	
	public ArrayList<Command> translate(String input)
	{
		input = codeLang.changeFormat(input);
		
		return recognize(input);
	}
	
	public ArrayList<Command> recognize(String input)
	{
		ArrayList<String> lines = new ArrayList<String>();
		ArrayList<Command> commands = new ArrayList<Command>();
		
		String xLine;
		// lineIsSet is true while xLine holds a line that has not been handled. A line that
		// translates to nothing leaves it false, so recognition stops there and later lines are
		// skipped.
		Boolean lineIsSet = true;
		
		String[] xLines = input.split("[\\r\\n" + vizLang.getEOLRegex() 
			+ codeLang.getEOLRegex() + "]+");
		for (int i = 0; i < xLines.length; i++)
			lines.add(xLines[i]);
		
		Iterator<String> lineIterator = lines.iterator();
		// Input of line ends alone gives no lines, and nothing is recognized.
		xLine = lineIterator.hasNext() ? lineIterator.next().trim() : null;

		while (xLine != null && lineIsSet)
		{
			lineIsSet = false;
			
			Command c = translateCommand(xLine.trim());
			
			if(c != null)
			{
				if(c.getType().equals("Repeat") || c.getType().equals("While") 
						|| c.getType().equals("For") || c.getType().equals("If"))
				{
					String innerLines = "";
					
					// lines prefixed with '*' form the body of the block
					while (lineIterator.hasNext() && !lineIsSet)
					{	
						xLine = lineIterator.next().trim();
						
						// One "*" is stripped per level. Example: "while x", "* a", "* * b", "c"
						// give body " a; * b;", and "c" is left in xLine for the next pass.
						if(xLine.startsWith("*"))
							innerLines += xLine.substring(1) + ";";
						else
							lineIsSet = true;
					}
					
					if(!innerLines.isEmpty())
						c.innerCommands = recognize(innerLines);
				}
					
				if(c != null)
					commands.add(c);
				
				// A new line is fetched only if the body scan did not already leave one. When the
				// input runs out, the loop ends.
				if(!lineIsSet && lineIterator.hasNext())
				{
					xLine = lineIterator.next().trim();
					lineIsSet = true;
				}
			}
		}
		
		return commands;
	}
	
	public String addHTMLClass(String content, String xClass)
	{
		if (xClass.isEmpty())
			return content;
		
		// The class name is inserted as given, inside single quotes.
		return "<span class='" + xClass + "'>" + content + "</span>";
	}
	
	public String checkForKeyword(String text)
	{
		if (vizLang.checkForKeyword(text))
			return "viz";
		if (codeLang.checkForKeyword(text))
			return "code";
		
		return "";
	}
	
	public static String processForHTML(String text)
	{
		// The ampersand is escaped first, or the entities produced by the next two replacements
		// would be escaped again.
		text = text.replaceAll("&", "&amp;");
		text = text.replaceAll("<", "&lt;");
		text = text.replaceAll(">", "&gt;");

		return text;
	}
	
	public String highlightHTML(String html)
	{
		String style = "body {color: black; font-family: 'Lucida Console', Monaco, sans; font-size: 10px;} "
				+ ".tech {color: blue;} " 
				+ " .viz { color: red; } " 
				+ " .code { color: green; }"
				+ " .param {color:orange;}";
		String result = "<html><head><style>" + style + "</style></head><body>";

		html = codeLang.changeFormat(html);
		
		// Escaping happens before any span is inserted, so the markup added below is not itself
		// escaped.
		html = processForHTML(html);
		
		html = html.replaceAll("\\*", addHTMLClass("*", "tech"));
		html = html.replaceAll("#", addHTMLClass("#", "tech"));
		html = html.replaceAll("\\(", addHTMLClass("(", "tech"));
		html = html.replaceAll("\\)", addHTMLClass(")", "tech"));
		
		// Keywords are used as both the regex and the replacement, so any metacharacters in them
		// take their regex meaning. Only whole words match, so "int" in "printf" stays plain.
		for (String keyword : codeLang.getKeywords())
			html = html.replaceAll("\\b" + keyword + "\\b", addHTMLClass(keyword, "code"));
		
		for (String keyword : vizLang.getKeywords())
			html = html.replaceAll("\\b" + keyword + "\\b", addHTMLClass(keyword, "viz"));
	
		for (String keyword : vizLang.getParamWords())
			html = html.replaceAll("\\b" + keyword + "\\b", addHTMLClass(keyword, "param"));
	
		// Line breaks become br tags last, after escaping, so these tags survive.
		html = html.replaceAll("[\\r\\n]+", "<br>");
		
		result += html;
		result += "</body></html>";
		
		return result;
	}
	
	
	
}
