/*
 * A newcomer-task card built on HomeOperationBaseView that inflates its own layout into itself and
 * wires the header, withdraw, detail and scroll listeners at construction. showActivity hides the
 * card when no time remains. Otherwise it binds the info, fills the reward header, starts a
 * countdown that hides the card on expiry, and attaches a three-type adapter over the shared
 * taskList. It also shows a cash-out line when there is an amount. The abstract view properties
 * resolve through the binding.
 */
package com.zalnotix.app.widgets

import analytics.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyValueStore
import app.util.ViewUtils
import com.zalnotix.app.databinding.WidgetHomeOperationViewBinding
import com.zalnotix.app.home.model.OpActivityMultipleItem
import com.zalnotix.app.home.adapter.HomeOpActivityMultiAdapter
import com.zalnotix.app.splash.view.CompositeCallbackHandler
import com.zalnotix.mobile.R
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.base.widgets.DrawableTextView
import com.zalnotix.module.core.model.ActivitiesNewComerInfo

class HomeOperationView(
    context: Context,
    attrs: AttributeSet?
) : HomeOperationBaseView(context, attrs) {
    private val binding: WidgetHomeOperationViewBinding?

    init {
        // The binding must be set before updateWithdrawButton and bindClickListeners run, because
        // both reach views through the overridden properties.
        setBackgroundResource(R.drawable.shape_op_bg_corner10)
        val holder = inflate(context, R.layout.widget_home_operation_view, this)
        binding = WidgetHomeOperationViewBinding.bind(holder)
        updateWithdrawButton()
        binding?.tvViewDetail?.let { ViewUtils.setArrowDrawable(context, it, R.drawable.ic_op_arrow_right) }
        bindClickListeners()
    }


    /**
     * Puts the currency symbol and amount into the claim_first string; with "$" and 50, "$50" is
     * inserted after wrapping for right-to-left text. Both header texts then receive the deferred
     * style runnable.
     */
    private fun setTopTitleView(totalNewReward: Int) {
        binding?.apply {
            tvEarnValue.text = String.format(
                context.getString(R.string.claim_first),
                UiUtils.wrapRtlText("${mCurrencySymbol}${totalNewReward}")
            )
            setTextViewStyles(tvTopTitle)
            setTextViewStyles(tvEarnValue)
        }
    }

    fun showActivity(info: ActivitiesNewComerInfo) {
        val remainActivityTime = info.finalActivityEndTime
        // A non-positive remaining time hides the card and skips binding, tracking and adapter
        // setup.
        if (remainActivityTime <= 0) {
            visibility = View.GONE
            return
        }
        EventTracker.trackAdvertiseImpression("native", "home", "new_task")
        bindActivityInfo(info)
        setTopTitleView(totalNewReward)
        binding?.apply {
            val countDownView = opCountDownView
            val cashOutView = tvCashOut
            // When the activity time runs out the card goes, as it does for a non-positive remaining time.
            countDownView.startCountDown(remainActivityTime) { this@HomeOperationView.visibility = View.GONE }
            // The countdown runs either way, but it is visible only when the USER_MODEL flag is
            // set.
            countDownView.visibility = if (KeyValueStore.getBoolean("USER_MODEL")) View.VISIBLE else View.GONE

            val rvTask = rvTaskView
            // The adapter takes taskList itself, so the click handler's position lookups match the
            // rows shown. Each of the three item types maps to its own row layout.
            val adapterStyle1 = HomeOpActivityMultiAdapter(taskList).apply {
                addItemType(OpActivityMultipleItem.TYPE_ACCOUNT, R.layout.item_op_account_task)
                addItemType(OpActivityMultipleItem.TYPE_TRADE_SYMBOL, R.layout.item_op_trade_task)
                addItemType(OpActivityMultipleItem.TYPE_TRADE_TYPE, R.layout.item_op_trade_type_task)
            }
            setupRecyclerView(rvTask, adapterStyle1)
            // A cash-out amount of 0 hides the line; this happens whenever the flag is unset, the
            // user has not deposited, or there are no steps.
            if (cashOutAmount > 0) {
                cashOutView.visibility = View.VISIBLE
                val title = context.getString(R.string.cash_out_money)
                CompositeCallbackHandler.setFormattedText(arrayOf(UiUtils.wrapRtlText("${mCurrencySymbol}${cashOutAmount}")), 1,  title,cashOutView)
            } else {
                cashOutView.visibility = View.GONE
            }
            // Reapplied on each show, so the text follows the current isRememberMe value.
            updateWithdrawButton()
        }
    }

    /**
     * Each override resolves through the binding, so it is null only when the binding is null.
     */
    override val customScrollbar: View?
        get() = binding?.customScrollbar

    override val innerRecyclerView: RecyclerView?
        get() = binding?.rvTaskView

    override val withdrawBtn: BoldTextView?
        get() = binding?.tvWithdrawBtn

    override val topTitleView: DrawableTextView?
        get() = binding?.tvTopTitle

    override val viewDetailBtn: TextView?
        get() = binding?.tvViewDetail

}
