/*
 * Formats a nullable BigDecimal as a two-decimal money or percent string and tints it by sign or
 * by range. Both setters write the text first and the color second. When the value is null they
 * fall back to applyDefaultColor from MonoColorTextView. setSignedText takes positiveColor,
 * negativeColor and defaultColor from that parent, while setPercentText reads fixed color
 * resources.
 */
package com.zalnotix.module.core.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.util.NumberFormatter
import com.zalnotix.module.core.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Highlights the amount by color, displays a given unit a mark of the symbol if requested
 *
 */
class ColorFundsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MonoColorTextView(context, attrs, defStyleAttr) {
    /**
     * Read from the bold attribute in init and passed to setUseMiddleBold there; assigning it
     * later does not call setUseMiddleBold again.
     */
    var bold = false

    init {
        if (attrs != null) {
            val types: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorFundsTextView)
            bold = types.getBoolean(R.styleable.ColorFundsTextView_bold, false)
            // Runs only when attributes are present; without attrs, defaultColor keeps whatever
            // MonoColorTextView gives it.
            defaultColor = types.getColor(R.styleable.ColorFundsTextView_defTextColor, ContextCompat.getColor(context, R.color.ct_text_h1))
            types.recycle()
        }
        setUseMiddleBold(this.bold)
    }

    @SuppressLint("SetTextI18n")
    fun setSignedText(unit: String, decimal: BigDecimal?, mode: RoundingMode, showSign: Boolean, colorize: Boolean, unitAfter: Boolean) {
        if (decimal == null) {
            setText(if (unitAfter) "--" else "$unit --")
            applyDefaultColor()
            return
        }

        // With showSign, the sign is written explicitly and only the absolute value is formatted,
        // so -3.5 becomes "-" followed by the formatted 3.50; zero gets no sign.
        val sign = when {
            !showSign -> ""
            decimal.toFloat() > 0.0 -> "+"
            decimal.toFloat() < 0 -> "-"
            else -> ""
        }
        val text = StringBuilder()
        val amount = if (showSign) decimal.abs() else decimal
        text.append(sign)
                .append(NumberFormatter.formatTwoDecimals(amount.setScale(2, mode)))

        if (unitAfter) {
            text.append(if (unit.isNotEmpty()) " $unit" else "")
        } else {
            // A leading unit is prepended with no space in front of any sign, while a trailing
            // unit follows after one space; an empty trailing unit adds nothing.
            text.insert(0, unit)
        }

        setText(text)
        if (colorize) {
            when {
                decimal.toFloat() > 0f -> {
                    setTextColor(positiveColor)
                }
                decimal.toFloat() < 0f -> {
                    setTextColor(negativeColor)
                }
                else -> {
                    setTextColor(defaultColor)
                }
            }
        } else {
            applyDefaultColor()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPercentText(decimal: BigDecimal?) {
        if (decimal == null ){
            setText(" -")
            applyDefaultColor()
            return;
        }
        // The fraction is scaled to percent before rounding, e.g. 0.12345 gives 12.345, rounded
        // HALF_UP to 12.35, then shown with "%".
        val textValue = decimal.multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP)
        var text = StringBuilder()
        text.append(NumberFormatter.formatWithDefaults(textValue, false, 2))
        text.append("%")
        setText(text)
        // Colors come from the scaled value: 250 picks color_P1, 150 picks color_Y1 (from 100 up
        // to below 200), and 99.99 picks color_L1.
        if (textValue.toFloat() >= 200) {
            setTextColor(resources.getColor(R.color.color_P1))

        } else if (textValue.toFloat() < 100) {
            setTextColor(resources.getColor(R.color.color_L1))
        } else {
            setTextColor(resources.getColor(R.color.color_Y1))
        }

    }
}
