/*
 * Holds the visual-language side of parsing. A keyword table turns command words into command
 * types fetched from the CommandManager. A parameter dictionary renames the key#value options
 * written before a line's text. A static factory picks the English or Slovak subclass by display
 * name. The dictionary is filled once in the constructor, and processParam reads it through
 * translateParam.
 */
package language;

import background.CommandManager;
import background.commands.Command;

import java.util.HashMap;
import java.util.Set;

import language.visual.English;
import language.visual.Slovak;

public class VizLanguage extends Language
{
    public CodeLanguage codeLang;
    /**
     * Maps each parameter key as written to the key stored in Command.params; two written keys can
     * share one stored key, as file and type both store under type.
     */
    public HashMap<String, String> paramDictionary;

    public VizLanguage(CommandManager cm, CodeLanguage cl)
    {
        super(cm);
        this.codeLang=cl;
        paramDictionary=new HashMap<>();
        createParamDictionary();
    }    

    public static VizLanguage getLangByName(String name, CodeLanguage cl, CommandManager cm)
    {
        switch(name)
        {
            case "Angličtina":
                return new English(cm,cl);
            case "Slovenčina":
                return new Slovak(cm,cl);
        }
        // Any name not matched above gets English.
        return new English(cm,cl);
    }

    public void createParamDictionary()
    {
        paramDictionary.put("multiplicator", "multiplicator");
        paramDictionary.put("type", "type");
        paramDictionary.put("file", "type");
        paramDictionary.put("design", "design");

        paramDictionary.put("varVisTech", "varVisTech");
        paramDictionary.put("arrayVisTech","arrayVisTech");
        paramDictionary.put("duoArrayVisTech","duoArrayVisTech");

        paramDictionary.put("cX", "x");
        paramDictionary.put("cY", "y");
        paramDictionary.put("color", "color");
    }

    /**
     * Returns the map's own key set, so keys put into the dictionary later show up in it too.
     */
    public Set<String> getParamWords() {
        return paramDictionary.keySet();
    }

    /**
     * Reads the leading space-separated key#value tokens into command.params under their
     * translated keys and returns the rest of the text; "type#int cX#5 a b" sets type=int and x=5
     * and returns "a b". The first token without '#' ends the pairs, so a double space, which
     * yields an empty token, also ends them.
     */
    public String processParam(String text, Command command)
    {

        String[] parts=text.trim().split(" ");
        int partNum;
        for(partNum=0;partNum<parts.length;partNum++)
        {
            if(!parts[partNum].contains("#"))
                break;
            String[] subparts=parts[partNum].split("#");
            // A key with no value after '#' sets nothing.
            if(subparts.length>1)
                command.params.put(translateParam(subparts[0]),subparts[1]);
        }
        // Rebuilds the remainder with single spaces; the final trim drops the trailing one.
        text="";
        for(;partNum<parts.length;partNum++)
            text+=parts[partNum]+" ";
        text=text.trim();
        return text;
    }


    @Override
    public Command getCommandByName(String name)
    {
        // Every listed word is fetched with true as the second argument; any other word yields
        // null.
        switch (name)
        {
            case "premenna":
                return commandManager.getCommand("Variable",true);
            case "pole":
                return commandManager.getCommand("Array", true);
            case "for":
                return commandManager.getCommand("For", true);
            case "operacia":
                return commandManager.getCommand("Operation", true);
            case "if":
                return commandManager.getCommand("If", true);
            case "while":
                return commandManager.getCommand("While", true);
            case "repeat":
                return commandManager.getCommand("Repeat", true);
            case "vstup":
                return commandManager.getCommand("Read", true);
            case "vystup":
                return commandManager.getCommand("Write", true);
            case "nastavenia":
                return commandManager.getCommand("Global", true);
            case "pause":
                return commandManager.getCommand("Breakpoint", true);
            case "question":
                return commandManager.getCommand("Question", true);
            case "image":
                return commandManager.getCommand("Image", true);
        }

        return null;
    }
    public String translateParam(String key)
    {
        // Yields null for a key absent from the dictionary.
        return paramDictionary.get(key);
    }
}
