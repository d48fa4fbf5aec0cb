/*
 * Renders one market row from item.mQuotationInfo: the symbol name, daily change percent and
 * value, trend chart, trading-status icon, and colored sell and buy prices. Pushed quotes and
 * status updates for this row's symbol update that model or the status and redraw the row. Updates
 * for other symbols are dropped. initView must bind the child views before initData, initListener
 * or updateStatusIcon use them. Taps on buy, sell, the status icon or the row are tracked, then
 * open a position, show a status message or open the detail screen.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.google.android.gms.internal.measurement.v0_2;
import com.zalnotix.module.base.utils.MmkvUtils;
import app.util.ToastUtils;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.track.EventReporter;
import analytics.EventTracker;
import com.zalnotix.module.core.widgets.ColorConstraintLayout;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.TrendView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.StatusInfo;
import app.picker.TradeActions;
import com.zalnotix.module.trade.trade.view.LargeTradeItemListener;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import tradestatus.TradeStatusUtils;
import order.OrderSide;

import java.math.BigDecimal;

public class TradeItemLargeView extends PushSymbolView implements View.OnClickListener {

    /**
     * Type of the callback stored by setOnTradeItemCallback; it declares no methods.
     */
    public interface TradeItemCallback {
    }

    public ImageView statusImage;
    public TrendView trendView;
    public TextView symbolNameView;
    public ColorTradeTextView percentView;
    public ColorTradeTextView valueView;
    public ColorConstraintLayout sellLayout;
    public ColorConstraintLayout buyLayout;
    public View lastDivider;

    /**
     * Passed to TradeActions.openPositionIfAllowed on buy and sell taps.
     */
    public IUserProvider userProvider;

    /**
     * Row model. When it or its mQuotationInfo is null, initData shows only the symbol name and
     * onClick does nothing beyond tracking.
     */
    public CategoriesMultipleItem item;
    /**
     * Status code from TradeStatusUtils; it drives both the icon and the message shown when the
     * icon is tapped.
     */
    public int status;
    public TradeItemCallback callback;

    public TradeItemLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stops child views from taking focus, so focus goes to the row as a whole.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public final void handleQuotationInfo(QuotationInfo quotationInfo) {
        // Quotes for other symbols are ignored, and a matching quote is dropped when the row has
        // no quotation model to update in place.
        if (quotationInfo.getSymbol().equals(getSymbol())) {
            if (item != null && item.mQuotationInfo != null) {
                item.mQuotationInfo.updateQuotationParam(quotationInfo);
                initData();
            }
        }
    }

    @Override
    public final void handleStatusInfo(StatusInfo statusInfo) {
        // Status updates for other symbols are ignored.
        if (!statusInfo.getSymbol().equals(getSymbol())) return;
        status = TradeStatusUtils.getTradeStatus(statusInfo);
        updateStatusIcon();
    }

    public final void updateStatusIcon() {
        // Codes 0, 4, 5 and 6 hide the icon, 3 shows the unavailable icon and 1 the closed icon;
        // any other code leaves the icon as it was.
        switch (status) {
            case 0:
            case 4:
            case 5:
            case 6:
                statusImage.setVisibility(GONE);
                break;
            case 3:
                statusImage.setVisibility(VISIBLE);
                statusImage.setImageResource(R.drawable.ic_status_market_unavailable);
                break;
            case 1:
                statusImage.setVisibility(VISIBLE);
                statusImage.setImageResource(R.drawable.ic_status_market_close);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.widget_trade_large_view;
    }

    @Override
    public final void initView() {
        statusImage = contentView.findViewById(R.id.imgSymbolStatus);
        trendView = contentView.findViewById(R.id.trendView);
        symbolNameView = contentView.findViewById(R.id.tv_symbol);
        percentView = contentView.findViewById(R.id.tv_daily_change_percent);
        valueView = contentView.findViewById(R.id.tv_daily_change_value);

        sellLayout = contentView.findViewById(R.id.ll_sell);
        buyLayout = contentView.findViewById(R.id.ll_buy);
        lastDivider = contentView.findViewById(R.id.last_divider);
    }

    @Override
    public final void initData() {
        symbolNameView.setText(getSymbolName());
        if (item != null && item.mQuotationInfo != null) {
            // Scales the daily change by 100 through double arithmetic, so 0.0123 becomes about
            // 1.23.
            BigDecimal v = BigDecimal.valueOf(item.mQuotationInfo.getDailyChangeInPercentageValue().doubleValue() * 100);
            // Only a strictly positive change counts as up; zero does not.
            boolean isUp = v.doubleValue() > 0;

            percentView.setTradePercent(v);
            valueView.setTradeValue(item.mQuotationInfo.getDailyChangeInValues());


            // A missing or empty trend list leaves the chart as it was.
            if (item.trends != null && !item.trends.isEmpty()) {
                //趋势图仅在数据更新的时候改变
                if (trendView.isDataChanged(item.trends, isUp)) {

                    trendView.setTrendData(item.trends, isUp);
                }
            }
        }
        if (item != null && item.mQuotationInfo != null) {

            // Each price layout receives both the current and previous price from the same quote.
            sellLayout.setColorValue(item.mQuotationInfo.getSellPrice(), item.mQuotationInfo.getOldSellPrice());

            buyLayout.setColorValue(item.mQuotationInfo.getBuyPrice(), item.mQuotationInfo.getOldBuyPrice());
        }
    }

    @Override
    public final void initListener() {
        // The row and three child views share this listener; onClick tells the children apart by
        // id and matches the row by identity.
        setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        sellLayout.setOnClickListener(this);
        statusImage.setOnClickListener(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Both tracking calls run on every click, before and after any action. Actions run only when
     * the v0_2.p check on v passes and the row has quotation data.
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        if (v0_2.p(v) && item != null && item.mQuotationInfo != null) {
            int id = v.getId();
            if (id == R.id.imgSymbolStatus) {
                String msg = "";
                // Status codes map to messages with the same grouping as updateStatusIcon.
                switch (status) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                        msg = getContext().getString(R.string.trade_pair_yes);
                        break;
                    case 1:
                        msg = getContext().getString(R.string.trade_pair_stop);
                        break;
                    case 3:
                        msg = getContext().getString(R.string.msg_trade_exchange_unable);
                        break;
                }

                ToastUtils.show(msg);
            } else if (id == R.id.ll_sell) {
                EventReporter.trackBuySell(false, true);
                // The source is "favorite" or "market" from isFromFavorite, and the same label
                // goes to TradeActions as the entry point.
                EventTracker.trackActionEvent(item.isFromFavorite ? "favorite" : "market", "sell", item.mQuotationInfo.getSymbol(), "none");
                // The current status is passed along with the symbol and side.
                TradeActions.openPositionIfAllowed(getContext(), userProvider, item.mQuotationInfo.getSymbol(), OrderSide.Sell, status, item.isFromFavorite ? "favorite" : "market");
            } else if (id == R.id.ll_buy) {
                EventReporter.trackBuySell(true, true);
                EventTracker.trackActionEvent(item.isFromFavorite ? "favorite" : "market", "buy", item.mQuotationInfo.getSymbol(), "none");
                TradeActions.openPositionIfAllowed(getContext(), userProvider, item.mQuotationInfo.getSymbol(), OrderSide.Buy, status, item.isFromFavorite ? "favorite" : "market");
            } else if (this == v) {
                // Stores true under click_anim_closed before the detail screen opens.
                MmkvUtils.putBoolean("click_anim_closed", true, false);
                // The detail screen gets a "_page" source label, unlike the buy and sell paths.
                TradeDetailsActivity.start(getContext(), item.mQuotationInfo.getSymbol(), "trade", item.isFromFavorite ? "favorite_page" : "market_page");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnTradeItemCallback(TradeItemCallback callback) {
        this.callback = callback;
    }
}
