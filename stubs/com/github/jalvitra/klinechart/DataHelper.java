// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) indicator calculator; lists run oldest first.
package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultDataFactory;

import java.util.List;

public class DataHelper {

    /** Every indicator with the library's default periods (DefaultDataFactory). */
    public static void calculate(List<KLineEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        DataFactory f = new DefaultDataFactory();
        calculateMA(list, f.getMaFactory().ma());
        calculateEMA(list, f.getEmaFactory().ema());
        calculateBOLL(list, f.getBollFactory().getPeriods(), f.getBollFactory().getWidth());
        calculateMACD(list, f.getMacdFactory().getShort(), f.getMacdFactory().getLong(), f.getMacdFactory().getM());
        calculateKDJ(list, f.getKdjFactory().getK(), f.getKdjFactory().getD(), f.getKdjFactory().getJ());
        float[] rsi1 = rsi(list, f.getRsiFactory().getRsi1());
        float[] rsi2 = rsi(list, f.getRsiFactory().getRsi2());
        float[] rsi3 = rsi(list, f.getRsiFactory().getRsi3());
        float[] wr1 = wr(list, f.getWrFactory().getWr1());
        float[] wr2 = wr(list, f.getWrFactory().getWr2());
        float[] vol = new float[list.size()];
        for (int i = 0; i < vol.length; i++) {
            vol[i] = list.get(i).Volume;
        }
        float[] vol5 = ma(vol, 5);
        float[] vol10 = ma(vol, 10);
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.rsi1 = rsi1[i];
            e.rsi2 = rsi2[i];
            e.rsi3 = rsi3[i];
            e.r = wr1[i];
            e.r2 = wr2[i];
            e.MA5Volume = vol5[i];
            e.MA10Volume = vol10[i];
        }
        calculateAtr(list, f.getAtrFactory().getTr1(), f.getAtrFactory().getAtr1());
        calculateCCI(list, f.getCciFactory().getCci());
        calculateTRIX(list, f.getTrixFactory().getN(), f.getTrixFactory().getM());
        calculateDMI(list, 14, 6);
        calculateDMA(list, f.getDmaFactory().getShort(), f.getDmaFactory().getLong(), f.getDmaFactory().getM());
        for (KLineEntity e : list) {
            e.clear();
        }
    }

    /** Simple averages of the close into MA[i] for days[i]. */
    public static void calculateMA(List<KLineEntity> list, int[] days) {
        float[] close = closes(list);
        for (int d = 0; d < days.length && d < 8; d++) {
            float[] ma = ma(close, days[d]);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).MA[d] = ma[i];
            }
        }
    }

    public static void calculateEMA(List<KLineEntity> list, int[] days) {
        float[] close = closes(list);
        for (int d = 0; d < days.length && d < 8; d++) {
            float[] ema = ema(close, days[d]);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).EMA[d] = i < days[d] - 1 ? Float.NaN : ema[i];
            }
        }
    }

    /** Middle band = n-day average, outer bands = middle +- width standard deviations. */
    public static void calculateBOLL(List<KLineEntity> list, int n, int width) {
        float[] close = closes(list);
        float[] mb = ma(close, n);
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            if (Float.isNaN(mb[i])) {
                e.mb = e.up = e.dn = Float.NaN;
                continue;
            }
            double sum = 0;
            for (int j = i - n + 1; j <= i; j++) {
                sum += (close[j] - mb[i]) * (close[j] - mb[i]);
            }
            float sd = (float) Math.sqrt(sum / n);
            e.mb = mb[i];
            e.up = mb[i] + width * sd;
            e.dn = mb[i] - width * sd;
        }
    }

    public static void calculateMACD(List<KLineEntity> list, int nShort, int nLong, int mid) {
        float[] close = closes(list);
        float[] s = ema(close, nShort);
        float[] l = ema(close, nLong);
        float[] dif = new float[close.length];
        for (int i = 0; i < dif.length; i++) {
            dif[i] = s[i] - l[i];
        }
        float[] dea = ema(dif, mid);
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.dif = dif[i];
            e.dea = dea[i];
            e.macd = (dif[i] - dea[i]) * 2;
        }
    }

    /** RSV over n days, K and D smoothed over m1 and m2 days from 50, J = 3K - 2D. */
    public static void calculateKDJ(List<KLineEntity> list, int n, int m1, int m2) {
        float k = 50f, d = 50f;
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            float high = highest(list, i, n), low = lowest(list, i, n);
            float rsv = high == low ? 50f : (e.Close - low) / (high - low) * 100f;
            k = ((m1 - 1) * k + rsv) / m1;
            d = ((m2 - 1) * d + k) / m2;
            e.k = k;
            e.d = d;
            e.j = 3 * k - 2 * d;
        }
    }

    public static void calculateRSI(List<KLineEntity> list, int n) {
        float[] r = rsi(list, n);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).rsi1 = r[i];
        }
    }

    /** RSI over p1 days, its stochastic over p2 days, K = p3-day average of that, D = p3-day average of K. */
    public static void calculateStochRSI(List<KLineEntity> list, int p1, int p2, int p3) {
        float[] r = rsi(list, p1);
        float[] raw = new float[r.length];
        for (int i = 0; i < r.length; i++) {
            raw[i] = Float.NaN;
            if (i < p2 - 1) {
                continue;
            }
            float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
            boolean valid = true;
            for (int j = i - p2 + 1; j <= i; j++) {
                if (Float.isNaN(r[j])) {
                    valid = false;
                    break;
                }
                max = Math.max(max, r[j]);
                min = Math.min(min, r[j]);
            }
            if (valid) {
                raw[i] = max == min ? 0f : (r[i] - min) / (max - min) * 100f;
            }
        }
        float[] k = ma(raw, p3);
        float[] d = ma(k, p3);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).k = k[i];
            list.get(i).d = d[i];
        }
    }

    public static void calculateWR(List<KLineEntity> list, int n) {
        float[] r = wr(list, n);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).r = r[i];
        }
    }

    /** atr = trPeriod-day average true range, atr2 = atrPeriod-day average true range. */
    public static void calculateAtr(List<KLineEntity> list, int trPeriod, int atrPeriod) {
        float[] tr = trueRange(list);
        float[] atr = ma(tr, trPeriod);
        float[] atr2 = ma(tr, atrPeriod);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).atr = atr[i];
            list.get(i).atr2 = atr2[i];
        }
    }

    public static void calculateCCI(List<KLineEntity> list, int n) {
        float[] tp = new float[list.size()];
        for (int i = 0; i < tp.length; i++) {
            KLineEntity e = list.get(i);
            tp[i] = (e.High + e.Low + e.Close) / 3f;
        }
        float[] ma = ma(tp, n);
        for (int i = 0; i < tp.length; i++) {
            float cci = Float.NaN;
            if (!Float.isNaN(ma[i])) {
                double md = 0;
                for (int j = i - n + 1; j <= i; j++) {
                    md += Math.abs(tp[j] - ma[i]);
                }
                md /= n;
                cci = md == 0 ? 0f : (float) ((tp[i] - ma[i]) / (0.015 * md));
            }
            list.get(i).cci = cci;
        }
    }

    /** trix = change in percent of the triple n-day EMA of the close, trima = its m-day average. */
    public static void calculateTRIX(List<KLineEntity> list, int n, int m) {
        float[] tr = ema(ema(ema(closes(list), n), n), n);
        float[] trix = new float[tr.length];
        for (int i = 0; i < tr.length; i++) {
            trix[i] = i == 0 || tr[i - 1] == 0 ? Float.NaN : (tr[i] - tr[i - 1]) / tr[i - 1] * 100f;
        }
        float[] trima = ma(trix, m);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).trix = trix[i];
            list.get(i).trima = trima[i];
        }
    }

    /** +DI, -DI over n days, ADX = m-day average of DX, ADXR = average of ADX now and m days ago. */
    public static void calculateDMI(List<KLineEntity> list, int n, int m) {
        int size = list.size();
        float[] tr = trueRange(list), pdm = new float[size], mdm = new float[size], dx = new float[size];
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                pdm[i] = mdm[i] = Float.NaN;
                continue;
            }
            float up = list.get(i).High - list.get(i - 1).High;
            float down = list.get(i - 1).Low - list.get(i).Low;
            pdm[i] = up > down && up > 0 ? up : 0f;
            mdm[i] = down > up && down > 0 ? down : 0f;
        }
        float[] trSum = ma(tr, n), pSum = ma(pdm, n), mSum = ma(mdm, n);
        for (int i = 0; i < size; i++) {
            KLineEntity e = list.get(i);
            if (Float.isNaN(trSum[i]) || Float.isNaN(pSum[i]) || trSum[i] == 0) {
                e.pdi = e.mdi = dx[i] = Float.NaN;
                continue;
            }
            e.pdi = pSum[i] / trSum[i] * 100f;
            e.mdi = mSum[i] / trSum[i] * 100f;
            float total = e.pdi + e.mdi;
            dx[i] = total == 0 ? 0f : Math.abs(e.pdi - e.mdi) / total * 100f;
        }
        float[] adx = ma(dx, m);
        for (int i = 0; i < size; i++) {
            list.get(i).adx = adx[i];
            list.get(i).adxr = i < m ? Float.NaN : (adx[i] + adx[i - m]) / 2f;
        }
    }

    /** dma = short-day minus long-day average of the close, ama = m-day average of dma. */
    public static void calculateDMA(List<KLineEntity> list, int nShort, int nLong, int m) {
        float[] close = closes(list);
        float[] s = ma(close, nShort), l = ma(close, nLong);
        float[] dma = new float[close.length];
        for (int i = 0; i < dma.length; i++) {
            dma[i] = s[i] - l[i];
        }
        float[] ama = ma(dma, m);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).dma = dma[i];
            list.get(i).ama = ama[i];
        }
    }

    private static float[] closes(List<KLineEntity> list) {
        float[] close = new float[list.size()];
        for (int i = 0; i < close.length; i++) {
            close[i] = list.get(i).Close;
        }
        return close;
    }

    /** n-value average; NaN until n values without NaN are there. */
    private static float[] ma(float[] v, int n) {
        float[] out = new float[v.length];
        for (int i = 0; i < v.length; i++) {
            out[i] = Float.NaN;
            if (n <= 0 || i < n - 1) {
                continue;
            }
            double sum = 0;
            for (int j = i - n + 1; j <= i; j++) {
                sum += v[j];
            }
            out[i] = (float) (sum / n);
        }
        return out;
    }

    /** Exponential average with weight 2 / (n + 1), started at the first value that is not NaN. */
    private static float[] ema(float[] v, int n) {
        float[] out = new float[v.length];
        float prev = Float.NaN;
        for (int i = 0; i < v.length; i++) {
            if (Float.isNaN(v[i])) {
                out[i] = prev;
                continue;
            }
            prev = Float.isNaN(prev) ? v[i] : (2f * v[i] + (n - 1) * prev) / (n + 1);
            out[i] = prev;
        }
        return out;
    }

    /** Wilder's RSI over n days; NaN for the first n entries. */
    private static float[] rsi(List<KLineEntity> list, int n) {
        float[] out = new float[list.size()];
        float gain = 0f, loss = 0f;
        for (int i = 0; i < out.length; i++) {
            out[i] = Float.NaN;
            if (i == 0 || n <= 0) {
                continue;
            }
            float change = list.get(i).Close - list.get(i - 1).Close;
            float up = Math.max(change, 0f), down = Math.max(-change, 0f);
            if (i <= n) {
                gain += up / n;
                loss += down / n;
            } else {
                gain = (gain * (n - 1) + up) / n;
                loss = (loss * (n - 1) + down) / n;
            }
            if (i >= n) {
                out[i] = gain + loss == 0 ? 50f : gain / (gain + loss) * 100f;
            }
        }
        return out;
    }

    /** Williams %R over n days: 0 at the highest high, 100 at the lowest low. */
    private static float[] wr(List<KLineEntity> list, int n) {
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = Float.NaN;
            if (n <= 0 || i < n - 1) {
                continue;
            }
            float high = highest(list, i, n), low = lowest(list, i, n);
            out[i] = high == low ? 0f : (high - list.get(i).Close) / (high - low) * 100f;
        }
        return out;
    }

    private static float[] trueRange(List<KLineEntity> list) {
        float[] tr = new float[list.size()];
        for (int i = 0; i < tr.length; i++) {
            KLineEntity e = list.get(i);
            tr[i] = e.High - e.Low;
            if (i > 0) {
                float prevClose = list.get(i - 1).Close;
                tr[i] = Math.max(tr[i], Math.max(Math.abs(e.High - prevClose), Math.abs(e.Low - prevClose)));
            }
        }
        return tr;
    }

    private static float highest(List<KLineEntity> list, int end, int n) {
        float max = -Float.MAX_VALUE;
        for (int j = Math.max(0, end - n + 1); j <= end; j++) {
            max = Math.max(max, list.get(j).High);
        }
        return max;
    }

    private static float lowest(List<KLineEntity> list, int end, int n) {
        float min = Float.MAX_VALUE;
        for (int j = Math.max(0, end - n + 1); j <= end; j++) {
            min = Math.min(min, list.get(j).Low);
        }
        return min;
    }
}
