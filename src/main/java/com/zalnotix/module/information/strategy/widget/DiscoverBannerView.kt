/*
 * Builds a rounded, flat card that inflates the widget_strategy_report layout into itself and,
 * when the view is declared in XML, fills its title and image from the DiscoverBannerView
 * attributes.
 */
package com.zalnotix.module.information.strategy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.R
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.zalnotix.module.information.R.color
import com.zalnotix.module.information.R.dimen
import com.zalnotix.module.information.R.layout
import com.zalnotix.module.information.R.styleable
import com.zalnotix.module.information.databinding.WidgetStrategyReportBinding

class DiscoverBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

    init {
        radius = ViewUtils.dimenToPixelSize(dimen.base12dp).toFloat()
        elevation = 0f

        setCardBackgroundColor(ContextCompat.getColor(context, color.ct_bg_card))

        // Inflating with this card as root attaches the layout as its child, and bind then finds
        // the views inside it.
        val binding = WidgetStrategyReportBinding.bind(View.inflate(context, layout.widget_strategy_report, this))


        // Only XML inflation passes attrs; when the view is built in code, the layout's own title
        // and image stay.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, styleable.DiscoverBannerView, 0, 0)

            val title = attributes.getString(styleable.DiscoverBannerView_bannerTitle)

            val resId = attributes.getResourceId(styleable.DiscoverBannerView_bannerImage, -1)

            // A missing or empty bannerTitle leaves the layout's default text.
            title?.takeIf { it.isNotEmpty() }?.let {
                binding?.tvTitle?.text = it
            }

            // -1 is the fallback for an unset bannerImage, so the inflated image stays.
            if (resId != -1) {
                binding?.ivStrategyReport?.setImageResource(resId)
            }

            attributes.recycle()
        }
    }


}
