/*
 * Turns vertical drags on a BottomTradeView into actions: a downward drag more than 150 px below
 * the view's top collapses it, and an upward drag more than 150 px above the top starts the view's
 * slide animator. The view's unusedScale field holds the previous touch Y, and its leverageLoading
 * flag latches the upward trigger until the finger lifts.
 */
package com.zalnotix.module.trade.widgets;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class BottomTradeTouchListener implements View.OnTouchListener {
    public final BottomTradeView tradeView;

    public BottomTradeTouchListener(BottomTradeView bottomTradeView) {
        this.tradeView = bottomTradeView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int sideWidth = BottomTradeView.DEFAULT_SIDE_WIDTH;
        FTAutoTrack.trackViewOnTouch(view, motionEvent);
        int action = motionEvent.getAction();
        BottomTradeView bottomTradeView = this.tradeView;
        // A swipe down collapses the view, a swipe up plays the slide animation once per gesture
        boolean handled = true;
        // MotionEvent action codes are 0 for down, 1 for up and 2 for move; down records the
        // starting Y and returns true so the later events of the gesture keep arriving.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return true;
                }
                if (motionEvent.getY() <= 0.0f) {
                    if (motionEvent.getY() < 0.0f) {
                        float y = motionEvent.getY();
                        float lastY = bottomTradeView.unusedScale;
                        ObjectAnimator objectAnimator = bottomTradeView.slideAnimator;
                        // Y is relative to the view, so negative values lie above it; for example,
                        // last Y -100 and new Y -160 is an upward move of 60 that is beyond -150,
                        // so the animator starts.
                        if (y - lastY < 0.0f && motionEvent.getY() < -150.0f) {
                            if (!bottomTradeView.leverageLoading) {
                                bottomTradeView.leverageLoading = true;
                                if (!objectAnimator.isRunning()) {
                                    objectAnimator.start();
                                }
                                handled = false;
                            }
                        }
                    }
                } else if (motionEvent.getY() - bottomTradeView.unusedScale > 0.0f && motionEvent.getY() > 150.0f) {
                    bottomTradeView.collapse();
                    handled = false;
                }
                bottomTradeView.unusedScale = motionEvent.getY();
                return handled;
            }
            // Lifting the finger clears the latch, so the next upward drag can start the animator
            // again.
            bottomTradeView.leverageLoading = false;
            return false;
        }
        bottomTradeView.unusedScale = motionEvent.getY();
        return true;
    }
}
