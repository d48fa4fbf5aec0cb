/*
 * Only kind 0 reacts to touches. It treats the target as a NumberView, starts repeating on
 * ACTION_DOWN and stops the pollSubscription on ACTION_UP or ACTION_CANCEL.
 */
package com.zalnotix.module.trade.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.popup.OrderStatePop;

import io.reactivex.disposables.Disposable;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PopupTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                NumberView numberView = (NumberView) target;
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                int action = motionEvent.getAction();
                // UP and CANCEL both stop repeating, so a
                // cancelled gesture does not leave the task running.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        Disposable repeatTask = numberView.pollSubscription;
                        if (repeatTask != null) {
                            repeatTask.dispose();
                        }
                    }
                } else {
                    // Passes true here, where NumberTouchListener passes false for the same
                    // gesture.
                    numberView.startRepeat(true);
                    NumberView.OnRepeatListener listener = numberView.listener;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                // Kind 0 consumes every event so that the later UP or CANCEL reaches it. Moves and
                // other actions are consumed but do nothing.
                return true;
            }
        }
        // Other kinds return false, which leaves the touch to the view.
        return false;
    }
}
