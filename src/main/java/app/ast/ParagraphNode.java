/*
 * Container AST node with no own data; its content is held as child nodes.
 */
package app.ast;

import visitor.NodeVisitor;

public final class ParagraphNode extends AstNode {

    public ParagraphNode() {}

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public ParagraphNode(int unused) {}
}
