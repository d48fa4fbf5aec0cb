/*
 * Holds one candlestick bar for the chart: its raw open, high, low, close, volume and timestamp,
 * plus indicator results written into public fields, all of which start as NaN. The IKLine getters
 * expose these values, and the Max/Min methods work out each panel's value range lazily on first
 * call and cache it in the matching field, with NaN meaning "not computed yet". clear() resets
 * only those cached ranges, so it has to be called after indicator values, prices or the selected
 * main targets change, or later range calls return the old bounds. The main-chart ranges merge the
 * selected MA or EMA slots, gathered by getValue, with the bar's high and low.
 */
package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.draw.Status;
import com.github.jalvitra.klinechart.entity.IKLine;
import com.github.jalvitra.klinechart.model.MainInfo;
import com.github.jalvitra.klinechart.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineEntity implements IKLine {

    /**
     * Indicator outputs begin as NaN so a bar whose indicator has not been computed can be told
     * apart from one whose value really is zero.
     */
    public float dea = Float.NaN;
    public float dif = Float.NaN;
    public float macd = Float.NaN;
    public float k = Float.NaN;
    public float d = Float.NaN;
    public float j = Float.NaN;
    public float r = Float.NaN;
    public float r2 = Float.NaN;
    public float rsi1 = Float.NaN;
    public float rsi2 = Float.NaN;
    public float rsi3 = Float.NaN;
    public float up = Float.NaN;
    public float mb = Float.NaN;
    public float dn = Float.NaN;
    public float MA5Volume = Float.NaN;
    public float MA10Volume = Float.NaN;
    public float atr = Float.NaN;
    public float atr2 = Float.NaN;
    public float cci = Float.NaN;
    public float trima = Float.NaN;

    public float trix = Float.NaN;
    public float adx = Float.NaN;
    public float adxr = Float.NaN;
    public float dma = Float.NaN;

    /**
     * Cached per-panel ranges, filled lazily by the Max/Min getters below and set back to NaN by
     * clear().
     */
    public float macdMax = Float.NaN;
    public float macdMin = Float.NaN;

    public float kdjMax = Float.NaN;
    public float kdjMin = Float.NaN;

    public float wrMax = Float.NaN;
    public float wrMin = Float.NaN;

    public float rsiMax = Float.NaN;
    public float rsiMin = Float.NaN;

    public float mainMaMax = Float.NaN;
    public float mainMaMin = Float.NaN;

    public float mainEMaMax = Float.NaN;
    public float mainEMaMin = Float.NaN;

    public float mainBollMax = Float.NaN;
    public float mainBollMin = Float.NaN;

    public float mdi = Float.NaN;

    public float pdi = Float.NaN;

    public float ama = Float.NaN;

    @Override
    public String getDate() {
        return Date;
    }

    /**
     * Raw bar values, also NaN until set, which then pass straight into the main-chart range
     * calculations.
     */
    public float Open = Float.NaN;
    public float High = Float.NaN;
    public float Low = Float.NaN;
    public float Close = Float.NaN;
    public float Volume = Float.NaN;

    public String Timestamp;



    public String getTimestamp() {
        return Timestamp;
    }

    public String Date;
    /**
     * 移动平均线
     */
    public float[] MA = {Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN};

    /**
     * 指数移动平均线
     */
    public float[] EMA = {Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN};

    @Override
    public void clear() {
        // Only the cached bounds are reset here; prices, indicator values and the MA/EMA arrays
        // stay as they are.
        macdMax = Float.NaN;
        macdMin = Float.NaN;
        kdjMax = Float.NaN;
        kdjMin = Float.NaN;
        rsiMax = Float.NaN;
        rsiMin = Float.NaN;
        wrMax = Float.NaN;
        wrMin = Float.NaN;
        mainMaMax = Float.NaN;
        mainMaMin = Float.NaN;
        mainEMaMax = Float.NaN;
        mainEMaMin = Float.NaN;
        mainBollMax = Float.NaN;
        mainBollMin = Float.NaN;
    }

    @Override
    public float getMA5Volume() {
        return MA5Volume;
    }

    @Override
    public float getMA10Volume() {
        return MA10Volume;
    }

    @Override
    public float getDea() {
        return dea;
    }

    @Override
    public float getDif() {
        return dif;
    }

    @Override
    public float getMacd() {
        return macd;
    }

    @Override
    public float getMACDMax() {
        // The NaN check makes this compute once and reuse the result; if the computation itself
        // gives NaN, it simply runs again on the next call.
        if (Float.isNaN(macdMax)) {
            macdMax = calMacdMax(getMacd(), getDif(), getDea());
        }
        return macdMax;
    }

    @Override
    public float getMACDMin() {
        if (Float.isNaN(macdMin)) {
            // The minimum is the negated maximum, so the MACD range is symmetric about zero: macd
            // -3, dif 1, dea 2 gives max 3 and min -3.
            macdMin = -calMacdMax(getMacd(), getDif(), getDea());
        }
        return macdMin;
    }

    private static float calMacdMax(float macd, float dif, float dea) {
        // Missing values count as zero, so a bar with no MACD data yet gets a range of 0 to 0
        // rather than NaN.
        macd = Float.isNaN(macd) ? 0 : macd;
        dif = Float.isNaN(dif) ? 0 : dif;
        dea = Float.isNaN(dea) ? 0 : dea;
        return MathUtils.max(Math.abs(macd), Math.abs(dif), Math.abs(dea));
    }

    @Override
    public float getK() {
        return k;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public float getJ() {
        return j;
    }

    @Override
    public float getDKJMax() {
        if (Float.isNaN(kdjMax)) {
            kdjMax = MathUtils.max(getK(), getD(), getJ());
        }
        return kdjMax;
    }

    @Override
    public float getKDJMin() {
        if (Float.isNaN(kdjMin)) {
            kdjMin = MathUtils.min(getK(), getD(), getJ());
        }
        return kdjMin;
    }

    @Override
    public float getR() {
        return r;
    }

    @Override
    public float getR2() {
        return r2;
    }

    @Override
    public float getWRMax() {
        if (Float.isNaN(wrMax)) {
            wrMax = MathUtils.max(getR(), getR2());
        }
        return wrMax;
    }

    @Override
    public float getWRMin() {
        if (Float.isNaN(wrMin)) {
            wrMin = MathUtils.min(getR(), getR2());
        }

        return wrMin;
    }

    @Override
    public float getRsi1() {
        return rsi1;
    }

    @Override
    public float getRsi2() {
        return rsi2;
    }

    @Override
    public float getRsi3() {
        return rsi3;
    }

    @Override
    public float getRSIMax() {
        if (Float.isNaN(rsiMax)) {
            rsiMax = MathUtils.max(getRsi1(), getRsi2(), getRsi3());
        }
        return rsiMax;
    }

    @Override
    public float getRSIMin() {
        if (Float.isNaN(rsiMin)) {
            rsiMin = MathUtils.min(getRsi1(), getRsi2(), getRsi3());
        }
        return rsiMin;
    }

    @Override
    public float getUp() {
        return up;
    }

    @Override
    public float getMb() {
        return mb;
    }

    @Override
    public float getDn() {
        return dn;
    }

    @Override
    public float getMainMaMax(MainInfo[] mainTargets) {
        if (Float.isNaN(mainMaMax)) {
            // The selected, non-NaN averages plus high and low form the range, so both the lines
            // and the candle fit: MA slots 10.5 and 11.2 with high 12 and low 9.8 give a max of
            // 12.
            final List<Float> values = getValue(Status.SMA,mainTargets);
            values.add(getHighPrice());
            values.add(getLowPrice());
            mainMaMax = MathUtils.maxF(values.toArray(new Float[]{}));
        }
        return mainMaMax;
    }

    @Override
    public float getMainMaMin(MainInfo[] mainTargets) {
        // Unlike the other getters, this one also recomputes when the cached minimum is zero or
        // negative, so such a value is never reused from the cache.
        if (Float.isNaN(mainMaMin) || mainMaMin <= 0) {
            final List<Float> values = getValue(Status.SMA,mainTargets);
            values.add(getHighPrice());
            values.add(getLowPrice());
            mainMaMin = MathUtils.minF(values);
        }
        return mainMaMin;
    }

    @Override
    public float getMainEMaMax(MainInfo[] mainTargets) {
        if (Float.isNaN(mainEMaMax)) {
            final List<Float> values = getValue(Status.EMA,mainTargets);
            values.add(getHighPrice());
            values.add(getLowPrice());
            mainEMaMax = MathUtils.maxF(values.toArray(new Float[]{}));
        }
        return mainEMaMax;
    }

    @Override
    public float getMainEMaMin(MainInfo[] mainTargets) {
        if (Float.isNaN(mainEMaMin)) {
            final List<Float> values = getValue(Status.EMA,mainTargets);
            values.add(getHighPrice());
            values.add(getLowPrice());
            mainEMaMin = MathUtils.minF(values.toArray(new Float[]{}));
        }
        return mainEMaMin;
    }

    @Override
    public float getMainBollMax() {
        if (Float.isNaN(mainBollMax)) {
            // The Bollinger range takes in all three band lines along with the candle's high and
            // low, so both the bands and the candle lie inside it.
            mainBollMax = MathUtils.max(getDn(), getMb(), getUp(), getHighPrice(), getLowPrice());
        }
        return mainBollMax;
    }

    @Override
    public float getMainBollMin() {
        if (Float.isNaN(mainBollMin)) {
            mainBollMin = MathUtils.min(getDn(), getMb(), getUp(), getHighPrice(), getLowPrice());
        }
        return mainBollMin;
    }
    @Override
    public float getOpenPrice() {
        return Open;
    }

    @Override
    public float getHighPrice() {
        return High;
    }

    @Override
    public float getLowPrice() {
        return Low;
    }

    @Override
    public float getClosePrice() {
        return Close;
    }

    @Override
    public float getVolume() {
        return Volume;
    }
    @Override
    public float[] getMA() {
        return MA;
    }

    @Override
    public float[] getEMA() {
        return EMA;
    }
    @Override
    public float getAtr() {
        return atr;
    }
    @Override
    public float getTrima() {
        return trima;
    }

    @Override
    public float getTrix() {
        return trix;
    }

    @Override
    public float getCci() {
        return cci;
    }

    @Override
    public float getAtr2() {
        return atr2;
    }

    @Override
    public float getMDI() {
        return mdi;
    }

    @Override
    public float getPDI() {
        return pdi;
    }

    @Override
    public float getADX() {
        return adx;
    }
    @Override
    public float getADXR() {
        return adxr;
    }
    /**
     * getDDD returns dma and getDDDMA returns ama.
     */
    @Override
    public float getDDD() {
        return dma;
    }
    @Override
    public float getDDDMA() {
        return ama;
    }

    /**
     * Collects the non-NaN moving average values of the selected main targets.
     */
    private List<Float> getValue(Status status, MainInfo[] mainTargets) {
        final List<Float> values = new ArrayList<>();
        // SMA reads the MA array; any other status reads the EMA array.
        float[] objects = status == Status.SMA ? getMA() : getEMA();
        // A null array is swapped for eight NaN slots, which the NaN filter below then turns into
        // an empty list.
        if (objects == null) {
            objects = new float[]{Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN};
        }
        // With no slots, an empty list comes back, and the callers' ranges then rest only on high
        // and low.
        if (objects.length == 0) {
            return values;
        }
        // Target i matches slot i of the chosen array; the length guard skips targets beyond the
        // array, so with ten targets and eight slots, targets 8 and 9 are ignored.
        for (int i = 0; i < mainTargets.length; i++) {
            if (mainTargets[i].isSelect() && i < objects.length) {
                float object = objects[i];
                // Unset averages are left out so NaN never reaches the max/min helpers, and the
                // list stays mutable because callers append high and low to it.
                if (!Float.isNaN(object)) {
                    values.add(object);
                }
            }
        }
        return values;
    }

}
