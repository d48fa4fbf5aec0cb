package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Draws a divider over the list after its children are drawn, under each attached child except the
 * last one.
 */
public final class a_2 extends RecyclerView.ItemDecoration {
    
    public final float b;
    public final int d;
    public final Paint e;
    public final float a;
    public final float c;

    /**
     * startOffset is the line's left x; endInset is taken off each child's right edge. With 16 and
     * 16, a child with right 360 and bottom 100 gets a line from (16,100) to (344,100).
     */
    public a_2(float startOffset, float endInset, float strokeWidth, int color) {
        this.a = startOffset;
        this.b = endInset;
        this.c = strokeWidth;
        this.d = color;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        this.e = paint;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Counts attached child views, not adapter items, so the last attached child gets no
        // divider even if more items follow.
        int childCount = recyclerView.getChildCount();
        int i = 0;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            int nextIndex = i + 1;
            // i only goes negative after int overflow; iteration stops with an exception rather
            // than wrapping.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) obj;
            // No divider is drawn below the last child
            if (i != childCount - 1) {
                // The stroke is centred on the child's bottom edge, so half its width lies over
                // the next child.
                float bottom = view.getBottom();
                canvas.drawLine(this.a, bottom, view.getRight() - this.b, bottom, this.e);
            }
            i = nextIndex;
        }
    }
}
