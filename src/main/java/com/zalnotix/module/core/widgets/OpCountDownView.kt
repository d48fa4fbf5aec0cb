/*
 * Shows a countdown to a target time on the server clock in three number cells split by two
 * delimiter cells, all inflated from WidgetOpCountdownBinding. init reads colors, sizes and
 * backgrounds from XML attributes and applies them once. startCountDown turns the target from
 * seconds into milliseconds and subtracts CountryConfigManager's server time. It picks days mode
 * for spans over 72 hours and hands the remaining milliseconds and this view to an
 * OpCountDownTimer. Detaching from the window cancels the timer.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.channel.CountryConfigManager
import app.ui.callbacks.OpCountDownTimer
import app.util.ViewUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetOpCountdownBinding
import java.util.Locale

class OpCountDownView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * At most one timer is kept. Every start path cancels and clears the previous one first, and
     * onDetachedFromWindow clears it too.
     */
    private var countDownTimer: CountDownTimer? = null
    private var targetTime: Long = 0
    var onFinish: (() -> Unit)? = null
    /**
     * Null until the first setDaysMode call, so that first call always applies its layout, even
     * for false.
     */
    var showDays: Boolean? = null
    private var dayDelimiter: String = ":" // 天的分隔符
    private var hourDelimiter: String = ":" // 小时的分隔符
    /**
     * These color fields hold color resource ids, not color values. init resolves them with
     * ContextCompat.getColor.
     */
    private var startTextColor: Int = R.color.color_OP5
    private var middleTextColor: Int = R.color.color_OP5
    private var endTextColor: Int = R.color.color_OP5
    private var delimiterTextColor: Int = R.color.color_OP6
    /**
     * Sizes are already pixels, and init applies them with COMPLEX_UNIT_PX so they are not scaled
     * a second time.
     */
    private var startTextSize: Int = ViewUtils.dimenToPixelSize(R.dimen.base13dp)
    private var middleTextSize: Int = ViewUtils.dimenToPixelSize(R.dimen.base13dp)
    private var endTextSize: Int = ViewUtils.dimenToPixelSize(R.dimen.base13dp)
    private var delimiterTextSize: Int = ViewUtils.dimenToPixelSize(R.dimen.base13dp)

    val binding: WidgetOpCountdownBinding =
        WidgetOpCountdownBinding.inflate(LayoutInflater.from(context), this, true);

    /**
     * 0 means no background. init applies only positive resource ids.
     */
    @DrawableRes
    var startBackground: Int = 0

    @DrawableRes
    var middleBackground: Int = 0

    @DrawableRes
    var endBackground: Int = 0

    init {
        attrs?.let {
            // Each attribute falls back to the field's current value, so an unset attribute keeps
            // the default above. The typed array is recycled once all are read.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OpCountDownView)
            startBackground =
                typedArray.getResourceId(
                    R.styleable.OpCountDownView_start_background,
                    startBackground
                )
            middleBackground =
                typedArray.getResourceId(
                    R.styleable.OpCountDownView_middle_background,
                    middleBackground
                )
            endBackground =
                typedArray.getResourceId(R.styleable.OpCountDownView_end_background, endBackground)
            startTextColor =
                typedArray.getResourceId(
                    R.styleable.OpCountDownView_start_textColor,
                    startTextColor
                )
            middleTextColor =
                typedArray.getResourceId(
                    R.styleable.OpCountDownView_middle_textColor,
                    middleTextColor
                )
            endTextColor =
                typedArray.getResourceId(R.styleable.OpCountDownView_end_textColor, endTextColor)
            delimiterTextColor =
                typedArray.getResourceId(
                    R.styleable.OpCountDownView_delimiter_textColor,
                    delimiterTextColor
                )
            startTextSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.OpCountDownView_start_textSize,
                    startTextSize
                )
            middleTextSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.OpCountDownView_middle_textSize,
                    middleTextSize
                )
            endTextSize =
                typedArray.getDimensionPixelSize(R.styleable.OpCountDownView_end_textSize, endTextSize)
            delimiterTextSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.OpCountDownView_delimiter_textSize,
                    delimiterTextSize
                )

            typedArray.recycle()
        }

        binding!!.let {
            if (startBackground > 0) {
                it.startText.setBackgroundResource(startBackground)
            }
            if (middleBackground > 0) {
                it.middleText.setBackgroundResource(middleBackground)
            }
            if (endBackground > 0) {
                it.endText.setBackgroundResource(endBackground)
            }
            it.startText.setTextColor(ContextCompat.getColor(context, startTextColor))
            it.middleText.setTextColor(ContextCompat.getColor(context, middleTextColor))
            it.endText.setTextColor(ContextCompat.getColor(context, endTextColor))
            it.firstDelimiterText.setTextColor(ContextCompat.getColor(context, delimiterTextColor))
            it.secondDelimiterText.setTextColor(ContextCompat.getColor(context, delimiterTextColor))

            it.startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize.toFloat())
            it.middleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleTextSize.toFloat())
            it.endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, endTextSize.toFloat())
            it.firstDelimiterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, delimiterTextSize.toFloat())
            it.secondDelimiterText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                delimiterTextSize.toFloat()
            )
        }
    }

    fun startCountDown(targetTime: Long, onFinish: () -> Unit) {
        this.binding ?: return

        // The target arrives in seconds and is multiplied by 1000 to match the millisecond server
        // clock.
        this.targetTime = targetTime * 1000
        this.onFinish = onFinish

        val countDownTimeMs = this.targetTime - CountryConfigManager.getInstance().serverTimeMillis

        // A target at or before the server time fires onFinish at once and starts no timer.
        if (countDownTimeMs <= 0) {
            this.onFinish?.invoke()
            countDownTimer?.cancel();
            countDownTimer = null;
            return
        }

        // Over 72 hours (259,200,000 ms) switches to days mode. Exactly 72 hours stays in clock
        // mode, while 80 hours left gives days mode.
        setDaysMode(countDownTimeMs > 72 * 3600 * 1000)

        countDownTimer?.cancel();
        countDownTimer = null;
        countDownTimer = OpCountDownTimer(countDownTimeMs, this@OpCountDownView)
        countDownTimer?.start();
    }

    /**
     * A call with the current value returns early. Days mode hides the end cell and uses the day
     * and hour strings as delimiters. Clock mode shows all three cells with colons. In clock mode
     * an RTL context forces the first child to LTR so the digits keep clock order; days mode
     * inherits the direction.
     */
    fun setDaysMode(value: Boolean) {
        if (showDays == value) {
            return
        }
        showDays = value
        binding ?: return
        binding!!.let {
            it.endText.visibility = if (value) View.GONE else View.VISIBLE
            getChildAt(0)?.let { mainView ->
                mainView.layoutDirection =
                    if (value || !UiUtils.isRtlContext(context)) View.LAYOUT_DIRECTION_INHERIT else View.LAYOUT_DIRECTION_LTR
            }

            if (value) {
                // 天模式，分隔符使用天、小时文案
                dayDelimiter = context.getString(R.string.txt_days)
                hourDelimiter = context.getString(R.string.txt_hours)
            } else {
                dayDelimiter = ":"
                hourDelimiter = ":"
            }
            it.firstDelimiterText.text = dayDelimiter
            it.secondDelimiterText.text = hourDelimiter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel();
        countDownTimer = null;
    }

    companion object {
        /**
         * Zero-pads to at least two digits with Locale.US so the digits stay Western: 5 becomes
         * "05" and 123 stays "123".
         */
        fun Long.formatTwoDigits(view: OpCountDownView): String {
            return String.format(Locale.US, "%02d", this)
        }
    }

}
