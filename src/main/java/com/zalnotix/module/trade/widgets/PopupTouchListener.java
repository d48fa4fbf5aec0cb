package com.zalnotix.module.trade.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.popup.OrderStatePop;

import io.reactivex.disposables.Disposable;

/**
 * Kind 0 drives repeat stepping on a NumberView. Other kinds implement swipe-to-dismiss on an
 * OrderStatePop.
 */
public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PopupTouchListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                NumberView numberView = (NumberView) target;
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN. UP (1) and CANCEL (3) both stop repeating, so a
                // cancelled gesture does not leave the task running.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        Disposable repeatTask = numberView.pollSubscription;
                        if (repeatTask != null) {
                            repeatTask.dispose();
                        }
                    }
                } else {
                    // This listener and NumberTouchListener differ only in this argument.
                    numberView.startRepeat(true);
                    NumberView.OnRepeatListener listener = numberView.listener;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                // Consuming every event keeps the gesture on this view, so UP or CANCEL always
                // arrives to stop the repeat.
                return true;
            }
        }
        return false;
    }
}
