/*
 * Numeric leaf node holding a list item's int index and bullet character.
 */
package app.ast;

import visitor.NodeVisitor;

public final class ListItemNode extends NumericLeafNode {

    public int index;
    public char bullet;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
