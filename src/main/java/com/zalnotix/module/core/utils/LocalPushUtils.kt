/*
 * Sends local notification and interceptor broadcasts through explicit intents, and does nothing
 * when the context is null. Two shared, process-wide lists of order ids decide whether a trade
 * notice goes out. A close notice is dropped when any of its ids was seen before. An open notice
 * is dropped for ids recorded through saveExecutedId2Cache, so that call must come before
 * pushOpenTrade to suppress an order.
 */
package com.zalnotix.module.core.utils

import android.content.Context
import android.content.Intent
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver
import com.zalnotix.module.core.broadcastreceivers.LocalPushReceiver

/**
 * 自定义的本地通知工具类.
 */
class LocalPushUtils {

    companion object {
        /**
         * Order ids already handled by pushCloseTrade; this class only adds to it, so it grows for
         * the life of the process.
         */
        val currentOrderIds = ArrayList<String>()
        /**
         * Filled by saveExecutedId2Cache and read by pushOpenTrade; nothing here removes entries.
         */
        val executedOrderIds = ArrayList<String>()

        /**
         * 触发拦截器
         */
        @JvmOverloads
        fun pushInterceptorReceiver(context: Context?, dealType: Int, isSwitchReal: Boolean = false) {
            // With @JvmOverloads, Java callers also get an overload without isSwitchReal, which
            // then defaults to false.
            if (context != null) {
                val intent = Intent(context, InterceptorReceiver::class.java)
                intent.putExtra("deal_type", dealType)
                intent.putExtra("switch_type", isSwitchReal)
                context.sendBroadcast(intent)
            }
        }

        /**
         * Reports ids recorded by pushCloseTrade even when that call sent nothing.
         */
        fun isContainCurrentOrder(orderId: String) = currentOrderIds.contains(orderId)

        fun notManualCancel(
            context: Context?,
            title: String?,
            subtitle: String?,
            content: String?,
            reason: String?,
            symbol: String?,
            orderId: String?
        ) {
            if (context != null) {
                val intent = Intent(context, LocalPushReceiver::class.java)
                intent.putExtra("type", 110) // 通知类型
                intent.putExtra("title", title) // 标题
                intent.putExtra("subtitle", subtitle) // 子标题
                intent.putExtra("content", content) // 内容描述
                intent.putExtra("reason", reason)  // 取消原因
                intent.putExtra("symbol", symbol)  // symbol
                intent.putExtra("id", orderId) // order id
                context.sendBroadcast(intent)
            }
        }

        /**
         * 平仓推送
         */
        @Synchronized
        fun pushCloseTrade(context: Context?, title: String?, subtitle: String?, content: String?, orderIds: List<String>) {
            if (context != null) {

                /**
                 * 获取 List 中重复的数据
                 */
                var count = 0
                // Every id is checked and unseen ones are recorded even when the notice is then
                // dropped: with seen [A] and input [A, B], count is 1, B is added and nothing is
                // sent, and a later call with [B] is dropped too. An empty list always sends.
                for (i in orderIds) {
                    if (currentOrderIds.contains(i)) {
                        count++
                    } else {
                        currentOrderIds.add(i)
                    }
                }
                if (count > 0) return
                val intent = Intent(context, LocalPushReceiver::class.java)
                intent.putExtra("type", 110) // 通知类型
                intent.putExtra("title", title) // 标题
                intent.putExtra("subtitle", subtitle) // 子标题
                intent.putExtra("content", content) // 内容描述
                // Any exception from sendBroadcast is caught and ignored, so the caller gets no
                // sign of a failed send.
                try {
                    context.sendBroadcast(intent)
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 开仓推送
         */
        fun pushOpenTrade(context: Context?, title: String?, subtitle: String?, content: String?, orderId: String) {
            if (context != null) {
                // Unlike the close path, this check does not record the id, so repeated calls for
                // an unexecuted order each send a notice.
                if (!executedOrderIds.contains(orderId)) {
                    val intent = Intent(context, LocalPushReceiver::class.java)
                    intent.putExtra("type", 110) // 通知类型
                    intent.putExtra("title", title) // 标题
                    intent.putExtra("subtitle", subtitle) // 子标题
                    intent.putExtra("content", content) // 内容描述
                    context.sendBroadcast(intent)
                }
            }
        }

        /**
         * 修改推送
         */
        fun pushOrderEdit(context: Context?, title: String?) {
            if (context != null) {
                val intent = Intent(context, LocalPushReceiver::class.java)
                // Edit notices use type 111 and carry only the title.
                intent.putExtra("type", 111) // 通知类型
                intent.putExtra("title", title) // 标题
                context.sendBroadcast(intent)
            }
        }

        fun saveExecutedId2Cache(orderId: String) {
            executedOrderIds.add(orderId)
        }
    }
}
