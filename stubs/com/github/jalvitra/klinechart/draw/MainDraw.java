// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) main-area draw: candles or the close line, with SMA, EMA or BOLL lines and their value texts.
package com.github.jalvitra.klinechart.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.MainCandlePaintContext;
import com.github.jalvitra.klinechart.base.IChartDraw;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.entity.ICandle;
import com.github.jalvitra.klinechart.formatter.ValueFormatter;
import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultDataFactory;
import com.github.jalvitra.klinechart.model.MainInfo;

public class MainDraw implements IChartDraw<ICandle> {

    private static final int[] LINE_COLORS = {0xFFF6A623, 0xFF9B59B6, 0xFF3979DE, 0xFF1ABC9C, 0xFFE67E22, 0xFF95A5A6, 0xFFE84393, 0xFF2ECC71};

    private final BaseKLineChartView view;
    private final Paint mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] indicatorPaints = new Paint[LINE_COLORS.length];
    private final Paint mSelectorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectorBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] maPeriods;
    private final int[] emaPeriods;
    private final int bollPeriods;
    private final MainInfo[] maInfos;
    private final MainInfo[] emaInfos;
    private float mCandleWidth;
    private float mCandleLineWidth;
    private boolean mCandleSolid = true;
    private boolean isLine;
    private boolean isOnlyLine;
    private Status status = Status.SMA;

    public MainDraw(BaseKLineChartView view) {
        this.view = view;
        mRedPaint.setColor(Color.parseColor("#F6465D"));
        mGreenPaint.setColor(Color.parseColor("#2EBD85"));
        linePaint.setColor(0xFF3979DE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
        for (int i = 0; i < indicatorPaints.length; i++) {
            indicatorPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            indicatorPaints[i].setColor(LINE_COLORS[i]);
            indicatorPaints[i].setStrokeWidth(2f);
        }
        DataFactory factory = new DefaultDataFactory();
        maPeriods = factory.getMaFactory().ma();
        emaPeriods = factory.getEmaFactory().ema();
        bollPeriods = factory.getBollFactory().getPeriods();
        maInfos = infos(maPeriods);
        emaInfos = infos(emaPeriods);
        mCandleWidth = view.getPointWidth() * 0.75f;
        mCandleLineWidth = 2f;
    }

    private static MainInfo[] infos(int[] periods) {
        MainInfo[] infos = new MainInfo[periods.length];
        for (int i = 0; i < periods.length; i++) {
            infos[i] = new MainInfo(true, periods[i]);
        }
        return infos;
    }

    @Override
    public void drawTranslated(@Nullable ICandle lastPoint, @NonNull ICandle curPoint, float lastX, float curX,
                               @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position) {
        if (isLine) {
            if (lastPoint != null) {
                view.drawMainCloseLine(canvas, linePaint, lastX, lastPoint.getClosePrice(), curX, curPoint.getClosePrice());
            }
            return;
        }
        drawCandle(view, canvas, curX, curPoint, position);
        if (lastPoint == null || status == null) {
            return;
        }
        switch (status) {
            case SMA:
                drawLines(canvas, view, lastPoint.getMA(), curPoint.getMA(), lastX, curX, maPeriods.length);
                break;
            case EMA:
                drawLines(canvas, view, lastPoint.getEMA(), curPoint.getEMA(), lastX, curX, emaPeriods.length);
                break;
            case BOLL:
                drawLines(canvas, view, new float[]{lastPoint.getUp(), lastPoint.getMb(), lastPoint.getDn()},
                        new float[]{curPoint.getUp(), curPoint.getMb(), curPoint.getDn()}, lastX, curX, 3);
                break;
            default:
                break;
        }
    }

    private void drawLines(Canvas canvas, BaseKLineChartView view, float[] last, float[] cur, float lastX, float curX, int count) {
        if (last == null || cur == null) {
            return;
        }
        for (int i = 0; i < count && i < last.length && i < cur.length && i < indicatorPaints.length; i++) {
            if (!Float.isNaN(last[i]) && !Float.isNaN(cur[i]) && last[i] != 0 && cur[i] != 0) {
                view.drawMainLine(canvas, indicatorPaints[i], lastX, last[i], curX, cur[i]);
            }
        }
    }

    /** One candle: the high-low wick and the open-close body; a close below the open is a fall. */
    private void drawCandle(BaseKLineChartView view, Canvas canvas, float x, ICandle point, int position) {
        float high = view.getMainY(point.getHighPrice());
        float low = view.getMainY(point.getLowPrice());
        float open = view.getMainY(point.getOpenPrice());
        float close = view.getMainY(point.getClosePrice());
        boolean fall = point.getClosePrice() < point.getOpenPrice();
        Paint paint = fall ? mRedPaint : mGreenPaint;
        int defaultColor = paint.getColor();
        int color = view.chartTheme.getMainCandleColor(defaultColor,
                new MainCandlePaintContext(position, view.getMainCandleSegmentType(position)));
        paint.setColor(color);
        float r = mCandleWidth / 2;
        float top = Math.min(open, close);
        float bottom = Math.max(open, close);
        if (bottom - top < 1f) {
            bottom = top + 1f;
        }
        paint.setStrokeWidth(mCandleLineWidth / Math.max(0.01f, view.getScaleX()));
        if (mCandleSolid || fall) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x - r, top, x + r, bottom, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(x - r, top, x + r, bottom, paint);
        }
        canvas.drawLine(x, high, x, top, paint);
        canvas.drawLine(x, bottom, x, low, paint);
        paint.setColor(defaultColor);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        Object item = view.getItem(position);
        if (isLine || status == null || !(item instanceof ICandle)) {
            return;
        }
        ICandle point = (ICandle) item;
        String[] labels;
        float[] values;
        switch (status) {
            case EMA:
                labels = periodLabels("EMA", emaPeriods);
                values = point.getEMA();
                break;
            case BOLL:
                labels = new String[]{"UP", "MB(" + bollPeriods + ")", "DN"};
                values = new float[]{point.getUp(), point.getMb(), point.getDn()};
                break;
            default:
                labels = periodLabels("MA", maPeriods);
                values = point.getMA();
                break;
        }
        for (int i = 0; i < labels.length && values != null && i < values.length && i < indicatorPaints.length; i++) {
            if (Float.isNaN(values[i])) {
                continue;
            }
            String text = labels[i] + ":" + getValueFormatter().format(values[i]) + "  ";
            mSelectorTextPaint.setColor(indicatorPaints[i].getColor());
            canvas.drawText(text, x, y, mSelectorTextPaint);
            x += mSelectorTextPaint.measureText(text);
        }
    }

    private static String[] periodLabels(String name, int[] periods) {
        String[] labels = new String[periods.length];
        for (int i = 0; i < periods.length; i++) {
            labels[i] = name + periods[i];
        }
        return labels;
    }

    @Override
    public float getMaxValue(ICandle point) {
        if (isLine) {
            return point.getClosePrice();
        }
        if (status == Status.BOLL) {
            return point.getMainBollMax();
        }
        if (status == Status.EMA) {
            return point.getMainEMaMax(emaInfos);
        }
        if (status == Status.SMA) {
            return point.getMainMaMax(maInfos);
        }
        return point.getHighPrice();
    }

    @Override
    public float getMinValue(ICandle point) {
        if (isLine) {
            return point.getClosePrice();
        }
        if (status == Status.BOLL) {
            return point.getMainBollMin();
        }
        if (status == Status.EMA) {
            return point.getMainEMaMin(emaInfos);
        }
        if (status == Status.SMA) {
            return point.getMainMaMin(maInfos);
        }
        return point.getLowPrice();
    }

    @Override
    public IValueFormatter getValueFormatter() {
        IValueFormatter formatter = view.getValueFormatter();
        return formatter != null ? formatter : new ValueFormatter();
    }

    /** Asks the view to redraw with the current settings. */
    public void notification() {
        view.invalidate();
    }

    public Status getStatus() {
        return status;
    }

    /** The indicator drawn over the candles; null draws none. */
    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isLine() {
        return isLine;
    }

    public boolean isOnlyLine() {
        return isOnlyLine;
    }

    /** isLine draws the close line instead of candles; isOnlyLine leaves the area under it unfilled. */
    public void setLine(boolean isLine, boolean isOnlyLine) {
        this.isLine = isLine;
        this.isOnlyLine = isOnlyLine;
        view.invalidate();
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setRedColor(int color) {
        mRedPaint.setColor(color);
    }

    public void setGreenColor(int color) {
        mGreenPaint.setColor(color);
    }

    public void setCandleWidth(float candleWidth) {
        mCandleWidth = candleWidth;
    }

    public void setCandleLineWidth(float candleLineWidth) {
        mCandleLineWidth = candleLineWidth;
    }

    /** Whether a rising candle's body is filled; a falling one always is. */
    public void setCandleSolid(boolean candleSolid) {
        mCandleSolid = candleSolid;
    }

    public void setLineWidth(float width) {
        linePaint.setStrokeWidth(width);
        for (Paint paint : indicatorPaints) {
            paint.setStrokeWidth(width);
        }
    }

    public void setTextSize(float textSize) {
        mSelectorTextPaint.setTextSize(textSize);
    }

    public void setSelectorTextColor(int color) {
        mSelectorTextPaint.setColor(color);
    }

    public void setSelectorTextSize(float textSize) {
        mSelectorTextPaint.setTextSize(textSize);
    }

    public void setSelectorBackgroundColor(int color) {
        mSelectorBackgroundPaint.setColor(color);
    }
}
