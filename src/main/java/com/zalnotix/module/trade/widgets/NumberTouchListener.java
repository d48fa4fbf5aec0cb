/*
 * Turns a press on a NumberView control into continuous repetition. ACTION_DOWN starts repeating
 * with false and tells the optional listener, while ACTION_UP or ACTION_CANCEL dispose the running
 * pollSubscription.
 */
package com.zalnotix.module.trade.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;

import io.reactivex.disposables.Disposable;

public final class NumberTouchListener implements View.OnTouchListener {
    public final NumberView numberView;

    public NumberTouchListener(NumberView numberView) {
        this.numberView = numberView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NumberView numberView = this.numberView;
        FTAutoTrack.trackViewOnTouch(view, motionEvent);
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                Disposable repeatTask = numberView.pollSubscription;
                if (repeatTask != null) {
                    repeatTask.dispose();
                }
            }
        } else {
            numberView.startRepeat(false);
            NumberView.OnRepeatListener listener = numberView.listener;
            if (listener != null) {
                listener.onStart();
            }
        }
        // Returning true for every action consumes the whole gesture, so this listener still
        // receives the UP or CANCEL that stops the repetition.
        return true;
    }
}
