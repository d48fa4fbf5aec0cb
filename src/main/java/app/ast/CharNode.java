/*
 * Numeric leaf node holding one char value for visitors.
 */
package app.ast;

import visitor.NodeVisitor;

public final class CharNode extends NumericLeafNode {

    public char value;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
