/*
 * AST node holding a literal string that can be set in the constructor; describe() prints it, so
 * toString gives LiteralNode{literal=...}.
 */
package app.ast;

import visitor.NodeVisitor;

public final class LiteralNode extends AstNode {

    public String literal;

    public LiteralNode() {}
    
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        return "literal=" + this.literal;
    }

    public LiteralNode(String literal) {
        this.literal = literal;
    }
}
