/*
 * Header widget for one traded instrument: it shows name, trading status, current price, daily
 * change and buy and sell prices, and passes taps on buy, sell, favourite, price alert and share
 * to an OnHeaderClickListener. A styleable layoutType picks one of three layouts at construction,
 * and later methods null-check the views that only some layouts bind. setData fills the views from
 * a QuotationInfo and stores symbol and prices. EventBus subscribers then refresh prices, status,
 * loading state and the alert icon from pushes that match that symbol. The view registers on
 * EventBus when built and when attached, and unregisters and drops the spinner animator on detach.
 */
package com.zalnotix.module.trade.widgets

import app.measurement.f0_2
import app.io.BigDecimalUtils

import locator.ServiceLocator2

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.action.MarketColorUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.widgets.ColorLinearLayout
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.KeyValueStore
import app.util.NumberFormatter
import trade.event.QuotationRemindEvent
import events.LoginStateEvent
import app.util.AppUtils
import app.camera.upload.FavouriteWatchlist
import java.math.BigDecimal
import org.greenrobot.eventbus.ThreadMode

class InstrumentBuySellHeader(
    private val context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {

    fun setOnHeaderClickListener(headerClickListener: OnHeaderClickListener?) {
        this.headerClickListener = headerClickListener
    }

    /**
     * Buy and sell callbacks get the status code last stored by setStatus and the last stored
     * prices. onFavoriteChanged gets the state the tap asks for, not the current one.
     */
    interface OnHeaderClickListener {
        fun onFavoriteChanged(symbol: String?, instrumentType: String?, favorite: Boolean)
        fun onBuy(status: Int, buyPrice: BigDecimal, sellPrice: BigDecimal, symbol: String?)
        fun onAddAlert(symbol: String?, instrumentType: String?, buyPrice: BigDecimal, sellPrice: BigDecimal)
        fun onShareClick(symbol: String?, instrumentType: String?)
        fun onSell(status: Int, buyPrice: BigDecimal, sellPrice: BigDecimal, symbol: String?)
    }

    /**
     * May stay null, in which case taps are reported to no one.
     */
    var headerClickListener: OnHeaderClickListener? = null
    private val buyLayout: ColorLinearLayout
    private val sellLayout: ColorLinearLayout
    /**
     * Both prices stay null until setData or a matching push sets them, and onClick ignores every
     * tap while either is null.
     */
    private var buyPrice: BigDecimal? = null
    private var sellPrice: BigDecimal? = null

    /** 当前展示的标的 */
    var symbol: String? = null

    /** 当前展示的标的所属的市场类型 */
    var instrumentType: String? = null
    /**
     * Code from the last setStatus call, 0 before any; it is forwarded unchanged to onBuy and
     * onSell.
     */
    private var status = 0

    private var ivStatus: ImageView? = null
    private var tvSymbol: TextView? = null
    /**
     * Recomputed only in updateFavoriteIcon, and always false while the user is logged out.
     */
    private var favorite = false
    private var tvCurrentPrice: TextView? = null
    private var tvDailyChangeValue: ColorTradeTextView? = null
    private var tvDailyChangePercent: ColorTradeTextView? = null

    private var groupBtns: Group? = null
    private var groupLoading: Group? = null
    private var ivLoading: ImageView? = null
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Stays LAYOUT_TYPE_DETAIL when attrs is null or the attribute is missing.
     */
    private var layoutType = LAYOUT_TYPE_DETAIL
    private var ivCheckStatus: ImageView? = null
    private var ivAddAlert: ImageView? = null
    private var ivRedSet: ImageView? = null
    private var ivSocialShare: ImageView? = null
    /**
     * Last known socket state; pushSocketStatus compares against it so the loading state only
     * toggles on a real change.
     */
    private var connected = false

    private var tvQuickTradeLabel: TextView? = null


    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InstrumentBuySellHeader)
            layoutType = typedArray.getInt(
                R.styleable.InstrumentBuySellHeader_layoutType, LAYOUT_TYPE_DETAIL
            )
            typedArray.recycle()
        }

        // Guarded because onAttachedToWindow registers too, and EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Any layoutType other than 0 or 2 inflates the detail layout.
        val layoutId = when (layoutType) {
            LAYOUT_TYPE_LAND -> R.layout.layout_trade_details_header_land
            LAYOUT_TYPE_SIMPLE -> R.layout.layout_trade_details_header_simple
            else -> R.layout.layout_trade_details_header
        }
        LayoutInflater.from(context).inflate(layoutId, this)

        // Each layout binds its own set of views and leaves the other fields null, so the rest of
        // the class reaches them with ?. or null checks.
        if (layoutType == LAYOUT_TYPE_LAND) {
            ivStatus = findViewById(R.id.iv_status)
            tvSymbol = findViewById(R.id.tv_symbol)
            tvCurrentPrice = findViewById(R.id.tvCurrentPrice)
            tvDailyChangeValue = findViewById(R.id.tv_daily_change_value)
            tvDailyChangePercent = findViewById(R.id.tv_daily_change_percent)
            groupBtns = findViewById(R.id.groupBtns)
            groupLoading = findViewById(R.id.groupLoading)
            ivLoading = findViewById(R.id.ivLoading)

        } else if (layoutType == LAYOUT_TYPE_DETAIL) {
            ivCheckStatus = findViewById(R.id.ivCheckStatus)
            ivAddAlert = findViewById(R.id.ivAddAlert)
            ivRedSet = findViewById(R.id.ivRedSet)
            ivSocialShare = findViewById(R.id.ivSocialShare)
            tvQuickTradeLabel = findViewById(R.id.tvQuickTradeLabel)
        } else {
            tvQuickTradeLabel = findViewById(R.id.tvQuickTradeLabel)
        }
        // All three layouts must contain ll_sell and ll_buy, since these two fields are non-null.
        sellLayout = findViewById(R.id.ll_sell)
        buyLayout = findViewById(R.id.ll_buy)

        ivCheckStatus?.let { BigDecimalUtils.setViewId(it, "tradeDetailButtonFavorite") }
        ivAddAlert?.let { BigDecimalUtils.setViewId(it, "tradeDetailButtonPriceAlert") }
        ivSocialShare?.let { BigDecimalUtils.setViewId(it, "shareDetailPage") }
        // The red dot shows until the "add_alert_click" flag is stored, which onClick does on the
        // first alert tap.
        ivRedSet?.apply {
            visibility =
                if (KeyValueStore.getBooleanFlag(
                        "add_alert_click",
                        false
                    )
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // The pair holds the sell name first and the buy name second.
        val buySellTrackName = if (layoutType == LAYOUT_TYPE_SIMPLE) {
            "tradingViewButtonSell" to "tradingViewButtonBuy"
        } else {
            "tradeDetailButtonSell" to "tradeDetailButtonBuy"
        }

        BigDecimalUtils.setViewId(sellLayout, buySellTrackName.first)
        BigDecimalUtils.setViewId(buyLayout, buySellTrackName.second)

        // Initial spinner state from the socket; setLoading only acts in the LAND layout.
        connected = WebSocketManager.getInstance().isConnected
        setLoading(!connected)

        // Reports the favourite state the tap asks for (a star off adds, on removes). The icon only
        // changes when updateFavoriteIcon runs again.
        ivCheckStatus?.setOnClickListener {
            headerClickListener?.onFavoriteChanged(symbol, instrumentType, !favorite)
        }
        // Alert, buy and sell taps go through onClick, which needs a symbol and both prices;
        // favourite and share call the listener directly.
        ivAddAlert?.setOnClickListener(this)
        ivSocialShare?.setOnClickListener {
            headerClickListener?.onShareClick(symbol, instrumentType)
        }
        buyLayout.setOnClickListener(this)
        sellLayout.setOnClickListener(this)
    }

    /**
     * 交易状态
     *
     * @param status
     */
    private fun setStatus(status: StatusInfo) {
        this.status = f0_2.getStatusCode(status)
        // Codes 0 and 4 to 6 hide the icon and use the normal title colour; 1 shows the closed
        // icon and switches the label to pending order; 3 shows the unavailable icon. Any other
        // code changes no view but is still kept in this.status.
        when (this.status) {
            0 -> {
                ivStatus?.visibility = View.GONE
                tvSymbol?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_T1
                    )
                )
                tvQuickTradeLabel?.setText(R.string.quick_open_position_short)
            }

            3 -> {
                ivStatus?.visibility = View.VISIBLE
                ivStatus?.setImageResource(R.drawable.ic_status_market_unavailable)
                tvSymbol?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_T2
                    )
                )
                tvQuickTradeLabel?.setText(R.string.quick_open_position_short)
            }

            1 -> {
                ivStatus?.setImageResource(R.drawable.ic_status_market_close)
                ivStatus?.visibility = View.VISIBLE
                tvSymbol?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_T2
                    )
                )
                tvQuickTradeLabel?.setText(R.string.pending_order_short)
            }

            4, 5, 6 -> {
                ivStatus?.visibility = View.GONE
                tvSymbol?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_T1
                    )
                )
                tvQuickTradeLabel?.setText(R.string.quick_open_position_short)
            }
        }
    }

    /**
     * A null model is ignored, leaving everything as it was.
     */
    fun setData(instModel: QuotationInfo?) {
        if (instModel == null) {
            return
        }

        /* start 买入及卖出价格*/
        var sellPrice: BigDecimal? = BigDecimal(0)
        var buyPrice: BigDecimal? = BigDecimal(0)
        /* end 买入及卖出价格*/
        symbol = instModel.symbol
        instrumentType = instModel.type
        // With an empty symbol, name, favourite and status are not refreshed, but prices and daily
        // change still are.
        if (!TextUtils.isEmpty(symbol)) {
            val currentInstrument = tvSymbol
            if (currentInstrument != null) {
                currentInstrument.text =
                    TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
            }
            updateFavoriteIcon()

            // With no stored status for the symbol, the status views keep their previous state.
            var statusInfo = TradeDataManager.shareManager().getStatus(symbol)
            if (statusInfo != null) {
                setStatus(statusInfo)
            }
        }
        setCurrentPrice(instModel)
        // The fraction is scaled to a percent, e.g. 0.0125 becomes about 1.25.
        tvDailyChangePercent?.setTradePercent(
            BigDecimal(instModel.dailyChangeInPercentageValue!!.toDouble() * 100)
        )
        val dailyChangeValue = instModel.dailyChangeInValues
        tvDailyChangeValue?.setTradeValue(dailyChangeValue)

        // Stored before the layouts update because onClick reads these fields when passing prices
        // to the listener.
        this.sellPrice = instModel.sellPrice
        this.buyPrice = instModel.buyPrice

        sellPrice = this.sellPrice
        buyPrice = this.buyPrice
        sellLayout.updateValue(sellPrice)
        buyLayout.updateValue(buyPrice)
        // The symbol may have changed, so the alert icon is refreshed for the new one.
        updateAlertIcon()
    }

    private fun setCurrentPrice(instModel: QuotationInfo) {
        // Only the LAND layout shows a current price. A change of 0 counts as rising; -0.3 gets
        // the falling colour.
        if (layoutType == LAYOUT_TYPE_LAND) {
            if (tvCurrentPrice != null) {
                tvCurrentPrice?.text = NumberFormatter.formatWithDefaults(
                    instModel.currentPrice, false
                )
                val color =
                    if (instModel.dailyChangeInValues!!.toDouble() >= 0) {
                        MarketColorUtils.getRisingColor(context)
                    } else {
                        MarketColorUtils.getFallingColor(context)
                    }
                tvCurrentPrice?.setTextColor(color)
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Picks up alerts added or removed while this window lacked focus.
        if (hasWindowFocus) {
            updateAlertIcon()
        }
    }

    fun setLoading(isLoading: Boolean) {
        val ivLoading = ivLoading
        // A no-op outside the LAND layout.
        if (ivLoading == null || layoutType != LAYOUT_TYPE_LAND) {
            return
        }
        // The button group and the loading group swap, so exactly one of them is visible.
        groupBtns?.visibility = if (isLoading) View.GONE else View.VISIBLE
        groupLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            // Created lazily, turning once every 1000 ms at a constant speed without end, and
            // reused until onDetachedFromWindow clears it.
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f)
                rotateAnimator?.setDuration(1000)
                rotateAnimator?.setInterpolator(LinearInterpolator())
                rotateAnimator?.setRepeatCount(ObjectAnimator.INFINITE)
            }

            rotateAnimator?.start()
        } else {
            rotateAnimator?.cancel()
        }
    }

    /**
     * 刷新收藏按钮
     */
    fun updateFavoriteIcon() {
        // Only the DETAIL layout binds the star.
        if (ivCheckStatus == null) {
            return
        }
        favorite =
            if ((ServiceLocator2.getInstance().userProvider as IUserProvider).isLoggedIn()) {
                FavouriteWatchlist.getInstance().favourites.contains(symbol)
            } else {
                false
            }
        ivCheckStatus?.setImageResource(if (favorite) R.drawable.svg_ic_star_checked else R.drawable.svg_ic_star_normal_h1)
    }

    /**
     * 刷新价格闹钟按钮
     */
    fun updateAlertIcon() {
        // While logged out, the icon is left as it was.
        if (!(ServiceLocator2.getInstance().userProvider as IUserProvider).isLoggedIn()) {
            return
        }
        val ivAddAlert = ivAddAlert
        val symbol = symbol
        if (ivAddAlert != null && symbol != null) {
            // The full icon shows when the symbol is non-empty and has an entry in either
            // alertsBySymbol or monitorsBySymbol.
            ivAddAlert.setImageResource(
                if (symbol.isNotEmpty()
                    && (TradeDataManager.shareManager().alertsBySymbol.containsKey(symbol)
                            || TradeDataManager.shareManager().monitorsBySymbol.containsKey(symbol))
                ) {
                    R.drawable.ic_alert_full
                } else {
                    R.drawable.ic_alert_empty
                }
            )
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        // Acts only when AppUtils.isDoubleClick(v) returns true and symbol, both prices and the
        // listener are all present; otherwise only the two tracking calls run.
        if (AppUtils.isDoubleClick(v)
            && !TextUtils.isEmpty(symbol) && buyPrice != null && sellPrice != null && headerClickListener != null
        ) {
            val i = v.id
            if (i == R.id.ivAddAlert) {
                headerClickListener!!.onAddAlert(
                    symbol, instrumentType, buyPrice!!, sellPrice!!
                )
                // Storing the flag hides the red dot in this header and in any header built later,
                // since init reads the same key.
                ivRedSet?.visibility = View.GONE
                KeyValueStore.putBoolean(
                    "add_alert_click",
                    true,
                    false
                )


            } else if (i == R.id.ll_sell) {
                // sensors
                AnalyticsTracker.trackBuySell(false)

                headerClickListener?.onSell(
                    status, buyPrice!!, sellPrice!!, symbol
                )
                // After the first sell tap, the sell layout keeps the name
                // landTradeDetailButtonSell instead of the one set in init.
                BigDecimalUtils.setViewId(sellLayout, "landTradeDetailButtonSell")

            } else if (i == R.id.ll_buy) {
                // sensors
                AnalyticsTracker.trackBuySell(true)
                headerClickListener?.onBuy(status, buyPrice!!, sellPrice!!, symbol)
                BigDecimalUtils.setViewId(buyLayout, "landTradeDetailButtonBuy")
            }
        }
        // Runs for every click, including ones the checks above ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again after a detach, because onDetachedFromWindow unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        //停止动画
        rotateAnimator?.cancel()
        // Cleared so the next setLoading(true) builds a new animator.
        rotateAnimator = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(info: QuotationInfo) {
        // Runs for quotes of any symbol. onQuotationWSEvent receives each posted QuotationInfo
        // too, and an arriving quote is enough to hide the spinner.
        connected = WebSocketManager.getInstance().isConnected
        if (groupLoading != null && groupLoading?.visibility == VISIBLE) {
            setLoading(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushSocketStatus(event: LoginStateEvent) {
        // Only a change of socket state toggles the spinner, so repeated events with the same
        // state do nothing.
        if (event.connected != connected) {
            connected = event.connected
            setLoading(!event.connected)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(status: StatusInfo) {
        // Status pushes for other symbols are ignored.
        if (status.symbol != symbol) {
            return
        }
        setStatus(status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(update: QuotationInfo) {
        // Updates price, daily change and stored prices for the shown symbol only; name, favourite
        // and status are left to other handlers.
        if (!TextUtils.isEmpty(symbol) && update.symbol == symbol) {
            setCurrentPrice(update)
            tvDailyChangePercent?.setTradePercent(
                BigDecimal.valueOf(update.dailyChangeInPercentageValue!!.toDouble() * 100)
            )
            tvDailyChangeValue?.setTradeValue(update.dailyChangeInValues)
            val sellPrice = update.sellPrice
            val buyPrice = update.buyPrice
            this.sellPrice = sellPrice
            this.buyPrice = buyPrice
            sellLayout.updateValue(sellPrice)
            buyLayout.updateValue(buyPrice)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationRemindEvent(update: QuotationRemindEvent) {
        // Only alert pushes for the shown symbol that carry a non-empty alertId refresh the icon.
        if (symbol != null && symbol == update.symbol
            && !TextUtils.isEmpty(update.alertId)
        ) {
            updateAlertIcon()
        }
    }

    companion object {
        /**
         * Values of the layoutType XML attribute read in init.
         */
        private const val LAYOUT_TYPE_LAND = 0
        private const val LAYOUT_TYPE_DETAIL = 1
        private const val LAYOUT_TYPE_SIMPLE = 2
    }

    /**
     * Last stored sell price, or null before any data.
     */
    fun getSellPrice(): BigDecimal? {
        return sellPrice
    }

    fun setQuickTradeLabelShow(isShow: Boolean) {
        // Has no effect in the LAND layout, which binds no label.
        tvQuickTradeLabel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 除买卖外其余回调的空实现
     */
    abstract class HeaderClickAdapter : OnHeaderClickListener {

        /**
         * These three are final and empty, so a subclass implements only onBuy and onSell.
         */
        final override fun onFavoriteChanged(symbol: String?, instrumentType: String?, favorite: Boolean) {
        }

        final override fun onAddAlert(symbol: String?, instrumentType: String?, buyPrice: BigDecimal, sellPrice: BigDecimal) {
        }

        final override fun onShareClick(symbol: String?, instrumentType: String?) {
        }

    }
}
