/*
 * Scrolls a RecyclerView so the target item ends up centred instead of only made visible. Each
 * smoothScrollToPosition call uses a fresh LinearSmoothScroller subclass. Its speed comes from the
 * static startPosition and endPosition, which every instance shares and which callers set before
 * scrolling.
 */
package com.zalnotix.module.core.widgets;

import app.dispatch.ActionCallback;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager
        extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public static int startPosition = 0;
    public static int endPosition = 0;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onStop() {
                super.onStop();
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller
            extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Offset that moves the center of the view onto the center of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The subtracted term is the view's own centre: viewStart 100 and viewEnd 300 give
            // 200. snapPreference is ignored, so centring applies whichever way the list scrolls.
            return (ActionCallback.computeIndex(boxEnd, boxStart, 2, boxStart) - (viewStart + (viewEnd - viewStart) / 2));
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Speed grows with the item distance. Gap 3 at densityDpi 480 gives 300 / 3 / 480 ≈
            // 0.208 ms per pixel, and gap 1 gives ≈ 0.625, so long jumps cover each pixel faster.
            // Equal positions fall back to the base speed, which also avoids dividing by zero.
            int gap = Math.abs(endPosition - startPosition);
            if (gap == 0) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
            return 300f / gap / displayMetrics.densityDpi;
        }
    }
}
