/*
 * Turns dragging of a trade dialog's bottom sheet on or off as its web view scrolls.
 * onScrollChange compares the new and old vertical offsets, asks the web view whether it can still
 * scroll, and sets draggable on the fragment's BottomSheetBehavior when that behavior is not null.
 * Dragging is re-enabled only when a scroll leaves the web content at its top.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final EasyBridgeWebView webView;
    public final TradeOperationDialogFragment fragment;

    public ScrollChangeListener(EasyBridgeWebView webView, TradeOperationDialogFragment fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TradeOperationDialogFragment.Companion companion = TradeOperationDialogFragment.Companion;
        EasyBridgeWebView easyBridgeWebView = this.webView;
        TradeOperationDialogFragment tradeOperationDialogFragment = this.fragment;
        // In View.OnScrollChangeListener, scrollY is the new value and oldScrollY the old one. A rise means
        // the content scrolled down.
        if (scrollY > oldScrollY) {
            // Scrolling down: at the bottom, dragging is turned off; while content remains below,
            // dragging is off as well.
            if (!easyBridgeWebView.canScrollVertically(1)) {
                BottomSheetBehavior<ViewGroup> bottomSheetBehavior = tradeOperationDialogFragment.getBehavior();
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setDraggable(false);
                    return;
                }
                return;
            }
            BottomSheetBehavior<ViewGroup> bottomSheetBehavior2 = tradeOperationDialogFragment.getBehavior();
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setDraggable(false);
                return;
            }
            return;
        }
        // Reached when scrollY did not rise, including an unchanged scrollY from a purely
        // horizontal scroll; dragging is allowed only when the web view cannot scroll up any
        // further.
        if (!easyBridgeWebView.canScrollVertically(-1)) {
            BottomSheetBehavior<ViewGroup> bottomSheetBehavior3 = tradeOperationDialogFragment.getBehavior();
            if (bottomSheetBehavior3 != null) {
                bottomSheetBehavior3.setDraggable(true);
                return;
            }
            return;
        }
        // Content remains above, so dragging stays off.
        BottomSheetBehavior<ViewGroup> bottomSheetBehavior4 = tradeOperationDialogFragment.getBehavior();
        if (bottomSheetBehavior4 != null) {
            bottomSheetBehavior4.setDraggable(false);
        }
    }
}
