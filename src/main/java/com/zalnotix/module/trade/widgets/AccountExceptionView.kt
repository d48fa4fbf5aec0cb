/*
 * Sets up a horizontal notice row for an account problem using the trade guide layout. It fixes
 * padding, minimum height, background and text color, hides the leading icon, shows a right arrow
 * and dispatches clicks with this view and the code 13. All of this happens in init, which runs
 * once the constructor chain reaches super. As a result, every constructor gets the same setup.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeGuideBinding

/**
 * 账户异常提示
 */
class AccountExceptionView : LinearLayout {
    var message : String = ""

    private val binding: WidgetTradeGuideBinding =
        WidgetTradeGuideBinding.bind(inflate(context, R.layout.widget_trade_guide, this))

    init {

        this.orientation = HORIZONTAL

        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
        )

        minimumHeight = ViewUtils.dimenToPixelSize(R.dimen.base54dp)

        setBackgroundResource(R.color.color_O2)

        binding?.tvContent?.setTextColor(ContextCompat.getColor(context,R.color.color_O1))

        binding?.ivRightArrow?.apply {
            setImageResource(R.drawable.ic_arrow_right_orange)
        }
        // Only the text and the arrow stay visible, because the shared layout's icon is hidden
        // here.
        binding?.ivIcon?.visibility = View.GONE

        setOnClickListener(app.click.ClickDispatcher2(this, 13))
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
