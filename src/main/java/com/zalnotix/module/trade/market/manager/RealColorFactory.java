/*
 * Supplies the kline chart library with every color it asks for, as one object holding a fixed
 * factory instance per chart part (main chart, MA, EMA, BOLL, MACD, KDJ, RSI, WR, ATR, CCI, TRIX,
 * DMA). Theme-dependent colors come from resource IDs resolved through resolveColor, and rising
 * and falling colors are looked up in MarketColorUtils on each call, so they follow the current
 * color mode. Indicator line colors are fixed hex values, the same in every theme. The only
 * mutable state is the four main-chart line and shadow colors in ChartColors, which the chart can
 * read and overwrite.
 */
package com.zalnotix.module.trade.market.manager;

import android.graphics.Color;

import androidx.annotation.ColorRes;

import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;

import app.action.MarketColorUtils;
import app.action.ThemeStylesKt;

import app.util.ViewUtils;

public class RealColorFactory implements ColorFactory {

    /**
     * Created once with the factory; getChartFactory hands out this same instance on every call,
     * so values set through its setters persist for later reads.
     */
    public final ChartColors chartColors = new ChartColors();
    /**
     * Returned from getMaFactory and emaColors from getEMaFactory, so these types must be
     * assignable to MaFactory and EMaFactory; the constructor arguments are passed through
     * unchanged.
     */
    public final ModeDispatcher maColors = new ModeDispatcher(17);

    public final CoreCallbackDispatcher emaColors = new CoreCallbackDispatcher(19);

    public final BollColors bollColors = new BollColors();

    public final MacdColors macdColors = new MacdColors();

    public final KdjColors kdjColors = new KdjColors();

    public final RsiColors rsiColors = new RsiColors();

    public final WrColors wrColors = new WrColors();

    public final AtrColors atrColors = new AtrColors();

    public final CciColors cciColors = new CciColors();
    public final TrixColors trixColors = new TrixColors();
    public final DmaColors dmaColors = new DmaColors();

    /**
     * Each getter returns the field created at construction rather than a new factory, so all
     * callers share one set of colors per chart part.
     */
    @Override
    public ChartFactory getChartFactory() {
        return chartColors;
    }

    @Override
    public MaFactory getMaFactory() {
        return maColors;
    }

    @Override
    public EMaFactory getEMaFactory() {
        return emaColors;
    }

    @Override
    public BollFactory getBollFactor() {
        return bollColors;
    }

    @Override
    public MacdFactory getMacdFactory() {
        return macdColors;
    }

    @Override
    public KdjFactory getKdjFactory() {
        return kdjColors;
    }

    @Override
    public RsiFactory getRsiFactory() {
        return rsiColors;
    }

    @Override
    public WrFactory getWrFactory() {
        return wrColors;
    }

    @Override
    public AtrFactory getAtrFactory() {
        return atrColors;
    }

    @Override
    public CciFactory getCciFactory() {
        return cciColors;
    }

    @Override
    public TrixFactory getTrixFactory() {
        return trixColors;
    }

    @Override
    public DmaFactory getDmaFactory() {
        return dmaColors;
    }

    /**
     * Every theme color in this class is resolved through this one helper, so a resource ID
     * becomes a color int by delegating to ViewUtils.resolveColor.
     */
    private int resolveColor(@ColorRes int colorResOrId) {
        return ViewUtils.resolveColor(colorResOrId);
    }

    /**
     * An inner, non-static class, so it can call the enclosing factory's resolveColor. Most
     * getters resolve on each call, but the four fields below are resolved once when the factory
     * is built and then change only through the setters.
     */
    class ChartColors extends ChartFactory {
        private int lineColor;
        private int shadowColor;
        private int minuteLineColor;
        /**
         * Final and always two entries; the setter copies into it rather than replacing it.
         */
        private final int[] minuteShadowColors;
        {
            lineColor = resolveColor(R.color.color_B1);
            shadowColor = resolveColor(R.color.color_B6);
            minuteLineColor = resolveColor(R.color.color_B1);
            minuteShadowColors = new int[2];
            minuteShadowColors[0] = resolveColor(R.color.color_B6);
            minuteShadowColors[1] = resolveColor(R.color.color_B6);
        }

