/*
 * Handles clicks for two unrelated actions picked by kind, casting the four stored arguments to
 * different types in each branch. With kind 0 they are an economics entry, its adapter, the list
 * item and an icon, and a click may log an event and then toggles the entry's alert through the
 * adapter. Any other kind reads them as a dialog, an optional callback, a user provider and an
 * activity: the dialog closes, the callback confirms, then demo accounts change balance and other
 * accounts get a deposit dialog.
 */
package com.zalnotix.module.information.economics.view

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.google.common.base.s
import app.util.DialogUtils
import com.zalnotix.module.core.constants.DialogAction
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.provider.IUserProvider
import analytics.EventTracker
import com.zalnotix.module.core.widgets.OpenLiveDialog
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.trade.trade.manager.TradeDataManager

/**
 * Arguments are kept as Any, so a type that does not fit the kind fails with ClassCastException
 * only when a click arrives.
 */
class ActionClickListener(
    private val first: Any,
    private val second: Any?,
    private val third: Any,
    private val fourth: KeyEvent.Callback?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val economicsInfo: EconomicsInfo = first as EconomicsInfo
                val adapter: FeatureMultiAdapter = second as FeatureMultiAdapter
                val item: FeatureMultipleItem = third as FeatureMultipleItem
                val icon: ImageView? = fourth as ImageView?
                if (v.s()) {
                    // isAdded is read before bindAlertToggle runs, so the event is logged only for
                    // entries not yet added at click time.
                    if (!economicsInfo.isAdded)
                        EventTracker.trackEvent(
                            "home_page",
                            "calendarSetting",
                            economicsInfo.id,
                            "none",
                            "none"
                        )
                    // For kind 0, fourth must be a non-null ImageView, because icon!! throws on
                    // null.
                    adapter.bindAlertToggle(economicsInfo, item.fromTab, icon!!)
                }
            }

            else -> {
                val dialog = first as Dialog
                val callback = second as DialogUtils.ActionCallback?
                val provider = third as IUserProvider
                val activity = fourth as Activity
                // The dialog is dismissed and onConfirm runs before the account check, so both
                // happen even when the demo path below returns early.
                dialog.dismiss()
                callback?.onConfirm()
                if (provider.isDemoAccount()) {
                    // If no balance is cached, the click ends here with no event logged and no
                    // balance change.
                    val balanceInfo: BalanceInfo = TradeDataManager.shareManager().balanceInfo ?: return
                    balanceInfo.balance
                    EventTracker.trackEvent("margin_level", "click", "app", "change_balance")
                    provider.changeBalance(activity, balanceInfo.balance)
                } else {
                    EventTracker.trackEvent("margin_level", "click", "app", "deposit")
                    // Both options are set before show(), so the dialog opens with them already
                    // applied.
                    val openLiveDialog = OpenLiveDialog(activity, DialogAction.GO_TO_DEPOSIT)
                    openLiveDialog.showCloseButton = false
                    openLiveDialog.cancelOnTouchOutside = false
                    openLiveDialog.show()
                }
            }
        }
    }
}
