/*
 * A list row for one symbol, built on PushSymbolView through its getLayout, initView,
 * initListener, initData and refresh overrides. Pushed quotations for the same symbol are merged
 * into the item's own quotation and the row redraws from item; pushed statuses set a numeric
 * status that picks the status icon and is passed on to order actions. Clicks split by view: buy
 * and sell log an event and open a position, the status icon shows a toast, and the row itself
 * opens the detail screen. initView must run before the other hooks, since it assigns every
 * lateinit view.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.EventTracker
import app.util.AppUtils
import order.OrderDirection
import app.picker.TradeActions
import app.util.KeyValueStore
import app.util.ToastUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.ColorConstraintLayout
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.core.widgets.chart.MiTrendView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.trade.trade.view.TradeItemLargeListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.BigDecimal

open class TradeItemLargeView(context: Context, attrs: AttributeSet) :
    PushSymbolView(context, attrs), View.OnClickListener {
    private var callback: OnTradeItemCallback? = null

    private lateinit var symbolView: TextView

    private lateinit var percentView: ColorTradeTextView

    private lateinit var valueView: ColorTradeTextView

    private lateinit var sellLayout: ColorConstraintLayout

    private lateinit var buyLayout: ColorConstraintLayout

    private lateinit var trendView: MiTrendView

    private lateinit var lastDivider: View

    private lateinit var statusImage: ImageView

    /**
     * Must be set before a buy or sell tap, because onClick dereferences it with !!.
     */
    var userProvider: IUserProvider? = null

    var item: CategoriesMultipleItem? = null

    /**
     * Starts at 0, which keeps the status icon hidden.
     */
    var status = 0

    init {
        // FOCUS_BLOCK_DESCENDANTS (0x60000) already contains FOCUS_BEFORE_DESCENDANTS (0x20000),
        // so the OR equals block: children never take focus, and the row takes it.
        descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS or ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    override fun getLayout(): Int {
        return R.layout.widget_trade_large_view
    }

    final override fun updateQuotation(info: QuotationInfo) {
        // Pushes are ignored until the item carries a quotation; a matching push is merged into
        // that object and the whole row is redrawn from it.
        if (info.symbol == symbol && item?.mQuotationInfo != null) {
            item?.mQuotationInfo?.updateQuotationParam(info)
            initData()
        }
    }

    final override fun updateStatus(info: StatusInfo) {
        if (info.symbol != symbol) return
        status = app.measurement.f0_2.getStatusCode(info)
        updateStatusIcon()
    }

    /**
     * Refreshes only the symbol name, choosing the alias when code priority is on.
     */
    final override fun refresh() {
        symbolView.text =
            if (CommonFlagManager.isCodePriority()) alias else symbolName
    }

    /*
   * 暂停状态
   * */
    fun updateStatusIcon() {
        // Status 1 shows the closed icon and 3 the unavailable icon; 0, 4, 5 and 6 hide it, and
        // any other value leaves the icon as it was.
        when (status) {
            0 -> {
                statusImage.visibility = View.GONE
            }

            1 -> {
                statusImage.visibility = View.VISIBLE
                statusImage.setImageResource(R.drawable.ic_status_market_close)
            }

            3 -> {
                statusImage.visibility = View.VISIBLE
                statusImage.setImageResource(R.drawable.ic_status_market_unavailable)
            }

            4, 5, 6 -> {
                statusImage.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    final override fun initData() {
        //代码优先
        symbolView.text =
            if (CommonFlagManager.isCodePriority()) alias else symbolName
        item?.apply {
            mQuotationInfo?.run {

                // Scales the fractional change to percent through a double, for example 0.0123
                // becomes 1.23.
                val percent: BigDecimal = BigDecimal.valueOf(dailyChangeInPercentageValue.toDouble() * 100.0)
                // Strictly greater than zero, so an unchanged price draws the trend as not rising.
                val isRise = percent.toDouble() > 0
                //涨跌幅
                percentView.setTradePercent(percent)
                //涨跌额
                valueView.setTradeValue(mQuotationInfo?.dailyChangeInValues)
                this@apply.trends?.run {
                    // An empty list leaves the chart as it is.
                    if (this.isEmpty()) return@run
                    // Redraws the chart only when isDataChanged reports new data or a change in
                    // direction.
                    if (trendView.isDataChanged(this@apply.trends, isRise)) {
                        trendView.setTrendData(
                            this@apply.trends,
                            isRise,
                            lastClosePrice
                        )
                    }
                }

            }
        }

        //卖价
        item?.apply {
            mQuotationInfo?.run {
                // Each side gets its current and previous price together, so the layout can show
                // the move between them.
                sellLayout.updateValue(sellPrice, oldSellPrice)
                buyLayout.updateValue(buyPrice, oldBuyPrice)

            }
        }
    }

    final override fun initListener() {
        setOnClickListener(this)
        buyLayout.setOnClickListener(this)
        sellLayout.setOnClickListener(this)
        statusImage.setOnClickListener(this)
    }

    final override fun initView() {
        statusImage = contentView.findViewById(R.id.imgSymbolStatus)
        trendView = contentView.findViewById(R.id.trendView)
        symbolView = contentView.findViewById(R.id.tv_symbol)
        percentView = contentView.findViewById(R.id.tv_daily_change_percent)
        valueView = contentView.findViewById(R.id.tv_daily_change_value)
        sellLayout = contentView.findViewById(R.id.ll_sell)
        buyLayout = contentView.findViewById(R.id.ll_buy)
        lastDivider = contentView.findViewById(R.id.last_divider)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    @SensorsDataInstrumented
    final override fun onClick(view: View?) {
        FTAutoTrack.trackViewOnClick(view)
        // The branch below runs only when AppUtils.isDoubleClick returns true for this view.
        if (AppUtils.isDoubleClick(view!!)) {
            // Inside this run, symbol is the quotation's own symbol, and a row without a quotation
            // ignores every click.
            item?.mQuotationInfo?.run {
                when (view?.id) {
                    R.id.ll_sell -> {

                        // Logs action 48 with the source, favorite or market, taken from
                        // item.isFromFavorite.
                        EventTracker.trackActionEvent(
                            48,
                            if (item?.isFromFavorite == true) "favorite" else "market",
                            "sell",
                            symbol,
                            "none",
                            null,
                            null
                        )
                        // Passes the current status so the position screen receives the symbol's
                        // market state.
                        TradeActions.openPosition(
                            context,
                            userProvider!!,
                            symbol,
                            OrderDirection.SELL,
                            this@TradeItemLargeView.status,
                            if (item?.isFromFavorite == true) "favorite" else "market"
                        )
                    }

                    R.id.ll_buy -> {

                        EventTracker.trackActionEvent(
                            48,
                            if (item?.isFromFavorite == true) "favorite" else "market",
                            "buy",
                            symbol,
                            "none",
                            null,
                            null
                        )
                        TradeActions.openPosition(
                            context,
                            userProvider!!,
                            symbol,
                            OrderDirection.BUY,
                            this@TradeItemLargeView.status,
                            if (item?.isFromFavorite == true) "favorite" else "market"
                        )
                    }

                    R.id.imgSymbolStatus -> {
                        // Chooses the toast text by status; an unlisted status shows an empty
                        // string.
                        val message = when (this@TradeItemLargeView.status) {
                            0 -> {
                                context.getString(R.string.trade_pair_yes)
                            }

                            1 -> {
                                context.getString(R.string.trade_pair_stop)
                            }

                            3 -> {
                                context.getString(R.string.msg_trade_exchange_unable)
                            }

                            4, 5, 6 -> {
                                context.getString(R.string.trade_pair_yes)
                            }

                            else -> {
                                ""
                            }
                        }
                        ToastUtils.show(message)
                    }

                    else -> {
                        // Other child ids fall through here and do nothing; only a tap on the row
                        // itself continues.
                        if (view == this@TradeItemLargeView) {

                            // Stores true under click_anim_closed before the detail screen opens.
                            KeyValueStore.putBoolean(
                                "click_anim_closed",
                                true,
                                false
                            )
                            val isFromFavorite = item?.isFromFavorite ?: false
                            // Passes favorite_page or market_page as the source depending on where
                            // the item came from.
                            TradeDetailsActivity.launch(
                                context,
                                symbol,
                                "trade",
                                if (isFromFavorite) "favorite_page" else "market_page"
                            )
                        }
                    }
                }
            }
        }
        // Runs for every click, including those the branch above ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setOnTradeItemCallback(callback: OnTradeItemCallback) {
        this.callback = callback
    }

    interface OnTradeItemCallback {
    }

    interface TradeItemCallback {
    }

}
