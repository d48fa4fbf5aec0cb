/*
 * Picks one callback body by an integer kind and runs it against a captured object, so one class
 * can serve as many one-argument functions. A caller fixes the target and kind when it builds the
 * instance; each invoke then casts its argument and acts on that target. Kinds 3, 4, 6 and 7 turn
 * load states or errors into view or view-model state, kind 15 builds a view binding, and any
 * other kind does nothing.
 */
package com.ixrerex.defaultui.view

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment
import com.zalnotix.app.opportunity.vm.StrategyVM
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.trade.search.vm.RankVM
import com.zalnotix.module.base.net.exception.ThrowableMessages

/**
 * Single [Function1] that runs one of several callback bodies, chosen by [kind],
 * against the captured [target].
 */
class SwitchCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts target and p1 to fixed types, so pairing a kind with the wrong objects
     * throws ClassCastException at the cast. Kind 15 returns the inflated binding; the other
     * branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                val fragment = target as TecIndicatorEntryFragment
                val loadState = p1 as StateLiveData.LoadState?
                when (loadState) {
                    StateLiveData.LoadState.Loading -> {
                        // The Loading status is skipped while isLoading is set, and the flag is
                        // cleared below after every state. For example, if isLoading is true, the
                        // first Loading changes nothing, and the next Loading sets status 4.
                        if (!fragment.isLoading) {
                            fragment.binding?.loadingLayout?.setStatus(4)
                        }
                    }
                    StateLiveData.LoadState.Error -> {
                        fragment.binding?.loadingLayout?.setStatus(2)
                    }
                    else -> Unit
                }
                fragment.isLoading = false
                Unit
            }
            4 -> {
                val viewModel = target as StrategyVM
                // The raw Throwable is passed through ThrowableMessages before posting, unlike
                // kind 6, which posts the exception's own message.
                val mapped = ThrowableMessages.getMessage(p1 as Throwable)
                viewModel.toastState.postError(mapped, false)
                Unit
            }
            6 -> {
                val viewModel = target as SplashDataVM
                val message = (p1 as Throwable).message
                // A Throwable with a null message posts nothing, so the error is dropped silently.
                if (message != null) {
                    viewModel.pingHostState.postError(message, true)
                }
                Unit
            }
            7 -> {
                val viewModel = target as RankVM
                val mapped = ThrowableMessages.getMessage(p1 as Throwable)
                viewModel.favoriteResult.postError(mapped, false)
                Unit
            }
            15 -> {
                val inflater = target as LayoutInflater
                val binding = p1 as Class<*>
                // This looks up a static inflate(LayoutInflater) on the given binding class and
                // calls it with a null receiver. It throws if the class lacks that method.
                binding.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding
            }
            else -> Unit
        }
    }
}
