/*
 * AST node holding a heading string; it can also have children.
 */
package app.ast;

import visitor.NodeVisitor;

public final class HeadingNode extends AstNode {

    public String heading;
    
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
