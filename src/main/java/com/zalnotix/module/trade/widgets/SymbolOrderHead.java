/*
 * Shows a header for one symbol: its display name with the number of executed plus pending orders,
 * and the summed original net P/L in a ColorPlTextView. setSymbolName must run first, since the
 * event handlers compare against symbol and the title reuses symbolName. Order events for the
 * symbol rebuild the title, while quotation pushes for the symbol and every balance event
 * recompute the P/L from TradeDataManager. EventBus registration follows attach and detach.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import order.OrderStatus;
import locator.ServiceLocator2;
import trade.event.OrderEvent;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.event.UserBalanceEvent;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SymbolOrderHead extends ConstraintLayout {
    public SymbolOrderHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor and again on each attach, and unregistered on detach.
        EventBus.getDefault().register(this);
        View.inflate(getContext(), R.layout.layout_symbol_order_head, this);
        titleView = findViewById(R.id.btvSymbolOrder);
        arrowView = findViewById(R.id.ivRight);
        plView = findViewById(R.id.cplOrderPl);
        // userId holds the user provider's getRegion() value and is passed as the first argument
        // to every setNumberWithCurrencyCode call.
        this.userId = (ServiceLocator2.getInstance().userProvider).getRegion();
    }

    public String symbolName;
    public String symbol;
    public final BoldTextView titleView;
    public final ImageView arrowView;
    public final ColorPlTextView plView;
    public final String userId;


    private int getOrderSize() {
        // Counts both statuses for the current symbol; for example, 2 executed and 1 pending give
        // 3.
        int executedOrderSize = TradeDataManager.Companion.shareManager().countOrdersByStatus(OrderStatus.EXECUTED, symbol);
        int pendingOrderSize = TradeDataManager.Companion.shareManager().countOrdersByStatus(OrderStatus.PENDING, symbol);
        return executedOrderSize + pendingOrderSize;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderUpdateEvent(OrderEvent event) {
        // Ignores events with an empty or different symbol; the title keeps the name looked up in
        // setSymbolName and refreshes only the count.
        if (TextUtils.isEmpty(event.symbol) || !event.symbol.equals(symbol) || titleView == null) {
            return;
        }
        titleView.setText(symbolName + "(" + getOrderSize() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotationWSEvent(QuotationInfo quotationInfo) {
        // Before setSymbolName runs, symbol is null and every quotation is ignored.
        if (symbol == null || !symbol.equals(quotationInfo.getSymbol())) {
            return;
        }

        if (plView == null) {
            return;
        }
        // The pushed quotation's contents are not used; the sum is re-read from TradeDataManager
        // for this symbol.
        BigDecimal sumOrgPl = TradeDataManager.Companion.shareManager().sumOriginalNpl(symbol);
        plView.setNumberWithCurrencyCode(userId, sumOrgPl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushBalanceInfo(UserBalanceEvent event) {
        if (plView == null) {
            return;
        }

        // Balance events carry no symbol, so any balance change refreshes the P/L once a symbol
        // and userId are set.
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(userId)) {
            return;
        }

        BigDecimal sumOrgPl = TradeDataManager.Companion.shareManager().sumOriginalNpl(symbol);
        plView.setNumberWithCurrencyCode(userId, sumOrgPl);
    }

    public void setOrdersPl(BigDecimal pl) {
        // Shows the given value as is instead of the summed one; the next matching quotation or
        // any balance event replaces it.
        plView.setNumberWithCurrencyCode(userId, pl);
    }

    public void setSymbolName(String symbol) {
        this.symbol = symbol;
        TradeDataManager tradeDataManager = TradeDataManager.Companion.shareManager();
        // The argument is the symbol code; only the first element of the name-and-description pair
        // is shown, giving a title such as Name(3).
        this.symbolName = (String) tradeDataManager.getDisplayNameAndDescription(symbol).getFirst();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(symbolName);
        stringBuilder.append("(");
        stringBuilder.append(getOrderSize());
        stringBuilder.append(")");
        titleView.setText(stringBuilder.toString());
    }

    public void setViewExpand(boolean viewIsExpand) {
        if (arrowView != null) {
            // Expanded shows the down arrow, collapsed shows the up arrow.
            int resource = viewIsExpand ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up;
            arrowView.setImageResource(resource);
        }
    }

    public void showOrdersListener(OnClickListener onClickListener) {
        // Makes the whole header the click target.
        setOnClickListener(onClickListener);
    }

}
