// The tick filter of KLineChartPresenter.startKLinePolling, from another version: PresenterCallbackFunction1 has no tick predicate under kind 8 (that kind returns Unit), and the tree tells the predicate nowhere; moved out unchanged, so every 2 s tick refreshes the chart. Not built.
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction1
            .filter { PresenterCallbackFunction1(8).invoke(it) as Boolean }
// startQuotePolling's tick filter, from another version: MultiCaseFunction1W kind 7 returns a states.ResultState (exists nowhere), never a Boolean.
import lambdas.MultiCaseFunction1W
            .filter { MultiCaseFunction1W(7).invoke(it) as Boolean }
