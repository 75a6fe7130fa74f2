package background.expressions;

import background.VariableManager;
import background.systemVariables.SimpleVariable;

public class MathTree extends EvaluationTree<Integer> {

    /*
    math operators.
     */
    private final String mathOperators = "+-*/%";


    /**
     * constructor
     *
     * @param expr    math expression
     * @param manager variable manager
     */
    public MathTree(String expr, VariableManager manager) {
        super(expr, manager);
    }

    /**
     * Checks if a string has math operator
     *
     * @param s a string
     */
    public static Boolean hasOperator(String s) {
        String[] math = new String[]{"+", "-", "*", "/", "%"};
        for (int i = 0; i < math.length; i++) {
            if (s.contains(math[i]))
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
        if (expr.startsWith("(") && expr.endsWith(")")) {
            // Trimmed, so a space after "(" does not make an empty first operand.
            expr = expr.substring(1, expr.length() - 1).trim();
            ETreeNode node = new ETreeNode();
            String ss = expr.replace("][", ":");
            // A leaf is a bare name or number, or the whole expression is a single array access with
            // one closing bracket after "][" becomes ":", e.g. "t[1][2]" becomes "t[1:2]".
            if (expr.matches("[a-zA-Z0-9]*") || ss.matches("[a-zA-Z0-9]*\\[[^\\]]*\\]")) {
                node.value = expr;
                return node;
            } else {
                // At top level, done holds the current operand, toprocess holds a bracketed
                // sub-expression, and operation holds the operator read since the last operand.
                int counter = 0;
                String done = "", toprocess = "", operation = "";
                // Operator characters inside [] belong to the index, so a[i+1] stays one operand.
                Boolean inArrayIndex = false;
                for (int i = 0; i < expr.length(); i++) {
                    char current = expr.charAt(i);
                    if (current == '[')
                        inArrayIndex = true;
                    if (current == ']')
                        inArrayIndex = false;
                    if (current == '(') {
                        counter++;
                        toprocess += current;
                        if (!operation.isEmpty()) {
                            node.value = operation.trim();
                            operation = "";
                        }
                    } else if (current == ')') {
                        counter--;
                        toprocess += current;
                        if (counter == 0) {
                            node.children.add(decompose(toprocess.trim()));
                            toprocess = "";
                            // A space marks that a bracketed operand just ended, so the next
                            // operator characters are collected into operation.
                            operation = " ";
                        }
                    } else if (counter > 0)
                        toprocess += current;
                    else if (!operation.isEmpty() && "+-*/% ".contains(Character.toString(current)))
                        operation += current;
                    else if (!inArrayIndex && "+-*/% ".contains(Character.toString(current))) {
                        // The operand before an operator becomes a leaf child.
                        ETreeNode temp = new ETreeNode();
                        temp.value = done.trim();
                        node.children.add(temp);
                        done = "";
                        operation = Character.toString(current);
                    } else if (counter == 0) {
                        done += current;
                        if (!operation.isEmpty()) {
                            // The collected operator becomes the node value when the next operand
                            // starts. A node holds one operator, applied to all its children.
                            node.value = operation.trim();
                            operation = "";
                        }
                    }
                }
                if (!done.isEmpty()) {
                    ETreeNode n = new ETreeNode();
                    n.value = done.trim();
                    node.children.add(n);
                }
                if (!toprocess.isEmpty())
                    node.children.add(decompose(toprocess.trim()));
                return node;
            }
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
    public Integer getValueOf(ETreeNode node) {
        if (node.children.isEmpty()) {
            return parseSimpleCase(node.value);
        } else {
            // A node with a single child, such as "(a+1)" in brackets, has that child's value.
            if (node.children.size() < 2)
                return getValueOf(node.children.get(0));
            // Children are folded left to right, so 10-3-2 is (10-3)-2 = 5.
            Integer first = getValueOf(node.children.get(0));
            for (ETreeNode n : node.children) {
                if (node.children.indexOf(n) != 0)
                    first = processVariables(first, getValueOf(n), node.value);
            }
            return first;
        }
    }

    /**
     * parse strings with no children nodes
     *
     * @param simple string data
     */
    @Override
    public Integer parseSimpleCase(String simple) {
        // An empty operand, as before a leading minus in "-a", is 0, so "-a" is 0 - a.
        if (simple.matches("[0-9]+")) {
            return Integer.parseInt(simple);
        } else if (simple.matches("[a-zA-Z]+") || (simple.contains("[") && simple.contains("]"))) {
            SimpleVariable var = variableManager.getVariableByName(simple);
            if (!var.initialized) {

                variableManager.errorHandler.errorHappened("Initialized");
                return 0;
            }
            return var.getValue(0);
        } else return 0;
    }

    /**
     * Processes simple variables
     *
     * @param first     first variable
     * @param second    second variable
     * @param operation operation between them
     */
    private int processVariables(Integer first, Integer second, String operation) {
        switch (operation) {
            case "+":
                return first + second;
            case "-":
                return first - second;
            case "/":
                // Integer division truncates toward zero, e.g. 7/2 = 3 and -7/2 = -3. A zero
                // divisor throws ArithmeticException for both / and %.
                return Math.round(first / second);
            case "*":
                return first * second;
            case "%":
                return first % second;
        }
        // An unknown operator yields 0.
        return 0;
    }
}
