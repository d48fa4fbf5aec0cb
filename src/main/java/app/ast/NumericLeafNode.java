package app.ast;

/**
 * Base of the leaf nodes whose value is a number or a single char (CharNode, ListItemNode).
 */
public abstract class NumericLeafNode extends LeafNode {
}
