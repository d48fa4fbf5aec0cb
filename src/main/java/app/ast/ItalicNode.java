/*
 * AST node with no own data; its content comes from child nodes.
 */
package app.ast;

import visitor.NodeVisitor;

public final class ItalicNode extends AstNode {

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
