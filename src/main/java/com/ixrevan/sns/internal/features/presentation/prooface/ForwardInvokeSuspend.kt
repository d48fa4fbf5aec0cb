/*
 * Calls the given suspend function once, in the caller's coroutine.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

internal class ForwardInvokeSuspend {
    suspend fun invoke(function: suspend () -> Unit) {
        function()
    }
}
