/*
 * Parses C-style source lines into command objects for the visualizer. createDictionary maps each
 * variable type name and the words for, if, while, scanf and printf onto the keywords VizLanguage
 * resolves; the update regex and the "=" separator identify assignments, and ";" ends a statement.
 * recognizeData gets a line together with a Command already chosen for it, switches on the
 * command's type and fills its fields by splitting the text. A for header is broken into an init
 * Operation, a condition and an increment Operation, each parsed by a recursive call. changeFormat
 * passes braces as the block markers to the shared formatProcess.
 */
package language.code;

import background.CommandManager;
import background.VariableManager;
import background.commands.Command;
import background.commands.Cycle;
import background.commands.IfSegment;
import background.commands.Operation;
import background.commands.Read;
import background.commands.VariableCommand;
import background.commands.Write;

import language.CodeLanguage;

public class CTypeCode extends CodeLanguage
{
    public CTypeCode(CommandManager cm)
    {
        super(cm);
    }
    @Override
    public void createDictionary()
    {
        for(String type:VariableManager.getVariableTypes())
        {
            // Every known type name becomes a declaration keyword, so each type word starts a
            // Variable line.
            dictionary.put(type, "premenna");
        }

        addToDictionary("for", "for");
        addToDictionary("if", "if");
        addToDictionary("while", "while");
        addToDictionary("scanf", "vstup");
        addToDictionary("printf", "vystup");
    }

    @Override
    public String getRegexForUpdate()
    {
        // Matches an assignment: a letter or closing bracket, optional spaces, then '=', as in "x
        // = 5" or "a[i]=3".
        return ".*[a-zA-Z\\]] *=.*";
    }
    @Override
    public String getStringForUpdate()
    {
        return "=";
    }

    @Override
    public String getEOLRegex()
    {
        return ";";
    }


    @Override
    public void recognizeData(String line, Command command)
    {
        // Every parsed command is marked as not visualized; the for header's Operations are
        // requested with cycle.vizualize, which this line has already set to false.
        command.vizualize=false;
        switch (command.getType())
        {
            case "Variable":
                VariableCommand varCmd=(VariableCommand)command;
                // Type and name must be separated by spaces with no space inside the brackets;
                // "int a[10]" gives type int, name a and size 10.
                String[] parts=line.split("[ ]+");
                varCmd.type=parts[0].trim();
                if(parts[1].contains("["))
                {
                    // Splitting on both brackets turns "t[3][4]" into t, 3, an empty string from
                    // "][", and 4, which is why the second size is read from index 3.
                    String[] subparts=parts[1].trim().split("[\\[\\]]");
                    varCmd.name=subparts[0].trim();
                    varCmd.array=true;
                    varCmd.setSize(subparts[1].trim());
                    if(subparts.length>2)
                    {
                        varCmd.array=false;
                        varCmd.table=true;
                        varCmd.setSize2(subparts[3].trim());
                    }
                }
                else
                    varCmd.name=parts[1].trim();
                break;

            case "For":
                Cycle cycle=(Cycle)command;
                parts=line.split(" ",2);
                // Expects "for (init,cond,step)": the text after the first space loses its first
                // and last characters, the parentheses, and is cut at commas, so "(i=0,i<n,i=i+1)"
                // gives i=0, i<n and i=i+1.
                String[] subparts=parts[1].substring(1,parts[1].length()-1).split(",");
                Operation op = (Operation)commandManager.getCommand("Operation",cycle.vizualize);
                this.recognizeData(subparts[0].trim(),op);
                cycle.init=op;
                // Each generated Operation takes the for line's codeLine, copied after it has been
                // parsed.
                op.codeLine=cycle.codeLine;
                cycle.setCondition(subparts[1].trim());
                op = (Operation)commandManager.getCommand("Operation",cycle.vizualize);
                this.recognizeData(subparts[2].trim(),op);
                cycle.increment=op;
                op.codeLine=cycle.codeLine;
                break;

            case "Operation":
                Operation opCmd=(Operation)command;
                // Limit 2 keeps any later '=' inside the value, so "a = b == c" has target a and
                // value "b == c".
                parts=line.split(getStringForUpdate(),2);
                if(parts[0].contains("["))
                {
                    subparts=parts[0].trim().split("[\\[\\]]");
                    opCmd.name=subparts[0].trim();
                    opCmd.array=true;
                    opCmd.setIndex(subparts[1].trim());
                    if(subparts.length>2)
                    {
                        opCmd.array=false;
                        opCmd.table=true;
                        opCmd.setIndex2(subparts[3].trim());
                    }
                }
                else
                    opCmd.name=parts[0].trim();
                opCmd.decomposeValue(parts[1].trim(),opCmd.name);
                break;

            case "While":
                cycle=(Cycle)command;
                parts=line.split(" ",2);
                // Drops the first and last characters of the text after the keyword, so "while
                // (i<n)" yields the condition i<n.
                cycle.setCondition(parts[1].substring(1,parts[1].length()-1));
                break;

            case "If":
                IfSegment ifCmd=(IfSegment)command;
                parts=line.split(" ",2);
                // Same stripping as for while: "if (x>0)" yields x>0.
                ifCmd.setCondition(parts[1].substring(1,parts[1].length()-1));
                break;

            case "Read":
                Read readCmd=(Read)command;
                // Cuts at commas and ')', so in scanf("%d",x) part 1 is the target x and the
                // format string in part 0 is ignored.
                parts=line.split("[,)]");
                if(parts[1].contains("["))
                {
                    subparts=parts[1].trim().split("[\\[\\]]");
                    readCmd.name=subparts[0].trim();
                    readCmd.array=true;
                    readCmd.setIndex(subparts[1].trim());
                    if(subparts.length>2)
                    {
                        readCmd.array=false;
                        readCmd.table=true;
                        readCmd.setIndex2(subparts[3].trim());
                    }
                }
                else
                    readCmd.name=parts[1].trim();
                break;
            case "Write":
                Write writeCmd=(Write)command;
                // Cuts at parentheses, so the argument of printf(...) is part 1.
                parts=line.split("[()]");
                parts[1]=parts[1].trim();
                if(parts[1].contains("["))
                {
                    subparts=parts[1].trim().split("[\\[\\]]");
                    writeCmd.name=subparts[0].trim();
                    writeCmd.array=true;
                    writeCmd.setIndex(subparts[1].trim());
                    if(subparts.length>2)
                    {
                        writeCmd.array=false;
                        writeCmd.table=true;
                        writeCmd.setIndex2(subparts[3].trim());
                    }
                }
                else if(parts[1].startsWith("\"")&&(parts[1].endsWith("\"")))
                {
                    // A double-quoted literal becomes the value with every double quote removed;
                    // any other argument is taken as a variable name.
                    writeCmd.value=parts[1].replace("\"","");
                }
                else
                    writeCmd.name=parts[1].trim();
                break;
        }

    }

    @Override
    public String changeFormat(String s)
    {
        return this.formatProcess(s,"{","}");
    }


}
