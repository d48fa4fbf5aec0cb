// Kinds 0 (PriceAlertDialog's alert list) and 2 (EditPendingOrderActivity's freeze-time tick) of listener.ResultObserver: nothing constructs them, and they read members the built PriceAlertDialog/EditPendingOrderActivity lack (compositeDisposable, timerDisposable, orderDetails, ...); moved out unchanged so that ResultObserver (TradeSocketHandler's, on the start path) compiles. Not built.
package listener

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.alert.view.PriceAlertDialog
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import java.math.BigDecimal

class ResultObserverOtherCases(val target: Any, val kind: Int) {
    /**
     * Kind 0 adds the subscription to the dialog's composite, where it is held with the dialog's
     * other subscriptions. Kind 2 stores it in timerDisposable, overwriting any earlier one. Every
     * other kind drops it.
     */
    fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        when (kind) {
            0 -> (target as PriceAlertDialog).compositeDisposable.add(disposable)
            2 -> {
                (target as EditPendingOrderActivity).timerDisposable = disposable
            }
        }
    }

    fun onNext(item: Any) {
        when (kind) {
            0 -> {
                val baseInfo = item as BaseInfo<*>
                val dialog = target as PriceAlertDialog
                // A failed response shows its message and leaves the current list untouched. A
                // successful one is ignored when its list is null or the dialog has no adapter
                // yet.
                if (!baseInfo.isSuccessful) {
                    dialog.showError(baseInfo.message)
                } else {
                    val list = baseInfo.value as List<PriceAlertInfo>?
                    if (list == null) {
                        return
                    }
                    val alertAdapter = dialog.adapter
                    if (alertAdapter == null) {
                        return
                    }
                    // The sorted copy becomes the adapter's new data. The list title group is then
                    // set to 8 (View.GONE) when the copy is empty and 0 (View.VISIBLE) otherwise;
                    // a null binding skips this step.
                    val sortedList: MutableList<Any?> =
                        ArrayList<Any?>(list.sortedWith(SortComparator(0)))
                    alertAdapter.setNewData(sortedList)
                    val mBinding = dialog.binding
                    if (mBinding != null) {
                        mBinding.groupListTitle.setVisibility(if (sortedList.isEmpty()) 8 else 0)
                    }
                }
            }
            2 -> {
                (item as Number).toLong()
                val activity = target as EditPendingOrderActivity
                val details = activity.orderDetails
                // Each emission re-reads the order details, instrument info, minimum freeze pair
                // and pending price view. It returns without changes when any of them is null.
                if (details == null) {
                    return
                }
                val instrumentInfo = details.instrumentInfo
                if (instrumentInfo == null) {
                    return
                }
                val minFreeze = instrumentInfo.getMinFreezeLeveragePair()
                if (minFreeze == null) {
                    return
                }
                val mBinding = activity.binding
                if (mBinding != null) {
                    val priceInput = mBinding.pendingPriceView
                    if (priceInput == null) {
                        return
                    }
                    // Freeze time turns on when the order leverage is at least the pair's first
                    // value cut to an int. With a first value of 100.9, the bound is 100: leverage
                    // 100 turns freeze time on, while 99.5 leaves it off.
                    priceInput.setIsFreezeTime(
                        details.orderInfo.leverage.compareTo(
                            BigDecimal.valueOf(
                                (minFreeze.first as Number).toInt().toLong()
                            )
                        ) >= 0
                    )
                }
            }
        }
    }

    fun onError(e: Throwable) {
        when (kind) {
            // Only kind 0 reacts to errors, showing the throwable's message text in the dialog.
            0 -> {
                (target as PriceAlertDialog).showError(ThrowableMessages.getMessage(e))
            }
        }
    }
}
