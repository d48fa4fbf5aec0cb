/*
 * Draws a small price curve for one order. It shows the closes of the TrendInfo points spread
 * across the width, a gradient fill under them, a dashed line at the open price, dashed vertical
 * guides to the top or bottom edge, ringed dots on the points flagged as orders, and open and
 * close price labels. onSizeChanged sets chartWidth and chartHeight, and setTrendData stores the
 * data; both then call updateScale. updateScale derives maxPrice, priceScale and pointSpacing,
 * which getPointX and getPointY use during onDraw. Nothing is drawn while the chart area is zero.
 * Labels and guides go to the top or bottom edge according to whether the open price is at least
 * the close price.
 */
package com.zalnotix.module.trade.widgets.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.utils.ViewUtil;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.TrendInfo;

import app.action.MarketColorUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.util.NumberFormatter;
import app.util.ViewUtils;

/**
 * TradeMini的做多/做空小图
 */
public class ZalnotixOrderTrendView extends RelativeLayout {

    /**
     * These defaults are replaced by dp values in the constructor.
     */
    public int topPadding = 16;
    public int bottomPadding = 16;
    public int rightPadding = 6;
    /**
     * Set in onSizeChanged as the view size minus the paddings; both stay 0 until the first
     * layout.
     */
    public int chartHeight = 0;
    public int chartWidth = 0;

    public TrendInfo trendInfo;
    /**
     * 24 dp. It is the x of the open-price guide and the centre of its label, and half of it
     * shifts the bottom label baseline.
     */
    public final float labelOffset;

    // Paint objects used for drawing
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint dashedLinePaint = new Paint();

    public final Paint priceLinePaint = new Paint();

    public final Paint executePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint fillPaint = new Paint();

    public final Paint orderDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint orderRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float dotRadius = 5;

    public final Path linePath = new Path();

    public final Path fillPath = new Path();

    /**
     * The top of the padded price range, which maps to y 0 of the chart area.
     */
    public float maxPrice;

    /**
     * Pixels per price unit.
     */
    public float priceScale = 1.0f;

    /**
     * chartWidth divided by the point count. It stays 0 until updateScale runs with data.
     */
    public float pointSpacing;

    /**
     * Cached across draws and cleared in onSizeChanged.
     */
    public LinearGradient fillGradient;

    public ZalnotixOrderTrendView(Context context) {
        this(context, null);
    }

    public ZalnotixOrderTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalnotixOrderTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A RelativeLayout skips onDraw by default, so drawing has to be enabled here.
        setWillNotDraw(false);

        bottomPadding = topPadding = ViewUtil.dp2px(getContext(), 16);
        rightPadding = ViewUtil.dp2px(getContext(), 6);
        labelOffset = ViewUtil.dp2px(getContext(), 24);
        dotRadius = ViewUtil.dp2px(getContext(), 5);

        //价格曲线
        int colorB1 = ContextCompat.getColor(getContext(), R.color.color_B1);
        linePaint.setColor(colorB1);
        linePaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 1.5f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        // Rounds the corners of the price path with a 20 px radius.
        linePaint.setPathEffect(new CornerPathEffect(20));

