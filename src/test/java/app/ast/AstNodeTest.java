/*
 * Checks how tree nodes relink when a child is appended to another parent or detached. A node
 * appended to a new parent leaves its old one, whose remaining children link across the gap.
 * Detaching a node clears its parent.
 */
package app.ast;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AstNodeTest {

    @Test
    public void appendMovesANodeAndDetachRelinksItsSiblings() {
        ParagraphNode first = new ParagraphNode();
        ParagraphNode second = new ParagraphNode();
        TextNode a = new TextNode();
        TextNode b = new TextNode();
        TextNode c = new TextNode();
        first.appendChild(a);
        first.appendChild(b);
        first.appendChild(c);

        // b moves to the second paragraph: the first paragraph links a to c.
        second.appendChild(b);
        assertSame(c, a.nextSibling);
        assertSame(a, c.prevSibling);
        assertSame(second, b.getParent());
        assertSame(b, second.firstChild);

        // Detaching the last child makes its previous sibling the parent's last child and clears
        // that sibling's next link.
        c.detach();
        assertSame(a, first.lastChild);
        assertNull(a.nextSibling);
        assertNull(c.getParent());
    }
}
