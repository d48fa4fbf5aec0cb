/*
 * Base of a tree in which each node links to its parent, its first and last child, and its
 * previous and next sibling, so each child list is a doubly linked list. Subclasses add data,
 * print it through describe(), and dispatch to a NodeVisitor in accept.
 */
package app.ast;

import visitor.NodeVisitor;

public abstract class AstNode {

    public AstNode parent = null;
    public AstNode firstChild = null;
    public AstNode lastChild = null;
    public AstNode prevSibling = null;
    public AstNode nextSibling = null;
    
    /**
     * Detaches the child from any old list first, then links it at the tail: appending C to
     * children A,B sets B.next=C, C.prev=B and lastChild=C.
     */
    public final void appendChild(AstNode child) {
        child.detach();
        child.setParent(this);
        if (this.lastChild != null) {
            this.lastChild.nextSibling = child;
            child.prevSibling = this.lastChild;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }
    
    public AstNode getParent() {
        return parent;
    }

    public void setParent(AstNode node) {
        this.parent = node;
    }
    
    public String describe() {
        return "";
    }
    
    public abstract void accept(NodeVisitor visitor);
    

    // 从父节点和兄弟链表中摘除本节点
    public final void detach() {
        AstNode prev = this.prevSibling;
        AstNode next = this.nextSibling;
        if (prev != null) {
            prev.nextSibling = next;
        } else if (this.parent != null) {
            // With no previous sibling this node was the first child, so the parent's head moves
            // to the next sibling, or to null if it was the only child.
            this.parent.firstChild = next;
        }
        if (next != null) {
            next.prevSibling = prev;
        } else if (this.parent != null) {
            this.parent.lastChild = prev;
        }
        this.parent = null;
        this.nextSibling = null;
        this.prevSibling = null;
    }
    


    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "{" + this.describe() + "}";
    }


}
