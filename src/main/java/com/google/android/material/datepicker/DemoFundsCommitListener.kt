package com.google.android.material.datepicker

import android.view.View
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.user.funds.DemoFundsDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.plus
import network.ServiceFactory

/**
 * Click handlers chosen by case. 23 is DemoFundsDialog's commit: the demo balance is set to what
 * the typed amount makes of it (added to it, deducted from it, or the reset amount itself), and
 * the dialog observes the answer on resultVM.resultLiveData.
 */
class DemoFundsCommitListener(private val target: Any, private val case: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (case) {
            23 -> {
                val dialog = target as DemoFundsDialog
                val amount = dialog.amountInput?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull() ?: return
                val balance = when (dialog.operationType) {
                    0 -> dialog.balance.add(amount)
                    1 -> dialog.balance.subtract(amount)
                    else -> amount
                }
                val result = dialog.resultVM.resultLiveData
                // A request that throws posts its message with a toast, as the other account loads do.
                result.runOnLoading(dialog.resultVM.viewModelScope + CoroutineExceptionHandler { _, e ->
                    result.postError(ThrowableMessages.getMessage(e), true)
                }) {
                    val reply = ServiceFactory.INSTANCE.create(ApiService::class.java).requestDemoFunds(balance.toPlainString())
                    if (reply.isSuccessful) result.postSuccess(reply.value) else result.postError(reply.message, true)
                }
            }
        }
    }
}
