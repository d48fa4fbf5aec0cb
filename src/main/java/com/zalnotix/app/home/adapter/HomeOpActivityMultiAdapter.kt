/*
 * Binds each row of a multi-type list by reading the item's itemType and filling the matching
 * layout, overriding convert from HomeOpActivityBaseAdapter. Account rows get their title and
 * action labels from NewcomerTasks and take their icon, colours and button shape from the item's
 * isCanAction and isComplete flags. They then pass a finger-guide decision to the base adapter's
 * playGuideAnimation. Symbol-trade rows fill a logo, names, tinted lot texts and a per-lot reward
 * line, then ask the base adapter's updateQuoteViews to fill the quote views for the symbol code.
 * Trade-type rows fill only the lot texts and card margin, and each branch registers tvAction for
 * child clicks.
 */
package com.zalnotix.app.home.adapter

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.util.KeyValueStore
import app.util.SpanTextUtils
import app.util.ViewUtils

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.app.home.model.OpActivityMultipleItem
import com.zalnotix.mobile.R
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.widgets.IconLetterView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout

import user.newcomer.NewcomerTasks

class HomeOpActivityMultiAdapter(data: MutableList<OpActivityMultipleItem>?) :
    HomeOpActivityBaseAdapter(data) {

    /**
     * Runs on every bind, including when a recycled holder is reused, so each flag-driven view
     * state is set in both directions (visible and gone, active and inactive colours) rather than
     * only when a flag is true.
     */
    override fun convert(helper: BaseViewHolder, item: OpActivityMultipleItem) {
        // An itemType outside 0 to 2 leaves the row unbound.
        val multipleItem = item
        // 0: account task, 1: popular trading task, 2: trading task
        when (multipleItem.itemType) {
            OpActivityMultipleItem.TYPE_ACCOUNT -> {

                // Tint for the reward value of an actionable task; inactive tasks use color_OP7
                // instead.
                val tintColor = R.color.color_OP11
                // Inside apply, bare names such as taskType and amount are read from
                // accountCurrentTask, while item flags are read through multipleItem; when
                // accountCurrentTask is null the block is skipped and the holder keeps whatever
                // the previous bind left in it.
                multipleItem.accountCurrentTask?.apply {
                    // labels.first becomes the task title and labels.second the action button
                    // text.
                    val labels = NewcomerTasks.getTaskLabels(
                        mContext,
                        taskType,
                        multipleItem.isComplete
                    )
                    val bottomLine = helper.getView<View>(R.id.bottomLine)
                    val tvTaskTitle = helper.getView<BoldTextView>(R.id.tvTaskTitle)
                    val ivAccountTask = helper.getView<ImageView>(R.id.ivAccountTask)
                    val tvAction = helper.getView<BoldTextView>(R.id.tvAction)
                    val tvActionCompleted = helper.getView<BoldTextView>(R.id.tvActionCompleted)
                    val tvTaskValue = helper.getView<BoldTextView>(R.id.tvTaskValue)
                    tvTaskTitle.text = labels.first
                    tvAction.text = labels.second
                    // isCanAction chooses the row's look: true gives the current-task icon, OP4
                    // text and the gradient button, while false gives the next-task icon, OP6 text
                    // and the disabled button shape.
                    ivAccountTask.setImageResource(if (multipleItem.isCanAction) R.drawable.ic_op_current_task else R.drawable.ic_op_next_task)
                    tvTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (multipleItem.isCanAction) R.color.color_OP4 else R.color.color_OP6
                        )
                    )
                    tvTaskValue.setTextColor(ContextCompat.getColor(mContext, if (multipleItem.isCanAction) tintColor else R.color.color_OP7))
                    tvAction.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (multipleItem.isCanAction) R.color.color_OP4 else R.color.color_OP6
                        )
                    )
                    // A completed task hides tvAction with INVISIBLE, so it keeps its space in the
                    // layout while tvActionCompleted shows; an open task removes tvActionCompleted
                    // with GONE.
                    tvAction.visibility =
                        if (multipleItem.isComplete) View.INVISIBLE else View.VISIBLE
                    tvActionCompleted.visibility =
                        if (multipleItem.isComplete) View.VISIBLE else View.GONE
                    tvAction.setBackgroundResource(
                        if (multipleItem.isCanAction) R.drawable.shape_gradient_op_btn else R.drawable.shape_disable_op_btn
                    )
                    // The separator is dropped under the last row only.
                    bottomLine.visibility = if (multipleItem.isLastItem) View.GONE else View.VISIBLE
                    // Reward text is a plus sign, the currency symbol, then amount; e.g. symbol
                    // "$" and amount 5 give "+$5".
                    helper.setText(R.id.tvTaskValue, "+" + multipleItem.currencySymbol + amount)
                    val lavFingerGuide = helper.getView<LottieAnimationView>(R.id.lavFingerGuide)

                    // The finger guide shows until it has been dismissed once, and only for actionable tasks
                    val isShowFingerGuide = (!KeyValueStore.getBooleanFlag("show_op_finger_guide", false)
                        ).and(multipleItem.isCanAction)


                    // A stored flag of false plus an actionable task gives VISIBLE, and any other
                    // pair gives GONE; Kotlin's and evaluates both sides, so the store is read on
                    // every bind.
                    lavFingerGuide.visibility = if (isShowFingerGuide) View.VISIBLE else View.GONE
                    // The same boolean that set the visibility is handed to the base adapter with
                    // the action button, so the view state and the animation call are driven by
                    // one value.
                    playGuideAnimation(
                        isShowFingerGuide,
                        lavFingerGuide, tvGuideText = tvAction
                    )
                    // Taps on tvAction go to the adapter's item-child click listener, where the
                    // host tells rows apart by position; each branch registers this id.
                    helper.addOnClickListener(R.id.tvAction)
                }
            }
            // Symbol-based trading rows: the only branch that loads a logo, a hot label and quote
            // views.
            OpActivityMultipleItem.TYPE_TRADE_SYMBOL -> {
                multipleItem.tradeTasks?.apply {
                    val tvTopDesc = helper.getView<BoldTextView>(R.id.tvTopDesc)
                    val tvHotDesc = helper.getView<TextView>(R.id.tvHotDesc)
                    val tvTradeLots = helper.getView<TextView>(R.id.tvCurrentLots)
                    val tvLotsDesc = helper.getView<TextView>(R.id.tvLotDesc)
                    val logo = helper.getView<IconLetterView>(R.id.ilvLogo)
                    val trTrendView = helper.getView<MiTrendView>(R.id.trTrendView)
                    val symbolPercent = helper.getView<ColorPercentRelativeLayout>(R.id.symbolPercent)
                    val latestPrice = helper.getView<ColorLatestPriceTextView>(R.id.latestPrice)
                    logo.loadImage(symbolConditionIcon, symbolConditionCode)
                    helper.setText(R.id.tvSymbolName, symbolCondition)
                    helper.setText(R.id.tvSymbol, symbolConditionCode)
                    // tvHotDesc follows isPopularTask and tvTopDesc follows isTopItem, and both
                    // are reset on each bind.
                    tvHotDesc.visibility = if (isPopularTask) View.VISIBLE else View.GONE
                    tvTopDesc.visibility = if (multipleItem.isTopItem) View.VISIBLE else View.GONE
                    val tintColor = ContextCompat.getColor(mContext, R.color.color_OP11)
                    val text = mContext.getString(R.string.op_hot_symbol_desc)
                    // The literal "90%" is tinted within the op_hot_symbol_desc text, and then the
                    // same substring gets a bold StyleSpan on the span object already built, so
                    // the two styles stack on one range.
                    val highlight = "90%"
                    val tintColoredSpan = SpanTextUtils.buildColoredText(
                        tintColor, text, highlight
                    )
                    SpanTextUtils.applyStyleSpan(
                        tintColoredSpan,
                        text,
                        highlight,
                        StyleSpan(Typeface.BOLD)
                    )
                    tvHotDesc.setText(tintColoredSpan)
                    // tradeTotal is formatted into op_trade_lots and the same digits are
                    // highlighted; e.g. a format of "%s lots" with tradeTotal 3 gives "3 lots"
                    // with "3" tinted.
                    tvTradeLots.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        String.format(
                            mContext.getString(R.string.op_trade_lots),
                            tradeTotal.toString()
                        ),
                        tradeTotal.toString(),
                    )
                    // The wrapped currency-and-amount string is used both as the *AMOUNT*
                    // replacement and as the highlight, so the tinted substring is exactly what
                    // was inserted.
                    val symbolRealCurrency = UiUtils.wrapRtlText(multipleItem.currencySymbol + perAwardAmount)
                    // Placeholders are replaced in the order *AMOUNT*, *LOTS*, *SYMBOL*, with
                    // tradeCondition converted by toString first.
                    tvLotsDesc.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        mContext.getString(R.string.op_per_lot_earn_desc)
                            .replace("*AMOUNT*", symbolRealCurrency)
                            .replace("*LOTS*", tradeCondition.toString())
                            .replace("*SYMBOL*", symbolCondition),
                        symbolRealCurrency
                    )
                    // The last card gets a base5dp bottom margin and every other card base0dp; it
                    // is set on every bind so a recycled card does not keep the last-item margin.
                    val clCardView = helper.getView<ConstraintLayout>(R.id.clCardView)
                    val layoutParams = clCardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = ViewUtils.dimenToPixelSize(if (multipleItem.isLastItem) R.dimen.base5dp else R.dimen.base0dp)
                    // Assigning layoutParams back makes the view lay out again with the new
                    // margin; editing the object alone does not request a layout.
                    clCardView.layoutParams = layoutParams
                    // The base adapter fills the percent, latest-price and trend views for
                    // symbolConditionCode.
                    updateQuoteViews(
                        symbolPercent,
                        latestPrice,
                        trTrendView,
                        symbolConditionCode
                    )
                    helper.addOnClickListener(R.id.tvAction)
                }

            }
            // Type-based trading rows: the same lot texts and card margin as symbol rows but no
            // logo, hot label or quote views, and tinted with color_OP12 instead of color_OP11.
            OpActivityMultipleItem.TYPE_TRADE_TYPE -> {
                multipleItem.tradeTasks?.apply {
                    val tvTopDesc = helper.getView<BoldTextView>(R.id.tvTopDesc)
                    val tvTradeLots = helper.getView<TextView>(R.id.tvCurrentLots)
                    val tvLotsDesc = helper.getView<TextView>(R.id.tvLotDesc)
                    helper.setText(R.id.tvSymbolName, symbolCondition)
                    tvTopDesc.visibility = if (multipleItem.isTopItem) View.VISIBLE else View.GONE
                    val tintColor = ContextCompat.getColor(mContext, R.color.color_OP12)
                    tvTradeLots.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        String.format(
                            mContext.getString(R.string.op_trade_lots),
                            tradeTotal.toString()
                        ),
                        tradeTotal.toString(),
                    )
                    val symbolRealCurrency = UiUtils.wrapRtlText(multipleItem.currencySymbol + perAwardAmount)
                    tvLotsDesc.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        mContext.getString(R.string.op_per_lot_earn_desc)
                            .replace("*AMOUNT*", symbolRealCurrency)
                            .replace("*LOTS*", tradeCondition.toString())
                            .replace("*SYMBOL*", symbolCondition),
                        symbolRealCurrency
                    )
                    val clCardView = helper.getView<ConstraintLayout>(R.id.clCardView)
                    val layoutParams = clCardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = ViewUtils.dimenToPixelSize(if (multipleItem.isLastItem) R.dimen.base5dp else R.dimen.base0dp)
                    clCardView.layoutParams = layoutParams
                    helper.addOnClickListener(R.id.tvAction)
                }
            }
        }


    }
}
