/*
 * Adapts the three-string result callback into the part-success dialog on the batch dialog's
 * activity.
 */
package com.zalnotix.module.trade.dialog

import app.action.DialogHelper
class ResultDialogFunction(val dialog: CloseBatchPositionDialog) : (String, String, String) -> Unit {

    override fun invoke(title: String, success: String, fail: String) {
        DialogHelper.showClosePartSuccessDialog(dialog.activity, title, success, fail)
    }
}
