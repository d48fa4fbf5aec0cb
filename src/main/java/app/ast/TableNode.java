/*
 * AST node holding header, body and footer strings, each null until assigned.
 */
package app.ast;

import visitor.NodeVisitor;

public final class TableNode extends AstNode {

    public String header;
    public String body;
    public String footer;

    public TableNode() {}

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public TableNode(int unused) {}
}
