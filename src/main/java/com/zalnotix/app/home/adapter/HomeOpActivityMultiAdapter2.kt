/*
 * Binds each row of a multi-type list by itemType on top of HomeOpActivityBaseAdapter, with
 * account, symbol-trade and trade-type branches. Account rows take their labels from NewcomerTasks
 * and drive their colours, title weight, step background, arrow and both separators from
 * isCanAction, isComplete, isTopItem and isLastItem. They also pass a finger-guide decision to the
 * base adapter's playGuideAnimation. Symbol rows load a logo, bold a fixed substring in the hot
 * label and tint the lot texts, then call the base adapter's updateQuoteViews for the symbol code.
 * The arrow and the hot label background go through UiUtils.mirrorViewIfRtl, and each branch
 * registers tvAction for child clicks.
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

class HomeOpActivityMultiAdapter2(data: MutableList<OpActivityMultipleItem>?) :
    HomeOpActivityBaseAdapter(data) {

    /**
     * Holders are reused across items of the same type, so every flag-driven view state is set in
     * both directions on each bind.
     */
    override fun convert(helper: BaseViewHolder, item: OpActivityMultipleItem) {
        // An itemType outside 0 to 2 leaves the row unbound.
        val multipleItem = item
        // 0: account task, 1: popular trading task, 2: trading task
        when (multipleItem.itemType) {
            OpActivityMultipleItem.TYPE_ACCOUNT -> {
                // If accountCurrentTask is null nothing in this branch runs; inside it, taskType
                // and amount come from that task and the flags come from multipleItem.
                multipleItem.accountCurrentTask?.apply {
                    val labels = NewcomerTasks.getTaskLabels(
                        mContext,
                        taskType,
                        multipleItem.isComplete
                    )
                    val topLine = helper.getView<View>(R.id.topLine)
                    val bottomLine = helper.getView<View>(R.id.bottomLine)
                    val tvTaskTitle = helper.getView<BoldTextView>(R.id.tvTaskTitle)
                    val ivAccountTask = helper.getView<ImageView>(R.id.ivAccountTask)
                    val tvAction = helper.getView<BoldTextView>(R.id.tvAction)
                    val tvActionCompleted = helper.getView<BoldTextView>(R.id.tvActionCompleted)
                    val tvTaskValue = helper.getView<TextView>(R.id.tvTaskValue)
                    tvTaskTitle.text = labels.first
                    tvAction.text = labels.second
                    // Actionable tasks get the c14 step marker and inactive ones the c10 marker;
                    // these are shape drawables set as the image.
                    ivAccountTask.setImageResource(
                        if (multipleItem.isCanAction) R.drawable.shape_newcomer_c14_radius6
                        else R.drawable.shape_newcomer_c10_radius6
                    )
                    // The title is c7 when actionable and c8 otherwise; needBold is assigned from
                    // the same flag on every bind, so it never carries over from the previous
                    // item.
                    tvTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (multipleItem.isCanAction) R.color.ct_temp_newcomer_c7 else R.color.ct_temp_newcomer_c8
                        )
                    )
                    tvTaskTitle.needBold = multipleItem.isCanAction
                    // The reward value shares c8 with the title when inactive and uses c1 when
                    // actionable.
                    tvTaskValue.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (multipleItem.isCanAction) R.color.ct_temp_newcomer_c1 else R.color.ct_temp_newcomer_c8
                        )
                    )

                    tvAction.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (multipleItem.isCanAction) R.color.ct_temp_newcomer_c6 else R.color.ct_temp_newcomer_c9
                        )
                    )
                    // On completion tvAction turns INVISIBLE and keeps its space while
                    // tvActionCompleted shows; for an open task tvActionCompleted is GONE.
                    tvAction.visibility =
                        if (multipleItem.isComplete) View.INVISIBLE else View.VISIBLE
                    tvActionCompleted.visibility =
                        if (multipleItem.isComplete) View.VISIBLE else View.GONE
                    tvAction.setBackgroundResource(
                        if (multipleItem.isCanAction) R.drawable.shape_newcomer_gradient_c15_radius16 else R.drawable.shape_newcomer_c10_radius16
                    )
                    // Separators are hidden above the top row and below the last row, so a single
                    // item flagged both top and last shows neither.
                    topLine.visibility = if (multipleItem.isTopItem) View.GONE else View.VISIBLE
                    bottomLine.visibility = if (multipleItem.isLastItem) View.GONE else View.VISIBLE
                    // The step card gets c13 only when the task is open and actionable; a
                    // completed task falls back to c11 even if isCanAction is still true. The
                    // infix and evaluates both operands.
                    helper.setBackgroundRes(
                        R.id.cslStep,
                        if (!multipleItem.isComplete and multipleItem.isCanAction) R.drawable.shape_newcomer_c13_radius8 else R.drawable.shape_newcomer_c11_radius8
                    )
                    val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
                    // This is the same condition as the step background, so the arrow and
                    // highlight appear together; e.g. isComplete false with isCanAction true shows
                    // both, and any other pair hides both.
                    val isShowArrow = !multipleItem.isComplete and multipleItem.isCanAction
                    ivArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
                    // Mirroring is requested on every bind, whether or not the arrow is visible.
                    UiUtils.mirrorViewIfRtl(ivArrow)
                    // The reward text is a plus sign, the currency symbol and amount; e.g. "$" and
                    // 5 give "+$5".
                    helper.setText(R.id.tvTaskValue, "+" + multipleItem.currencySymbol + amount)
                    val lavFingerGuide = helper.getView<LottieAnimationView>(R.id.lavFingerGuide)

                    // The finger guide shows until it has been dismissed once, and only for actionable tasks
                    val isShowFingerGuide = (!KeyValueStore.getBooleanFlag("show_op_finger_guide", false)
                        ).and(multipleItem.isCanAction)


                    // Visible only when the stored flag is false and the task is actionable; both
                    // operands of and are evaluated, so the store is read on each bind, and the
                    // same boolean is passed to playGuideAnimation.
                    lavFingerGuide.visibility = if (isShowFingerGuide) View.VISIBLE else View.GONE
                    playGuideAnimation(
                        isShowFingerGuide,
                        lavFingerGuide, tvGuideText = tvAction
                    )
                    // Taps on tvAction reach the adapter's item-child click listener, and each
                    // branch registers this id.
                    helper.addOnClickListener(R.id.tvAction)
                }
            }
            // Symbol trading rows: the only branch with a logo, a hot label and quote views.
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
                    // The hot label background image is passed to mirrorViewIfRtl on every bind,
                    // before any text is set.
                    UiUtils.mirrorViewIfRtl(helper.getView<ImageView>(R.id.bgHotDesc))

                    logo.loadImage(symbolConditionIcon, symbolConditionCode)
                    helper.setText(R.id.tvSymbolName, symbolCondition)
                    helper.setText(R.id.tvSymbol, symbolConditionCode)
                    // tvHotDesc follows isPopularTask and tvTopDesc follows isTopItem, and both
                    // are reset in each direction on every bind.
                    tvHotDesc.visibility = if (isPopularTask) View.VISIBLE else View.GONE
                    tvTopDesc.visibility = if (multipleItem.isTopItem) View.VISIBLE else View.GONE
                    val tintColor = ContextCompat.getColor(mContext, R.color.ct_temp_newcomer_c1)
                    // Only a bold StyleSpan is put on the "90%" substring of op_hot_symbol_desc;
                    // no colour is applied here, while the lot texts below use tintColor.
                    val tintColoredSpan = SpanTextUtils.buildStyledText(
                        mContext.getString(R.string.op_hot_symbol_desc),
                        "90%",
                        StyleSpan(Typeface.BOLD)
                    )

                    tvHotDesc.setText(tintColoredSpan)
                    // tradeTotal is formatted into op_trade_lots and the same digits are tinted;
                    // e.g. a format of "%s lots" with tradeTotal 3 gives "3 lots" with "3" in c1.
                    tvTradeLots.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        String.format(
                            mContext.getString(R.string.op_trade_lots),
                            tradeTotal.toString()
                        ),
                        tradeTotal.toString(),
                    )
                    // The wrapped symbol-plus-amount string is both the *AMOUNT* replacement and
                    // the highlight, so the tinted range matches the inserted text.
                    val symbolRealCurrency = UiUtils.wrapRtlText(multipleItem.currencySymbol + perAwardAmount)
                    tvLotsDesc.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        mContext.getString(R.string.op_per_lot_earn_desc)
                            .replace("*AMOUNT*", symbolRealCurrency)
                            .replace("*LOTS*", tradeCondition.toString())
                            .replace("*SYMBOL*", symbolCondition),
                        symbolRealCurrency
                    )
                    // bottomMargin is base5dp for the last card and base0dp otherwise, and it is
                    // set on each bind so recycled cards do not keep the last-item margin.
                    val clCardView = helper.getView<ConstraintLayout>(R.id.clCardView)
                    val layoutParams = clCardView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = ViewUtils.dimenToPixelSize(if (multipleItem.isLastItem) R.dimen.base5dp else R.dimen.base0dp)
                    // Writing layoutParams back is what requests a new layout with the changed
                    // margin.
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
            // Type-based trading rows: lot texts and card margin only, tinted with the same c1
            // colour as symbol rows, with no logo, hot label or quote views.
            OpActivityMultipleItem.TYPE_TRADE_TYPE -> {
                multipleItem.tradeTasks?.apply {
                    val tvTopDesc = helper.getView<BoldTextView>(R.id.tvTopDesc)
                    val tvTradeLots = helper.getView<TextView>(R.id.tvCurrentLots)
                    val tvLotsDesc = helper.getView<TextView>(R.id.tvLotDesc)
                    helper.setText(R.id.tvSymbolName, symbolCondition)
                    tvTopDesc.visibility = if (multipleItem.isTopItem) View.VISIBLE else View.GONE
                    val tintColor = ContextCompat.getColor(mContext, R.color.ct_temp_newcomer_c1)
                    tvTradeLots.text = SpanTextUtils.buildColoredText(
                        tintColor,
                        String.format(
                            mContext.getString(R.string.op_trade_lots),
                            tradeTotal.toString()
                        ),
                        tradeTotal.toString(),
                    )
                    val symbolRealCurrency = UiUtils.wrapRtlText(multipleItem.currencySymbol + perAwardAmount)
                    // Placeholders are replaced in the order *AMOUNT*, *LOTS*, *SYMBOL*, with
                    // tradeCondition converted by toString.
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
