/*
 * When DialogUtils fires this callback, it shows an OpenStreamDialog for MineFragment and picks
 * the account action from the mode fixed at construction.
 */
package com.zalnotix.module.user.mine.view

import app.util.DialogUtils
import com.zalnotix.module.core.constants.AccountAction
import com.zalnotix.module.core.widgets.OpenStreamDialog

class IdVerificationDialogListener(private val fragment: MineFragment, private val mode: Int) : DialogUtils.Callback {
    override fun onCallback() {
        // Only 0 selects the card action; every other mode value, negatives included, falls
        // through to id verification.
        when (mode) {
            0 -> {
                OpenStreamDialog(fragment.mActivity, AccountAction.GO_TO_CARD).show()
            }
            else -> {
                OpenStreamDialog(fragment.activity, AccountAction.GO_TO_ID_VERIFICATION).show()
            }
        }
    }
}
