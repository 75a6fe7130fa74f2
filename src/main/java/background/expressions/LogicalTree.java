/*
 * Evaluates a boolean condition written as text to a Boolean, reading variables from a
 * VariableManager. The superclass constructor wraps the expression in brackets and calls
 * decompose, which builds an ETreeNode tree. Bracketed groups joined by &&, ||, AND or OR become
 * children of an operator node, and a leading ! or NOT becomes a "!" node. Text without those
 * tokens becomes a leaf. getTreeValue walks the tree through getValueOf, which sends each leaf to
 * parseSimpleCase. A leaf is either a boolean variable name or a single comparison whose sides are
 * evaluated as strings through StringProcess, as integers through MathTree, or as variables looked
 * up by name, and then compared by compareVariables; uninitialized operands are reported to the
 * manager's error handler and make the leaf false.
 */
package background.expressions;

import background.VariableManager;
import background.systemVariables.IntegerVariable;
import background.systemVariables.SimpleVariable;
import background.systemVariables.StringVariable;

/**
 * Every operand joined by a logical operator must sit in its own brackets, e.g. "(a>1) && (b<2)",
 * because decompose returns null for text that is not bracketed.
 */
public class LogicalTree extends EvaluationTree<Boolean> {

    /**
     * constructor
     *
     * @param expr    logical expression
     * @param manager variable manager
     */
    public LogicalTree(String expr, VariableManager manager) {
        // The superclass constructor calls the overridden decompose, so the tree is complete when
        // this returns; decompose must not rely on instance fields of this class, since those are
        // assigned only after super returns.
        super(expr, manager);
    }

    /**
     * Checks if a string has a boolean operator
     *
     * @param s a string
     */
    public static Boolean hasOperator(String s) {
        // Matching is by substring, so "!" also matches inside "!=" and ">" inside ">="; the first
        // hit returns true, and an empty string returns false.
        String[] logic = new String[]{"&&", "||", "!", "==", ">=", "<=", ">", "<", "!=", "<>"};
        for (int i = 0; i < logic.length; i++) {
            if (s.contains(logic[i]))
                return true;
        }
        return false;
    }

    /**
     * decomposes an expression
     *
     * @param expr expression
     */
    @Override
    public ETreeNode decompose(String expr) {
        // Only text wrapped in brackets is parsed, and the outer pair is removed before the inner
        // text is inspected.
        if (expr.startsWith("(") && expr.endsWith(")")) {
            expr = expr.substring(1, expr.length() - 1);
            ETreeNode node = new ETreeNode();
            // With none of these tokens the inner text is one comparison or variable name, e.g.
            // "x>=3" becomes a leaf with value "x>=3"; "a!=b" also stays a leaf, because "!"
            // counts only when it is followed by "(".
            if (!expr.contains("&&") && !expr.contains("||") && !expr.contains("!(") && !expr.contains("AND") && !expr.contains("OR") && !expr.contains("NOT")) {
                //base case : expression is simple => no different parts
                node.value = expr;
            } else {
                //other case : N! or (X && X ...)
                if (expr.startsWith("!") || expr.startsWith("NOT")) {
                    // Both spellings of negation are stored as "!", so getValueOf treats them
                    // alike; the operand must itself be bracketed, e.g. "!(a)" decomposes "(a)".
                    node.value = "!";
                    if (expr.startsWith("!"))
                        node.children.add(decompose(expr.substring(1, expr.length())));
                    else {
                        // replaceFirst removes the leading "NOT", since expr starts with it, and
                        // trim drops the space in "NOT (a)".
                        expr = expr.replaceFirst("NOT", "").trim();
                        node.children.add(decompose(expr));
                    }
                } else {
                    // done collects the current top-level group with its brackets, operation
                    // collects the text between groups, and counter tracks bracket depth.
                    String done = "", operation = "";
                    int counter = 0;
                    for (int i = 0; i < expr.length(); i++) {
                        char current = expr.charAt(i);
                        // Trace "(a>1) && (b<2)": the character right after "(a>1)" flushes that
                        // group and starts operation, then " && " accumulates here until the next
                        // "(".
                        if (counter == 0 && !operation.isEmpty() && current != '(')
                            operation += current;
                        //after a bracketed part is closed we decompose it
                        if (counter == 0 && !done.isEmpty()) {
                            node.children.add(decompose(done));
                            done = "";
                            operation += current;
                        }
                        // The closing ")" is appended before counter drops, so each group keeps
                        // its own brackets for the recursive call.
                        if (counter != 0)
                            done += current;
                        if (current == ')')
                            counter--;
                        //a new top-level bracket starts a new part of the current node
                        if (current == '(') {
                            // Only an outermost "(" opens a new group; nested ones only raise
                            // counter.
                            if (counter == 0)
                                done = "(";
                            counter++;
                            // The trimmed separator, such as "&&" or "AND", becomes the node
                            // operator; each later separator overwrites it, so one node applies a
                            // single operator to all its children.
                            if (!operation.isEmpty()) {
                                node.value = operation.trim();
                                operation = "";
                            }
                        }
                    }
                    // The last group has no following character to flush it, so it is added here.
                    node.children.add(decompose(done));
                }
            }
            // Ensures value is set before getValueOf switches on it; a node whose operator was
            // never captured keeps its inner text.
            if (node.value == null)
                node.value = expr;
            return node;
        }
        return null;
    }

