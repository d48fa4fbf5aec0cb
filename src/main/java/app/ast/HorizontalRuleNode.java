/*
 * AST node with no data of its own, dispatched to visitors.
 */
package app.ast;

import visitor.NodeVisitor;

public final class HorizontalRuleNode extends AstNode {

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
