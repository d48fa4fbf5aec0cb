/*
 * Specializes BaseTradeInfoTitle. Its subtitle view is inflated from layout_detail_title_left,
 * with this view supplying the layout parameters but without attaching it, and initListeners finds
 * the title text view and calls setMCanBack(true).
 */
package com.zalnotix.module.trade.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public class TradeDetailTitle extends BaseTradeInfoTitle {

    public BoldTextView titleView;

    public TradeDetailTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initListeners() {
        titleView = findViewById(R.id.tvTitle);
        setMCanBack(true);
    }

    @Override
    public View getSubTitleView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_title_left, this, false);
    }

    public void setTitle(String title) {
        // Until initListeners has run, titleView is null and the call does nothing; a null or
        // empty title keeps the current text.
        if (titleView == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
