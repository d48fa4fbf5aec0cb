/*
 * Observes one of two streams, selected by kind. One is a periodic tick that manages a cached
 * subscription and a countdown, and the other is a withdraw-limit response passed on to
 * WithdrawCallBack. The tick's state lives in PickerCache (cachedSessionSource, cachedTime,
 * cachedFlag), so it is shared with any other code that uses that object. onComplete does nothing
 * for any kind.
 */
package listener

import com.zalnotix.module.base.BaseApplication
import app.ui.callbacks.WithdrawCallBack
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.WithdrawLimitInfo
import com.zalnotix.module.core.provider.IUserProvider
import app.dispatch.FeatureInitTask
import factory.BaseInfoFactory
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.picker.PickerCache
import app.trade.TradeOrderRepository
import app.util.NetworkUtils

/**
 * One observer for several streams. Kind 1 is a tick handled with IUserProvider. Any other kind
 * delivers a withdraw limit to WithdrawCallBack. (Kinds 0 and 2, which nothing constructs, are in
 * ResultObserverOtherCases.kt.)
 */
class ResultObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Observer<Any> {
    private fun onStartLoading() {
    }

    private fun onStopLoading() {
    }

    private fun onRetry() {
    }

    private fun onFinished() {
    }

    private fun onFailure(throwable: Throwable) {
    }

    private fun onNetworkError(throwable: Throwable) {
    }

    private fun onDisposableReady(disposable: Disposable) {
    }

    /**
     * Kind 1 stores the subscription in PickerCache.cachedSessionSource, where onNext may dispose
     * it.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            1 -> PickerCache.cachedSessionSource = disposable
            else -> {
            }
        }
    }

    override fun onNext(item: Any) {
        when (kind) {
            1 -> {
                (item as Number).toLong()
                val userProvider = target as IUserProvider
                // A logged-in user who is not SMS-verified keeps the stored subscription. For
                // anyone else it is disposed if still live and then cleared, yet the countdown
                // below still runs for this tick.
                if (userProvider.isLoggedIn() && !userProvider.isSmsVerified()) {
                } else {
                    val cachedSessionSource = PickerCache.cachedSessionSource
                    if (cachedSessionSource != null && !cachedSessionSource.isDisposed) {
                        cachedSessionSource.dispose()
                    }
                    PickerCache.cachedSessionSource = null
                }
                // The countdown moves only while the app is in the foreground, no guide is shown and the
                // network is available. Each tick takes 3 off, e.g. 7 → 4 → 1 → -2.
                if (BaseApplication.instance.isForeground && !AppState.isGuideShown && NetworkUtils.isNetworkAvailable()
                ) {
                    val countDown = PickerCache.cachedTime
                    if (countDown > 0) {
                        PickerCache.cachedTime = countDown - 3
                    }
                    println(FeatureInitTask.appendLong(PickerCache.cachedTime, "countDownDelayTime "))
                    // Once the countdown is at or below zero and cachedFlag is false, it is pinned
                    // to 0 and open orders are fetched. Because 0 is never decremented (e.g. 2 →
                    // -1 → 0 with a fetch), each later qualifying tick fetches again until
                    // cachedFlag is set.
                    if (PickerCache.cachedTime <= 0 && !PickerCache.cachedFlag) {
                        PickerCache.cachedTime = 0L
                        TradeOrderRepository.fetchOpenOrders().subscribe()
                    }
                }
            }

            else -> {
                val inputBaseInfo = item as BaseInfo<*>
                val callback = target as WithdrawCallBack
                val baseInfo: BaseInfo<WithdrawLimitInfo> = BaseInfo<WithdrawLimitInfo>()
                // The cast throws ClassCastException if the response value is not a
                // WithdrawLimitInfo. The result counts as successful only when the input is
                // successful and its value is non-null.
                baseInfo.value = inputBaseInfo.value as WithdrawLimitInfo?
                if (inputBaseInfo.isSuccessful && inputBaseInfo.value != null) {
                    baseInfo.isSuccessful = true
                    callback.complete(baseInfo as BaseInfo<Any>)
                } else {
                    // On failure only errCode is copied, and the input's message is not passed on.
                    baseInfo.isSuccessful = false
                    baseInfo.errCode = inputBaseInfo.errCode
                    callback.complete(baseInfo as BaseInfo<Any>)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            1, 2 -> {}
            else -> {
                // For kinds other than 1 and 2, an error still completes the callback with an info
                // from BaseInfoFactory.create(false) that carries the throwable's message.
                val baseInfo: BaseInfo<WithdrawLimitInfo?> =
                    BaseInfoFactory.create<WithdrawLimitInfo?>(false)
                baseInfo.message = ThrowableMessages.getMessage(e)
                (target as WithdrawCallBack).complete(baseInfo as BaseInfo<Any>)
            }
        }
    }

    override fun onComplete() {
        when (kind) {
            0, 1, 2 -> {}
            else -> {}
        }
    }
}
