/*
 * One click listener serves three dialogs, and the action code picks which one. The three untyped
 * constructor values are cast differently in each branch: action 0 opens the closed-order details
 * or the position editor. Action 1 handles the insufficient-margin buttons. Any other code passes
 * a checkbox state to a callback. Each branch reports the click to FTAutoTrack, and every click is
 * then reported to SensorsDataAutoTrackHelper.
 */
package com.zalnotix.module.trade.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.constants.PendingAction
import com.zalnotix.module.core.provider.IUserProvider
import analytics.EventTracker
import com.zalnotix.module.core.widgets.OpenLiveDialog
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.user.databinding.DialogUploadNetworkLogBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref
import order.OrderDirection
import order.OrderSide
import order.OrderStatus

/**
 * The argument types must match the action code; a mismatch only shows up as a ClassCastException
 * when the view is clicked.
 */
class DialogClickListener(private val holderOrDialog: Any?, private val action: Int, private val position: Any?,
                          private val context: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val dialog = holderOrDialog as Dialog
                val resultInfo = position as OrderInfo
                val context = context as Activity
                FTAutoTrack.trackViewOnClick(v)
                // The dialog is dismissed before the next screen starts, so it does not stay
                // behind the new activity.
                dialog.dismiss()
                if (resultInfo.status == OrderStatus.CLOSED) {
                    PositionsCloseInfoActivity.startActivity(context, resultInfo.orderId,
                        resultInfo.instrumentSymbol)
                } else {
                    // This compares by reference; any other direction, including null, picks the
                    // sell edit side.
                    val type = if (resultInfo.type === OrderDirection.BUY) {
                        OrderSide.EditOpenBuy
                    } else {
                        OrderSide.EditOpenSell
                    }
                    UpdatePositionsActivity.edit(
                        context, type,
                        resultInfo.orderId, resultInfo.instrumentSymbol
                    )
                }

            }
            1 -> {
                val provider = holderOrDialog as IUserProvider
                val fragment = position as TradingPortraitFragment
                // The dialog is read from a Ref holder at click time, so it can be assigned after
                // this listener is built. A null element makes the dismiss calls do nothing.
                val dialog = context as Ref.ObjectRef<*>
                FTAutoTrack.trackViewOnClick(v)
                when (v.id) {
                    R.id.tvCommit -> {
                        EventTracker.trackDialogEvent(
                            "undermargined",
                            "open",
                            "h5", "none")
                        AppConstants.depositSource = "deposit_margin_insufficient"
                        // Live accounts go straight to deposit, but only when a balance is known;
                        // otherwise nothing happens and this dialog stays open. Other users get
                        // the open-live prompt with a pending deposit action, and the margin
                        // dialog is closed.
                        if (provider.hasLiveAccount()) {
                            TradeDataManager.shareManager().balanceInfo?.balance?.let {
                                provider.goDeposit(fragment.activity, it)
                            }
                        } else {
                            OpenLiveDialog(fragment.hostActivity, PendingAction.GO_TO_DEPOSIT).show()
                            (dialog.element as Dialog?)?.dismiss()
                        }
                    }
                    R.id.tvCancel -> (dialog.element as Dialog?)?.dismiss()
                }
            }
            else -> {
                val dialog = holderOrDialog as Dialog
                // The callback gets the checkbox state, which is read after the dialog has been
                // dismissed.
                val listener = position as (isChecked: Boolean) -> Unit
                val viewBinding = context as DialogUploadNetworkLogBinding
                FTAutoTrack.trackViewOnClick(v)
                dialog.dismiss();
                listener.invoke(viewBinding.checkBox.isChecked)
            }
        }
        // This runs after whichever branch handled the click, so a failed cast in that branch
        // skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
