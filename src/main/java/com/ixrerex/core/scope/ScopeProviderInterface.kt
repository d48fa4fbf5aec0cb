/*
 * Contract for an injectable provider of coroutine dispatchers and their matching scopes, with
 * helpers that launch work on main, cancel the provider's scopes, and fork a provider with
 * independent scopes.
 */
package com.ixrerex.core.scope

import com.ixrerex.core.Injected
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Injected
interface ScopeProviderInterface {

    val mainDispatcher: CoroutineDispatcher
    val mainImmediateDispatcher: CoroutineDispatcher
    val backgroundDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher

    val mainScope: CoroutineScope
    val mainImmediateScope: CoroutineScope
    val backgroundScope: CoroutineScope
    val ioScope: CoroutineScope

    fun runOnMain(func: suspend () -> Unit): Job
    fun postOnMain(func: suspend () -> Unit): Job

    fun cancelAll()

    fun fork(): ScopeProviderInterface

}
