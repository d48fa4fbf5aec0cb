/*
 * Draws a horizontal line under each currently attached child of a RecyclerView except the last
 * child, over the item content. The Paint is built once in the constructor from the stroke width
 * and color and is reused on every draw. The start offset and end inset fix the line's horizontal
 * extent for all children.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    
    public final float endInset;
    public final int color;
    /**
     * Built once so onDrawOver allocates nothing per frame; its color and stroke width do not
     * change after construction.
     */
    public final Paint paint;
    public final float startOffset;
    public final float strokeWidth;

    public DividerDecoration(float startOffset, float endInset, float strokeWidth, int color) {
        this.startOffset = startOffset;
        this.endInset = endInset;
        this.strokeWidth = strokeWidth;
        this.color = color;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        this.paint = paint;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        int i = 0;
        // Iterates attached child views, not adapter items, so "last" means the last laid-out
        // child. Example: with 10 items and 6 on screen, lines are drawn under the first 5 visible
        // children.
        for (Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            int nextIndex = i + 1;
            // The index becomes negative only if the counter wraps past Integer.MAX_VALUE, and the
            // helper then throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) obj;
            // No divider is drawn below the last child
            if (i != childCount - 1) {
                float bottom = view.getBottom();
                // The line runs from startOffset to the child's right edge minus endInset, at the
                // child's bottom y.
                canvas.drawLine(this.startOffset, bottom, view.getRight() - this.endInset, bottom, this.paint);
            }
            i = nextIndex;
        }
    }
}
