package background.expressions;

import background.VariableManager;

/**
 * General form parse tree
 */
public abstract class EvaluationTree<T> {

    /**
     * tree root node
     */
    public ETreeNode root;

    /**
     * variable manager
     */
    public VariableManager variableManager;

    /**
     * constructor
     *
     * @param expr    logical expression
     * @param manager variable manager
     */
    public EvaluationTree(String expr, VariableManager manager) {
        this.variableManager = manager;
        // Wrapping the expression in brackets lets decompose start from a bracketed form, because
        // both subclasses return null for input that is not enclosed in brackets.
        expr = "(" + expr + ")";
        root = decompose(expr);
    }

    /**
     * decomposes an expression
     *
     * @param expr expression
     */
    public ETreeNode decompose(String expr) {
        return null;
    }


    /**
     * recursively gets the tree value
     */
    public T getTreeValue() {
        // A null root means decompose rejected the expression, so the value is null instead of
        // being evaluated.
        if (root != null)
            return getValueOf(root);
        return null;
    }

    /**
     * gets the node value recursively
     *
     * @param node a node in tree
     * @return a node value
     */
    public T getValueOf(ETreeNode node) {
        return null;
    }

    /**
     * parse strings with no children nodes
     *
     * @param simple string data
     * @return evaluated data
     */
    public T parseSimpleCase(String simple) {
        return null;
    }
}
