/*
 * Dialog dismiss listener whose action depends on type. UiActionFunction attaches type 0 when it
 * opens the trade operation dialog, and on dismiss this undoes the flag set there.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.DialogInterface;

import com.zalnotix.module.core.constants.AppState;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final int type;

    public final Object target;

    public DismissDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any type other than 0 does nothing on dismiss.
        switch (type) {
            case 0 -> {
                SymbolPortraitFragment fragment = (SymbolPortraitFragment) target;
                AppState.isKycRequired = false;
                fragment.loadOperationImpressionOnly();
            }
        }
    }
}
