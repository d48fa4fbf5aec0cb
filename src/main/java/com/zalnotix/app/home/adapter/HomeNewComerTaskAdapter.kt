/*
 * Renders the newcomer task list as three row kinds chosen by itemType. Type 0 is a step row with
 * title, reward, state and an optional deposit hint. Type 1 is a trade row for one symbol with
 * logo, trend chart, daily change and latest price. Type 2 is a trade row for a symbol type with
 * only a name and an earnings line. Types 1 and 2 share buildPerLotEarnText and both register
 * tvAction for child clicks. Each type's layout must be registered through addItemType before
 * binding. Quote data is read from RankCache and TradeDataManager only at bind time.
 */
package com.zalnotix.app.home.adapter

import locator.ServiceLocator2
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.channel.CountryConfigManager
import app.util.SpanTextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.app.home.model.HomeNewComerTaskItem
import com.zalnotix.mobile.R
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.model.NewComerInfo
import com.zalnotix.module.core.model.getActivityRewardAmount
import com.zalnotix.module.core.model.depositCondition
import com.zalnotix.module.core.widgets.IconLetterView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout
import cache.RankCache
import java.math.BigDecimal

class HomeNewComerTaskAdapter(data: MutableList<HomeNewComerTaskItem>?) :
    BaseMultiItemQuickAdapter<HomeNewComerTaskItem, BaseViewHolder>(data) {

    /** Public, so HomeNewComerActivityView registers the task layouts. */
    public override fun addItemType(type: Int, layoutResId: Int) {
        super.addItemType(type, layoutResId)
    }

    /**
     * Builds the per-lot earnings sentence from op_per_lot_earn_desc by replacing *AMOUNT*, *LOTS*
     * and *SYMBOL*, then colors the amount. The amount is the first task reward's amount after the
     * currency symbol, falling back to 0.0; for example symbol $ and amount 5.0 give "$5.0". A
     * tradeCondition of 2 puts "2" in place of *LOTS*, and a null tradeConfig puts an empty string
     * there.
     */
    fun buildPerLotEarnText(
        task: NewComerInfo.Task,
        tradeConfig: NewComerInfo.TradeConfig?,
        symbol: String
    ): SpannableStringBuilder {
        val currencySymbol = UserManager.getInstance().getCurrencySymbol()
        val reward = task.taskRewards?.firstOrNull()
        // The amount is wrapped for right-to-left layouts before substitution, and the same
        // wrapped string is passed to buildColoredText so it can be found and colored inside
        // fullText.
        val rewardText = UiUtils.wrapRtlText("$currencySymbol${reward?.amount ?: 0.0}")
        val fullText = mContext.getString(R.string.op_per_lot_earn_desc)
            .replace("*AMOUNT*", rewardText)
            .replace("*LOTS*", "${tradeConfig?.tradeCondition ?: ""}")
            .replace("*SYMBOL*", symbol)
        return SpanTextUtils.buildColoredText(
            ContextCompat.getColor(mContext, R.color.ct_temp_newcomer_c1),
            fullText,
            rewardText
        )
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewComerTaskItem) {
        val itemData = item
        // itemType selects the layout; any type without a branch here leaves the row unbound.
        when (itemData.itemType) {
            0 -> {
                val task = itemData.task
                val view = helper.getView<View>(R.id.topLine)
                val bottomView = helper.getView<View>(R.id.bottomLine)
                val tvTaskTitle = helper.getView<TextView>(R.id.tvTaskTitle)
                val tvTaskDesc = helper.getView<TextView>(R.id.tvTaskDesc)
                val ivAccountTask = helper.getView<ImageView>(R.id.ivAccountTask)
                val tvTaskValue = helper.getView<TextView>(R.id.tvTaskValue)
                val ivArrow = helper.getView<ImageView>(R.id.ivArrow)
                val ivTaskComplete = helper.getView<ImageView>(R.id.ivTaskComplete)
                val dividerLine = helper.getView<View>(R.id.dividerLine)
                // The title falls back to taskType when taskName is null or empty, and to an empty
                // string when both are missing.
                val taskTitle = (task.taskName ?: "").ifEmpty { task.taskType ?: "" }
                tvTaskTitle.text = taskTitle
                val taskReward = task.getActivityRewardAmount()
                // A positive reward is shown as plus sign, currency symbol and amount; a reward of
                // zero or less leaves the value text empty.
                val rewardSignal = if (taskReward > 0) "+" else ""
                tvTaskValue.text =
                    if (taskReward > 0) UiUtils.wrapRtlText("$rewardSignal${UserManager.getInstance().getCurrencySymbol()}$taskReward") else ""
                // State 1 is in progress and 0 is completed; any other state counts as pending,
                // showing neither arrow nor check mark and using the pending colors.
                val isInProgress = itemData.state == 1
                val isCompleted = itemData.state == 0
                var desc = ""
                // The deposit hint appears only when showTaskDesc is set and the live country's
                // deposit maximum, truncated to Int, is positive and at least depositCondition. A
                // maximum of 500 with condition 100 shows it; condition 600, or no matching
                // country, hides it.
                if (itemData.showTaskDesc) {
                    val currentCountry = ServiceLocator2.getInstance().userProvider.getUserToken2()
                    val liveCountryInfo =
                        CountryConfigManager.getInstance().findLiveCountry(currentCountry)
                    val depositMaxiMum = liveCountryInfo?.depositMaxiMum?.toInt() ?: 0
                    val depositCondition = itemData.task.depositCondition
                    if (depositMaxiMum > 0 && depositMaxiMum >= depositCondition) {
                        val depositMaxiMumText =
                            UiUtils.wrapRtlText("${UserManager.getInstance().getCurrencySymbol()}$depositMaxiMum")
                        desc = mContext.getString(
                            R.string.deposit_no_verification,
                            depositMaxiMumText
                        )
                    }
                }
                tvTaskDesc.text = desc
                // Visibility follows the text just set, so an empty desc hides both the
                // description and its divider.
                tvTaskDesc.visibility = if (tvTaskDesc.text.isNotEmpty()) View.VISIBLE else View.GONE
                dividerLine.visibility =
                    if (tvTaskDesc.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                // Only an explicit true hides a connector line; a null isTopItem or isLastItem
                // keeps the line visible.
                view.visibility = if (itemData.isTopItem != true) View.VISIBLE else View.GONE
                bottomView.visibility = if (itemData.isLastItem != true) View.VISIBLE else View.GONE
                ivArrow.visibility = if (isInProgress) View.VISIBLE else View.GONE
                UiUtils.mirrorViewIfRtl(ivArrow)
                ivTaskComplete.visibility = if (isCompleted) View.VISIBLE else View.GONE
                dividerLine.setBackgroundColor(
                    if (isInProgress) {
                        ContextCompat.getColor(mContext, R.color.ct_temp_newcomer_c3_10p)
                    } else {
                        ContextCompat.getColor(mContext, R.color.ct_temp_newcomer_c10)
                    }
                )
                ivAccountTask.setImageResource(if (isInProgress) R.drawable.shape_newcomer_c14_radius6 else R.drawable.shape_newcomer_c10_radius6)
                helper.getView<ConstraintLayout>(R.id.cslStep)
                    .setBackgroundResource(if (isInProgress) R.drawable.shape_home_newcomer_task_current_bg else R.drawable.shape_home_newcomer_task_pending_bg)
                tvTaskTitle.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isInProgress) R.color.ct_temp_newcomer_c7 else R.color.ct_temp_newcomer_c8
                    )
                )
                // The reward value keeps the highlight color for both in-progress and completed
                // rows, while the title is highlighted only when in progress.
                tvTaskValue.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isInProgress || isCompleted) R.color.ct_temp_newcomer_c1 else R.color.ct_temp_newcomer_c8
                    )
                )
            }

            1 -> {
                val task = itemData.task
                val tradeConfig = task.taskConfig
                val config = tradeConfig?.tradeCycleConfig
                // Only the first allowed symbol is shown; with none, code and name are empty, and
                // the display name falls back from name to code.
                val allowedSymbol = config?.allowedSymbols?.firstOrNull()
                val symbolCode = allowedSymbol?.code ?: ""
                val symbolName = allowedSymbol?.name ?: ""
                val displaySymbol = symbolName.ifEmpty { symbolCode }
                val tvTopDesc = helper.getView<BoldTextView>(R.id.tvTopDesc)
                val tvHotDesc = helper.getView<TextView>(R.id.tvHotDesc)
                val tvLotDesc = helper.getView<TextView>(R.id.tvLotDesc)
                val ilvLogo = helper.getView<IconLetterView>(R.id.ilvLogo)
                val trTrendView = helper.getView<MiTrendView>(R.id.trTrendView)
                val symbolPercent =
                    helper.getView<ColorPercentRelativeLayout>(R.id.symbolPercent)
                val latestPrice = helper.getView<ColorLatestPriceTextView>(R.id.latestPrice)
                val bgHotDesc = helper.getView<ImageView>(R.id.bgHotDesc)
                UiUtils.mirrorViewIfRtl(bgHotDesc)
                ilvLogo.loadImage(allowedSymbol?.icon ?: "", symbolCode)
                helper.setText(R.id.tvSymbolName, displaySymbol)
                helper.setText(R.id.tvSymbol, symbolCode)
                // The hot label shows only for XAUUSD, compared case-insensitively, though its
                // text is built for every row.
                tvHotDesc.visibility =
                    if ("XAUUSD".equals(symbolCode, ignoreCase = true)) View.VISIBLE else View.GONE
                tvTopDesc.visibility = if (itemData.isTopTradeItem) View.VISIBLE else View.GONE
                tvHotDesc.text = SpanTextUtils.buildStyledText(
                    mContext.getString(R.string.op_hot_symbol_desc),
                    "90%",
                    StyleSpan(Typeface.BOLD)
                )
                tvLotDesc.text = buildPerLotEarnText(task, config, displaySymbol)
                // Trend points come from RankCache keyed by symbol code, and the quote comes from
                // TradeDataManager; each part of the row hides on its own when its data is absent.
                val trendData = symbolCode?.let { RankCache.Holder.instance.trendMap[it] }
                val quotation = TradeDataManager.shareManager().quotations[symbolCode]
                // With a trend but no quote, the change falls back to 0.0, so the chart is drawn
                // as not rising. INVISIBLE rather than GONE keeps the chart's space so the row
                // does not shift.
                if (trendData != null) {
                    trTrendView.visibility = View.VISIBLE
                    val isPositive =
                        (quotation?.dailyChangeInPercentageValue?.toDouble()
                            ?: 0.0) * 100 > 0
                    trTrendView.setTrendData(trendData, isPositive, null)
                } else {
                    trTrendView.visibility = View.INVISIBLE
                }
                if (quotation != null) {
                    symbolPercent.visibility = View.VISIBLE
                    latestPrice.visibility = View.VISIBLE
                    // dailyChangeInPercentageValue is multiplied by 100 before display, so 0.0123
                    // becomes 1.23.
                    symbolPercent.setValue(
                        BigDecimal.valueOf(
                            quotation.dailyChangeInPercentageValue.toDouble() * 100
                        )
                    )
                    latestPrice.setValue(quotation.currentPrice)
                } else {
                    symbolPercent.visibility = View.INVISIBLE
                    latestPrice.visibility = View.INVISIBLE
                }
                // Registers tvAction so the adapter's item-child click listener receives its taps.
                helper.addOnClickListener(R.id.tvAction)
            }

            2 -> {
                val task = itemData.task
                val config = task.taskConfig
                // Type 2 rows use the first allowed symbol type rather than a symbol, and take the
                // lot count from tradeCycleConfig as type 1 does.
                val allowedSymbols = config?.tradeCycleConfig?.allowedSymbolTypes
                val allowedSymbolType = allowedSymbols?.firstOrNull()
                val code = allowedSymbolType?.code ?: ""
                val name = allowedSymbolType?.name ?: ""
                val displaySymbol = name.ifEmpty { code }
                val tvLotDesc = helper.getView<TextView>(R.id.tvLotDesc)
                helper.setText(R.id.tvSymbolName, displaySymbol)
                tvLotDesc.text = buildPerLotEarnText(task, config?.tradeCycleConfig, displaySymbol)
                helper.addOnClickListener(R.id.tvAction)
            }
        }
    }


}
