// Statements of PositionsCloseInfoActivity from another version: the overnight-funding row's explain dialog (OrderExplainBottomDialog exists nowhere), the review k-line request and the latest-quote load (TradeApi.getKLine, ReviewKLineRule.getData, PositionsCloseInfoSharedVM.updateChartSeries/loadLatestQuotation exist nowhere; the built PositionsCloseChartFragment loads its candles through KLineChartPresenter, and quotes arrive through the socket subscription) and the account-currency prefix (IUserProvider.useAccountCurrency exists nowhere); moved out unchanged so that PositionsCloseInfoActivity compiles. Not built.

import app.util.ToastUtils
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.trade.vm.ReviewKLineRule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory
import order.OrderDirection
import locator.ServiceLocator2

        binding?.mvOverFund?.setLeftOnClickListener {
            OrderExplainBottomDialog().show(supportFragmentManager)
        }

        // The chart's end time is the close time plus beforeDuration, capped at the latest quote
        // time. If there is no quote, the device clock is used. For example, a position closed at
        // 10:00 on the 5-minute rule ends at 10:30, or earlier if the last quote is older.
        val nowTimestamp = TradeDataManager.shareManager().quotations[mOrder.instrumentSymbol]
            ?.updateTimestamp ?: System.currentTimeMillis()
        val closeWithAfter = closeTime + rule.beforeDuration
        val nowFormatted = Math.min(closeWithAfter, nowTimestamp)
            .let { DateUtils.formatIsoTimestamp(it) }

        // Earlier k-line requests are cleared first, so a repeated updateOrderDetails cannot let a
        // stale response overwrite the chart series.
        sharedViewModel.disposables.clear()
        // Candles are requested for the chosen interval, ending at the computed end time. The
        // final flag is true for every direction except SELL.
        sharedViewModel.disposables.add(
            ServiceFactory.INSTANCE.create(TradeApi::class.java).getKLine(
                orderDetailsInfo.orderInfo.instrumentSymbol,
                rule.intervalType,
                nowFormatted,
                -50,
                orderDetailsInfo.orderInfo.type != OrderDirection.SELL
            )
                .map(ReviewKLineRule::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        sharedViewModel.updateChartSeries(it)
                    },
                    { t: Throwable ->
                        ToastUtils.showMsg(t.message)
                    }
                )
        )

        // 加载最新报价 - 使用协程
        orderDetailsInfo.orderInfo.instrumentSymbol?.takeIf { it.isNotEmpty() }?.let { instrumentSymbol ->
            sharedViewModel.loadLatestQuotation(instrumentSymbol)
        }

                // When the account currency is in use, the region code replaces the instrument's
                // symbol code as the currency prefix.
                if ((ServiceLocator2.getInstance().userProvider).useAccountCurrency()) {
                    symbolCode = (ServiceLocator2.getInstance().userProvider).getRegion()
                }
