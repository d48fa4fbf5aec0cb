package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import kotlinx.coroutines.launch

/**
 * The debounced request of CreateOrderVM.submitOrder: posted on the vm's handler, it runs the
 * same request as an immediate call, whose errors are swallowed too.
 */
class DelayedOrderTask(
    private val vm: CreateOrderVM,
    private val parameterStr: String,
    private val symbol: String,
    private val direction: String,
    private val productCode: String,
    private val isMarket: Boolean
) : Runnable {
    override fun run() {
        val callback = CoroutineCallback()
        callback.block = { ExecuteRequestCoroutine(vm, parameterStr, symbol, direction, productCode, isMarket)() }
        callback.onError = { _: Throwable -> }
        vm.viewModelScope.launch(CallbackExceptionHandler(callback)) { callback.block() }
    }
}
