/*
 * When kind is 1, copies the focus state into the NumberView's isTouching flag. Every other kind
 * ignores focus changes, so the group has to be a NumberView only for kind 1.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;
import android.view.ViewGroup;



public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup group;

    public FocusChangeDispatcher(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                ((NumberView) group).isTouching = hasFocus;
                return;
        }
    }
}