        @Override
        public int getGridLineColor() {
            return resolveColor(R.color.ct_line_chart);
        }

        @Override
        public int getSelectLintColor() {
            return resolveColor(R.color.ct_line_split_1);
        }

        @Override
        public int getSelectLintGradientColors()[]{
            return new int[] { resolveColor(R.color.color_C11_Start), resolveColor(R.color.color_C11_Middle) };
        }

        @Override
        public int selectBackgroundColor() {
            return resolveColor(R.color.color_C10);
        }

        @Override
        public int backgroundColor() {
            return resolveColor(R.color.ct_bg_page);
        }

        @Override
        public int getTextColor() {
            return resolveColor(R.color.color_T2);
        }

        @Override
        public int getRed() {
            // Resolved on every call, so a change in MarketColorUtils' rising color shows up on
            // the next draw without rebuilding the factory.
            return resolveColor(MarketColorUtils.getRisingColorRes());
        }

        @Override
        public int getGreen() {
            return resolveColor(MarketColorUtils.getFallingColorRes());
        }

        @Override
        public int getStopLossColor() {
            // Passes the opposite flag to getTakeProfitColor for the same level 7, so the two
            // always get different flags: with colorMode 0 stop loss passes false and take profit
            // passes true; with any other mode the flags swap.
            @ColorRes int res = ThemeStylesKt.getLevelColor(7, MarketColorUtils.colorMode != 0);
            return resolveColor(res);
        }

        @Override
        public int getTakeProfitColor() {
            @ColorRes int res = ThemeStylesKt.getLevelColor(7, MarketColorUtils.colorMode == 0);
            return resolveColor(res);
        }

        @Override
        public int getTrailingStopLossColor() {
            int color = resolveColor(com.zalnotix.module.core.R.color.color_trailing_stop_loss);
            return color;
        }

        @Override
        public int[] getCurrentPriceLineColor() {
            // Order matters to the consumer: index 0 and 2 are the falling color, index 1 the
            // rising color and index 3 a fixed theme color. A new array is built on each call.
            return new int[]{
                    resolveColor(MarketColorUtils.getFallingColorRes()),
                    resolveColor(MarketColorUtils.getRisingColorRes()),
                    resolveColor(MarketColorUtils.getFallingColorRes()),
                    resolveColor(R.color.color_C9)
            };
        }

        @Override
        public int getRightMightLineColor() {
            // Shares minuteLineColor, as getBigCircleColor does, so setMinuteLineColor recolors
            // all three together.
            return minuteLineColor;
        }

        @Override
        public int getCurrentPriceBgColor() {
            return resolveColor(R.color.color_T0);
        }

        @Override
        public int getCurrentPriceTextColor() {
            return resolveColor(R.color.color_T0);
        }

        @Override
        public int getCurrentPriceTitleColor() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int getCommonBgColor() {
            return resolveColor(R.color.color_W8);
        }

        @Override
        public int getTouchPriceTextColor() {
            return resolveColor(R.color.color_T0);
        }

        @Override
        public int getOrderPriceColor(boolean isBuy) {
            // A buy price takes the rising color and a sell price the falling color, both resolved
            // for the current color mode.
            @ColorRes int colorRes = isBuy ? MarketColorUtils.getRisingColorRes() : MarketColorUtils.getFallingColorRes();
            return resolveColor(colorRes);
        }

        @Override
        public int getLineColor() {
            return lineColor;
        }

        @Override
        public void setLineColor(@ColorRes int colorRes) {
            // Takes a color resource ID and resolves it, while setMinuteLineColor stores its
            // argument as an already resolved color int.
            lineColor = resolveColor(colorRes);
        }

