/*
 * Handles focus for two different widgets, chosen by kind. Kind 1 stores the focus state in a
 * NumberView's isTouching flag, and every other kind treats the group as a VerifyCodeInputView.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.zalnotix.module.user.widgets.LoginInputRoot;
import com.zalnotix.module.user.widgets.VerifyCodeInputView;



public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup group;

    public InputFocusListener(ViewGroup miProfitLossView, int kind) {
        this.kind = kind;
        this.group = miProfitLossView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                ((NumberView) group).isTouching = hasFocus;
                return;
            default:
                // showHint(0, true) runs only when focus is gained, so losing focus leaves the
                // hint as it was.
                LoginInputRoot loginInputRoot = (VerifyCodeInputView) group;
                if (hasFocus) {
                    loginInputRoot.showHint(0, true);
                }
                return;
        }
    }
}
