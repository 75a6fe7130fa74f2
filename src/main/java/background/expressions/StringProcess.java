package background.expressions;

import background.VariableManager;
import background.systemVariables.SimpleVariable;

import java.util.ArrayList;

/**
 * Class that processes the string expressions
 */
public class StringProcess {

    /*
    Variable manager
     */
    public VariableManager variableManager;

    /*
     * String parts list
     */
    public ArrayList<String> parts;

    /**
     * constructor
     *
     * @param expr    expression
     * @param manager variable manager
     */
    public StringProcess(String expr, VariableManager manager) {
        variableManager = manager;
        processString(expr);
    }

    /**
     * decomposes string concatenations to string parts
     */
    public void processString(String expr) {
        //saves the parts of the expression
        parts = new ArrayList<String>();

        // text holds a quoted literal with its quotes and variable holds a bare name. A dot
        // outside quotes ends a part, e.g. "Hi ".name gives ["\"Hi \"", "name"].
        String text = "";
        String variable = "";
        //non-zero while inside double quotes, where characters belong to the literal text
        int counter = 0;
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (counter == 0 && c == '"') {
                text += c;
                counter++;
                continue;
            }
            if (counter != 0 && c == '"') {
                text += c;
                counter--;
                continue;
            }
            if (counter != 0) {
                text += c;
                continue;
            }
            if (c == '.') {
                if (!text.isEmpty()) {
                    parts.add(text.trim());
                    text = "";
                    variable = "";
                } else if (!variable.isEmpty()) {
                    parts.add(variable.trim());
                    variable = "";
                }
            } else variable += c;
        }
        // A trailing name is added before a trailing literal.
        if (!variable.trim().isEmpty())
            parts.add(variable.trim());
        if (!text.trim().isEmpty())
            parts.add(text.trim());
    }

    /**
     * gets the string part value
     */
    public String getStringValue() {
        String out = "";
        for (String s : parts) {
            // Quoted parts are literals added without their quotes; any other part is a variable
            // name.
            if (s.startsWith("\"") && s.endsWith("\""))
                out += s.substring(1, s.length() - 1);
            else {
                //variable value handling
                SimpleVariable var = variableManager.getVariableByName(s);
                // An uninitialized variable reports "Initialized" and adds nothing to the result.
                if (!var.initialized) {
                    variableManager.errorHandler.errorHappened("Initialized");
                    continue;
                }
                out += var.getValue(" ");
            }
        }
        return out;
    }

    /**
     * Checks if a string has a string operator
     *
     * @param s a string
     */
    public static Boolean hasOperator(String s) {
        // A quote or a dot marks string concatenation, which makes LogicalTree compare operands as
        // strings.
        String[] string = new String[]{"\"", "."};
        for (int i = 0; i < string.length; i++) {
            if (s.contains(string[i]))
                return true;
        }
        return false;
    }
}
