package com.zalnotix.app.splash.view

import android.content.DialogInterface
import com.zalnotix.module.core.web.WebFragment
import io.reactivex.ObservableEmitter

/**
 * type decides what target is cast to; a type paired with the wrong target throws
 * ClassCastException. Other types do nothing (the PositionsFragment branch of another version is
 * in DismissListenerOtherCases.kt).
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
                if (fragment.pendingRequestCode == -1) {
                    fragment.filePathCallback?.let {
                        it.onReceiveValue(null)
                        fragment.filePathCallback = null
                    }
                }
            }

            2 -> { // RetryDialog
                @Suppress("UNCHECKED_CAST")
                val emitter = target as ObservableEmitter<Boolean>
                // Sends true and then completes, so whatever waits on the retry dialog carries on.
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }
}
