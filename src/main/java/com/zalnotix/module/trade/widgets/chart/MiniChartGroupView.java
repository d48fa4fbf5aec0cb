/*
 * Stacks a candlestick chart and a minute chart in one frame, with a centred loading animation
 * above both, and keeps one of the two charts visible according to the effective interval type.
 * The effective type is the one set on this view, or the stored chart setting when none is set.
 * Each data entry point first re-runs updateChartVisibility so the right chart is showing before
 * data arrives, and the data setters then hide the loading view. Selection callbacks from either
 * chart show or remove a floating detail view, and the minute chart's colour callback recolours
 * the shared chart colour factory through applyTrendColors.
 */
package com.zalnotix.module.trade.widgets.chart;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.extensions.ChartCallbackDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.BaseMinuteView;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.config.CurrentPaint;
import com.github.jalvitra.klinechart.config.KLineStatus;
import com.github.jalvitra.klinechart.entity.IMinuteLine;
import com.github.jalvitra.klinechart.model.TimeInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.KLineInfo;
import com.zalnotix.module.trade.market.model.KLineItemInfo;
import com.zalnotix.module.trade.market.model.KLineItemPeriodsInfo;
import com.zalnotix.module.trade.market.model.MinuteLineEntity;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import chart.ChartEvent;
import app.kline.ChartSettings;
import app.action.MarketColorUtils;
import app.action.ThemeStylesKt;
import app.util.KeyValueStore;
import app.util.ViewUtils;

/**
 * 图表容器，内部委托 MiniCandleView/MiniMinuteView。
 */
public class MiniChartGroupView extends FrameLayout {

    public String symbol;
    /**
     * Replaced on every setSymbol by a lookup in the shared quotation map, so it becomes null when
     * the symbol has no quotation there.
     */
    public QuotationInfo quotation;

    /**
     * The three children are created once in the constructor and never replaced.
     */
    public final MiniCandleView candleView;
    public final MiniMinuteView minuteView;
    public final View loadingView;

    // Local state variables
    public ChartEvent localIntervalType;
    /**
     * The type last applied by updateChartVisibility; the floating view is dismissed only when a
     * new type differs from it.
     */
    public ChartEvent lastIntervalType;
    public OnIntervalTypeChangeListener intervalListener;

    // 渐变配置
    public Integer upLineColor = null;
    public Integer downLineColor = null;
    public float upShadowRatio = 0.4f;
    public float downShadowRatio = 0.01f;
    public static final int DEFAULT_VALUE = 0;
    /**
     * These trend-line fields are read only at the end of applyTrendColors, and only when
     * showTrendLine is true.
     */
    public boolean showTrendLine = false;
    public Integer upTrendColor;
    public Integer downTrendColor;
    public Boolean isUpTrend;
    public Integer trendPositionIndex;

