/*
 * Decorates RecyclerView items with no spacing: getItemOffsets clears the rectangle, and onDraw
 * computes the padded horizontal bounds and, for each child currently laid out, the y just below
 * it and its bottom margin.
 */
package com.zalnotix.module.trade.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child ending at 200 px with an 8 px bottom margin gives 208.
            int top = child.getBottom() + params.bottomMargin;
            int margin = params.bottomMargin;
        }
    }
}
