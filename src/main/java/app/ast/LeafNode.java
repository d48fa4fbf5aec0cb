package app.ast;

/**
 * Base of the nodes that stand for one piece of text or markup and carry no children of their own.
 */
public abstract class LeafNode extends AstNode {
}
