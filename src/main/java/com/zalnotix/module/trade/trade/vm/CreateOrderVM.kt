/*
 * Creates orders and sends debounced submitOrder requests. createOrder posts Loading to
 * orderResult, then runs ExecuteCreateOrderCoroutine on Dispatchers.IO inside viewModelScope and
 * posts its return value as success. submitOrder stops early when its guards fail. Otherwise it
 * either launches ExecuteRequestCoroutine at once or schedules a DelayedOrderTask on the
 * main-looper handler, replacing any earlier pending task. handler, pendingTask and lastCallTime
 * form the debounce state, and onCleared cancels the queued task and resets the timer.
 */
package com.zalnotix.module.trade.trade.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.SafeLaunchBlock
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.trade.model.CreateOrderInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import app.channel.CountryConfigManager
import locator.ServiceLocator2
import app.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.EmptyCoroutineContext

class CreateOrderVM : ViewModel() {

    /**
     * The latest delayed task. Each submitOrder call that passes the guards removes it from the
     * handler before deciding again.
     */
    var pendingTask: DelayedOrderTask? = null
    val aggregateInfo = StateLiveData<ActivityAggregateInfo>()
    val orderResult = StateLiveData<BaseInfo<OrderInfo>>()

    val handler = Handler(Looper.getMainLooper())
    /**
     * Epoch millis of the last submitOrder call that passed the guards; 0 means no such call yet.
     */
    val lastCallTime = AtomicLong(0)
    val debounceDelay = 1000L // 1秒

    /** 创建订单接口  */
    fun createOrder(createOrderInfo: CreateOrderInfo) {
        orderResult.postLoading()
        val coroutineCallback = CoroutineCallback()
        coroutineCallback.block = {
            orderResult.postSuccess(withContext(Dispatchers.IO) { ExecuteCreateOrderCoroutine(createOrderInfo, this@CreateOrderVM)() })
        }
        viewModelScope.launch(CallbackExceptionHandler(coroutineCallback) + EmptyCoroutineContext) {
            SafeLaunchBlock(coroutineCallback)(this)
        }
    }


    fun submitOrder(parameterStr: String, symbol: String, direction: String, productCode: String, isMarket: Boolean) {
        // When the toggle reports not open, the user provider reports SMS verified, or the network
        // is unavailable, no request is sent and lastCallTime is left unchanged.
        if (CountryConfigManager.getInstance().toggleInfo.isOrderAwardNotOpen()
            || (ServiceLocator2.getInstance().userProvider).isSmsVerified()
            || NetworkUtils.isNetworkAvailable().not()
        ) {
            return
        }
        // 取消之前的任务
        pendingTask?.let { handler.removeCallbacks(it) }

        // 检查时间间隔
        val currentTime = System.currentTimeMillis()
        val timeSinceLastCall = currentTime - lastCallTime.get()

        // The first call (lastCallTime 0) and any call within 1000 ms of the previous one are
        // delayed. For example, calls at 5000 and 5400 ms leave one task due at 6400 ms, while a
        // later call at 7000 ms runs at once because 1600 > 1000.
        if (timeSinceLastCall > debounceDelay && lastCallTime.get() != 0L) {
            // 间隔大于1秒，立即执行
            val coroutineCallback = CoroutineCallback()
            coroutineCallback.block = {
                ExecuteRequestCoroutine(this@CreateOrderVM, parameterStr,symbol,direction,productCode,isMarket)()
            }
            // Errors on the immediate path are dropped, and no observer is notified.
            coroutineCallback.onError = { _: Throwable -> }
            viewModelScope.launch(CallbackExceptionHandler(coroutineCallback) + EmptyCoroutineContext) {
                SafeLaunchBlock(coroutineCallback)(this)
            }

        } else {
            // 首次调用或间隔不大于1秒，延迟执行
            val newTask = DelayedOrderTask(this@CreateOrderVM, parameterStr,symbol,direction,productCode,isMarket)
            // Runs on the main thread after 1000 ms unless a later call or onCleared removes it
            // first.
            handler.postDelayed(newTask, debounceDelay)
            pendingTask = newTask
        }

        // 更新最后调用时间
        lastCallTime.set(currentTime)
    }


    /**
     * Removes a still-queued task so it cannot run after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // 清理资源
        pendingTask?.let { handler.removeCallbacks(it) }
        pendingTask = null
        lastCallTime.set(0)
    }
}
