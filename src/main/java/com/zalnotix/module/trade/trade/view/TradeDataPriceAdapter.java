/*
 * Binds a row of price-change cells, each showing an interval label and a percentage rounded to
 * two decimals. All cells share the caller-set width, with 4dp on each inner side and none at the
 * ends. The separator after the last cell is hidden.
 */
package com.zalnotix.module.trade.trade.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.TradeDataPriceInfo;

import app.util.ViewUtils;

import java.math.RoundingMode;
import java.util.List;

public class TradeDataPriceAdapter extends BaseQuickAdapter<TradeDataPriceInfo, BaseViewHolder> {
    /**
     * Pixel width applied to every cell on bind; it must be set before binding, and a change shows
     * only after a rebind.
     */
    public int itemWidth;

    public TradeDataPriceAdapter(int layoutResId, List<TradeDataPriceInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TradeDataPriceInfo item) {
        helper.setText(R.id.tvTitle, item.timeInterval);
        ColorTradeTextView ctvValue = (ColorTradeTextView) helper.getView(R.id.ctvValue);
        View line = helper.getView(R.id.line);
        ctvValue.setUseMiddleBold(true);
        // percentValue must be non-null; HALF_UP turns 1.235 into 1.24 and -1.235 into -1.24.
        ctvValue.setTradePercentNoBrackets(item.percentValue.setScale(2, RoundingMode.HALF_UP));
        RelativeLayout itemRootView= (RelativeLayout) helper.getView(R.id.itemRootView);
        final int position = helper.getLayoutPosition();
        boolean last = position == getData().size() - 1;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)itemRootView.getLayoutParams();
        params.width = itemWidth;
        // Neighbouring cells end up 8dp apart, each giving 4dp; a single cell gets no margins.
        params.setMarginEnd(last ? 0 : ViewUtils.dimenToPixelSize(R.dimen.base4dp));
        params.setMarginStart(position == 0 ? 0 : ViewUtils.dimenToPixelSize(R.dimen.base4dp));
        itemRootView.setLayoutParams(params);
        // INVISIBLE rather than GONE keeps the line's space, so the last cell lays out like the
        // others.
        line.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }
}
