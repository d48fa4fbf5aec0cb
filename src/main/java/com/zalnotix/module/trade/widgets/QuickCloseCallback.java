/*
 * Supplies the negative-button action for a QuickCloseView dialog, with the visible flag fixed at
 * construction deciding whether it acts.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;

import app.util.DialogHelper;

import com.zalnotix.module.trade.databinding.WidgetQuickCloseBinding;

public final class QuickCloseCallback implements DialogHelper.NegativeCallback {
    public final boolean visible;
    public final QuickCloseView quickCloseView;

    public QuickCloseCallback(boolean visible, QuickCloseView quickCloseView) {
        this.visible = visible;
        this.quickCloseView = quickCloseView;
    }

    /**
     * When not visible, turns the switch off without firing its listener and hides the warning.
     * When visible, nothing changes.
     */
    @Override
    public final void onAction() {
        // Fetched on each call, so the binding reflects the view when the button is pressed; each
        // use is skipped while it is null.
        WidgetQuickCloseBinding widgetQuickCloseBinding = this.quickCloseView.getBinding();
        if (!this.visible) {
            if (widgetQuickCloseBinding != null) {
                widgetQuickCloseBinding.tradeQuickClose.setCheckedNoEvent(false);
            }
            if (widgetQuickCloseBinding != null) {
                widgetQuickCloseBinding.rlQuickWarn.setVisibility(View.GONE);
                return;
            }
            return;
        }
    }
}
