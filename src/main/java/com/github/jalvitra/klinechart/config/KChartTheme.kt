/*
 * Open base theme whose properties and hooks subclasses override to change colors, price paddings,
 * axis text placement, line styles and touch display. The defaults return the colors they are
 * given, and the paint hooks do nothing.
 */
package com.github.jalvitra.klinechart.config

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.github.jalvitra.klinechart.MainCandlePaintContext

/**
 * KChart 视觉主题契约。
 */
open class KChartTheme {
    open val backgroundColor: Int = Color.parseColor("#FFFFFF")
    /** 轴线、分隔线与预留文本节奏 */
    open val axisEffect:Boolean = true
    open val yAxisMinText:Boolean = true

    open val mainTopPricePadding: PricePaddingMode = PricePaddingMode.Ratio(0.05f)
    open val mainBottomPricePadding: PricePaddingMode = PricePaddingMode.Ratio(0.05f)

    /** 主题控制网格是否使用虚线。*/
    open val gridDashEnabled: Boolean
        get() = true

    open val macdBarSizing: MacdBarSizing
        get() = MacdBarSizing.FixedWidth

    open fun applyLastPriceLabelBgPaint(paint: Paint, priceLineColor: Int) = Unit

    open fun applyLastPriceLabelBorderPaint(paint: Paint, priceLineColor: Int) = Unit


    /**
     * 主题可覆盖蜡烛或实体配色。
     */
    open fun getMainCandleColor(
        defaultColor: Int,
        context: MainCandlePaintContext,
    ): Int {
        // The default keeps the color passed in and ignores the context.
        return defaultColor
    }

    open val bigCircle = 0f

    open val corner = 0f

    open val timeLineStartTop:Boolean = false

    /**
     * 主题控制是否绘制最新价/标签边框。
     */
    open val lastPriceStroke:Boolean
        get() = true


    open fun getEndX(drawXOffset: Float, textWidth: Float, padding: Float, rightPadding: Float): Float {
        // The default ignores rightPadding, e.g. offset 300, text 40 and padding 8 give 252.
        return drawXOffset - textWidth - padding
    }

    open fun getMaxMinLineYOffset(textHeight: Float): Float {
        // The default offset is half the text height.
        return textHeight / 2
    }
    /** 分时图时间标签的横向位置。*/
    open fun getMinuteTimeLabelPositions(width: Int): FloatArray {
        val unit = width / 4f
        // Splits the width into quarters: width 400 gives 0, 100, 200, 300, 400.
        return floatArrayOf(0f, unit, unit * 2, unit * 3, width.toFloat())
    }

    /** Y 轴文本位置由主题控制。*/
    open fun getYAxisTextY(lineY: Float, fm: Paint.FontMetrics): Float {
        // Centers the text vertically on lineY: with ascent -12 and descent 4 the baseline sits 4
        // px below the line.
        return lineY - (fm.ascent + fm.descent) / 2
    }

    open fun shouldDrawTimeVerticalLine(
        isLineMode: Boolean,
        showAfterClick: Boolean
    ): Boolean {
        // By default the vertical time line is drawn only when both flags are true.
        return isLineMode && showAfterClick
    }

    open val tipLineWidth: Dim? = null
    open val tipDashPathEffect: DashPathEffect? = null
    open val touchSegments:Boolean = true
    open val touchTimeBgColor:Int? = null
    open val touchTimeShow:Boolean = false
}
