/*
 * Hosts the instrument detail screen: it reads the symbol and tracking extras, asks the presenter
 * for the instrument detail, and shows a portrait or landscape fragment in one container once the
 * detail arrives. Success runs through onInstrumentDetailLoaded, which stores the detail,
 * subscribes the symbol on the socket, picks the fragment for the current orientation and sends
 * the entry analytics event. Later orientation changes flip isPortrait, swap or create the other
 * fragment, and adjust fullscreen flags. The activity registers with EventBus in initView and
 * unregisters in onDestroy, and it sets the shared AppState.isFirstLaunch flag on view setup,
 * resume and pause.
 */
package com.zalnotix.module.trade.trade.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.lambdas.TaskExecutor
import app.lambdas.TradeSocketHandler
import locator.ServiceLocator2
import mvp.PresenterBinding
import order.OrderDirection
import app.picker.TradeActions
import app.picker.TradeRequests
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ToastUtils
import app.util.ViewUtils
import app.kline.ChartSettings
import chart.ChartEvent
import app.camera.upload.FavouriteWatchlist
import analytics.EventTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnotix.module.base.ui.activity.MvpActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.event.SwitchOrientationEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo
import com.zalnotix.module.trade.trade.model.InstrumentDetailParamInfo
import com.zalnotix.module.trade.trade.presenter.TradeDetailPresenter
import event.EventMessage
import notice.ITradeDetailPresenter
import notice.TradeDetailView
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易详情页
 */