        @Override
        public int getShadowColor() {
            return shadowColor;
        }

        @Override
        public void setShadowColor(int colorRes) {
            shadowColor = resolveColor(colorRes);
        }

        @Override
        public int getMinuteLineColor() {
            return minuteLineColor;
        }

        @Override
        public void setMinuteLineColor(int color) {
            // No resolution here: the value is kept exactly as given and returned by
            // getMinuteLineColor, getRightMightLineColor and getBigCircleColor.
            minuteLineColor = color;
        }

        @Override
        public int[] getMinuteShadowColors() {
            // Returns the internal array itself, the same one getRightMightShadowColors returns,
            // so writing to the result changes the stored colors for both.
            return minuteShadowColors;
        }

        @Override
        public void setMinuteShadowColors(int[] colors) {

            // Arrays with fewer than two entries are ignored and the old colors kept; from longer
            // arrays only the first two entries are copied. A null array throws a
            // NullPointerException here.
            if (colors.length < 2) {
                return;
            }

            minuteShadowColors[0] = colors[0];
            minuteShadowColors[1] = colors[1];
        }

        @Override
        public int[] getRightMightShadowColors() {
            return minuteShadowColors;
        }

        @Override
        public int getBigCircleColor() {
            return minuteLineColor;
        }
    }

    /**
     * Each indicator factory from here on follows one pattern: title() is the theme text color
     * resolved per call, and the line colors are fixed hex literals parsed with Color.parseColor
     * on every call.
     */
    class BollColors extends BollFactory {

        @Override
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int upper() {
            return Color.parseColor("#32CA3B");
        }

        @Override
        public int lower() {
            return Color.parseColor("#8B46F7");
        }

        @Override
        public int md() {
            return Color.parseColor("#F9C71B");
        }
    }
    class MacdColors extends MacdFactory {

        @Override
        public int title(){
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int dif() {
            return Color.parseColor("#F77D08");
        }

        @Override
        public int dea() {
            return Color.parseColor("#2486E5");
        }

        @Override
        public int macd() {
            // The MACD bar color reuses the same green as BOLL upper, TRIX and DMA ama.
            return Color.parseColor("#32CA3B");
        }
    }

    class KdjColors extends KdjFactory {
        @Override
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int k() {
            return Color.parseColor("#F77D08");
        }

        @Override
        public int d() {
            return Color.parseColor("#2486E5");
        }

        @Override
        public int j() {
            return Color.parseColor("#E970DC");
        }
    }

    class RsiColors extends RsiFactory{
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int rsi1() {
            return Color.parseColor("#F9C71B");
        }

        @Override
        public int rsi2() {
            return Color.parseColor("#2486E5");
        }

        @Override
        public int rsi3() {
            return Color.parseColor("#E970DC");
        }

    }

    class WrColors extends WrFactory{
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int wr1() {
            return Color.parseColor("#8B46F7");
        }

        @Override
        public int wr2() {
            return Color.parseColor("#F77D08");
        }

    }

    class AtrColors extends AtrFactory{
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int atr() {
            return Color.parseColor("#8B46F7");
        }

        @Override
        public int tr() {
            return Color.parseColor("#2486E5");
        }

    }

    class CciColors extends CciFactory{
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int cci() {
            return Color.parseColor("#8B46F7");
        }
    }

    class TrixColors extends TrixFactory{
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        public int getTrix() {
            return Color.parseColor("#32CA3B");
        }

        public int getTrima() {
            return Color.parseColor("#F77D08");
        }

    }

    class DmaColors extends DmaFactory{
        public int title() {
            return resolveColor(R.color.color_T1);
        }

        @Override
        public int dma() {
            return Color.parseColor("#2486E5");
        }

        @Override
        public int ama() {
            return Color.parseColor("#32CA3B");
        }

    }
}
