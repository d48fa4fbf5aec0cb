/*
 * Handles a tap on a position group's header row in NewOrderAdapter. The handling runs only when
 * AppUtils.isDoubleClick(view) returns true. A group holding exactly one order opens the details
 * screen that matches that order's status. Any other group toggles expand or collapse at this
 * adapter position and flips the header arrow. Both tracking SDKs receive the click, one before
 * and one after the handling.
 */
package com.zalnotix.module.trade.trade.view;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.WidgetPositionItemHeadBinding;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.model.OrderItemInfo;
import com.zalnotix.module.trade.trade.model.OrderMultiItem;
import com.zalnotix.module.trade.widgets.PositionItemHeadView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.AppUtils;
import order.OrderStatus;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import java.util.ArrayList;

public final class PositionHeadClickListener implements View.OnClickListener {
    public final MultiItemEntity item;
    public final PositionItemHeadView headView;
    public final NewOrderAdapter adapter;
    /**
     * The adapter position of the header, used as the index for expand and collapse.
     */
    public final int position;

    public PositionHeadClickListener(MultiItemEntity multiItemEntity, PositionItemHeadView positionItemHeadView, NewOrderAdapter newOrderAdapter, int i) {
        this.item = multiItemEntity;
        this.headView = positionItemHeadView;
        this.adapter = newOrderAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        OrderDetailsInfo orderDetailsInfo;
        FTAutoTrack.trackViewOnClick(view);
        // When this check returns false, only the two tracking calls run.
        if (AppUtils.isDoubleClick(view)) {
            OrderMultiItem orderMultiItem = (OrderMultiItem) this.item;
            PositionItemHeadView positionItemHeadView = this.headView;
            // Only a group with exactly one order takes this branch; empty and multi-order groups
            // fall through to the toggle.
            if (!orderMultiItem.getOrders().isEmpty() && orderMultiItem.getOrders().size() == 1) {
                ArrayList items = positionItemHeadView.items;
                // Details are read from the header view's own items list, not from the group; an
                // empty list leaves orderDetailsInfo null and nothing opens.
                if (items.isEmpty()) {
                    orderDetailsInfo = null;
                } else {
                    orderDetailsInfo = ((OrderItemInfo) items.get(0)).getDetailsInfo();
                }
                if (orderDetailsInfo != null) {
                    OrderInfo orderInfo = orderDetailsInfo.orderInfo;
                    // Closed orders still open their screen but are not counted under the
                    // order-detail button event.
                    if (orderInfo.getStatus() != OrderStatus.CLOSED) {
                        AnalyticsTracker.trackEvent("Btn_Position_OrderDetail");
                    }
                    OrderStatus status = orderInfo.getStatus();
                    // Executed orders open the position screen with id and symbol, and pending
                    // orders the order screen with id only. Closed and cancelled orders share the
                    // close-info screen, and any other status does nothing.
                    switch (status) {
                        case EXECUTED:
                            PositionsInfoActivity.Companion.startActivity(positionItemHeadView.getContext(), orderInfo.getOrderId(), orderInfo.getInstrumentSymbol());
                            break;
                        case PENDING:
                            PositionsOrderInfoActivity.Companion.startActivity(positionItemHeadView.getContext(), orderInfo.getOrderId());
                            break;
                        case CLOSED:
                        case CANCELLED:
                            PositionsCloseInfoActivity.Companion.startActivity(positionItemHeadView.getContext(), orderInfo.getOrderId(), orderInfo.getInstrumentSymbol());
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // isExpanded is read again after the adapter call, so the arrow reflects the state
                // the adapter left behind.
                if (orderMultiItem.isExpanded()) {
                    this.adapter.collapse(this.position, false);
                } else {
                    this.adapter.expand(this.position, false);
                }
                if (orderMultiItem.isExpanded()) {
                    WidgetPositionItemHeadBinding widgetPositionItemHeadBinding = positionItemHeadView.binding;
                    // A null binding skips only the arrow update.
                    if (widgetPositionItemHeadBinding != null) {
                        widgetPositionItemHeadBinding.ivArrow.setImageResource(R.drawable.ic_arrow_up);
                    }
                } else {
                    WidgetPositionItemHeadBinding widgetPositionItemHeadBinding2 = positionItemHeadView.binding;
                    if (widgetPositionItemHeadBinding2 != null) {
                        widgetPositionItemHeadBinding2.ivArrow.setImageResource(R.drawable.ic_arrow_down);
                    }
                }
            }
        }
        // Runs whether or not the click was handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
