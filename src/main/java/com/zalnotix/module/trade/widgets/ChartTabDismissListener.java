/*
 * Refreshes the chart tab view's last tab icon whenever the popup window closes, passing true and
 * false to updateLastTabIcon.
 */
package com.zalnotix.module.trade.widgets;

import android.widget.PopupWindow;

public final class ChartTabDismissListener implements PopupWindow.OnDismissListener {
    public final ChartTabView tabView;

    public ChartTabDismissListener(ChartTabView chartTabView) {
        tabView = chartTabView;
    }

    @Override
    public final void onDismiss() {
        tabView.updateLastTabIcon(true, false);
    }
}
