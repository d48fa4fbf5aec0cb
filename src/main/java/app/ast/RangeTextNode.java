/*
 * Leaf node holding a marker char, int start and end, and url and alt strings.
 */
package app.ast;

import visitor.NodeVisitor;

public final class RangeTextNode extends LeafNode {

    public char marker;

    public int start;
    public int end;
    public String url;
    public String alt;
    
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
