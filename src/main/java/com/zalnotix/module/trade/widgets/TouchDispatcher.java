/*
 * Routes a container's touch events to a handler chosen once by type. The number path starts a
 * repeat on press and then notifies the listener, and it disposes the repeat on release or cancel.
 * Every event is consumed.
 */
package com.zalnotix.module.trade.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ft.sdk.FTAutoTrack;

/**
 * Type 0 hands events to ZalnotixLotPointView2. Any other type treats the container as a
 * NumberView.
 */
final public class TouchDispatcher implements View.OnTouchListener {

    /**
     * This is fixed at construction. A container of the wrong class makes the cast in onTouch
     * throw ClassCastException.
     */
    public final int type;
    public final ViewGroup container;


    public TouchDispatcher(ViewGroup container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (type) {
            case 0:
                return ZalnotixLotPointView2.handleTouch((ZalnotixLotPointView2) container, v, ev);

            default:
                return onNumberTouch((NumberView) container, v, ev);
        }
    }

    private boolean onNumberTouch(NumberView view, View v, MotionEvent ev) {
        // Tracking runs for every action, before the switch.
        FTAutoTrack.trackViewOnTouch(v, ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The disposable is null-checked, so a release with no active repeat does nothing.
                if (view.repeatDisposable != null) {
                    view.repeatDisposable.dispose();
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // The repeat starts before the listener hears of the press.
                view.startRepeat(false);
                if (view.listener != null) {
                    view.listener.onTouchDown();
                }
                break;
        }

        // Returning true even for actions the switch ignores, such as moves, keeps the rest of the
        // gesture coming to this listener.
        return true;
    }
}
