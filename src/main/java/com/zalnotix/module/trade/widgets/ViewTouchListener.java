/*
 * Shared touch listener whose mode chooses how target is handled. Mode 0 passes the event to
 * ZalnotixLotPointView2.handleTouch and returns its result. Any other mode treats target as a
 * NumberView, starting its repeat on press and disposing it on release.
 */
package com.zalnotix.module.trade.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ft.sdk.FTAutoTrack;

import reactive.DisposableTask;

// 事件监听
public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Cast to ZalnotixLotPointView2 or NumberView according to mode, so a mismatched pairing
     * throws ClassCastException on the first touch.
     */
    public final ViewGroup target;

    public ViewTouchListener(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        switch (this.mode) {
            case 0:
                return ZalnotixLotPointView2.handleTouch((ZalnotixLotPointView2) target, v, ev);
            default: {
                NumberView numberView = (NumberView) target;
                FTAutoTrack.trackViewOnTouch(v, ev);
                int action = ev.getAction();
                // A press starts repeating with false and tells the optional press listener.
                if (action == MotionEvent.ACTION_DOWN) {
                    numberView.startRepeat(false);
                    NumberView.OnPressListener pressListener = numberView.pressListener;
                    if (pressListener != null) {
                        pressListener.onPress();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    DisposableTask repeatTask = numberView.repeatTask;
                    if (repeatTask != null) {
                        repeatTask.dispose();
                    }
                }
                // Consuming every event, including the down, keeps later up and cancel events
                // coming to this listener.
                return true;
            }
        }
    }
}
