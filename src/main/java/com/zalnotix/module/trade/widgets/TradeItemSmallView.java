/*
 * Binds a deprecated small trade item to PushSymbolView with layout widget_trade_small_view.
 * initView looks up its views but keeps only the last divider, and the status and quotation
 * handlers are empty, so pushes reach it without changing what it shows.
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotix.module.core.widgets.ColorPlTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.StatusInfo;

@Deprecated
public class TradeItemSmallView extends PushSymbolView {
    public TradeItemSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assigned by initView during the superclass constructor; because it has no initializer, it
     * keeps that value after the subclass constructor runs.
     */
    public View lastDivider;

    @Override
    public int getLayout() {
        return R.layout.widget_trade_small_view;
    }

    @Override
    public final void initView() {
        ImageView ivStatus = contentView.findViewById(R.id.ivPendingStatus);
        TextView tvValue = contentView.findViewById(R.id.tv_value);
        ColorPlTextView nplUp = contentView.findViewById(R.id.pl_view);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        lastDivider = contentView.findViewById(R.id.last_divider);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void updateStatus(StatusInfo statusInfo) {

    }

    @Override
    public final void updateQuotation(QuotationInfo quotationInfo) {

    }

    public void setDividerVisibility(int visibility) {
        // Takes a View visibility constant such as View.GONE; it does nothing if the layout has no
        // last_divider.
        if (lastDivider != null) {
            lastDivider.setVisibility(visibility);
        }
    }
}
