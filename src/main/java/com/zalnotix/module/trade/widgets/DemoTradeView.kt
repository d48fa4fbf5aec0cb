/*
 * Displays a demo-trading event card with an attend time, a "rank/applicants" line with an
 * enlarged rank, and an attend button. Tapping the button opens the stored tradeInfo link in
 * WebActivity. setMockTradeInfo hides the card for null and otherwise stores the info and fills
 * the texts. The stored info is what the click handler reads later.
 */
package com.zalnotix.module.trade.widgets

import app.io.BigDecimalUtils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.model.MockTradeInfo
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetDemoTradeBinding
import app.util.ViewUtils

class DemoTradeView : ConstraintLayout, View.OnClickListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private val binding: WidgetDemoTradeBinding?

    var tradeInfo: MockTradeInfo? = null

    init {
        val inflate = inflate(context, R.layout.widget_demo_trade, this)
        binding = WidgetDemoTradeBinding.bind(inflate)
        setBackgroundResource(R.drawable.bg_trade_demo)
        binding?.let {
            // The attend button is the only view that gets this click listener.
            val tvAttend = binding.tvAttend
            tvAttend.setOnClickListener(this)
            ViewUtils.setArrowDrawable(tvAttend.context, tvAttend, R.drawable.ic_trade_demo_arrow)
        }
        BigDecimalUtils.setViewId(binding?.tvAttend, "demoTrading")
    }

    /**
     * Nothing happens when tradeInfo or its link is null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAttend -> {
                tradeInfo?.link?.let {
                    WebActivity.startActivity(context, it)
                }
            }
        }
    }

    fun setMockTradeInfo(info: MockTradeInfo?) {
        // A null info hides the card but leaves the previous tradeInfo in place.
        if (info == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
            tradeInfo = info
        }
        binding?.let {
            val ivDirection = binding.ivDirection
            val tvTime = binding.tvTime
            tvTime.text = info.getAttendTime(context)
            val rank = info.rank ?: "-"
            // A missing rank or an applyCount of 0 or less shows "-". For example, rank 3 and 120
            // applicants give "3/120".
            val maxRank = if (info.applyCount > 0) info.applyCount else "-"
            val concat = "$rank/$maxRank"
            val tvRank = binding.tvRank
            val fistRank = rank.toString()
            // Picks how many leading characters to enlarge: 0 for "-/-", so the span is empty; 1
            // for a lone "-" rank; otherwise the rank's full length. For example, "12/120"
            // enlarges "12".
            val fistRankLen = if (concat == "-/-") 0 else if(fistRank != "-") fistRank.length else 1
            val spannable = SpannableString(concat)
            // The rank part is drawn at 1.42 times the surrounding text size.
            spannable.setSpan(RelativeSizeSpan(1.42f), 0, fistRankLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvRank.text = spannable
        }
    }
}