@Route(path = "/trade/tradeDetailsActivity")
@PresenterBinding(TradeDetailPresenter::class)
class TradeDetailsActivity : MvpActivity<TradeDetailView, ITradeDetailPresenter>(),
    TradeDetailView {

    /**
     * Symbol from the launch intent. Every load, subscription and fragment is keyed on it, and the
     * `!!` uses later in this class rely on it being non-empty once the detail has loaded.
     */
    private var symbol: String? = null
    /**
     * Optional period from the intent, passed on to the portrait fragment. The launch helper below
     * never sets it, so pages opened through that helper get null.
     */
    private var indexPeriod: String? = null
    /**
     * Flipped on every orientation change that onConfigurationChanged detects, and reset from the
     * real configuration when the detail loads. Back handling and both order methods read it.
     */
    var isPortrait = false

    private var sourceModule: String? = null // 埋点：入口模块
    private var sourcePage: String? = null // 埋点：来源页面

    /**
     * The fragment currently shown in the detail container. switchContent hides this fragment
     * before it shows another one.
     */
    var currentFragment: Fragment? = null
    /**
     * Each orientation fragment is created once and then reused by onConfigurationChanged, so
     * state is kept across rotations.
     */
    private var portraitFragment: SymbolPortraitFragment? = null
    private var landFragment: TradingLandFragment? = null

    private lateinit var loadingLayout: LoadingLayout

    /**
     * Stays null until a detail with quotation data arrives. While it is null, back exits at once
     * and requestDetailIfNeeded is allowed to load again.
     */
    private var instrumentDetailInfo: InstrumentDetailInfo? = null
    /**
     * Stops the first resume from asking for a quotation refresh, because initData has just
     * started the detail load.
     */
    private var isFirstLoad = true
    /**
     * Snapshot of the previous configuration that onConfigurationChanged diffs against. It is set
     * in initView, so it is ready before any configuration callback.
     */
    private lateinit var lastConfig: Configuration

    override fun getLayout(): Int = throw NullPointerException()

    override fun initView() {
        // Injects the router fields first; after that the EventBus registration is guarded so a
        // repeated initView does not register twice.
        ARouter.getInstance().inject(this)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        loadingLayout = findViewById(R.id.llDetailLoading)

        // Set true here and on a connected resume, and set false in loadPause.
        AppState.isFirstLaunch = true
        lastConfig = Configuration(resources.configuration)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        // Back handling comes in three steps. With no detail it exits. In landscape it only
        // requests portrait and stays on the page. In portrait the fragment may consume the press
        // first.
        val detailInfo = instrumentDetailInfo
        if (detailInfo == null) {
            super.onBackPressed()
            return
        }
        if (!isPortrait) {
            // 非竖版直接切换到竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }

        val fragment = portraitFragment
        if (fragment != null) {
            // When this returns true the portrait fragment has dealt with the back press itself,
            // so the activity does not finish.
            if (fragment.dismissOrShowPending()) {
                // 拦截退出请求
                return
            }
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {}

    /**
     * Reads the four extras, then starts the detail load. An empty or missing symbol means nothing
     * is requested and the loading view stays as it is.
     */
    override fun initData() {
        symbol = intent.getStringExtra("extra_symbol")
        indexPeriod = intent.getStringExtra("extra_index_period")
        sourceModule = intent.getStringExtra("extra_source_module")
        sourcePage = intent.getStringExtra("extra_source_page")
        requestDetailIfNeeded()
    }

    override fun initListener() {
        // Retry calls the same guarded request, so it does nothing once the detail has been
        // stored.
        loadingLayout.retryListener = LoadingLayout.OnRetryListener {
            requestDetailIfNeeded()
        }
    }

    override fun loadResume() {
        super.loadResume()

        // A connected socket only sets the flag. When the socket is down, a resume after the first
        // one with a loaded detail asks for a fresh quotation for the symbol. The connection sync
        // always runs last.
        if (WebSocketManager.getInstance().isConnected()) {
            AppState.isFirstLaunch = true
        } else {
            if (!isFirstLoad && instrumentDetailInfo != null) {
                TradeRequests.refreshQuotation(symbol)
            }
        }

        isFirstLoad = false

        TradeSocketHandler.syncConnection()
    }

    override fun loadPause() {
        AppState.isFirstLaunch = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // diff reports which configuration fields changed since the last snapshot. The snapshot is
        // replaced before the early return, so the next diff compares against this configuration.
        val diff = newConfig.diff(lastConfig)
        lastConfig = Configuration(newConfig)
        // Any change that leaves the 0x80 bit of the diff clear is ignored; only changes with that
        // bit set go on to swap the fragments.
        val changeOrientation = diff and 0x80 != 0
        if (!changeOrientation) {
            return
        }

        // Closes the portrait fragment's position dialog before any fragment swap, so it does not
        // stay open over the other layout.
        portraitFragment?.positionFragment?.dialog?.dismiss()

        // Toggles instead of reading the new orientation, so it assumes each orientation change
        // reported here flips the screen. The field is set before changeSettingByOrientation,
        // which reads it.
        isPortrait = !isPortrait
        changeSettingByOrientation(isPortrait)
        ThemeUtils.refreshResources(activity)

        val detailInfo = instrumentDetailInfo
        // If a rotation happens before the detail has loaded, only the load is retried.
        // onInstrumentDetailLoaded later picks the fragment from the orientation at that time.
        if (detailInfo == null) {
            requestDetailIfNeeded()
            return
        }

        if (isPortrait) {
            val detailParam = InstrumentDetailParamInfo(symbol!!, detailInfo.noticeInfo)
            if (portraitFragment == null) {
                portraitFragment = SymbolPortraitFragment.getInstance(detailParam, indexPeriod)
            }
            switchContent(portraitFragment)
            // Only the switch to portrait posts SwitchOrientationEvent(true); the landscape branch
            // posts no event.
            SwitchOrientationEvent.post(true)
        } else {
            // The landscape fragment is created lazily, and only when there is a symbol; without
            // one the current fragment stays visible.
            if (!TextUtils.isEmpty(symbol)) {
                if (landFragment == null) {
                    landFragment = TradingLandFragment.instance(symbol!!)
                }
                switchContent(landFragment)
            }
        }
    }

    /**
     * Sets the loading view's top margin and the window's fullscreen state for one orientation.
     * The margin reads the isPortrait field, which both callers set to the same value just before
     * calling. Portrait clears FLAG_FULLSCREEN. Landscape sets FLAG_FULLSCREEN on API 24 and up,
     * and immersive sticky system UI flags on older versions.
     */
    fun changeSettingByOrientation(isPortrait: Boolean) {
        // statusBarHeight
        val statusBarHeight = if (this.isPortrait) {
            ViewUtils.getStatusBarHeight(this)
        } else {
            0
        }
        // The cast requires the loading view's parent to be a FrameLayout.
        val lp = loadingLayout.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = statusBarHeight
        loadingLayout.layoutParams = lp

        if (isPortrait) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            } else {
                val decorView = window.decorView
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * 切换Fragment
     */
    fun switchContent(to: Fragment?) {
        // Null means that orientation's fragment was never created, so nothing is changed.
        if (to == null) {
            return
        }
        try {
            val fm = supportFragmentManager // 得到FragmentManager
            // The simple class name is the tag, so each fragment class is looked up by tag and
            // added at most once.
            val tag = to.javaClass.simpleName
            val transaction = fm.beginTransaction() // 开启事务

            // If the target is already current, no branch runs and the empty transaction is
            // committed anyway.
            if (currentFragment != null && currentFragment !== to) {
                var toFragment = fm.findFragmentByTag(tag)

                if (toFragment == null) {
                    transaction.hide(currentFragment!!)
                        .add(R.id.flDetailContent, to, tag)
                } else {
                    transaction.hide(currentFragment!!).show(toFragment)
                }
                currentFragment = to
            } else if (currentFragment == null) {
                currentFragment = to
                if (!currentFragment!!.isAdded) {
                    transaction.add(R.id.flDetailContent, to, tag)
                } else {
                    transaction.show(to)
                }
            }
            // The commit is allowed after state is saved, so a swap during a rotation or pause
            // does not throw. Any exception in this block is caught and ignored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * Presenter callback for a successful load. It marks the loading view as done, then subscribes
     * the symbol only when the socket is connected at that moment.
     */
    override fun onInstrumentDetailLoaded(detailInfo: InstrumentDetailInfo) {
        loadingLayout.setStatus(LoadingLayout.SUCCESS)

        // 订阅详情行情数据
        if (!TextUtils.isEmpty(symbol)) {
            if (WebSocketManager.getInstance().isConnected) {
                TaskExecutor.instance.subscribe(symbol)
            }
        }

        // A detail with no quotation data is never stored: the user sees a toast and the page
        // finishes.
        if (detailInfo.quotationInfo == null) {
            // 缺少行情数据，页面刷新失败
            ToastUtils.show(getString(R.string.trade_msg_no_quotation))
            finish()
            return
        }

        instrumentDetailInfo = detailInfo

        // Reads the real orientation instead of trusting the toggled field, because rotations
        // before the load changed that field without showing a fragment.
        isPortrait =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        changeSettingByOrientation(isPortrait)

        if (isPortrait) {
            val detailParam = InstrumentDetailParamInfo(symbol!!, detailInfo.noticeInfo)
            // Replaces any fragment made earlier; only the fragment for the current orientation is
            // created here, and the other one is made on the first rotation.
            portraitFragment = SymbolPortraitFragment.getInstance(detailParam, indexPeriod)
        } else {
            landFragment = TradingLandFragment.instance(symbol!!)
        }

        switchContent(if (isPortrait) portraitFragment else landFragment)

        // 入口、埋点
        val instrumentInfo = detailInfo.instrumentInfo
        // Missing values fall back before tracking: the type becomes "" and then "none", and open
        // market defaults to true when status info is absent.
        val type = if (instrumentInfo != null) instrumentInfo.type else ""
        val isOpenMarket = detailInfo.statusInfo?.isOpenMarket ?: true
        // Minute interval charts are reported as "Timer" with the minute scale, and every other
        // interval as "Kline" with the normal scale. The 1f passed in is the argument to each
        // scale lookup.
        val chartType = if (ChartSettings.getIntervalType() == ChartEvent.Minute) "Timer" else "Kline"
        val chartScale = if (ChartSettings.getIntervalType() == ChartEvent.Minute) {
            ChartSettings.getMinChartScaleX(1f)
        } else {
            ChartSettings.getChartScaleX(1f)
        }
        val isFavorite = TradeDataManager.isFavoriteSymbol(symbol)

        val trackParams = mutableMapOf<String, Any?>()
        // Blank or null text is sent as the string "none" instead of being left out, so every
        // event carries all eight keys.
        trackParams["source_module"] = if (sourceModule.isNullOrBlank()) "none" else sourceModule
        trackParams["source_page"] = if (sourcePage.isNullOrBlank()) "none" else sourcePage
        trackParams["instrument_type"] = if (!type.isNullOrBlank()) type.lowercase() else "none"
        trackParams["instrument_symbol"] = if (symbol.isNullOrBlank()) "none" else symbol
        trackParams["is_open_market"] = isOpenMarket
        trackParams["is_favorite"] = isFavorite
        trackParams["chart_type"] = chartType
        trackParams["chart_scale"] = chartScale.toString()
        // The mutable map is copied into a HashMap before it is passed to the tracker.
        EventTracker.trackMapEvent("InstrumentDetailEnter", HashMap(trackParams))
        AnalyticsTracker.trackSymbolEntry("Page_Chart", symbol, type)
    }

    override fun showAddFavouriteSuccess() {
        ToastUtils.show(getString(R.string.add_success))

        // 弹出分享弹窗
        val activity = activity
        // The follow-up page opens only when more than six favourites are saved, for example on
        // the seventh. The pending key is set before navigation, so the opened page can read it.
        val favourList = FavouriteWatchlist.getInstance().loadFavourites()
        if (favourList.size > 6) {

            AppState.pendingKey = "share_favourite"

            ServiceLocator2.getInstance().appProvider.openAboutPage(activity)
        }
    }

    override fun showLoadingError() {
        loadingLayout.setStatus(LoadingLayout.ERROR)
    }

    override fun showCancelSuccess() {
        ToastUtils.show(getString(R.string.cancel_success))
    }

    /**
     * Guards against a load with no symbol and against loading again once a detail is stored. It
     * is shared by initData, the retry listener and rotations that happen before the load
     * finishes.
     */
    fun requestDetailIfNeeded() {
        if (!TextUtils.isEmpty(symbol)) {
            if (instrumentDetailInfo == null)  {
                loadingLayout.setStatus(LoadingLayout.LOADING)
                presenterHelper.presenter.loadDetailInfo(symbol!!)
            }
        }
    }

    /**
     * When called in landscape, this requests portrait and opens the sell order in the same call,
     * without waiting for the rotation. If there is no user provider, nothing is opened.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun placeSellOrder(
        orderCount: Int,
        symbol: String,
        sourceModule: String
    ) {
        // 当为全屏状态时，切换回竖屏幕
        if (!isPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 进行下单操作
        ServiceLocator2.getInstance().userProvider?.let {
            TradeActions.openPosition(this, it, symbol, OrderDirection.SELL, orderCount, sourceModule)
        }
    }

    /**
     * Same as placeSellOrder, but with the BUY direction.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun placeBuyOrder(
        orderCount: Int,
        symbol: String,
        sourceModule: String
    ) {
        // 当为全屏状态时，切换回竖屏幕
        if (!isPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 进行下单操作
        ServiceLocator2.getInstance().userProvider?.let {
            TradeActions.openPosition(this, it, symbol, OrderDirection.BUY, orderCount, sourceModule)
        }
    }

    /**
     * Delivered on the main thread. Only messages with type 3 finish the page; all others are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMainIndex(event: EventMessage) {
        if (event.type == 3) {
            // Finish 当前页面
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes this page's symbol from the manager's shared gptSymbols collection, then undoes
        // the EventBus registration made in initView.
        TradeDataManager.shareManager().gptSymbols.remove(symbol)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @NonNull
    override fun getImmersiveParam(): Triple<Int?, Int, Boolean> {
        // The same colour resource is used for both colour slots of the triple.
        val color = R.color.ct_bg_page
        return Triple(color, color, false)
    }

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun launch(context: Context, symbol: String, sourceModule: String, sourcePage: String) {
            val intent = Intent(context, TradeDetailsActivity::class.java)
            intent.putExtra("extra_symbol", symbol)
            intent.putExtra("extra_source_module", sourceModule)
            intent.putExtra("extra_source_page", sourcePage)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
