// Statements of ChartFragment.kt from another version, moved out unchanged: they name classes and members that exist nowhere (SearchViewClickListener, ChartClickListener, MultiCallbackDispatcher, com.facebook.login.c_2, app.trade.event.ChartIndicatorEvent/ChildIndicatorEvent, SymbolGPTView's listener, ZalnoTixChartView's child-draw click, TradeDataManager.containsShare), or an R8 dispatcher case built for another ChartFragment (e_2(this, 23): the built e_2 takes (kind, owner, arg); androidx.activity.a_2 case 25 reads hostActivity/latestQuotation/updatePriceDisplay). Not built.

// Imports that the moves below left unused in ChartFragment.kt:
import app.trade.event.ChartIndicatorEvent
import app.trade.event.ChildIndicatorEvent
import com.zalnotix.module.trade.search.view.SearchViewClickListener
import com.zalnotix.module.trade.trade.manager.MultiCallbackDispatcher

// initData: the GPT view's listener (SymbolGPTView has no listener; its strategyCallback is an InstrumentStrategyCallback, which ChartTabListener is not).
                    val gptListener = ChartTabListener(this)
                    gptView.listener = gptListener

// initListener: the child-draw click and the full-screen trade, tip, chart-setting and rotate clicks.
        chartView.setOnChildDrawClickListener(ChartValueListener(this))
        // 全屏下单
        fullTradeView?.setOnClickListener(SearchViewClickListener(this, 1))
        tradeFullOkView?.setOnClickListener(ChartClickListener(this, 0))

        chartSettingView?.setOnClickListener(com.ixrerex.defaultui.view.e_2(this, 23))

        rotateScreenView.setOnClickListener(com.facebook.login.c_2(this, 25))


// showKLineData: the delayed price-line refresh for symbols that are no shares.

        if (!TextUtils.isEmpty(symbolTag)) {
            val shareManager = TradeDataManager.shareManager()
            symbolTag?.let {
                if (!TradeDataManager.containsShare(it)) {
                    Handler().postDelayed(androidx.activity.a_2(this, 25), 300L)
                }
            }
        }

// Subscribers of another version (their bodies only throw).
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChartIndicatorEvent(event: ChartIndicatorEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChildIndicatorEvent(event: ChildIndicatorEvent) {
        throw NullPointerException()
    }


// updateChartType: the mapping step before the adapter is notified.
        Observable.just(1).map(MultiCallbackDispatcher(this, 1))