        //做多/做空位置 圆点
        orderDotPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_W1));
        orderRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_L1));
        orderRingPaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 2.5f));
        orderRingPaint.setStyle(Paint.Style.STROKE);

        //价格
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_T2));
        textPaint.setTextSize(ViewUtils.dimenToPixelSize(R.dimen.base13dp));

        //平仓点
        executePointPaint.setColor(colorB1);

        //虚线（开仓价水平线）
        float dashLength = ViewUtils.dimenToPixelSize(R.dimen.base4dp);
        // Dashes and gaps are both 4 dp long. The same effect is shared by priceLinePaint.
        DashPathEffect dashEffect = new DashPathEffect(new float[]{dashLength, dashLength}, 0);
        dashedLinePaint.setPathEffect(dashEffect);
        dashedLinePaint.setStrokeWidth(ViewUtils.dimenToPixelSize(R.dimen.base1dp));
        dashedLinePaint.setStyle(Paint.Style.STROKE);

        //价格竖线
        priceLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_T3));
        priceLinePaint.setPathEffect(dashEffect);
        priceLinePaint.setStrokeWidth(ViewUtils.dimenToPixelSize(R.dimen.base1dp));
        priceLinePaint.setStyle(Paint.Style.STROKE);
    }

    private int getMaxPointCount() {
        if (trendInfo == null || trendInfo.getPoints().isEmpty()) {
            // Falls back to 24 slots when there is no data.
            return 24;
        }
        return trendInfo.getPoints().size();
    }

    /**
     * The first point sits at 0 and the last at chartWidth. Points in between are spread over
     * chartWidth - pointSpacing and offset by half a spacing. For example, with chartWidth 300 and
     * 4 points, the spacing is 75, index 1 gives 225 × 0.25 + 37.5 = 93.75, and index 3 gives 300.
     */
    public final float getPointX(int index) {
        if (index == 0) {
            return 0;
        } else {
            if (index == getMaxPointCount() - 1) {
                return chartWidth;
            } else {
                float progress = index * 1.0f / getMaxPointCount();
                float rawX = (chartWidth - pointSpacing) * progress;
                return rawX + pointSpacing / 2;
            }
        }
    }

    /**
     * Measured from the top of the chart area; onDraw shifts the canvas down by topPadding. For
     * example, maxPrice 22 and priceScale 10 put a price of 20 at y 20.
     */
    public final float getPointY(float value) {
        return (maxPrice - value) * priceScale;
    }

    public final void updateScale() {
        // Without data only a redraw is requested, and the previous scale values are kept.
        if (trendInfo == null || trendInfo.getPoints().isEmpty()) {
            invalidate();
            return;
        }

        maxPrice = Float.MIN_VALUE;
        float minPrice = Float.MAX_VALUE;

        for (int i = 0; i < trendInfo.getPoints().size(); i++) {
            TrendInfo.TrendItem item = trendInfo.getPoints().get(i);
            maxPrice = Math.max(maxPrice, item.getClose());
            minPrice = Math.min(minPrice, item.getClose());
        }

        // For example, closes between 10 and 20 give a gap of 2, a range of 8 to 22, and with
        // chartHeight 140 a priceScale of 10. When all closes are equal, the gap is 0, the scale
        // falls back to 1, and every point maps to y 0.
        float maxMinGap = (maxPrice - minPrice) * 0.2f;
        maxPrice = maxPrice + maxMinGap; //将图表的上下边缘分别向外扩充 20%
        minPrice = minPrice - maxMinGap;
        priceScale = (maxPrice != minPrice) ? (chartHeight / (maxPrice - minPrice)) : 1f;
        pointSpacing = (float) chartWidth / getMaxPointCount();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartWidth == 0 || chartHeight == 0) {
            return;
        }

        //绘制价格曲线 和做多做空位置标记点
        if (trendInfo != null && !trendInfo.getPoints().isEmpty()) {
            List<TrendInfo.TrendItem> points = trendInfo.getPoints();
            canvas.save();
            canvas.translate(0, topPadding);

            //画 每个点
            // 最后一个点的半径，平仓竖线从该点边缘开始
            float pointRadius = ViewUtil.dp2px(getContext(), 3);

            if (points.size() > 0) {
                fillPath.reset();
                linePath.reset();
                float startX = getPointX(0);
                // The fill starts at the bottom of the chart area, follows the curve, drops at the
                // last x, and is closed back to the start.
                fillPath.moveTo(startX, chartHeight);
                linePath.moveTo(startX, getPointY(points.get(0).getClose()));
                for (int i = 0; i < points.size(); i++) {
                    TrendInfo.TrendItem item = points.get(i);
                    float itemX = getPointX(i), itemY = getPointY(item.getClose());
                    fillPath.lineTo(itemX, itemY);
                    linePath.lineTo(itemX, itemY);
                }
                //画线
                canvas.drawPath(linePath, linePaint);

                //画填充
                fillPath.lineTo(getPointX(points.size() - 1), chartHeight);
                // The gradient is built with chartHeight of the current size. A size change clears
                // it so it is rebuilt.
                if (fillGradient == null) {
                    fillPaint.setStyle(Paint.Style.FILL);
                    // A vertical gradient from the top to the bottom of the chart area. CLAMP
                    // holds the end colours beyond that span.
                    fillPaint.setShader(fillGradient = new LinearGradient(1, 0, 1, chartHeight, 520121590, 27894, Shader.TileMode.CLAMP));
                    fillPaint.setTextSize(2);
                }
                fillPath.close();
                canvas.drawPath(fillPath, fillPaint);

                int pointIndex = points.size() - 1;
                float lastPointX = getPointX(pointIndex);
                float lastPointY = getPointY(points.get(pointIndex).getClose());

                //如果平仓完成，画圆点
                if (trendInfo.isExecute()) {
                    canvas.drawCircle(lastPointX, lastPointY, pointRadius, executePointPaint);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close_point);
                    //画平仓点图标
                    pointRadius = bitmap.getWidth() / 2f;
                    canvas.drawBitmap(bitmap, lastPointX - pointRadius, lastPointY - pointRadius, executePointPaint);
                    bitmap.recycle();
                }
            }

            //画每个点的虚线
            //获取起始价格和结束价格
            if (trendInfo == null || trendInfo.getPoints().isEmpty()) {
                return;
            }

            List<TrendInfo.TrendItem> pointList = trendInfo.getPoints();
            float openPrice = trendInfo.getOpenPrice(), closePrice = trendInfo.getClosePrice();
            // True when the open price is at least the close price. It places the open guide at
            // the top and the close guide at the bottom; when false, both are reversed.
            boolean isUp = openPrice >= closePrice;

            Path path = new Path();

            //开仓价虚线，仅在非单点时显示
            if (!trendInfo.isSingleDot()) {
                path.reset();
                float openY = getPointY(openPrice);

                //设置起始和结束点
                path.moveTo(0, openY);
                path.lineTo(chartWidth, openY);
                canvas.drawPath(path, dashedLinePaint);

                //价格线
                path.reset();
                path.moveTo(labelOffset, openY);
                float y = isUp ? 0 : chartHeight;
                path.lineTo(labelOffset, y);
                canvas.drawPath(path, priceLinePaint);
            }

            path.reset();

            float closeY = getPointY(closePrice);

            // The close guide runs down the right edge from just outside the last-point marker to
            // the edge opposite the open guide.
            path.moveTo(chartWidth, isUp ? closeY + pointRadius : closeY - pointRadius);
            path.lineTo(chartWidth, isUp ? chartHeight : 0);

            canvas.drawPath(path, priceLinePaint);

            //画每个做多做空标记点
            for (int i = 0; i < pointList.size(); i++) {
                TrendInfo.TrendItem item = pointList.get(i);
                if (item.isOrder()) {
                    float itemX = getPointX(i);
                    float itemY = getPointY(item.getClose());

                    //画从哪个位置下单的虚线
                    //仅在有且仅有一个下单位置被显示
                    if (trendInfo.isSingleDot()) {
                        path.reset();
                        path.moveTo(itemX, itemY);
                        path.lineTo(itemX, isUp ? 0 : chartHeight);
                        canvas.drawPath(path, priceLinePaint);
                    }
                    canvas.drawCircle(itemX, itemY, dotRadius, orderDotPaint);
                    canvas.drawCircle(itemX, itemY, dotRadius, orderRingPaint);
                }
            }
            // 恢复画布状态
            canvas.restore();
        }

        // 绘制起始价格和结束价格文本
        if (trendInfo == null || trendInfo.getPoints().isEmpty()) {
            return;
        }
        // Label coordinates are in whole-view space, because the canvas translation was restored
        // above.
        List<TrendInfo.TrendItem> pointList = trendInfo.getPoints();
        float openPrice = trendInfo.getOpenPrice(), closePrice = trendInfo.getClosePrice();
        boolean isUp = openPrice >= closePrice;

        int scale = trendInfo.getScale();

        // The float price is turned into text, then rounded HALF_UP to the data's scale; for
        // example, 1.23456 at scale 2 becomes 1.23.
        String openText = NumberFormatter.formatWithScale(new BigDecimal(String.valueOf(openPrice)).setScale(scale, RoundingMode.HALF_UP), false, scale);
        scale = trendInfo.getScale();
        String closeText = NumberFormatter.formatWithScale(new BigDecimal(String.valueOf(closePrice)).setScale(scale, RoundingMode.HALF_UP), false, scale);
        // topY is a 13 dp baseline. bottomY is the view height minus 16 dp plus half of
        // labelOffset, which is 4 dp above the bottom.
        float topY = ViewUtil.dp2px(getContext(), 13), bottomY = getMeasuredHeight() - ViewUtil.dp2px(getContext(), 16) + labelOffset / 2;
        float openTextWidth = textPaint.measureText(openText);

        //设置 起始价格 显示在虚线左侧
        if (trendInfo.isSingleDot()) {
            for (int i = 0; i < pointList.size(); i++) {
                TrendInfo.TrendItem item = pointList.get(i);
                if (item.isOrder()) {
                    // In single-dot mode, the open label is centred on each order point's x and
                    // clamped so it never starts left of 0.
                    float itemX = getPointX(i) - openTextWidth / 2;
                    if (itemX < 0) {
                        itemX = 0;
                    }
                    if (isUp) {
                        canvas.drawText(openText, itemX, topY, textPaint);
                    } else {
                        canvas.drawText(openText, itemX, bottomY, textPaint);
                    }
                }
            }
        } else {
            if (isUp) {
                // Otherwise the label is centred on the open-price guide at labelOffset.
                canvas.drawText(openText, labelOffset - openTextWidth / 2, topY, textPaint);
            } else {
                canvas.drawText(openText, labelOffset - openTextWidth / 2, bottomY, textPaint);
            }
        }

        //设置 平仓价格 显示在虚线右侧
        float closeTextWidth = textPaint.measureText(closeText);

        if (isUp) {
            // The close label is right-aligned to the view width, at the edge opposite the open
            // label.
            canvas.drawText(closeText, getMeasuredWidth() - closeTextWidth, bottomY, textPaint);
        } else {
            canvas.drawText(closeText, getMeasuredWidth() - closeTextWidth, topY, textPaint);
        }
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The chart area has no left padding. The top and bottom paddings are removed from the
        // height, and the right padding from the width.
        chartHeight = h - topPadding - bottomPadding;
        chartWidth = w - rightPadding;
        // Clearing the gradient makes the next draw rebuild it for the new chartHeight.
        fillGradient = null;

        updateScale();
    }

    public void setTrendData(TrendInfo trendInfo) {
        this.trendInfo = trendInfo;

        //修改 做多做空标签关联的底色颜色
        int setColor;
        // The colour follows trendInfo.isUp(), which is separate from the open/close comparison
        // that onDraw uses for placement.
        if (trendInfo.isUp()) {
            setColor = MarketColorUtils.getRisingColor(getContext());
        } else {
            setColor = MarketColorUtils.getFallingColor(getContext());
        }

        orderRingPaint.setColor(setColor);
        dashedLinePaint.setColor(setColor);

        // Rescales at once, so the new range applies even when the size has not changed.
        updateScale();
    }
}
