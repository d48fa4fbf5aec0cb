// PositionInnerOrderView.initListener's close-button click from another version: it names TradeUtils, ToastUtil, QuotationManager, PositionCloseData, TradeManager and BigDecimalUtils.setLongClick/getName, which exist nowhere; the built version closes one order through app.dispatch.ClickDispatcher case 20 (TradeActions.closeSingleOrder with ToggleListener), which the button now uses. Moved out unchanged so that PositionInnerOrderView compiles. Not built.

import android.os.Handler
import app.io.BigDecimalUtils

            binding!!.ivClose.setOnClickListener {
                if (mCloseCallback == null) {
                    return@setOnClickListener
                }
                // Only executed orders can be closed from here. This throws if orderDetails is
                // null while a close callback is set.
                if (!TradeUtils.isExecuted(orderDetails!!.orderInfo)) {
                    return@setOnClickListener
                }
                // The click stops here whenever showEnableClick returns true.
                if (ToastUtil.showEnableClick(context, ToastUtil.SHORT)) {
                    return@setOnClickListener
                }
                // The symbol is locked before the trade error check, so it is locked even when the
                // close is refused.
                QuotationManager.lock(symbol)
                if (QuotationManager.isTradeError) {
                    QuotationManager.showErrorToast()
                    ToastUtil.showToast(context, R.string.trade_can_not_close, ToastUtil.SHORT)
                    return@setOnClickListener
                }
                // Disables taps on the whole row, not on ivClose, for 2000 ms. Handler() posts to
                // the looper of the thread that handled the click.
                isClickable = false
                Handler().postDelayed({ isClickable = true }, 2000)
                BigDecimalUtils.setLongClick(symbol, "PositionCloseOne")
                val data = PositionCloseData()
                data.isMeOnly = true
                data.addOrderId(orderDetails!!.orderInfo.orderId)
                val closePrice =
                    TradeUtils.getCurrentPrice(orderDetails!!.orderInfo, orderDetails!!.quotationInfo)
                // For example, 1.500 is sent as 1.5.
                data.close_quantity = orderDetails!!.orderInfo.quantityBigDecimal.stripTrailingZeros()
                // Throws if symbol is null, although the row click handler only tolerates null or
                // empty.
                data.setClosePrice(closePrice.toString(), BigDecimalUtils.getName(symbol!!))
                // isHideCloseButton is passed as ToggleListener.loading, so the spinner follows
                // closingOne only when that flag was true at click time.
                TradeManager.closePosition(data, ToggleListener(isHideCloseButton, this@PositionInnerOrderView))
            }
