/*
 * Parses Pascal source lines into command objects, following the same scheme as the C-style parser
 * but with Pascal syntax. createDictionary maps var, the type names, for, if, while, repeat and
 * the read, readln, write and writeln words onto the visual keywords, and assignments are found by
 * ":=". recognizeData fills a Command chosen for a line by splitting its text. Declarations read
 * array bounds, and a for header is rewritten into an init assignment, a <= or >= condition and a
 * +1 or -1 step, each parsed recursively. Comma-separated indexes become bracket pairs before
 * splitting, and changeFormat strips the outer begin and end. before calling formatProcess.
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

public class Pascal extends CodeLanguage
{
    public Pascal(CommandManager cm)
    {
        super(cm);
    }
    @Override
    public void createDictionary()
    {
        for(String type:VariableManager.getVariableTypes())
        {
            dictionary.put(type, "premenna");
        }
        addToDictionary("var", "premenna");
        addToDictionary("for", "for");
        addToDictionary("if", "if");
        addToDictionary("while", "while");
        addToDictionary("repeat", "repeat");
        addToDictionary("read", "vstup");
        addToDictionary("write", "vystup");
        addToDictionary("readln", "vstup");
        addToDictionary("writeln", "vystup");

    }

    @Override
    public String getRegexForUpdate()
    {
        // Matches "x := 5" or "a[i]:=1": a letter or ']', optional spaces, then :=.
        return ".*[a-zA-Z\\]] *:=.*";
    }
    @Override
    public String getStringForUpdate()
    {
        return ":=";
    }

    @Override
    public String getEOLRegex()
    {
        return ";";
    }


    @Override
    public void recognizeData(String line, Command command)
    {
        command.vizualize=false;
        switch (command.getType())
        {
            case "Variable":
                VariableCommand varCmd=(VariableCommand)command;
                // Splitting on runs of spaces and colons turns "var a: array[1..10] of integer"
                // into var, a, array[1..10], of, integer, so the name is part 1 and the element
                // type part 4, while "var x: integer" has its type in part 2; the bounds must
                // contain no spaces.
                String[] parts=line.split("[ :]+");
                varCmd.name=parts[1].trim();
                if(parts[2].toLowerCase().contains("array")) {
                    // Splitting "array[1..10]" on brackets, dots, commas and spaces gives array,
                    // 1, 10, so posun takes the lower bound 1 and sizeNumber the upper bound plus
                    // one, 11; "array[1..3,0..4]" adds 0 and 4, giving posun2 0 and sizeNumber2 5,
                    // and marks a table.
                    String[] subparts=parts[2].trim().split("[\\[\\] \\.,]+");
                    varCmd.posun=Integer.parseInt(subparts[1].trim());
                    varCmd.sizeNumber=Integer.parseInt(subparts[2].trim())+1;
                    if(subparts.length>3)
                    {
                        varCmd.table=true;
                        varCmd.posun2=Integer.parseInt(subparts[3].trim());
                        varCmd.sizeNumber2=Integer.parseInt(subparts[4].trim())+1;
                    }
                    else
                        varCmd.array=true;
                    varCmd.type= parts[4].trim().toLowerCase();
                }
                else
                    varCmd.type=parts[2].trim().toLowerCase();
                // Both branches lowercase the type, so "Integer" matches too.
                if(varCmd.type.equals("integer"))
                    varCmd.type="int";
                break;

            case "For":
                Cycle cycle=(Cycle)command;
                // Normalizes "for i := 1 to n do" step by step: the spaces around := go, then "for
                // ", and the added trailing space lets " do " be found and removed, leaving "i:=1
                // to n".
                line=line.replaceFirst(" *:= *",":=").replaceFirst("for ","").trim()+" ";
                line=line.replace(" do ", "").trim();
                boolean downto=false;
                if(line.contains(" downto "))
                {
                    downto=true;
                    parts=line.split(" downto ",2);
                }
                else
                    parts=line.split(" to ",2);

                // Splits "i:=1" into the variable i and the start 1; second holds the bound n.
                String[] subparts=parts[0].split(getStringForUpdate());
                String variable=subparts[0].trim();
                String first=subparts[1].trim();
                String second=parts[1].trim();

                // A start containing an arithmetic operator is wrapped in parentheses, so "n-1"
                // goes into the init as "(n-1)".
                if(first.contains("+")||first.contains("-")||first.contains("*")||first.contains("/")||first.contains("%"))
                    first="("+first+")";
                Operation op = (Operation)commandManager.getCommand("Operation",cycle.vizualize);
                Operation opInc = (Operation)commandManager.getCommand("Operation",cycle.vizualize);
                // An upward loop gets init i:=1, condition i<=n and step i:=i+1; downto gives i>=n
                // and i:=i-1 instead.
                if(downto==false) {
                    this.recognizeData(variable + this.getStringForUpdate() + first, op);
                    cycle.setCondition(variable + "<=" + second);
                    this.recognizeData(variable + this.getStringForUpdate() + variable + "+1", opInc);
                }
                else
                {
                    this.recognizeData(variable + this.getStringForUpdate() + first, op);
                    cycle.setCondition(variable + ">=" + second);
                    this.recognizeData(variable + this.getStringForUpdate() + variable + "-1", opInc);
                }
                cycle.init=op;
                cycle.increment=opInc;
                break;

            case "Operation":
                Operation opCmd=(Operation)command;
                parts=line.split(getStringForUpdate(),2);
                if(parts[0].contains("["))
                {
                    // Pascal writes a[i,j]; turning the comma into "][" gives a[i][j], which
                    // splits into a, i, an empty string and j, so the second index is read from
                    // index 3.
                    parts[0]=parts[0].replace(",","][");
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
                parts=line.split("[ ]+",2);
                // The added space lets a trailing do match " do ", so "while x<n do" yields x<n.
                parts[1]+=" ";
                parts[1]=parts[1].replace(" do ","");
                cycle.setCondition(parts[1].trim());
                break;

            case "Repeat":
                cycle=(Cycle)command;
                // The first two space-separated words are skipped and the rest becomes the
                // condition.
                parts=line.split("[ ]+",3);
                cycle.setCondition(parts[2].trim());
                break;

            case "If":
                IfSegment ifCmd=(IfSegment)command;
                parts=line.split("[ ]+",2);
                parts[1]+=" ";
                // Same as while, but the word removed is then: "if x>0 then" yields x>0.
                parts[1]=parts[1].replace(" then ","");
                ifCmd.setCondition(parts[1].trim());
                break;

            case "Read":
                Read readCmd=(Read)command;
                // Cuts at parentheses, so readln(a[i,j]) has the keyword in part 0 and the target
                // in part 1.
                parts=line.split("[()]");
                if(parts[1].contains("["))
                {
                    parts[1]=parts[1].replace(",","][");
                    subparts=parts[1].trim().split("[\\[\\]]");
                    readCmd.name=subparts[0].trim();
                    readCmd.array=true;
                    readCmd.setIndex(subparts[1].trim());
                    if(subparts.length>2)
                    {
                        readCmd.table=true;
                        readCmd.array=false;
                        readCmd.setIndex2(subparts[3].trim());
                    }
                }
                else
                    readCmd.name=parts[1].trim();
                break;
            case "Write":
                Write writeCmd=(Write)command;
                parts=line.split("[()]");
                parts[1]=parts[1].trim();
                if(parts[1].contains("["))
                {
                    parts[1]=parts[1].replace(",","][");
                    subparts=parts[1].trim().split("[\\[\\]]");
                    writeCmd.name=subparts[0].trim();
                    writeCmd.array=true;
                    writeCmd.setIndex(subparts[1].trim());
                    if(subparts.length>2)
                    {
                        writeCmd.table=true;
                        writeCmd.array=false;
                        writeCmd.setIndex2(subparts[3].trim());
                    }
                }
                else if((parts[1].startsWith("\"")&&(parts[1].endsWith("\"")))||(parts[1].startsWith("'")&&(parts[1].endsWith("'"))))
                {
                    // The quotes are rewritten in order so a doubled apostrophe survives as one:
                    // 'it''s' becomes 'it"s' after the second replace, it"s after the third and
                    // it's after the last, while a double-quoted "hi" becomes hi.
                    writeCmd.value=parts[1].replace("\"","").replace("''","\"").replace("'","").replace("\"","'");
                }
                else
                    writeCmd.name=parts[1].trim();

                // writeln appends the platform line separator to value in every branch. For a
                // variable or element, Write writes it after the value.
                if(parts[0].trim().equalsIgnoreCase("writeln"))
                    writeCmd.value+=System.getProperty("line.separator");
                break;
        }

    }

    @Override
    public String changeFormat(String s)
    {
        // Removes the first begin and the first end. in the text, then passes begin and end; to
        // formatProcess as the block markers.
        s=s.replaceFirst("begin","").replaceFirst("end\\.","");
        return this.formatProcess(s,"begin","end;");
    }



}