    /**
     * gets the node value recursively
     *
     * @param node a node in tree
     * @return a node value
     */
    @Override
    public Boolean getValueOf(ETreeNode node) {
        // Leaves evaluate their own text; inner nodes combine their children according to value.
        if (node.children.isEmpty())
            return parseSimpleCase(node.value);
        else {
            switch (node.value) {
                // Only the first child is used; decompose gives a negation node exactly one child.
                case "!":
                    for (ETreeNode n : node.children)
                        return !getValueOf(n);
                case "NOT":
                    for (ETreeNode n : node.children)
                        return !getValueOf(n);
                // Children are evaluated left to right only while total is still true, so with
                // "(x) && (y)" and x false, y is never evaluated and cannot report an error.
                case "&&":
                    Boolean total = true;
                    for (ETreeNode n : node.children)
                        if (total)
                            if (getValueOf(n))
                                total = true;
                            else total = false;
                    return total;
                case "AND":
                    Boolean total2 = true;
                    for (ETreeNode n : node.children)
                        if (total2)
                            if (getValueOf(n))
                                total2 = true;
                            else total2 = false;
                    return total2;
                // Mirrors the conjunction: once a child is true, later children are skipped and
                // the result stays true.
                case "||":
                    Boolean total3 = false;
                    for (ETreeNode n : node.children)
                        if (total3)
                            total3 = true;
                        else if (getValueOf(n))
                            total3 = true;
                    return total3;
                case "OR":
                    Boolean total4 = false;
                    for (ETreeNode n : node.children)
                        if (total4)
                            total4 = true;
                        else if (getValueOf(n))
                            total4 = true;
                    return total4;
            }
            // An operator text not listed above evaluates to false.
            return false;
        }
    }

