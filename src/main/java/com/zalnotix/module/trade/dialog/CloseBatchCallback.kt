/*
 * Receives the outcome of a batch quick-close request made from a CloseBatchPositionDialog and
 * turns it into feedback for the user. onFailure stores the Disposable it gets on the dialog.
 * onAmount and onResult both disable the dialog's buttons and dismiss it. They differ in feedback:
 * onAmount shows a toast or a part-success summary, and onResult hands the result to
 * TradeActions.reportCloseResult with a ResultDialogFunction so that call can open the summary
 * dialog itself.
 */
package com.zalnotix.module.trade.dialog

import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.BaseApplication
import app.util.StringUtils
import app.util.ToastUtils
import com.zalnotix.module.base.utils.toInstrumentFormat
import com.zalnotix.module.core.constants.AppState
import app.action.DialogHelper
import analytics.EventTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.QuickCloseResult
import app.picker.TradeActions
import app.trade.callback.QuickCloseCallback
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/**
 * 批量平仓回调
 */
class CloseBatchCallback(
    val dialog: CloseBatchPositionDialog,
    val batchKey: String,
    val orders: ArrayList<OrderDetailsInfo>
) : QuickCloseCallback {

    override fun onFailure(disposable: Disposable) {
        dialog.disposable = disposable
    }

    override fun onAmount(amount: BigDecimal?) {
        dialog.setButtonsEnabled(false)
        if (amount != null) {
            // A status value of 1 for this batch gives the market-close error toast instead of the
            // summary dialog.
            if (TradeDataManager.shareManager().getStatusValue(batchKey) == 1) {
                ToastUtils.show(BaseApplication.instance.getString(R.string.order_market_close_error))
            } else {
                // No summary is shown once the dialog has lost its context, but the dismiss below
                // still runs.
                dialog.context?.let {
                    val data = TradeDataManager.shareManager().getDisplayNameAndDescription(batchKey).first
                    val summary = String.format(
                        it.getString(R.string.close_order_result),
                        amount.toInstrumentFormat(),
                        data
                    )
                    // In this summary the success line is always a formatted zero, and the whole
                    // amount goes on the failed line.
                    val success = "${StringUtils.appendColon(dialog.context, it.getString(R.string.all_success))}${BigDecimal("0.00").toInstrumentFormat()}"
                    val failed = "${
                        StringUtils.appendColon(
                            dialog.context,
                            it.getString(R.string.txt_failed)
                        )
                    }${amount.toInstrumentFormat()}"
                    DialogHelper.showClosePartSuccessDialog(dialog.activity, summary, success, failed)
                }
            }
        }
        // Runs on every path, including a null amount, where disabling the buttons is the only
        // other effect.
        dialog.dismiss()
    }

    override fun onResult(closeResult: QuickCloseResult) {
        // Only an enabled switch is written, so this path never stores "off" for the quick-close
        // key.
        if (dialog.quickCloseView?.isQuickCloseEnabled == true) {
            Hawk.put(AppState.quickCloseKey(), dialog.quickCloseView!!.isQuickCloseEnabled)
            EventTracker.trackActionEventForPage(dialog.pageIndex, "quick_close_switch", "quick_close_on", "none") // 打开快速平仓
        }
        // ResultDialogFunction lets reportCloseResult open the part-success dialog on this
        // dialog's activity without holding the dialog itself.
        TradeActions.reportCloseResult(dialog.context, batchKey, closeResult, orders, ResultDialogFunction(dialog))
        dialog.setButtonsEnabled(false)
        dialog.dismiss()
    }
}
