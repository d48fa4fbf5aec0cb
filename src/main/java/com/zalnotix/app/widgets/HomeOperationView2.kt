/*
 * A second layout variant of the newcomer-task card that shares all data and click logic with
 * HomeOperationBaseView. Construction inflates widget_home_operation_view2, sets the withdraw text
 * and wires listeners. showActivity runs the same sequence as the first variant: hide when no time
 * remains, bind the info, colour the reward header, start the countdown and attach a three-type
 * adapter over taskList. This variant has no cash-out line and does not post the header style
 * runnable.
 */
package com.zalnotix.app.widgets

import analytics.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyValueStore
import app.util.SpanTextUtils
import com.zalnotix.app.databinding.WidgetHomeOperationView2Binding
import com.zalnotix.app.home.model.OpActivityMultipleItem
import com.zalnotix.app.home.adapter.HomeOpActivityMultiAdapter2
import com.zalnotix.mobile.R
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.base.widgets.DrawableTextView
import com.zalnotix.module.core.model.ActivitiesNewComerInfo

class HomeOperationView2(
    context: Context, attrs: AttributeSet?) : HomeOperationBaseView(context, attrs) {
    private val binding: WidgetHomeOperationView2Binding?
    init {
        // The binding is assigned before updateWithdrawButton and bindClickListeners, which read
        // views through the overridden properties.
        setBackgroundResource(R.drawable.shape_bg_card_white_radius10)
        val holder = inflate(context, R.layout.widget_home_operation_view2, this)
        binding = WidgetHomeOperationView2Binding.bind(holder)
        updateWithdrawButton()

        bindClickListeners()
    }

    /**
     * Only the symbol-and-amount part of the formatted claim_first string is coloured, and the
     * rest keeps the default colour.
     */
    private fun setTopTitleView(totalNewReward: Int) {
        binding?.apply {
            val earnAmount = UiUtils.wrapRtlText("${mCurrencySymbol}${totalNewReward}")
            val originValue = String.format(context.getString(R.string.claim_first), earnAmount)
            tvEarnValue.text = SpanTextUtils.buildColoredText(context.getColor(R.color.ct_temp_newcomer_c1),originValue, earnAmount)
        }

    }

    fun showActivity(info: ActivitiesNewComerInfo) {
        val remainActivityTime = info.finalActivityEndTime
        // A non-positive remaining time hides the card before anything is bound or tracked.
        if (remainActivityTime <= 0) {
            visibility = View.GONE
            return
        }
        EventTracker.trackAdvertiseImpression("native", "home", "new_task")
        bindActivityInfo(info)
        setTopTitleView(totalNewReward)
        binding?.apply {
            val countDownView = opCountDownView
            // When the activity time runs out the card goes, as it does for a non-positive remaining time.
            countDownView.startCountDown(remainActivityTime) { this@HomeOperationView2.visibility = View.GONE }
            // The countdown is started in every case but shown only when USER_MODEL is set.
            countDownView.visibility = if (KeyValueStore.getBoolean("USER_MODEL")) View.VISIBLE else View.GONE
            val rvTask = rvTaskView
            // The adapter is built over the shared taskList, and each of the three item types gets
            // this variant's platinum row layout.
            val adapterStyle1 = HomeOpActivityMultiAdapter2(taskList).apply {
                addItemType(OpActivityMultipleItem.TYPE_ACCOUNT, R.layout.item_op_account_task_platinum)
                addItemType(OpActivityMultipleItem.TYPE_TRADE_SYMBOL, R.layout.item_op_trade_task_platinum)
                addItemType(OpActivityMultipleItem.TYPE_TRADE_TYPE, R.layout.item_op_trade_type_task_platinum)
            }
            setupRecyclerView(rvTask, adapterStyle1)

            // Refreshes the withdraw text so it follows the current isRememberMe value.
            updateWithdrawButton()
        }
    }

    /**
     * The views are resolved through the binding; viewDetailBtn here is a DrawableTextView.
     */
    override val customScrollbar: View?
        get() = binding?.customScrollbar

    override val innerRecyclerView: RecyclerView?
        get() = binding?.rvTaskView

    override val withdrawBtn: BoldTextView?
        get() = binding?.tvWithdrawBtn

    override val topTitleView: DrawableTextView?
        get() = binding?.tvTopTitle

    override val viewDetailBtn: DrawableTextView?
        get() = binding?.tvViewDetail
}