    /**
     * parse strings with no children nodes
     *
     * @param simple string data
     * @return evaluated data
     */
    @Override
    public Boolean parseSimpleCase(String simple) {

        // Without =, > or < the leaf must be a variable name, and its boolean value is the result.
        if (!simple.contains("=") && !simple.contains(">") && !simple.contains("<")) {
            //here it might be just variable of boolean type
            SimpleVariable var = variableManager.getVariableByName(simple);
            // An uninitialized variable reports "Initialized" to the error handler and yields
            // false.
            if (!var.initialized) {

                variableManager.errorHandler.errorHappened("Initialized");
                return false;
            }
            return var.getValue(true);
        } else {
            //string, int, char and boolean operands are processed differently
            SimpleVariable left = new SimpleVariable();
            SimpleVariable right = new SimpleVariable();
            //split to left operator and right
            String[] logical = simple.split("==");
            String[] notEqual = simple.split("!=");
            String[] notEqual2 = simple.split("<>");
            String[] greater = simple.split(">");
            String[] greaterEqual = simple.split(">=");
            String[] lessEqual = simple.split("<=");
            String[] less = simple.split("<");
            String opt = "";
            String lt = "";
            String rt = "";
            // Two-character operators are checked before the single ones they contain: "a<=b"
            // split on "<" also gives two pieces, "a" and "=b", but with "<=" tried first the
            // sides are "a" and "b".
            if (opt.isEmpty() && lessEqual.length == 2) {
                opt = "<=";
                lt = lessEqual[0];
                rt = lessEqual[1];
            }
            if (opt.isEmpty() && greaterEqual.length == 2) {
                opt = ">=";
                lt = greaterEqual[0];
                rt = greaterEqual[1];
            }
            if (opt.isEmpty() && notEqual.length == 2) {
                opt = "!=";
                lt = notEqual[0];
                rt = notEqual[1];
            }
            if (opt.isEmpty() && notEqual2.length == 2) {
                opt = "<>";
                lt = notEqual2[0];
                rt = notEqual2[1];
            }
            if (opt.isEmpty() && less.length == 2) {
                opt = "<";
                lt = less[0];
                rt = less[1];
            }
            if (opt.isEmpty() && greater.length == 2) {
                opt = ">";
                lt = greater[0];
                rt = greater[1];
            }
            if (opt.isEmpty() && logical.length == 2) {
                opt = "==";
                lt = logical[0];
                rt = logical[1];
            }
            lt = lt.trim();
            rt = rt.trim();
            // A quote or a "." on either side makes both sides string concatenations, evaluated
            // into StringVariables that are marked initialized.
            if (StringProcess.hasOperator(lt) || StringProcess.hasOperator(rt)) {
                //if string operators are present we process a string
                StringProcess proc = new StringProcess(lt, variableManager);
                left = new StringVariable(proc.getStringValue(), variableManager);
                left.initialized = true;
                proc = new StringProcess(rt, variableManager);
                right = new StringVariable(proc.getStringValue(), variableManager);
                right.initialized = true;
            } else {
                //if math operators are present as well as variables or arrays
                // the values has to be processed as arithmetical and saved as integers
                // to avoid this  """ a + "test" + a + 3 """
                // (the string values would be of error type)
                rt.replace("][", ":");
                lt.replace("][", ":");
                // Splitting on brackets leaves names and outside text at even indices and index
                // expressions at odd ones, e.g. "arr[i+1]" gives "arr" and "i+1".
                String[] arrayV = rt.split("[\\[\\]]");
                String[] arrayX = lt.split("[\\[\\]]");
                boolean mathX = false, mathV = false, mathOut = false;
                // Only even indices are visited; a digit or math operator outside brackets sets
                // mathOut.
                for (int i = 0; i < arrayV.length; i += 2) {
                    if (arrayV[i].matches(".*[0-9].*") || MathTree.hasOperator(arrayV[i])) {
                        if (i % 2 == 0)
                            mathOut = true;
                        else mathV = true;
                    }
                }
                for (int i = 0; i < arrayX.length; i += 2) {
                    if (arrayX[i].matches(".*[0-9].*") || MathTree.hasOperator(arrayX[i])) {
                        if (i % 2 == 0)
                            mathOut = true;
                        else mathX = true;
                    }
                }
                // With mathOut both sides go through MathTree, so "x+1 > y" compares integers even
                // though y alone is a plain name.
                if (mathOut) {
                    //creates math trees form the different operand values
                    MathTree mt = new MathTree(lt, variableManager);
                    left = new IntegerVariable(mt.getTreeValue());
                    left.initialized = true;
                    mt = new MathTree(rt, variableManager);
                    right = new IntegerVariable(mt.getTreeValue());
                    right.initialized = true;
                } else {
                    // An indexed side reads one element, "name[i:j]" from a table with two
                    // computed indices or "name[i]" from an array, while a side without indexing
                    // is looked up by name.
                    if (mathX) {
                        //if there is array indexing operation map it to current array and get index value
                        if (arrayX[1].contains(":")) {
                            String[] iInd = arrayX[1].split(":");
                            MathTree mt = new MathTree(iInd[0], variableManager);
                            MathTree mt2 = new MathTree(iInd[1], variableManager);
                            left = variableManager.getTableVariableByName(arrayX[0]).getNth(mt.getTreeValue(), mt2.getTreeValue());
                        } else {
                            MathTree mt = new MathTree(arrayX[1], variableManager);
                            left = variableManager.getArrayVariableByName(arrayX[0]).getNth(mt.getTreeValue());
                        }
                    } else left = variableManager.getVariableByName(lt);
                    if (mathV) {
                        if (arrayV[1].contains(":")) {
                            String[] iInd = arrayV[1].split(":");
                            MathTree mt = new MathTree(iInd[0], variableManager);
                            MathTree mt2 = new MathTree(iInd[1], variableManager);
                            right = variableManager.getTableVariableByName(arrayV[0]).getNth(mt.getTreeValue(), mt2.getTreeValue());
                        } else {
                            MathTree mt = new MathTree(arrayV[1], variableManager);
                            right = variableManager.getArrayVariableByName(arrayV[0]).getNth(mt.getTreeValue());
                        }
                    } else right = variableManager.getVariableByName(rt);
                }
            }
            // String and math operands were marked initialized above, so only looked-up variables
            // and elements can fail here.
            if (!left.initialized || !right.initialized) {
                //both variables should be initialized!
                variableManager.errorHandler.errorHappened("Initialized");
                return false;
            }
            return compareVariables(left, right, opt);
        }
    }

