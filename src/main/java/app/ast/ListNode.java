/*
 * Container AST node with no own data; its items are held as children.
 */
package app.ast;

import visitor.NodeVisitor;

public final class ListNode extends AstNode {

    public ListNode() {}

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public ListNode(int unused) {}
}
