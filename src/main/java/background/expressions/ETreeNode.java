package background.expressions;

import java.util.ArrayList;

/**
 * Parse tree node
 */
public class ETreeNode {

    /**
     * its children nodes
     */
    public ArrayList<ETreeNode> children = new ArrayList<ETreeNode>();

    /**
     * its parent node
     */
    public ETreeNode parent;

    /**
     * its string value
     */
    public String value;
}