    /**
     * Compares two simple variables
     *
     * @param left  left operand
     * @param right right operand
     * @param opt   operator type (greater,less,equal ....)
     */
    private Boolean compareVariables(SimpleVariable left, SimpleVariable right, String opt) {
        //operands are only comparable when they are of the same type
        if (!left.getType().equals(right.getType()))
            return false;
        // Strings, chars and booleans support only equality operators. The argument passed to
        // getValue selects the overload by its type, and so the kind of value read.
        if (left.getType().equals("string")) {
            switch (opt) {
                case "==":
                    return left.getValue("string").equals(right.getValue("string"));
                case "!=":
                    return !left.getValue("string").equals(right.getValue("string"));
                case "<>":
                    return !left.getValue("string").equals(right.getValue("string"));
            }
        }
        if (left.getType().equals("char")) {
            switch (opt) {
                case "==":
                    return left.getValue('c') == right.getValue('c');
                case "!=":
                    return left.getValue('c') != right.getValue('c');
                case "<>":
                    return left.getValue('c') != right.getValue('c');
            }
        }
        if (left.getType().equals("boolean")) {
            switch (opt) {
                case "==":
                    return left.getValue(true) == right.getValue(true);
                case "!=":
                    return left.getValue(true) != right.getValue(true);
                case "<>":
                    return left.getValue(true) != right.getValue(true);
            }
        }
        // Only int operands support ordering; for every type "!=" and "<>" are the same test.
        if (left.getType().equals("int")) {
            switch (opt) {
                case ">":
                    return left.getValue(1) > right.getValue(1);
                case "<":
                    return left.getValue(1) < right.getValue(1);
                case "==":
                    return left.getValue(1) == right.getValue(1);
                case "!=":
                    return left.getValue(1) != right.getValue(1);
                case "<>":
                    return left.getValue(1) != right.getValue(1);
                case ">=":
                    return left.getValue(1) >= right.getValue(1);
                case "<=":
                    return left.getValue(1) <= right.getValue(1);
            }
        }
        // Reached when no case matched, e.g. a string compared with ">".
        return false;
    }
}
