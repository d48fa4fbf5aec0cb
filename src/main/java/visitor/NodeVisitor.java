/*
 * Declares one overload per app.ast node class, 21 in all, so that code walking the tree can react
 * to each node kind in its own method. Java picks an overload at compile time from the argument's
 * static type. Each implementer must therefore handle all 21 kinds, and a new node class needs its
 * own overload here before anything can visit it.
 */
package visitor;

import app.ast.BreakNode;
import app.ast.CharNode;
import app.ast.CodeNode;
import app.ast.HeadingNode;
import app.ast.HorizontalRuleNode;
import app.ast.ImageNode;
import app.ast.IntNode;
import app.ast.ItalicNode;
import app.ast.LineBreakNode;
import app.ast.LinkNode;
import app.ast.LinkWithTitleNode;
import app.ast.ListItemNode;
import app.ast.ListNode;
import app.ast.LiteralNode;
import app.ast.ParagraphNode;
import app.ast.QuoteNode;
import app.ast.RangeTextNode;
import app.ast.RuleNode;
import app.ast.SpaceNode;
import app.ast.TableNode;
import app.ast.TextNode;

/** What the nodes of app.ast hand themselves to in accept(): one visit per node type. */
public interface NodeVisitor {
    /**
     * The overloads differ only in parameter type, so passing a node held as a broader type
     * compiles only if an overload for that type exists.
     */
    void visit(BreakNode node);
    void visit(CharNode node);
    void visit(CodeNode node);
    void visit(HeadingNode node);
    void visit(HorizontalRuleNode node);
    void visit(ImageNode node);
    void visit(IntNode node);
    void visit(ItalicNode node);
    void visit(LineBreakNode node);
    void visit(LinkNode node);
    void visit(LinkWithTitleNode node);
    void visit(ListItemNode node);
    void visit(ListNode node);
    void visit(LiteralNode node);
    void visit(ParagraphNode node);
    void visit(QuoteNode node);
    void visit(RangeTextNode node);
    void visit(RuleNode node);
    void visit(SpaceNode node);
    void visit(TableNode node);
    void visit(TextNode node);
}
