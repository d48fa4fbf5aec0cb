/*
 * Holds the paints and state for a current-price line. The line paint takes its colour from the
 * KLineStatus set through setType, and the text and title paints share one text size. The setters
 * return the instance so calls can be chained, except setCurrentPriceColor. The text height is
 * measured from font metrics, cached, and measured again each time setTextSize runs.
 */
package com.github.jalvitra.klinechart.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.math.BigDecimal;

/**
 * current line paint config
 */
public class CurrentPaint {

    private Paint linePaint;
    private Paint textPaint;
    private Paint titlePaint;
    private Context context;
    // current title
    private String currentTitle = "";
    // current price
    private BigDecimal currentPrice = null;
    // text height
    private int textHeight = 0;
    // current status
    private KLineStatus type = KLineStatus.Other;
    // color of line
    private int[] color = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA};
    // color of price
    private Integer currentPriceColor = null;

    public CurrentPaint(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
    }

    /**
     * 获取当前价格
     */
    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    /**
     * 获取当前价格颜色
     */
    public Integer getCurrentPriceColor(){
        return currentPriceColor;
    }

    public Paint getLinePaint() {
        // Only Sell and Buy change the colour. Every other status returns the paint with the
        // colour it last had. For example, setType(Sell) followed by setType(Order) still draws in
        // color[0], which is red by default. A new status needs its own case here to get its own
        // colour.
        switch (type){
            case Sell:
                linePaint.setColor(color[0]);
                break;
            case Buy:
                linePaint.setColor(color[1]);
                break;
            case Order:
                break;
            case TakeProfit:
                break;
            case StopLoss:
                break;
            case TrailingStopLoss:
                break;
            case Other:
                break;
        }
        return linePaint;
    }

    public int getTextHeight() {
        // Measured on first use and kept until setTextSize resets it to 0. Example: an ascent of
        // -28 and a descent of 8 give a height of 36.
        if (textHeight == 0) {
            Paint.FontMetrics fm = getTextPaint().getFontMetrics();
            textHeight = (int) (fm.descent - fm.ascent);
        }
        return textHeight;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public String getTitle() {
        return currentTitle;
    }

    public Paint getTitlePaint() {
        return titlePaint;
    }

    public CurrentPaint setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
        return this;
    }

    /**
     * 设置当前价格颜色
     */
    public void setCurrentPriceColor(int currentPriceColor) {
        this.currentPriceColor = currentPriceColor;
    }

    /**
     * Replaces the whole array, which must have at least two entries because getLinePaint reads
     * indexes 0 and 1.
     */
    public CurrentPaint setLineColor(int[] color) {
        this.color = color;
        return this;
    }

    public CurrentPaint setLineTitle(String title) {
        this.currentTitle = title;
        return this;
    }

    public CurrentPaint setLineWidth(float width) {
        // Switches to stroke style so the paint outlines a line instead of filling a shape.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(width);
        return this;
    }
    public CurrentPaint setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public CurrentPaint setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(textSize);
        // The cached height is cleared and measured again at once, so getTextHeight never reports
        // the height of the old font size.
        textHeight = 0;
        getTextHeight();
        return this;
    }

    public CurrentPaint setTitleColor(int color) {
        titlePaint.setColor(color);
        return this;
    }

    /**
     * 设置当前的状态
     */
    public CurrentPaint setType(KLineStatus type) {
        this.type = type;
        return this;
    }

}
