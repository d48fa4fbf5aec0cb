/*
 * Leaf AST node with no data, dispatched to a NodeVisitor.
 */
package app.ast;

import visitor.NodeVisitor;

public final class SpaceNode extends LeafNode {

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
