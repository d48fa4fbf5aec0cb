/*
 * Adjusts how an AppBarLayout reacts to touches and nested scrolls inside a CoordinatorLayout. A
 * new touch down or a new nested scroll first calls stopFling, which uses reflection to reach the
 * fling runnable and OverScroller held privately by the superclasses, and cancels both. Two flags
 * carry state between callbacks. A non-touch pre-scroll sets userDragging, and the next
 * intercepted touch copies it into scrollBlocked. While scrollBlocked is true, nested scroll and
 * pre-scroll are not handed to the superclass, and onStopNestedScroll clears both flags. When the
 * scrolling view is a HomeOperationBaseView with an inner list, its scroll pair decides per
 * direction whether the app bar or the inner list takes the pre-scroll.
 */
package com.zalnotix.app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnotix.app.widgets.HomeOperationBaseView;

import java.lang.reflect.Field;

/**
 * AppBarLayout behavior that stops a pending fling when a new touch or nested scroll starts and
 * lets the inner list of a HomeOperationBaseView take the scroll when the app bar should not.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Set to true in the only constructor and final, so every check of it passes and the gates
     * below depend on scrollBlocked alone.
     */
    public final boolean mScrollEnabled; //is the scrolling allowed
    /**
     * Recomputed on each intercepted touch event as a copy of userDragging and cleared in
     * onStopNestedScroll. While it is true, onNestedScroll and onNestedPreScroll skip the
     * superclass, so the app bar does not move.
     */
    public boolean scrollBlocked;

    /**
     * Set true when a pre-scroll of type TYPE_NON_TOUCH arrives and cleared in onStopNestedScroll.
     * It is read only in onInterceptTouchEvent, so it affects scrolling only from the next touch
     * on.
     */
    public boolean userDragging;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollEnabled = true;
    }

    // Reflection for access to the private fling runnable and scroller fields of the super classes
    public final Field getFlingRunnableField() throws NoSuchFieldException {
        // Counts superclass levels from the runtime class. It looks for mFlingRunnable two levels
        // up and, if that field is absent, for flingRunnable three levels up, so whichever of the
        // two is declared is found. A subclass of this behavior would shift both lookups by one
        // level.
        try {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
    }

    public final Field getScrollerField() throws NoSuchFieldException {
        // Same two-step lookup as getFlingRunnableField, for an OverScroller field named mScroller
        // or scroller; if neither exists, the NoSuchFieldException reaches the caller.
        try {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
    }

    public final void stopFling(final AppBarLayout appBarLayout) {
        try {
            // Both lookups finish before anything is changed, so if either field is missing the
            // exception is only printed and neither the runnable nor the scroller is touched.
            Field fa = getFlingRunnableField();
            Field fb = getScrollerField();
            fa.setAccessible(true);
            fb.setAccessible(true);
            // The values are read from this behavior instance; a null runnable means no fling is
            // posted.
            Runnable flingRunnable = (Runnable) fa.get(this);
            OverScroller scroller = (OverScroller) fb.get(this);
            if (flingRunnable != null) {
                // Removing the posted runnable stops further fling steps from being run on the app
                // bar, and the field is cleared so the removed runnable is no longer held.
                appBarLayout.removeCallbacks(flingRunnable);
                fa.set(this, null);
            }
            // The scroller is aborted only while it is still running; a finished or null scroller
            // is left as it is.
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        child.getTotalScrollRange();
        // scrollBlocked is reset and then copied from userDragging on every event, not only on
        // ACTION_DOWN, so it follows the flag for the whole gesture.
        scrollBlocked = false;
        if (userDragging) {
            scrollBlocked = true;
        }
        // The fling is stopped before the superclass sees the event, so the superclass decides
        // whether to intercept with no fling pending.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            //a new touch stops any fling that is still running
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }


    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               AppBarLayout child,
                               View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed,
                               int type) {


        child.getTotalScrollRange();
        target.getClass().toString();

        // When blocked, the unconsumed distance is dropped here instead of moving the app bar.
        if (!scrollBlocked && mScrollEnabled) {
            super.onNestedScroll(coordinatorLayout,
                    child,
                    target,
                    dxConsumed,
                    dyConsumed,
                    dxUnconsumed,
                    dyUnconsumed,
                    type);
        }
    }


    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout child,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed,
                                  int type) {

        child.getTotalScrollRange();
        // A non-touch pre-scroll comes from non-touch input such as a fling. It sets the flag that
        // the next touch turns into scrollBlocked.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            userDragging = true;
        }
        // For a HomeOperationBaseView target, dy greater than zero goes to the app bar only when
        // pair.second is true, and dy below zero only when pair.first is true. Every other case,
        // dy of zero included, goes to the inner list. For example, dy = 30 with second false
        // scrolls the inner list by 30 and sets consumed[1] to 30.
        if (target instanceof HomeOperationBaseView) {
            View view = ((HomeOperationBaseView) target).getInnerRecyclerView();
            Pair<Boolean, Boolean> pair = ((HomeOperationBaseView) target).getScrollPair();

            if (view == null) {
                //no inner list: the scroll is left alone
            } else {
                if (dy > 0 && pair.second) {
                    // If blocked, this branch consumes nothing and does not fall through to the
                    // inner list, so neither the app bar nor the list moves here.
                    if (!scrollBlocked && mScrollEnabled) {
                        super.onNestedPreScroll(coordinatorLayout,
                                child,
                                target,
                                dx,
                                dy,
                                consumed,
                                type);
                        return;
                    }
                } else if (dy < 0 && pair.first) {
                    if (!scrollBlocked && mScrollEnabled) {
                        super.onNestedPreScroll(coordinatorLayout,
                                child,
                                target,
                                dx,
                                dy,
                                consumed,
                                type);
                        return;
                    }
                } else {
                    //otherwise the inner list takes the scroll
                    view.scrollBy(0, dy);
                    // Reporting the whole dy as consumed keeps the target from scrolling by the
                    // same amount again.
                    consumed[1] = dy;
                    return;
                }
            }
        } else {
            // Any other target gets the superclass handling unless scrolling is blocked.
            if (!scrollBlocked && mScrollEnabled) {
                super.onNestedPreScroll(coordinatorLayout,
                        child,
                        target,
                        dx,
                        dy,
                        consumed,
                        type);
            }
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent,
                                       AppBarLayout child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes,
                                       int type) {
        // The fling is stopped before the start is accepted or refused, so even a refused nested
        // scroll ends a running fling.
        stopFling(child);
        return (mScrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type));
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int type) {
        // Both flags are cleared after the superclass finishes, so the next gesture starts
        // unblocked until another non-touch pre-scroll sets userDragging.
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, target, type);
        userDragging = false;
        scrollBlocked = false;
    }
}
