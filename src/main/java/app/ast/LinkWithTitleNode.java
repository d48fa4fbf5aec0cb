/*
 * AST node for a link whose constructor can set destination and title together; describe() prints
 * both, so toString shows LinkWithTitleNode{destination=..., title=...}, with null for unset
 * fields.
 */
package app.ast;

import visitor.NodeVisitor;

public final class LinkWithTitleNode extends AstNode {
    
    public String destination;
    public String title;

    public LinkWithTitleNode() {}
    
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }

    public LinkWithTitleNode(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }
}