    public MiniChartGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);

        minuteView = new MiniMinuteView(context);

        // Overrides the candle view in place so that its main-rect hook does nothing and
        // isDrawValue returns false.
        candleView = new MiniCandleView(context) {
            @Override
            public final void initRectMainFinish(Rect mainRect) {
            }

            @Override
            public final boolean isDrawValue() {
                return false;
            }
        };
        candleView.setOnSelectedChangedListener(new BaseKLineChartView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseKLineChartView view, Object point, int index, float centerX, float lineY) {
                showCandleSelection(point, index, centerX);
            }

            @Override
            public void onCrossHairDraw(BaseKLineChartView view, String centerXTime, float centerX, float lineY) {

            }

            @Override
            public void onUnSelected(BaseKLineChartView view) {
                if (candleView != null) {
                    candleView.dismissFloatView(null);
                }
            }
        });
        candleView.setOnChartListener(new ChartCallbackDispatcher(this, 19));

        minuteView.setOnSelectedChangedListener(new BaseMinuteView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseMinuteView view, Object point, int index, float centerX, float lineY) {
                if (minuteView != null) {
                    // The cast relies on the minute view holding only MinuteLineEntity points,
                    // which is what setTimeLineData builds.
                    minuteView.updateFloatView((MinuteLineEntity) point, index, centerX);
                }
            }

            @Override
            public void onCrossHairDraw(BaseMinuteView view, String centerXTime, float centerX, float lineY) {

            }

            @Override
            public void onUnSelected(BaseMinuteView view) {
                if (minuteView != null) {
                    // The minute float view is found by its tag and removed, rather than hidden.
                    MinuteFloatView floatView = minuteView.findViewWithTag("MinuteFloatView");
                    if (floatView != null) {
                        minuteView.removeView(floatView);
                    }
                }
            }
        });
        // The minute line takes the rising colours unless the series' first price is above its last,
        // as the candle view's listener does.
        minuteView.setOnChartListener(new BaseMinuteView.OnChartListener() {
            @Override
            public void onColorChange(float cur, float all) {
                if (!Float.isNaN(cur) && !Float.isNaN(all)) {
                    // The colours are left unchanged when either value is NaN. Equal values count
                    // as rising, because !(cur > all) is true: cur 10 and all 10 give
                    // applyTrendColors(true).
                    applyTrendColors(!(cur > all));
                }
            }
        });
        addView(candleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The minute view is added after the candle view, so it draws above it. The loading view
        // is added last and covers both.
        addView(minuteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = inflate(getContext(), R.layout.dialog_open_stream, null);
        LottieAnimationView lavLoad = loadingView.findViewById(R.id.lavLoad);
        if (lavLoad != null) {
            UiUtils.setThemeAnimation(lavLoad);
        }
        LayoutParams layoutParams = new LayoutParams(ViewUtils.dpToPx(80), ViewUtils.dpToPx(80));
        layoutParams.gravity = Gravity.CENTER;
        addView(loadingView, layoutParams);
        // Starts hidden. Only showLoading(true) makes it visible, and setTimeLineData or
        // setCandleData hide it again.
        loadingView.setVisibility(GONE);
    }

    private ChartEvent getEffectiveIntervalType() {
        return localIntervalType != null ? localIntervalType : ChartSettings.getIntervalType();
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
        this.minuteView.setSymbol(symbol);
        // The equality result is discarded; the symbol is assigned on the next line either way.
        TextUtils.equals(symbol, this.candleView.symbol);
        this.candleView.symbol = symbol;

        updateChartVisibility(getEffectiveIntervalType());

        // The minute view receives the previous close only when a quotation exists for the symbol.
        quotation = TradeDataManager.Companion.shareManager().quotations.get(this.symbol);
        if (quotation != null) {
            this.minuteView.setLastClosePrice(quotation.getLastClosePrice());
        }
    }

    public void setIntervalTypeName(int type) {
    }

    /**
     * Changes only this view: nothing is persisted and the listener is not called, unlike
     * setIntervalType.
     */
    public void setLocalIntervalType(ChartEvent type) {
        this.localIntervalType = type;
        updateChartVisibility(getEffectiveIntervalType());
    }

    public final void setIntervalType(ChartEvent type) {
        this.candleView.clearSelection();
        this.localIntervalType = type;
        // The visibility update runs before the new type is stored. Its comparison with
        // ChartSettings.getIntervalType() therefore runs before this call writes the setting.
        updateChartVisibility(getEffectiveIntervalType());

        // Persists the type by its event name, updates the in-memory cache, and only after both
        // notifies the listener.
        KeyValueStore.putString("CHART_INTERVAL_TYPE", type.getEventName());
        ChartSettings.cachedIntervalType = type;

        if (intervalListener != null) {
            intervalListener.onIntervalTypeChanged();
        }
    }

    public void setOnIntervalTypeChangeListener(OnIntervalTypeChangeListener listener) {
        this.intervalListener = listener;
    }

    public final void updateChartVisibility(ChartEvent type) {
        if (type == ChartEvent.Minute) {
            candleView.clearSelection();
            // Visibility is written only when it differs. The hidden chart becomes INVISIBLE
            // rather than GONE, so it keeps its layout size.
            if (minuteView.getVisibility() != View.VISIBLE) {
                minuteView.setVisibility(View.VISIBLE);
            }
            if (candleView.getVisibility() == View.VISIBLE) {
                candleView.setVisibility(View.INVISIBLE);
            }
        } else {
            minuteView.hideCrossHair();

            // The back-to-start button is hidden only when the requested type differs from the
            // stored setting.
            if (type != ChartSettings.getIntervalType()) {
                if (candleView.getIvBack2StartView() != null) {
                    candleView.getIvBack2StartView().setVisibility(View.GONE);
                }
            }

            if (candleView.getVisibility() != View.VISIBLE) {
                candleView.setVisibility(View.VISIBLE);
            } else {
                // When the candle view is already showing, its loadingMore flag is reset instead.
                candleView.loadingMore = false;
            }
            if (minuteView.getVisibility() == View.VISIBLE) {
                minuteView.setVisibility(View.INVISIBLE);
            }
        }

        // Also true on the first call, when lastIntervalType is still null.
        if (lastIntervalType != type && candleView != null) {
            candleView.dismissFloatView(null);
        }
        lastIntervalType = type;
    }

    public final void showLoading(boolean isShow) {
        updateChartVisibility(getEffectiveIntervalType());
        // justShowLoading is called on the candle view whether isShow is true or false.
        candleView.justShowLoading();
        if (isShow) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setTimeLineData(List<KLineInfo> dataList) {
        updateChartVisibility(getEffectiveIntervalType());
        if (dataList == null || dataList.isEmpty()) {
            // On null or empty input the loading view is left as it was.
            return;
        }
        List<MinuteLineEntity> timeList = new ArrayList<>();
        List<TimeInfo> tradePeriodList = new ArrayList<>();

        for (KLineInfo minuteLine : dataList) {
            // Trade periods from every KLineInfo are appended into one list, in input order.
            for (KLineItemPeriodsInfo periodsInfo : minuteLine.tradePeriods) {
                tradePeriodList.add(new TimeInfo(periodsInfo.startTime, periodsInfo.endTime));
            }

            // 每个 KLineInfo 的交易时段单独计算
            int periodNum = -1;
            long startTime = 0;
            long endTime = 0;

            for (KLineItemInfo itemInfo : minuteLine.timeLineItemList) {
                // An item past the current period's end moves to the next period. Past the last
                // period, startTime and endTime keep their previous values.
                if (itemInfo.time > endTime) {
                    periodNum += 1;

                    if (minuteLine.tradePeriods != null && minuteLine.tradePeriods.size() > 0 && periodNum <= minuteLine.tradePeriods.size() - 1) {
                        KLineItemPeriodsInfo periodsInfo = minuteLine.tradePeriods.get(periodNum);
                        startTime = periodsInfo.startTime;
                        endTime = periodsInfo.endTime;
                    }
                }
                // Without any trade period, the first item's time seeds the minute slots.
                if (startTime == 0) {
                    startTime = itemInfo.time;
                }
                // Items that fall before the current slot are dropped.
                if (itemInfo.time < startTime) {
                    continue;
                }
                // Adds one entity per minute, stepping 60000 ms, from the current slot up to and
                // including the item's time. Each entity takes this item's current price. For
                // example, with slots at 9:30 and an item at 9:32 priced 5, entities are added for
                // 9:30, 9:31 and 9:32, all at 5, and startTime moves to 9:33.
                while (itemInfo.time >= startTime) {
                    MinuteLineEntity entity = new MinuteLineEntity();
                    entity.price = itemInfo.current.floatValue();
                    entity.time = new Date(startTime);
                    timeList.add(entity);
                    startTime += 60000;
                }
            }
        }
        // The reference close comes from the first KLineInfo only. When it is null, the first
        // item's open is used; with no item either, the minute view is not refilled.
        BigDecimal lastClose = dataList.get(0).lastclose;
        if (null == lastClose && !dataList.get(0).timeLineItemList.isEmpty()) {
            lastClose = dataList.get(0).timeLineItemList.get(0).open;
        }
        // The price title is set even when initData is skipped below.
        String firstData = getContext().getString(R.string.chart_tag_price);
        minuteView.setCurrentTitle(firstData);
        if (null != lastClose) {
            minuteView.initData(timeList, tradePeriodList, lastClose.floatValue());
        }
        loadingView.setVisibility(GONE);
    }

    public final void setCandleData(List<KLineEntity> data, boolean isLoadAll, boolean isNeedResetZoom) {
        updateChartVisibility(getEffectiveIntervalType());
        candleView.setData(data, isLoadAll, isNeedResetZoom);
        loadingView.setVisibility(GONE);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        candleView.setValueFormatter(formatter);
        minuteView.setValueFormatter(formatter);
    }

    /**
     * Only KLineEntity points are handled. The previous candle at index - 1 is passed along for
     * comparison, or null for the first candle.
     */
    public final void showCandleSelection(Object point, int index, float centerX) {
        if (point instanceof KLineEntity) {
            KLineEntity entity = (KLineEntity) point;
            KLineEntity line = null;
            if (index > 0) {
                line = (KLineEntity) candleView.getAdapter().getItem(index - 1);
            }
            if (candleView != null) {
                candleView.showFloatView(symbol, entity, line, index, centerX, ViewUtils.dpToPx(2), 0, null);
            }
        }
    }

    /**
     * Writes to the colour factory reached through KLineChartManager.instantiate(), not to this
     * view's own fields, so each chart drawing from that factory gets these colours.
     */
    public final void applyTrendColors(boolean isUp) {
        KLineChartManager.instantiate().getColorFactory().getChartFactory().setLineColor(
                isUp ? MarketColorUtils.getRisingColorRes() : MarketColorUtils.getFallingColorRes()
        );
        KLineChartManager.instantiate().getColorFactory().getChartFactory().setShadowColor(
                isUp ? ThemeStylesKt.getLevelColor(5, MarketColorUtils.colorMode == 0)
                        : ThemeStylesKt.getLevelColor(5, MarketColorUtils.colorMode != 0)
        );

        Integer customColor = isUp ? upLineColor : downLineColor;

        // Without a custom colour, the alpha colour from MarketColorUtils is used, and the
        // gradient fades from 0.40 to 0.01 alpha.
        int finalColor = customColor != null ? customColor : MarketColorUtils.getAlphaColor(getContext(), isUp);

        float startAlpha = customColor != null ? upShadowRatio : 0.40f;
        float endAlpha = customColor != null ? downShadowRatio : 0.01f;

        int startColor = ThemeStylesKt.withAlpha(finalColor, startAlpha);
        int endColor = ThemeStylesKt.withAlpha(finalColor, endAlpha);

        KLineChartManager.instantiate().getColorFactory().getChartFactory().setMinuteShadowColors(new int[]{startColor, endColor});

        // The direction is stored even when no trend line is drawn.
        this.isUpTrend = isUp;
        if (showTrendLine && candleView != null && candleView != null) {
            Integer color = isUpTrend ? upTrendColor : downTrendColor;
            this.candleView.setPositionTrendLineColor(this.trendPositionIndex, color);
        }
    }

    public MiniCandleView getChartView() {
        return candleView;
    }

    public MiniMinuteView getMinuteView() {
        return minuteView;
    }

    public final void setCurrentPrice(@NonNull BigDecimal price, @NonNull KLineStatus priceStatus, boolean isStopLoss) {
        if (candleView != null) {
            CurrentPaint cp = candleView.getCurrentPaint();
            cp.setCurrentPrice(price);
            cp.setLineTitle(getContext().getString(R.string.chart_tag_price));
            cp.setType(priceStatus);
            // The title colour is copied from the line paint after the type has been set.
            cp.setTitleColor(cp.getLinePaint().getColor());
            // A redraw is forced only for stop-loss updates. Other updates wait for the next draw.
            if (isStopLoss) {
                candleView.invalidate();
            }
        }
    }

    public final void updateLastPrice(@NonNull BigDecimal lastPrice) {
        if (minuteView != null) {
            IMinuteLine last = minuteView.getLast();
            if (last != null) {
                ((MinuteLineEntity) last).price = lastPrice.floatValue();
                minuteView.invalidate();
            }
        }
    }

    /**
     * Called only from setIntervalType, after the new type has been stored.
     */
    public interface OnIntervalTypeChangeListener {
        void onIntervalTypeChanged();
    }
}
