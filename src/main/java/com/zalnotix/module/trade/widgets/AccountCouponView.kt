/*
 * Shows a dismissible account coupon card and can route the user toward a deposit flow.
 * setCouponInfo stores the coupon and decides whether the card is visible. That decision uses the
 * coupon and the close time that the close icon writes to KeyValueStore. It also reports a show
 * event and fills in the texts. showDepositDialog works from the top activity on the stack, so it
 * does nothing when no activity is on top.
 */
package com.zalnotix.module.trade.widgets

import locator.ServiceLocator2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.EventTracker
import app.click.ClickHandler
import app.dispatch.ClickDispatcher
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.ToastUtils
import app.util.ViewUtils
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetAccountCouponBinding
import com.zalnotix.module.trade.funds.model.AccountCouponInfo
import event.EventMessage

class AccountCouponView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private val binding: WidgetAccountCouponBinding =
        WidgetAccountCouponBinding.bind(inflate(context, R.layout.widget_account_coupon, this))

    var couponInfo : AccountCouponInfo? = null
        private set

    init {
        //设置背景色
        setBackgroundResource(R.drawable.shape_w2_corner10)

        //设置最小高度
        minHeight = ViewUtils.dimenToPixelSize(R.dimen.base60dp)

        binding?.apply {
            // The detail text and the whole card both dispatch with this view and the code 13.
            // Inside apply, setOnClickListener still resolves to this layout, not to the binding.
            viewDetailText.setOnClickListener(ClickHandler(this@AccountCouponView, 13))
            setOnClickListener(ClickDispatcher(this@AccountCouponView, 13))

            closeCouponIcon.setOnClickListener {
                // Saving the close time here keeps the card hidden for 24 hours in setCouponInfo,
                // even when new coupon data arrives.
                KeyValueStore.putLong(System.currentTimeMillis(), "close_coupon_stamp", true)
                visibility = View.GONE
            }
        }
    }

    fun showDepositDialog(needNaviToDeposit: Boolean) {
        ActivityStackManager.getInstance().topActivity?.let { it ->

            val userProvider = ServiceLocator2.getInstance().userProvider
            // A user who is both SMS verified and on first launch gets a toast and the switch-real
            // dialog instead. The deposit branch below is then skipped.
            if (userProvider.isSmsVerified() && userProvider.isFirstLaunch()) {
                ToastUtils.show(context.getString(R.string.switch_real_desc))
                OpenStreamDialog(it, NavigationTarget.GO_TO_SWITCH_REAL).apply {
                    reportErrors = false
                }.show()
                return
            }

            if (needNaviToDeposit) {
                OpenStreamDialog(it, NavigationTarget.GO_TO_DEPOSIT).show()
            } else {
                // Without navigation only event 1 is posted; this view opens nothing itself.
                EventMessage.postEvent(1)
            }
        }
    }

    fun setCouponInfo(couponInfo: AccountCouponInfo?) {
        this.couponInfo = couponInfo

        //关闭后24小时内不再显示
        val closeCouponTimeStamp = KeyValueStore.getLongValue(0L, "close_coupon_stamp", true)
        // The card is visible only when a coupon is present and it was never closed or was closed
        // more than 24 h (86,400,000 ms) ago. For example, a card closed 23 h ago stays GONE, and
        // one closed 25 h ago shows again. A null coupon always hides it.
        visibility = if (couponInfo != null && (closeCouponTimeStamp == 0L || System.currentTimeMillis()-closeCouponTimeStamp > 24*60*60*1000)) {
            View.VISIBLE
         }else {
             View.GONE
         }

        if (visibility == View.VISIBLE) {
            // The show event is reported on every call that ends visible, so repeated calls with
            // the same coupon report again.
            EventTracker.trackPositionPageCard("banner", "show", "none", couponInfo?.link ?: "none")
        }

        couponInfo?.let {
            // getContent yields a pair: first fills the main text and second the action text. The
            // texts are set even when the card is hidden.
            val styleCouponInfo = it.getContent(context)
            binding?.contentText?.text = styleCouponInfo?.first

            binding?.actionText?.text = styleCouponInfo?.second

            binding?.viewDetailText?.visibility = if(it.isShowViewDetails()) View.VISIBLE else View.GONE
        }


    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
