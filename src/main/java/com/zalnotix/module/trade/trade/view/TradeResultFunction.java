/*
 * A Kotlin one-argument callback dispatched on mode. Mode 1 treats receiver as an Activity and
 * argument as a Dialog, opens the margin-level dialog, then dismisses the given dialog.
 */
package com.zalnotix.module.trade.trade.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialog.DismissAction;
import app.dialog.TradeDialogs;

import kotlin.jvm.functions.Function1;


public final class TradeResultFunction implements Function1 {
    public final int mode;
    public final Object receiver;
    public final Object argument;

    public TradeResultFunction(int mode, Object receiver, Object argument) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 1:
                Dialog dialog = (Dialog) this.argument;
                View view = (View) obj;
                // The margin-level dialog is shown before the current one is dismissed, and it
                // receives a DismissAction holding the current dialog with mode 0.
                TradeDialogs.showMarginLevelDialog((Activity) this.receiver, new DismissAction(dialog, 0));
                dialog.dismiss();
                return kotlin.Unit.INSTANCE;
        }
        // Other modes (their cases were of another version) do nothing.
        return kotlin.Unit.INSTANCE;
    }
}
