/*
 * Binds StrategyModel rows to the item_strategy layout. Each row shows text fields, the display
 * symbol from the instrument metadata manager, the daily change, a relative time, an image chosen
 * by theme and loaded through Glide with a placeholder, and a period badge styled by direction. A
 * click on the symbol area passes the raw item.symbol to an optional SymbolClickListener; while
 * none is set, clicks do nothing.
 */
package com.zalnotix.module.information.strategy.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import locator.ServiceLocator2;

import com.bumptech.glide.f;
import com.bumptech.glide.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.DateUtils;
import app.util.StringUtils;
import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.core.model.StrategyModel;
import com.zalnotix.module.core.utils.ColorThemeUtils;
import app.action.MarketColorUtils;
import com.zalnotix.module.core.utils.MarketUtils;
import com.zalnotix.module.core.utils.WebUrls;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.information.R;

import app.io.BigDecimalUtils;

import q0.b;
import q0.c_2;

public class StrategyAdapter extends BaseQuickAdapter<StrategyModel, BaseViewHolder> {

    // 定义点击事件接口
    public interface SymbolClickListener {
        /**
         * Receives item.symbol as stored, not the display form shown in tvSymbol.
         */
        void onSymbolClick(String symbolId);
    }

    // 设置点击监听的机制
    public SymbolClickListener symbolClickListener;

    public StrategyAdapter() {
        super(R.layout.item_strategy, null);

    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, StrategyModel item) {
        helper.setText(R.id.tvSymbolName, item.symbolName);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDesc, item.description);
        helper.setText(R.id.tvSymbol, ServiceLocator2.getInstance().instrumentMetaDataManager.getDisplaySymbol(item.symbol));

        ColorTradeTextView tvSrcInfo = helper.getView(R.id.tvDailyChangeInPercentage);
        tvSrcInfo.setTradePercentNoBrackets(item.getDailyChangeInPercentage());

        // item.time is in seconds; it is first turned into a UTC ISO string, and that string is
        // then rendered as text relative to now.
        String formattedTime = DateUtils.toUtcIsoStringFromSeconds(item.time);
        String relativeTime = DateUtils.formatRelativeTime(mContext, formattedTime);
        helper.setText(R.id.tvTime, relativeTime);

        ImageView ivSrc = helper.getView(R.id.ivSrc);
        LinearLayout ivPeriodBg = helper.getView(R.id.llPeriod);

        // 安全加载图片
        String imgUrl;
        boolean isDarkTheme = ThemeUtils.Companion.isNight();
        // 根据主题选择不同的图片
        if (isDarkTheme) {
            imgUrl = item.darkImage;
        } else {
            imgUrl = item.image;
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            f req = MarketUtils.getGlideRequestManager().b();
            // The URL is passed through WebUrls.replaceDomain before loading.
            req.F = WebUrls.replaceDomain(imgUrl);
            req.I = true;
            // This is the same placeholder used when no URL is present, so loading and missing
            // images look alike.
            req = (f) req.j(mContext.getDrawable(R.drawable.icon_strategy_holder));
            h_2 transition = new com.bumptech.glide.a_2();
            c_2 factory = new c_2(300);
            transition.a = new b(factory);
            req.E = transition;
            req.u(ivSrc);
        } else {
            ivSrc.setImageResource(R.drawable.icon_strategy_holder);
        }

        ImageView ivPeriod = helper.getView(R.id.ivPeriod);
        // direction is compared case-sensitively: "up" gets the rising color and up arrow, "down"
        // the falling color and down arrow, and anything else a neutral badge with the arrow
        // hidden. A null direction throws NullPointerException.
        if (item.direction.equals("up")) {
            // The boolean flips with colorMode: "up" passes colorMode == 0 and "down" passes
            // colorMode != 0, so under the same mode the two directions always get opposite
            // values.
            ivPeriodBg.setBackground(ColorThemeUtils.createRoundedDrawable(5,
                    4,
                    MarketColorUtils.colorMode == 0
            ));
            helper.setTextColor(R.id.tvPeriod, MarketColorUtils.getRisingColor(mContext));
            ivPeriod.setImageResource(ColorThemeUtils.getArrowDrawableFor(true));
            helper.setVisible(R.id.ivPeriod, true);
        } else if (item.direction.equals("down")) {
            ivPeriodBg.setBackground(ColorThemeUtils.createRoundedDrawable(5,
                    4,
                    MarketColorUtils.colorMode != 0
            ));
            helper.setTextColor(R.id.tvPeriod, MarketColorUtils.getFallingColor(mContext));
            ivPeriod.setImageResource(ColorThemeUtils.getArrowDrawableFor(false));
            helper.setVisible(R.id.ivPeriod, true);
        } else {
            // Because row views are recycled, this branch resets the background and hides the
            // arrow so the row does not keep a previous item's badge.
            helper.setBackgroundRes(R.id.llPeriod, R.drawable.shape_w6_corner4);
            helper.setVisible(R.id.ivPeriod, false);
        }

        // For example, a period of "1D" becomes the key "strategy_period_1d". A null period throws
        // NullPointerException.
        String periodKey = "strategy_period_" + item.period.toLowerCase();
        String periodString = StringUtils.getStringResourceOrSelf(mContext, periodKey);
        helper.setText(R.id.tvPeriod, periodString);

        LinearLayout llSymbol = helper.getView(R.id.llSymbol);
        // 设置点击事件，触发回调
        llSymbol.setOnClickListener(v -> {
            if (symbolClickListener != null) {
                String symbolId = item.symbol;
                symbolClickListener.onSymbolClick(symbolId);
            }
        });
        BigDecimalUtils.setViewId(llSymbol, "strategyDailyChange");
    }

    // 设置点击事件的监听器
    public void setOnSymbolClickListener(SymbolClickListener listener) {
        // Passing null turns symbol clicks into no-ops.
        this.symbolClickListener = listener;
    }
}
