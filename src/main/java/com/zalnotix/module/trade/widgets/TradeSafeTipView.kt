/*
 * Footer tip that inflates its layout, pads itself 32dp on both horizontal sides, and picks a logo
 * and promo text from the country configuration. It stays hidden in the EU app. It is also hidden
 * whenever analytics is enabled, because its setVisibility override turns every request into GONE
 * in that case.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.channel.CountryConfigManager
import app.dispatch.StartupCallback
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeSafeBinding

class TradeSafeTipView : ConstraintLayout {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        val binding = WidgetTradeSafeBinding.bind(
            View.inflate(
                context,
                R.layout.widget_trade_safe,
                this
            )
        )
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base32dp),
            0,
            ViewUtils.dimenToPixelSize(R.dimen.base32dp),
            0
        )
        // Returns before the logo and text are set, so the EU build never fills them.
        if (CountryConfigManager.isEuApp()) {
            visibility = GONE
            return
        }
        if (binding != null) {
            val tvTip = binding.tvTip
            val ivLogo = binding.ivLogo
            // The sponsor toggle selects the AFA logo and text pair; otherwise the plain pair is
            // used.
            if (CountryConfigManager.getInstance().toggleInfo.isAfaSponsor) {
                ivLogo.setImageResource(R.drawable.ic_zalnotix_logo_afa_gray)
                tvTip.setText(R.string.info_security_promo_afa)
            } else {
                ivLogo.setImageResource(R.drawable.ic_zalnotix_logo_gray)
                tvTip.setText(R.string.info_security_promo)
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        // This check runs on every call, so showing the view later has no effect while analytics
        // is enabled.
        super.setVisibility(if (StartupCallback.isAnalyticsEnabled()) GONE else visibility)
    }
}
