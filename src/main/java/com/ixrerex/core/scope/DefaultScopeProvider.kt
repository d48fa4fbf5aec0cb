/*
 * Supplies four coroutine scopes, one for each dispatcher given to the constructor: main,
 * main-immediate, background and IO. Each scope is built lazily the first time it is read.
 * runOnMain launches a block in the main-immediate scope and postOnMain launches one in the main
 * scope, and both return the launched Job. cancelAll cancels only the scopes that have already
 * been created. fork returns a new provider that shares the dispatchers but builds its own scopes,
 * so cancelling one provider leaves the other's coroutines running.
 */
package com.ixrerex.core.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DefaultScopeProvider(

    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val mainImmediateDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    override val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,

    ) : ScopeProviderInterface {

    /**
     * The Lazy is held as a field, not as a `by lazy` delegate, so cancelAll can call
     * isInitialized() without creating the scope. CoroutineScope(dispatcher) adds a plain Job, so
     * a failing child coroutine cancels the whole scope.
     */
    private val mainScopeLazy = lazy {
        createMainScope(this)
    }
    override val mainScope
        get() = mainScopeLazy.value

    private val mainImmediateScopeLazy = lazy {
        createMainImmediateScope(this)
    }
    override val mainImmediateScope
        get() = mainImmediateScopeLazy.value

    private val backgroundScopeLazy = lazy {
        createBackgroundScope(this)
    }
    override val backgroundScope
        get() = backgroundScopeLazy.value

    private val ioScopeLazy = lazy {
        createIoScope(this)
    }
    override val ioScope
        get() = ioScopeLazy.value

    /**
     * With the default Dispatchers.Main.immediate, a call made on the main thread starts the block
     * at once instead of posting it. postOnMain's Dispatchers.Main always dispatches.
     */
    override fun runOnMain(func: suspend () -> Unit) = mainImmediateScope.launch {
        func()
    }

    override fun postOnMain(func: suspend () -> Unit) = mainScope.launch {
        func()
    }

    /**
     * A cancelled scope stays cached in its Lazy, and later launches in it complete as cancelled
     * without running. After this call, new work needs a new provider, for example one from
     * fork().
     */
    override fun cancelAll() {
        if (mainScopeLazy.isInitialized())
        {
            mainScope.coroutineContext.cancel()
        }
        if (mainImmediateScopeLazy.isInitialized())
        {
            mainImmediateScope.coroutineContext.cancel()
        }
        if (backgroundScopeLazy.isInitialized())
        {
            backgroundScope.coroutineContext.cancel()
        }
        if (ioScopeLazy.isInitialized())
        {
            ioScope.coroutineContext.cancel()
        }
    }

    /**
     * Only the dispatchers are copied. The new instance's lazies are unset, so its scopes are
     * built fresh on first access.
     */
    override fun fork(): ScopeProviderInterface = DefaultScopeProvider(
        mainDispatcher = mainDispatcher,
        mainImmediateDispatcher = mainImmediateDispatcher,
        backgroundDispatcher = backgroundDispatcher,
        ioDispatcher = ioDispatcher
    )

    /**
     * The builders take the provider as a parameter and read its dispatcher only when the matching
     * lazy first runs.
     */
    companion object {
        private fun createMainScope(provider: DefaultScopeProvider) = CoroutineScope(provider.mainDispatcher)
        private fun createMainImmediateScope(provider: DefaultScopeProvider) = CoroutineScope(provider.mainImmediateDispatcher)
        private fun createBackgroundScope(provider: DefaultScopeProvider) = CoroutineScope(provider.backgroundDispatcher)
        private fun createIoScope(provider: DefaultScopeProvider) = CoroutineScope(provider.ioDispatcher)
    }
}
