/*
 * Shows a trade time setting with a label, the chosen time and an error line, for either an
 * auto-close time or a pending order expiry. Callers pick the mode with an isAutoClose flag:
 * resetTimeDisplay clears the time and that mode's error, showTimeText fills the label and time,
 * and the two error setters map an enum value to a message. hasError records whether the last
 * error setter showed a message, so callers can read it after either one.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.picker.AutoCloseError
import app.picker.ExpireLimit
import app.util.DateUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeTimeSettingViewBinding

class TradeTimeSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetTradeTimeSettingViewBinding?
    var hasError = false
        private set

    init {
        binding = WidgetTradeTimeSettingViewBinding.bind(inflate(context, R.layout.widget_trade_time_setting_view, this))
    }

    fun resetTimeDisplay(isAutoClose: Boolean) {
        if (binding != null) {
            binding.tvTime.text = ""
        }
        // Clears only the error for the current mode; passing null makes the setter hide the error
        // line.
        if (isAutoClose) {
            setAutoCloseError(null)
        } else {
            setPendingExpireError(null)
        }
    }

    fun showTimeText(time: Long, isAutoClose: Boolean) {
        // Non-positive times leave the current label and time text untouched.
        if (time > 0 && binding != null) {
            val tvTime = binding.tvTime
            val tvLabel = binding.tvLabel
            if (isAutoClose) {
                tvLabel.setText(R.string.hint_close_time)
                tvTime.text = DateUtils.formatDateTime(context, time)
            } else {
                tvLabel.setText(R.string.end_of_period)
                // The expiry time goes through formatIsoTimestamp before formatDateWithShortTime,
                // unlike the auto-close path, which formats the raw value.
                tvTime.text = DateUtils.formatDateWithShortTime(context, DateUtils.formatIsoTimestamp(time))
            }
        }
    }

    fun setAutoCloseError(error: AutoCloseError?) {
        if (binding != null && binding.tvError != null) {
            val tvError = binding.tvError
            // Any value not listed here, including null, gives no message.
            val message: CharSequence? = when (error) {
                AutoCloseError.MIN -> tvError.context
                    .getString(R.string.auto_close_period_min_err)

                AutoCloseError.MAX -> tvError.context
                    .getString(R.string.auto_close_period_max_err)

                AutoCloseError.MARKET_CLOSED -> tvError.context
                    .getString(R.string.auto_close_market_closed_err)

                AutoCloseError.CLOSE_BUFFER -> tvError.context
                    .getString(R.string.auto_close_close_buffer_err)

                else -> null
            }
            tvError.text = message
            // Both error setters share hasError, so a later call for either mode overwrites the
            // result of the other.
            hasError = !(message == null || message.length == 0)
            tvError.visibility = if (hasError) View.VISIBLE else View.GONE
        }
    }

    fun setOnTimeClickListener(listener: View.OnClickListener?) {
        if (binding != null && binding.tvTime != null) {
            binding.tvTime.setOnClickListener(listener)
        }
    }

    fun setPendingExpireError(error: ExpireLimit?) {
        if (binding != null && binding.tvError != null) {
            val tvError = binding.tvError
            val message: CharSequence? = when (error) {
                ExpireLimit.MIN -> tvError.context
                    .getString(R.string.pending_order_period_min_err)

                ExpireLimit.MAX -> tvError.context
                    .getString(R.string.pending_order_period_max_err)

                else -> null
            }
            tvError.text = message
            hasError = !(message == null || message.length == 0)
            tvError.visibility = if (hasError) View.VISIBLE else View.GONE
        }
    }
}
