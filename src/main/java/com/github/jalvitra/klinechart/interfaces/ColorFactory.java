/*
 * Supplies colors for chart drawing through one nested provider per indicator, each holding its
 * line colors plus a title color, and ChartFactory for chart-wide colors. Every provider is
 * reached through a getter on the outer interface. MaFactory and EMaFactory return arrays with one
 * color per slot, while the others return single int colors. ChartFactory also declares four
 * setters, so an implementation may keep mutable colors; DefaultColorFactory's setters store
 * nothing.
 */
package com.github.jalvitra.klinechart.interfaces;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

/**
 * 颜色工厂,设置曲线颜色.
 */

public interface ColorFactory {

    /**
     * Returns one color per array slot, and the default supplies eight.
     */
    interface MaFactory {
        int[] ma();
    }

    interface EMaFactory {
        int[] ema();
    }

    interface DmaFactory {
        int dma();

        int ama();

        int title();
    }

    interface TrixFactory {
        int getTrix();

        int getTrima();

        int title();
    }

    interface WrFactory {
        int wr1();

        int wr2();

        int title();
    }

    interface CciFactory {
        int cci();

        int title();
    }

    interface AtrFactory {
        int tr();

        int atr();

        int title();
    }

    interface BollFactory {
        int upper();

        int md();

        int lower();

        int title();
    }

    interface KdjFactory {
        /**
         * K 线
         */
        int k();

        /**
         * D 线
         */
        int d();


        /**
         * J 线
         */
        int j();

        int title();

    }

    interface RsiFactory {
        int rsi1();

        int rsi2();

        int rsi3();

        int title();
    }

    interface MacdFactory {
        /**
         * dif线
         */
        int dif();

        /**
         * dea线
         */
        int dea();

        /**
         * Macd线
         */
        int macd();

        int title();

    }

    /**
     * Holds the chart-wide colors: background, text, axis and grid lines, the minute-line fill,
     * the red and green pair, current-price and selection styling, and the order markers. Its
     * setters let callers change four of these colors where an implementation stores them.
     */
    interface ChartFactory {

        /**
         * 背景色
         */
        int backgroundColor();

        int getTextColor();

        /**
         * 分时图填充区域颜色
         */
        int[] getMinuteShadowColors();

        /**
         * 轴线颜色
         */
        int getLineColor();

        /**
         * 分时图线颜色
         */
        @ColorInt
        int getMinuteLineColor();

        /**
         * 阴影颜色
         */
        int getShadowColor();

        /**
         * 红色
         */
        int getRed();

        /**
         * 绿色
         */
        int getGreen();

        int getRightMightLineColor();

        int[] getCurrentPriceLineColor();

        int[] getSelectLintGradientColors();

        int selectBackgroundColor();

        int[] getRightMightShadowColors();


        int getBigCircleColor();

        int getSelectLintColor();

        int getCurrentPriceTitleColor();

        int getCurrentPriceBgColor();

        int getCurrentPriceTextColor();

        int getCommonBgColor();

        int getTouchPriceTextColor();

        int getTakeProfitColor();

        int getStopLossColor();

        int getTrailingStopLossColor();

        /**
         * Takes the order side, so an implementation can color buy and sell prices differently.
         */
        int getOrderPriceColor(boolean isBuy);

        int getGridLineColor();

        void setLineColor(@ColorRes int mLineColor);

        void setMinuteLineColor(@ColorInt int mMinuteLineColor);

        void setShadowColor(@ColorRes int mShadowColor);

        void setMinuteShadowColors(@ColorInt int[] mMinuteShadowColors);
    }

    /**
     * Each getter hands out the provider for one indicator, and an implementation may return the
     * same instance on every call.
     */
    MaFactory getMaFactory();

    EMaFactory getEMaFactory();

    BollFactory getBollFactor();

    ChartFactory getChartFactory();

    KdjFactory getKdjFactory();

    RsiFactory getRsiFactory();

    MacdFactory getMacdFactory();

    AtrFactory getAtrFactory();

    CciFactory getCciFactory();

    WrFactory getWrFactory();

    TrixFactory getTrixFactory();

    DmaFactory getDmaFactory();
}
