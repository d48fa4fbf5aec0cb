/*
 * Abstract base fragment that hosts a web-page chart in an EasyBridgeWebView and passes data
 * between the app and the page. initData reads the symbol from the fragment arguments and caches
 * its name, quotation and instrument info from TradeDataManager. setupWebView registers the
 * JavaScript handlers, builds a query-string URL to the bundled chart page and loads it.
 * Subclasses supply the web view and the refreshChart/initChart hooks. Data reaches the page
 * through the "setData" handler in sendKLineData and the updateQuotation script in
 * pushQuotationToWeb. EventBus registration in initView and unregistration in onDestroyView
 * bracket the quotation subscription.
 */
package com.zalnotix.module.trade.trade.view

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import app.kline.ChartSettings
import app.web.bridge.WebFragmentBridgeHandler
import chart.ChartType
import com.zalnotix.module.base.BaseApplication
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.action.MarketColorUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import chart.ChartEvent
import mvp.BaseView
import mvp.RxSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import locator.ServiceLocator2
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.LanguageUtils
import app.util.ViewUtils
import java.util.TimeZone
import java.net.URLEncoder

/**
 * VB is the view binding, V the MVP view, and P a presenter bound to that same view type.
 */
public abstract class BaseTradingViewFragment<VB : ViewBinding, V : BaseView, P : RxSchedulers<V>> : MvpVBFragment<VB, V, P>() {


    /**
     * Empty until initData runs, and empty when no "symbol" argument was passed; while empty,
     * pushQuotationInfo accepts quotations for every symbol.
     */
    var symbol ="" //币对


    var instrumentName = ""
    /**
     * Filled once in initData, then replaced by every matching quotation event.
     */
    var quotationInfo: QuotationInfo? = null //行情
    var instrumentInfo: InstrumentInfo? = null //币对信息

    //数据回调
    var dataCallback: ResultCallBack? = null

    //加载更多的回调
    var loadMoreCallback: ResultCallBack? = null

    //周期
    var interval: ChartEvent? = null

    //判断是否为横屏
    var fullScreen: Boolean = false

    var loadingDialog4: Dialog? = null

    var userProvider: IUserProvider? =null;

    /**
     * The default implementation ignores kLine and pushes the latest stored quotation for the
     * symbol instead.
     */
    open fun showEntity(kLine: KLineEntity){
        //实时推送最新的
        pushQuotationToWeb()
    }

    abstract fun refreshChart()
    abstract fun initChart()
    abstract fun showTradeGuide(isFullScreen: Boolean)

    /**
     * May return null, and every caller here tolerates that.
     */
    abstract fun getWebView(): EasyBridgeWebView?

    companion object {
        /**
         * 注册js 想要调用的方法
         */
        @JvmStatic
        fun registerBridgeHandler(
            thisObj: BaseTradingViewFragment<*,*,*>,
            action: String,
            function: Function2<String?, ResultCallBack?, Unit>
        ) {
            // With no web view the handler is dropped silently, so this must run after the
            // subclass can return its web view.
            val chartView = thisObj.getWebView()
            if (chartView == null) return
            chartView.registerHandler(WebFragmentBridgeHandler(action, chartView, function))
        }
    }

    /**
     * 全量更新js 的数据
     */
    fun sendKLineData(data: List<KLineEntity>, callBack: ResultCallBack?) {
        // The work runs on the io scheduler and the result is delivered on the main thread, where
        // it is cast to String. On error the page still gets a "setData" call, with an empty JSON
        // array and the same callback.
        io.reactivex.Single.create<Any>(androidx.camera.extensions.ChartCallbackDispatcher(data, 5))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Any) {
                    val newData = t as String
                    val chartView = getWebView()
                    chartView?.callHandler("setData", newData, callBack)
                }

