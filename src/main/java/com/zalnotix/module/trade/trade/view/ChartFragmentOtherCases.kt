// Statements of ChartFragment.kt from another version, moved out unchanged: they name classes and members that exist nowhere (MultiCallbackDispatcher, app.trade.event.ChartIndicatorEvent/ChildIndicatorEvent, SymbolGPTView's listener, ZalnoTixChartView's child-draw click, TradeDataManager.containsShare), or an R8 dispatcher case built for another ChartFragment (androidx.activity.DeferredActionRunnable case 25 reads hostActivity/latestQuotation/updatePriceDisplay). Not built.

// Imports that the moves below left unused in ChartFragment.kt:
import app.trade.event.ChartIndicatorEvent
import app.trade.event.ChildIndicatorEvent
import com.zalnotix.module.trade.trade.manager.MultiCallbackDispatcher

// initData: the GPT view's listener (SymbolGPTView has no listener; its strategyCallback is an InstrumentStrategyCallback, which ChartTabListener is not).
                    val gptListener = ChartTabListener(this)
                    gptView.listener = gptListener

// initListener: the child-draw click (the full-screen trade, tip, chart-setting and rotate clicks are now the fragment's own lambdas).
        chartView.setOnChildDrawClickListener(ChartValueListener(this))


// showKLineData: the delayed price-line refresh for symbols that are no shares.

        if (!TextUtils.isEmpty(symbolTag)) {
            val shareManager = TradeDataManager.shareManager()
            symbolTag?.let {
                if (!TradeDataManager.containsShare(it)) {
                    Handler().postDelayed(androidx.activity.DeferredActionRunnable(this, 25), 300L)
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
