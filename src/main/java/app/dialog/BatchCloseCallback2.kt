/*
 * Receives batch-close results from the trade layer and turns them into UI on the owning
 * CloseBatchPositionDialog. It stores the order subscription handle on the dialog. After an amount
 * result it shows either a market-close error toast or a part-success summary. It hands
 * quick-close results to TradeActions. Both result callbacks clear the dialog's loading state and
 * dismiss it, so the dialog does not stay open after either one.
 */
package app.dialog

import analytics.EventTracker
import com.zalnotix.module.base.BaseApplication
import app.action.DialogHelper
import app.dispatch.StartupCallback
import app.picker.TradeActions
import io.reactivex.disposables.Disposable
import app.trade.callbacks.OrderEventCallback
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ToastUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.CloseBatchPositionDialog
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.QuickCloseResult
import java.math.BigDecimal

/**
 * 批量仓单平仓回调类
 *
 * 处理批量仓位平仓后的各类事件，包括：
 * - 平仓数量变化处理
 * - 快速平仓结果处理
 * - 将返回的disposable传给dialog
 */
class BatchCloseCallback2(
    private val dialog: CloseBatchPositionDialog,
    private val symbol: String,
    private val orders: ArrayList<OrderDetailsInfo>
) : OrderEventCallback {

    /**
     * 订单订阅令牌回调
     *
     * 将订阅令牌交给dialog保存
     *
     * @param orderDisposable 订单订阅令牌
     */
    override fun onOrderChanged(orderDisposable: Disposable) {
        // Each call overwrites the handle held by the dialog, and the previous handle is not
        // disposed here.
        dialog.disposable = orderDisposable
    }

    /**
     * 平仓数量变化回调
     *
     * 关闭加载后处理平仓结果的显示：
     * - 状态码为1时提示市价平仓错误
     * - 否则显示平仓结果对话框
     * 最后关闭当前弹框
     *
     * @param amount 结果中显示的手数，为null时不显示结果
     */
    override fun onAmountChanged(amount: BigDecimal?) {
        // Loading is cleared first so that it also ends when amount is null or the context is
        // gone.
        dialog.setLoading(false)
            if (amount != null) {
                // The status comes from the shared TradeDataManager for this symbol, and only the
                // exact value 1 takes the error branch.
                val b = TradeDataManager.shareManager().getStatusCode(symbol) == 1
                if (b) {
                    ToastUtils.show(BaseApplication.instance.getString(R.string.order_market_close_error))
                } else {
                    // Without a context no result dialog is built, but the dismiss at the end
                    // still runs.
                    dialog.context?.let { c ->
                        val name =
                            TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
                        var dialogMessage: String =
                            c.getString(R.string.close_order_result)
                        // Placeholders are replaced case-sensitively, so *LOTS* becomes the
                        // formatted amount and *NAME* becomes the symbol's display name.
                        dialogMessage = dialogMessage.replace(
                            "*LOTS*",
                            NumberFormatter.formatWithDefaults(amount,
                                false
                            ),
                            false
                        )
                        dialogMessage = dialogMessage.replace("*NAME*", name, false)
                        // The success line always formats a fixed zero, while the fail line
                        // formats the whole amount; for example, an amount of 3 shows zero
                        // succeeded and 3 failed.
                        val success =
                            StartupCallback.concatStrings(
                                StringUtils.appendColon(
                                    dialog.context,
                                    c.getString(R.string.all_success)
                                ),
                                NumberFormatter.formatWithDefaults(BigDecimal("0.00"),
                                    false
                                )
                            )
                        val fail =
                            StartupCallback.concatStrings(
                                StringUtils.appendColon(
                                    dialog.context,
                                    c.getString(R.string.txt_failed)
                                ),
                                NumberFormatter.formatWithDefaults(amount,
                                    false
                                )
                            )
                        // The summary is shown over the dialog's activity rather than over the
                        // dialog itself, which is dismissed right after.
                        DialogHelper.showClosePartSuccessDialog(
                            dialog.activity,
                            dialogMessage,
                            success,
                            fail
                        )
                    }
                }
            }
        dialog.dismiss()
    }

    /**
     * 快速平仓结果回调
     *
     * 处理一键平仓操作的结果，做了如下事项：
     * - 开启快速平仓时保存开关状态并上报事件
     * - 显示平仓结果
     * - 关闭加载和当前弹框
     *
     * @param result 快速平仓结果数据
     */
    override fun onQuickCloseResult(result: QuickCloseResult) {
        // Only a true savedFlag is stored and tracked, so this path never writes false to the
        // quick-close key.
        dialog.quickCloseView?.takeIf { it.savedFlag }?.let {
            KeyValueStore.putBoolean(
                AppState.quickCloseKey(),
                it.savedFlag,
                false
            )
            EventTracker.trackActionEventByPage(
                dialog.pageIndex,
                "quick_close_switch",
                "quick_close_on",
                "none"
            )
        }
        // The result display gets the original order list and a new BatchCloseCallback built on
        // the same dialog.
        TradeActions.showCloseResult(dialog.context, symbol, result, orders, BatchCloseCallback(dialog))
        dialog.setLoading(false)
        dialog.dismiss()
    }
}
