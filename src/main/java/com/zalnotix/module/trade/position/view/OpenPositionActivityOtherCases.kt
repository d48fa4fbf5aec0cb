// Statements of com.zalnotix.module.trade.position.view.OpenPositionActivity from another version, moved here unchanged: they name what exists nowhere (MiscUtils.checkFlag, ExecutorManager.refreshOrders, the title's tvSymbolCode/SwipeTextView.TextStyle, setViewUsedPosition and the margin of the lot view, MiProfitLossView requesting/pendingFlag, mlpvPointView.setValues, app.trade.calc.applyCouponAwards) or belong to a view contract no presenter calls. Left out of the build (README).
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.trade.manager.ExecutorManager
import app.splash.MiscUtils
import app.trade.calc.applyCouponAwards
import com.zalnotix.module.base.widgets.SwipeTextView

// validateIntByPrice, before its try:
        if (!MiscUtils.checkFlag()) {
            return fallback()
        }

// loadResume, after the user refresh:
        ExecutorManager.getInstance().refreshOrders()

// initData, the title's symbol code (SwipeTextView.TextStyle / setContent and the title's tvSymbolCode exist nowhere):
                    titleBinding?.tvSymbolCode?.let { codeView ->
                        val displaySymbol = TradeDataManager.shareManager().getDisplaySymbol(symbol)
                        val normalStyle = SwipeTextView.TextStyle(
                            title.resources.getColor(R.color.color_T2), false, 6
                        )
                        val highlightStyle = SwipeTextView.TextStyle(
                            MarketColorUtils.getRisingColor(title.context), true, 2
                        )
                        codeView.setContent(displaySymbol, normalStyle, highlightStyle)
                    }

// initView, first statements of the binding block (the built input views have no setViewUsedPosition; ZalnotixLotPointView2 has, but the layout's views are MiPriceInputView/MiLotInputView/MiProfitLossView/MiTrailingStopInputView):
            binding.mpvLimitView.setViewUsedPosition("open_position")
            binding.mlpvLotView.setViewUsedPosition("open_position")
            binding.mplTakeProfit.setViewUsedPosition("open_position")
            binding.mplStopLoss.setViewUsedPosition("open_position")
            binding.mlpvPointView.setViewUsedPosition("open_position")

// updatePrice (market tab) and the limit-price listener (pending tab), after orderPriceText is set: the lot view of
// this version showed a margin (price, isEditing, refreshMargin); the built MiLotInputView has none (the margin is
// shown by the presenter's margin callback):
            binding?.mlpvLotView?.let { lotView ->
                lotView.price = price
                if (!lotView.isEditing) {
                    lotView.refreshMargin()
                }
            }
                    binding?.mlpvLotView?.let { lotView ->
                        lotView.price = BigDecimal(orderPriceText)
                        if (!lotView.isEditing) {
                            lotView.refreshMargin()
                        }
                    }

// submitOrder, the TpSlSet event's plus/minus and input flags (the built MiProfitLossView has no requesting/pendingFlag):
                val set_plusMinus = binding.mplTakeProfit.requesting || binding.mplStopLoss.requesting
                val set_Input = binding.mplTakeProfit.pendingFlag || binding.mplStopLoss.pendingFlag
                    data.put("set_plusMinus", set_plusMinus)
                    data.put("set_input", set_Input)

// updateLotPoint, a view callback of this version that BaseEditOrderDetailsPresenter never makes (mlpvPointView.setValues exists nowhere):
    override fun updateLotPoint(
        buyPrice: BigDecimal?,
        sellPrice: BigDecimal?,
        lotSize: BigDecimal?,
        direction: String?,
        spread: BigDecimal
    ) {
        binding?.mlpvPointView?.setValues(
            buyPrice,
            sellPrice,
            lotSize,
            direction,
            spread
        )
    }

// clearState, onOrderDetailsLoaded and updateQuantityDesc: empty overrides of this version's view contract (no caller):
    override fun clearState() { }
    override fun onOrderDetailsLoaded(orderDetailsInfo: OrderDetailsInfo?) { }
    override fun updateQuantityDesc(desc: String?) { }

// filterCoupons: the awards of each coupon for this order (app.trade.calc.applyCouponAwards exists nowhere and no
// formula for it stands in the tree; the coupons are shown as listed):
        val couponParams = applyCouponAwards(
            couponParam,
            symbol,
            quantity,
            instrument?.lotSize,
            type,
            priceSpread,
            currencyCode,
            region
        )
