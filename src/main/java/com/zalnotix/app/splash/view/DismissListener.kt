package com.zalnotix.app.splash.view

import android.content.DialogInterface
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.trade.position.view.PositionsFragment
import stream.EventSinkImpl

/**
 * type decides what target is cast to; a type paired with the wrong target throws
 * ClassCastException.
 */
class DismissListener(private val target: Any?, private val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> { // SplashActivity
                val activity = target as SplashActivity
                activity.errorView = null
            }

            1 -> { // WebFragment
                val fragment = target as WebFragment
                // Only for a pending file pick: the chooser gets null so it isn't left waiting,
                // then it is cleared so it's answered just once.
                if (fragment.lastRequestCode == -1) {
                    fragment.filePathCallback?.let {
                        it.onReceiveValue(null)
                        fragment.filePathCallback = null
                    }
                }
            }

            2 -> { // RetryDialog
                val emitter = target as EventSinkImpl<Boolean>
                // Sends true and then completes, so whatever waits on the retry dialog carries on.
                emitter.onNext(true)
                emitter.onComplete()
            }

            else -> { // 默认处理 PositionsFragment
                val fragment = target as PositionsFragment
                fragment.depositDialogShown = false
            }
        }
    }
}
