/*
 * AST node holding a text string, dispatched to a NodeVisitor.
 */
package app.ast;

import visitor.NodeVisitor;

public final class TextNode extends AstNode {

    public String text;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