                override fun onError(e: Throwable) {
                    val chartView = getWebView()
                    chartView?.callHandler("setData", "[]", callBack)
                }
            })
    }

    /**
     * 初始化 webview
     */
    fun setupWebView() {

        // The incoming data is ignored, and the chart is refreshed only when the page passes a
        // callback.
        registerBridgeHandler(this, "initKlineData") { data, callBack->
            if (callBack == null) return@registerBridgeHandler

            refreshChart()
        }
        // Keeps the page's callback for a later load-more reply; a null callback leaves any
        // earlier stored one in place.
        registerBridgeHandler(this, "loadMoreKlineData") { data, callBack ->
            loadMoreCallback = callBack ?: return@registerBridgeHandler


        }
        registerBridgeHandler(this, "onChartReady") { data, callBack ->
            callBack ?: return@registerBridgeHandler

            initChart()


        }

        // Both this handler and onChartTypeChanged only check the callback and take no action.
        registerBridgeHandler(this, "onIntervalChanged") { data, callBack ->
            callBack ?: return@registerBridgeHandler


        }

        registerBridgeHandler(this, "onChartTypeChanged") { data, callBack ->
            callBack?: return@registerBridgeHandler
        }

        // The URL is built before the null check, so buildChartUrl's side effects (setting
        // interval and clearing "syncType2TV") happen even when there is no web view.
        val webView = getWebView()
        val url = buildChartUrl()
        if (webView==null) return

        webView.apply {
            settings.setAllowFileAccessFromFileURLs(true)
            settings.textZoom = 100
            webViewClient = TradingViewWebClient(this, this@BaseTradingViewFragment, url )
            webChromeClient = TradingViewChromeClient(this, this@BaseTradingViewFragment )
            }
        JSHookAop.loadUrl(webView, url)
        webView.loadUrl(url)
    }

    /**
     * 组合 URL
     */
    fun buildChartUrl(): String {
        // The name is URL-encoded, and its "+" signs for spaces become "%20". decimalPlace falls
        // back to "0" when no instrument info exists. For colors, 0xFF00C087 formats to
        // "#FF00C087" and becomes "%2300C087". Only a fully opaque color, one starting with FF,
        // has its alpha dropped this way.
        val params = hashMapOf(
            "interval" to (interval ?: ChartSettings.defaultIntervalType).also { interval = it }.eventName,
            "timezone" to TimeZone.getDefault().id,
            "decimalPlace" to (TradeDataManager.shareManager().getInstrumentInfo(symbol)?.decimalPlace?.toString()
                ?: "0"),
            "name" to URLEncoder.encode(TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first, "UTF-8").replace("+", "%20"),
            "symbol" to symbol,
            "greenUpRedDown" to (MarketColorUtils.colorMode == 0).toString(),
            "theme" to if (ThemeUtils.isNight()) "dark" else "light",
            "locale" to LanguageUtils.getLocaleForIndex(LanguageUtils.getSavedLanguage(BaseApplication.instance)).language,
            "session" to "24x7",
            "decimalSign" to NumberFormatter.getDecimalSeparator(true),
            "upColor" to String.format("#%08X", MarketColorUtils.getRisingColor(requireContext())).replace("#FF", "%23"),
            "downColor" to String.format("#%08X", MarketColorUtils.getFallingColor(requireContext())).replace("#FF", "%23")
        )
        // "syncType2TV" reads as true when unset and is set to false right after, so chartType is
        // sent on the first build only, until the flag is set true again. A saved type above 0
        // wins. Otherwise the app's chart type maps Line to "2", Lines to "3" and anything else to
        // "1".
        if (KeyValueStore.getBooleanOr("syncType2TV", true, false)) {
            val savedType = KeyValueStore.getIntValue(-1, "tradingViewChartType", false)
            params["chartType"] = if (savedType > 0) {
                savedType.toString()
            } else {
                when (ChartSettings.getChartType()) {
                    ChartType.Line -> "2"
                    ChartType.Lines -> "3"
                    else -> "1"
                }
            }
        }
        KeyValueStore.putBoolean("syncType2TV", false, false)
        val builder = StringBuilder("file:///android_asset/charting_library/index.html?")
        // Values are appended as given and in HashMap order, which is why the colors carry "%23"
        // instead of "#" and the name is encoded when it is added.
        params.entries.forEachIndexed { index, s ->
            if (index > 0) {
                builder.append("&")
            }
            builder.append(s.key).append("=").append(s.value)
        }
        return builder.toString()
    }

    /**
     * 推送行情到 web端
     */
    fun pushQuotationToWeb() {
        // Nothing is sent when TradeDataManager holds no quotation for the symbol. A price of 1.5
        // at timestamp 123 runs updateQuotation({"price": 1.5,"timestamp": 123}).
        TradeDataManager.shareManager().quotations[symbol]?.let {
            val quotation =
                "{\"price\": ${it.currentPrice.toDouble()}," +
                        "\"timestamp\": ${it.updateTimestamp}}"
            getWebView()?.evaluateJavascript("updateQuotation($quotation)")
        }
    }

    /**
     * 周期和图类型的 映射
     */
    val intervalMap = mapOf(
        "1" to ChartEvent.MI1,
        "5" to ChartEvent.MI5,
        "15" to ChartEvent.MI15,
        "30" to ChartEvent.MI30,
        "1D" to ChartEvent.D1,
        "60" to ChartEvent.H1,
        "120" to ChartEvent.H2,
        "240" to ChartEvent.H4,
        "1W" to ChartEvent.W1,
        "1M" to ChartEvent.MO1
    )

    /**
     * Keys are integer chart-style codes. The codes 11, 17, 18 and 20 have no entry, so looking
     * them up gives null.
     */
    val chartTypeMap = mapOf(
        0 to "Bars",
        1 to "Candles",
        2 to "Line",
        3 to "Area",
        4 to "Renko",
        5 to "Kagi",
        6 to "PointAndFigure",
        7 to "LineBreak",
        8 to "HeikenAshi",
        9 to "HollowCandles",
        10 to "Baseline",
        12 to "HiLo",
        13 to "Column",
        14 to "LineWithMarkers",
        15 to "Stepline",
        16 to "HLCArea",
        19 to "VolCandle",
        21 to "HLCBars"
    )


    /**
     * Every symbol-keyed lookup runs once here. Only quotationInfo is refreshed later, by events.
     */
    override fun initData() {
        symbol = arguments?.getString("symbol")?: ""

        instrumentName = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
        quotationInfo = TradeDataManager.shareManager().quotations[symbol]
        instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        userProvider = ServiceLocator2.getInstance().userProvider

    }

    override fun initView() {
        // Pairs with the unregister in onDestroyView. Registration requires the @Subscribe method
        // pushQuotationInfo below.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Resets the "fist_trade_full" flag each time the view is destroyed, before the superclass
        // teardown.
        KeyValueStore.putBoolean("fist_trade_full",false,false)
        super.onDestroyView()
    }


    /**
     * 推送行情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo) {
        // Quotations for other symbols are ignored only when this fragment has a symbol.
        if (symbol?.length!! > 0 &&
            quotationInfo.symbol != symbol
        ) {
            return
        }
        // Only stores the quotation; nothing is pushed to the page here.
        this.quotationInfo = quotationInfo

    }
}
