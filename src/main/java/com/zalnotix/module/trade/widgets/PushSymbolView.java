/*
 * Serves as a base for views tied to one trading symbol. The constructor inflates the subclass's
 * layout into itself and calls initView, and setSymbol stores the symbol, looks up its alias and
 * registers the view on the default EventBus. Once the view is registered, quotation pushes go to
 * updateQuotation unfiltered, status pushes go to updateStatus only when their symbol matches, and
 * priority events call refresh. Detaching unregisters, so a reattached view gets no events until
 * setSymbol is called again.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.contract.ActivityContract;

import com.zalnotix.module.trade.event.CodePriorityEvent;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.StatusInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PushSymbolView extends ConstraintLayout implements ActivityContract {
    public String symbol = null;
    public String symbolName = null;
    public String alias = null;

    public final View contentView;

    public void refresh() {

    }

    public PushSymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = getLayout();
        contentView = LayoutInflater.from(context).inflate(layout, this, true);
        // Runs inside the superclass constructor, before a subclass's own field initializers, so a
        // subclass field that has an initializer would overwrite a value set in initView.
        initView();
    }

    @Override
    @LayoutRes
    public abstract int getLayout();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void codePriority(CodePriorityEvent event) {
        refresh();
    }

    public String getAlias() {
        return alias;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushQuotationInfo(QuotationInfo quotationInfo) {
        // Every quotation reaches updateQuotation, whatever its symbol.
        updateQuotation(quotationInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushStatusInfo(StatusInfo statusInfo) {
        // setSymbol(null) still registers the view, but then no status push matches.
        if (!statusInfo.getSymbol().equals(symbol)) {
            return;
        }
        updateStatus(statusInfo);
    }

    public abstract void updateStatus(StatusInfo statusInfo);

    public abstract void updateQuotation(QuotationInfo quotationInfo);

    public void setSymbol(String symbol) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.symbol = symbol;

        this.alias = TradeDataManager.Companion.shareManager().getCustomAliasOrSymbol(symbol);
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }
}
