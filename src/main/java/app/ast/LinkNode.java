/*
 * AST node for a link with destination and title strings, both null until assigned; describe()
 * prints both, so toString gives LinkNode{destination=x, title=null}.
 */
package app.ast;

import visitor.NodeVisitor;

public final class LinkNode extends AstNode {
    
    public String destination;
    public String title;

    public LinkNode() {}
    
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }

    public LinkNode(int unused) {}
}
