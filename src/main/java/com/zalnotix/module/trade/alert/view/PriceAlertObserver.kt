/*
 * Receives merged price-alert results for the dialog and hands each subscription to the dialog's
 * disposables. On success it shows the alerts newest first in the adapter and hides the group when
 * the list is empty. An unsuccessful result or a stream error is shown through the dialog's
 * showError.
 */
package com.zalnotix.module.trade.alert.view

import android.view.View
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ApiExceptionHandler
import com.zalnotix.module.trade.alert.model.PriceAlertInfo

internal class PriceAlertObserver(private val dialog: PriceAlertDialog) :
    io.reactivex.Observer<Any> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: eh.b) {
        dialog.disposables.b(d)
    }

    override fun onNext(t: Any) {
        t as BaseInfo<List<PriceAlertInfo>>
        if (!t.isSuccessful) {
            dialog.showError(t.message)
            return
        }
        // A null value or a missing adapter leaves both the list and the group visibility
        // unchanged.
        t.value?.let {
            dialog.adapter?.let { adapter ->
                val data = it.sortedWith(CreationDatetimeComparator<PriceAlertInfo>()).reversed().toMutableList()
                adapter.setNewData(data)
                dialog.binding?.group?.visibility =
                    if (data.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onError(e: Throwable) {
        dialog.showError(ApiExceptionHandler.getErrorMessage(e))
    }
}
