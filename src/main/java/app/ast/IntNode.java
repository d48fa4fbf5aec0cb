/*
 * Leaf node holding one int number, dispatched to a visitor.
 */
package app.ast;

import visitor.NodeVisitor;

public final class IntNode extends LeafNode {

    public int number;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
