/*
 * Leaf node holding a code string, dispatched to a visitor.
 */
package app.ast;

import visitor.NodeVisitor;

public final class CodeNode extends LeafNode {

    public String code;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
