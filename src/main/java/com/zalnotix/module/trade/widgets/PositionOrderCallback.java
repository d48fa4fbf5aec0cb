/*
 * Runs when the positive action of a dialog for a position order card is chosen. It logs a share
 * event for the card's order, then requests share data for that order and passes the result to
 * OrderShareCallback.
 */
package com.zalnotix.module.trade.widgets;

import android.app.Activity;

import analytics.EventTracker;
import share.ShareApi;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
public final class PositionOrderCallback implements DialogHelper.PositiveCallback {
    public final boolean isBuy;
    public final String symbol;
    public final PositionItemOrderCardView cardView;
    public final Activity activity;

    public PositionOrderCallback(boolean isBuy, String symbol, PositionItemOrderCardView cardView, Activity activity) {
        this.isBuy = isBuy;
        this.symbol = symbol;
        this.cardView = cardView;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PositionItemOrderCardView cardView = this.cardView;
        String orderId = cardView.orderId;
        boolean isBuy = this.isBuy;
        EventTracker.trackPositionShare(isBuy, 2, "list", "none", "none", "none", symbol, orderId);
        // The request is sent only when the card has share items and the activity is still alive.
        // The event above is logged in every case.
        if (!cardView.shareItems.isEmpty() && ActivityStackManager.isActivityAlive(activity)) {
            ShareApi.request(cardView.orderId, "order").subscribe(new OrderShareCallback(cardView, isBuy));
        }
    }
}
