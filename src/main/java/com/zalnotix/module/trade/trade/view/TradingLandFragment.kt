/*
 * Landscape chart screen that shows K-line data in a web view and has a buy/sell header. initData
 * fills the header from quotationInfo, binds the symbol to the presenter and sets up the web view.
 * The presenter then calls back through showEntities or showEntitiesWithRefresh, which send
 * entities to the page through sendKLineData. On later shows, onVisible reloads the chart URL.
 * Both the rotate icon and the guide mask switch the activity back to portrait.
 */
package com.zalnotix.module.trade.trade.view

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import notice.ChartSymbolPresenter
import order.OrderDirection
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgTradingviewLandscapeBinding
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.presenter.TradingLandPresenter
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader
import com.zalnotix.module.trade.widgets.RegisterMaskView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import mvp.PresenterBinding
import app.picker.TradeActions
import app.trade.KLineView
import app.kline.ChartSettings
import java.math.BigDecimal

/**
 * The bound presenter is reached through mvpDelegate.getPresenter(), which may return null, so
 * each call to it here is guarded with ?.
 */
@PresenterBinding(TradingLandPresenter::class)
class TradingLandFragment : BaseTradingViewFragment<FrgTradingviewLandscapeBinding, KLineView, ChartSymbolPresenter>(), KLineView {

    override fun getWebView(): EasyBridgeWebView? = binding?.webView
    /**
     * Stays true until the first onVisible ends, so the first show does not reload the page.
     */
    private var firstLaunch = true

    override fun initData() {
        super.initData()
        quotationInfo?.run {
            binding?.buySellHeader?.setData(this)
        }
        mvpDelegate.getPresenter()?.bindSymbol(symbol)
        setupWebView()
    }

    override fun onVisible() {
        super.onVisible()
        if (!firstLaunch) {
            // The interval is re-read from ChartSettings before buildChartUrl, so the reloaded
            // page uses the current setting.
            interval = ChartSettings.getIntervalType()
            getWebView()?.run {
                val url = buildChartUrl()
                JSHookAop.loadUrl(this, url)
                loadUrl(url)
            }
        }
        firstLaunch = false
    }

    override fun onInvisible() {
    }

    override fun initListener() {
        binding?.buySellHeader?.headerClickListener = object : InstrumentBuySellHeader.HeaderClickAdapter() {
            // Inside a TradeDetailsActivity, the order goes through the activity's placeBuyOrder
            // with the header's symbol. Otherwise a position is opened with this fragment's symbol
            // and the activity finishes, but only when userProvider is non-null.
            override fun onBuy(type: Int, price: BigDecimal, quantity: BigDecimal, symbol: String?) {
                activity?.run {
                    if (this is TradeDetailsActivity) {
                        placeBuyOrder(type, symbol.orEmpty(), "instrument_detail_page_land")
                    } else {
                        userProvider?.let {
                            TradeActions.openPosition(this, it, this@TradingLandFragment.symbol, OrderDirection.BUY, type, "instrument_detail_page_land")
                            finish()
                        }
                    }
                }
            }

            // Same as onBuy, with OrderDirection.SELL.
            override fun onSell(type: Int, price: BigDecimal, quantity: BigDecimal, symbol: String?) {
                activity?.run {
                    if (this is TradeDetailsActivity) {
                        placeSellOrder(type, symbol.orEmpty(), "instrument_detail_page_land")
                    } else {
                        userProvider?.let {
                            TradeActions.openPosition(this, it, this@TradingLandFragment.symbol, OrderDirection.SELL, type, "instrument_detail_page_land")
                            finish()
                        }
                    }
                }
            }
        }
        binding?.rotateScreenIcon?.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun initView() {
        super.initView()
        binding?.run {
            // Only the horizontal system-bar insets become padding; top and bottom padding stay 0.
            // The insets are returned as they are.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, 0, bars.right, 0)
                insets
            }
            if (ThemeUtils.isNight()) {
                webView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.color_W8))
            }
        }
    }

    override fun refreshChart() {
        mvpDelegate.getPresenter()?.loadLeftBeginKLine()
    }

    override fun showInfos(infoList: List<KLineInfo>) {

    }

    override fun initChart() {
        mvpDelegate.getPresenter()?.let {
            // An interval that is already set takes priority; ChartSettings supplies one only when
            // none is set. The chosen value is stored before K-lines are requested.
            val currentInterval = interval ?: ChartSettings.getIntervalType()
            interval = currentInterval
            it.getKLines(currentInterval)
        }
    }

    companion object {
        /**
         * Factory that puts the symbol into the arguments under the "symbol" key.
         */
        fun instance(symbol: String) =
            TradingLandFragment().apply {
                arguments = bundleOf("symbol" to symbol)
            }
    }

    override fun showEntitiesWithRefresh(entityList: List<KLineEntity>, isRefresh: Boolean) {
        // Refresh results are dropped here; only load-more pages are sent, with loadMoreCallback.
        if (isRefresh) return
        sendKLineData(entityList, loadMoreCallback)
    }

    override fun showEntities(entityList: List<KLineEntity>) {
        // Full data is sent with dataCallback rather than loadMoreCallback.
        sendKLineData(entityList, dataCallback)
    }

    override fun showInstrumentInfo(info: InstrumentInfo) {

    }

    /**
     * The mask's action returns the activity to portrait, as the rotate icon does.
     */
    override fun showTradeGuide(isFirst: Boolean) {
        binding?.maskView?.visibility = View.VISIBLE
        binding?.maskView?.setBgResource(isFirst)
        binding?.maskView?.setBtnWidth(false)
        binding?.maskView?.setOnClickListener(object : RegisterMaskView.ActionListener {
            override fun onAction() {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        })
    }

    override fun showOrderDetails(info: OrderDetailsInfo) {
    }
}
