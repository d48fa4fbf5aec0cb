/*
 * Leaf node holding an image source string for visitors.
 */
package app.ast;

import visitor.NodeVisitor;

public final class ImageNode extends LeafNode {

    public String src;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
