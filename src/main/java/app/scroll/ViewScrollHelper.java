/*
 * Finds the scrollable child under a touch point, checks that view's scroll boundaries and moves
 * header, footer or root views vertically. It also scrolls content from a ValueAnimator. tryScroll
 * must run first so that lastOffset holds the starting value; onAnimationUpdate then scrolls by
 * the difference between successive animated values.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import ag.ScrollableContent;

import bg.ViewScrollUtils;

import com.ft.sdk.FTAutoTrack;
import com.google.android.gms.internal.measurement.o6_2;

public final class ViewScrollHelper implements ScrollableContent, ValueAnimator.AnimatorUpdateListener {

    /**
     * View that is translated as a whole and searched for header and footer ids
     */
    public final View rootView;
    /**
     * View whose scroll boundaries are checked
     */
    public View contentView;
    /**
     * top extra view
     */
    public View headerView;
    /**
     * bottom extra view
     */


    public View footerView;
    /**
     * Last animated offset applied to the scroll view
     */

    public int lastOffset = 0;
    /**
     * Enables the check in canScrollDown
     *
     */

    public boolean downEnabled = true;
    /**
     * Enables the check in canScrollUp
     */

    public boolean upEnabled = true;

    /**
     * 用于盛各种触摸属性数值的盒子
     */

    public final o6_2 touchState = new o6_2();

    /**
     * Target of tryScroll and onAnimationUpdate; the constructor points it, rootView and
     * contentView at the same view.
     */
    public View scrollView;

    public ViewScrollHelper(@NonNull View scrollView) {
        FTAutoTrack.trackViewOnClick(ViewScrollHelper.class, scrollView);
        touchState.a = true;
        rootView = contentView = this.scrollView = scrollView;
    }

    /**
     * find scrolling sub-views
     *
     * @param root         View root View
     * @param touchInChild touch point relative to root
     * @param defaultView  returned when no child is hit
     */
    public static View findScrollableChild(View root, PointF touchInChild, View defaultView) {
        if (root instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) root;
            PointF point = new PointF();
            // Children are visited from last to first, so the topmost drawn child wins. Only the
            // first child that contains the point is examined; its siblings are not tried, even if
            // the deeper search finds nothing.
            for (int i = vp.getChildCount(); i > 0; i--) {
                View child = vp.getChildAt(i - 1);
                if (ViewScrollUtils.isPointInChild(vp, child, touchInChild.x, touchInChild.y, point)) {
                    // ViewPager and non-scrollable children are searched further
                    if (child instanceof ViewPager || !ViewScrollUtils.isScrollableView(child)) {
                        // The touch point is shifted by the offset that isPointInChild wrote and
                        // then shifted back, leaving the caller's PointF as it came in.
                        touchInChild.offset(point.x, point.y);
                        child = findScrollableChild(child, touchInChild, defaultView);
                        touchInChild.offset(-point.x, -point.y);
                        return child;
                    }
                    return child;
                }
            }
        }
        return defaultView;
    }

    /**
     * Checks the upward scroll boundary at the touch point, if enabled
     */

    public final boolean canScrollUp() {
        return upEnabled && ViewScrollUtils.canScrollUp(contentView, (PointF) touchState.b, touchState.a);
    }

    /**
     * Checks the downward scroll boundary at the touch point, if enabled
     */

    public final boolean canScrollDown() {
        return downEnabled && ViewScrollUtils.canScrollDown(contentView, (PointF) touchState.b);
    }


    public final void translateViews(int distance, int hId, int fId) {
        boolean h = false, f = false;
        // An id of -1 skips the lookup. A positive distance moves the header down, and any other
        // distance returns a pushed header to 0.
        if (hId != -1) {
            View head = rootView.findViewById(hId);
            if (head != null) {
                if (distance > 0) {
                    head.setTranslationY(distance);
                    h = true;
                } else if (head.getTranslationY() > 0) {
                    head.setTranslationY(0);
                }
            }
        }
        if (fId != -1) {
            View foot = rootView.findViewById(fId);
            if (foot != null) {
                if (distance < 0) {
                    foot.setTranslationY(distance);
                    f = true;
                } else if (foot.getTranslationY() < 0) {
                    foot.setTranslationY(0);
                }
            }
        }
        // The root moves only when neither the header nor the footer moved. For example, distance
        // 40 with a found header sets the header to 40 and the root to 0, while headerView gets 40
        // and footerView gets 0.
        if (!(h || f)) {
            rootView.setTranslationY(distance);
        } else {
            rootView.setTranslationY(0);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, distance));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, distance));
        }
    }

    public final ViewScrollHelper tryScroll(int offset) {
        if (scrollView != null && offset != 0) {
            // A negative offset needs content below it and a positive offset needs content above
            // it. For example, offset -30 on a list with more rows below returns this and sets
            // lastOffset to -30. A zero offset, a null view or a blocked direction returns null.
            if (offset < 0 && scrollView.canScrollVertically(1)) {
                lastOffset = offset;
                return this;
            }
            if (offset > 0 && scrollView.canScrollVertically(-1)) {
                lastOffset = offset;
                return this;
            }
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int offset = (Integer) animation.getAnimatedValue();
        try {
            float scale = scrollView.getScaleY();
            // Only the change since the last frame is applied, scaled by scaleY; for example,
            // lastOffset -30 and value -20 scroll by 10 at scale 1. The int cast then drops any
            // fraction.
            float scrolledY = (offset - lastOffset) * scale;
            // AbsListView positions its rows itself, so scrollListBy is used instead of scrollBy.
            if (scrollView instanceof AbsListView) {
                ((AbsListView) scrollView).scrollListBy((int) scrolledY);
            } else {
                scrollView.scrollBy(0, (int) scrolledY);
            }
        } catch (Throwable e) {
            // Errors are printed rather than thrown out of the animation callback, and lastOffset
            // still advances afterwards.
            e.printStackTrace();
        }
        lastOffset = offset;
    }

}
