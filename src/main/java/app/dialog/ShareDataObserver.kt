/*
 * Receives the emissions of a reactive request and routes them by type. The owner must match the
 * type: a ShareOrderDialog for type 0 and an ErrorHandlingCallBack for any other, or the cast
 * throws ClassCastException. Type 0 draws or hides the dialog's trend view and always ends its
 * loading state. Other types turn each response or error into a new BaseInfo and hand it to
 * complete(). onSubscribe and onComplete do nothing.
 */
package app.dialog

import android.view.View
import com.zalnotix.module.base.widgets.LoadingLayout
import factory.BaseInfoFactory
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import app.ui.callbacks.ErrorHandlingCallBack
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.DepositLimitInfo
import com.zalnotix.module.trade.market.model.TrendInfo

// type 0 feeds the trend chart of a ShareOrderDialog; any other type reports a deposit limit result to a callback
class ShareDataObserver(val owner: Any, val type: Int) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        // Errors are delivered here instead of onNext, so each branch must finish the work onNext
        // would have done.
        when (type) {
            0 -> {
                val dialog = owner as ShareOrderDialog
                // Loading is set to SUCCESS even on error so the spinner stops; the chart is
                // hidden instead of left blank.
                dialog.binding.loadingLayout.setStatus(LoadingLayout.SUCCESS)
                dialog.binding.mtvTrendView.visibility = View.GONE
            }
            else -> {
                val callback = owner as ErrorHandlingCallBack
                // The failure result comes from BaseInfoFactory with false, and its message is
                // taken from the throwable.
                val result = BaseInfoFactory.create<Any>(false)
                result.message = ThrowableMessages.getMessage(e)
                callback.complete(result)
            }
        }
    }

    override fun onNext(response: Any) {
        when (type) {
            0 -> {
                val info = response as BaseInfo<*>
                val dialog = owner as ShareOrderDialog
                when {
                    // A failed response or a null value hides the trend view instead of drawing
                    // it.
                    !info.isSuccessful || info.value == null -> dialog.binding.mtvTrendView.visibility = View.GONE
                    else -> dialog.binding.mtvTrendView.setTrendData(info.value as TrendInfo)
                }
                // Loading ends after either branch, whether the chart was drawn or hidden.
                dialog.binding.loadingLayout.setStatus(LoadingLayout.SUCCESS)
            }
            else -> {
                val info = response as BaseInfo<*>
                val callback = owner as ErrorHandlingCallBack
                val result = BaseInfo<Any>()
                // The value is cast to DepositLimitInfo?; a value of another type throws here
                // before complete is called.
                result.value = info.value as DepositLimitInfo?
                when {
                    !info.isSuccessful || info.value == null -> {
                        result.isSuccessful = false
                        // Only the failure path copies the response's error code into the result.
                        result.errCode = info.errCode
                        callback.complete(result)
                    }
                    else -> {
                        result.isSuccessful = true
                        callback.complete(result)
                    }
                }
            }
        }
    }
}
