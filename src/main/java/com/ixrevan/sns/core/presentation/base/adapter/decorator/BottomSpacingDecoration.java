/*
 * Adds a fixed bottom gap below each RecyclerView item except the one at the adapter's last
 * position, so the list ends with no trailing space.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    
    public final int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter the target position is -1, which is the value getChildAdapterPosition
        // returns for a view without an adapter position, so such a view gets no gap.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Example: with 5 items, positions 0 to 3 get bottomSpacing and position 4 keeps 0.
        if (recyclerView.getChildAdapterPosition(view) != itemCount - 1) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
