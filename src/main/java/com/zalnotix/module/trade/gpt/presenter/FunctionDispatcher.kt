/*
 * Packs several small callbacks into one Function2, with type selecting the branch and each branch
 * casting p1 and p2 to what it needs. Branch 2 syncs a session token from a web payload into the
 * shared request headers, and branch 3 returns a string resource id; the other branches return
 * Unit.
 */
package com.zalnotix.module.trade.gpt.presenter

import app.appinfo.RequestHeaders
import org.greenrobot.eventbus.EventBus
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.trade.R
import com.ft.sdk.garble.utils.TrackLog
import events.LoginStateEvent
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * type picks the behaviour, and p1 and p2 are cast per branch. Arguments of the wrong type throw
 * ClassCastException. (Type 0 and the else type: FunctionDispatcherOtherCases.kt.)
 */
class FunctionDispatcher(val type: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            1 -> {
                val page = p1 as String?
                TrackLog.d("webView", "openNativePage->$page")
                return Unit
            }

            2 -> {
                val payload = p1 as String?
                val callback = p2 as ResultCallBack
                // A null payload, malformed JSON, or a token equal to the current Session-Token
                // header does nothing further, so the callback hears only about an actual token
                // change.
                payload?.let {
                    try {
                        val payloadJson = JSONObject(payload)
                        if (payloadJson.has("Session-Token")) {
                            val token = payloadJson.getString("Session-Token")
                            if (token != RequestHeaders.getHeader("Session-Token")) {
                                val sessionToken = payloadJson.getString("Session-Token")
                                RequestHeaders.putHeader("Session-Token", sessionToken)
                                val result = JSONObject()
                                result.put("Session-Token", sessionToken)
                                callback.onResult(result.toString())
                                // Posts a logged-in event after the header is updated, so
                                // LoginStateEvent handlers see the new token.
                                EventBus.getDefault().post(LoginStateEvent(true))
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                val price = p1 as BigDecimal
                val currentPrice = p2 as BigDecimal
                // compareTo ignores scale, so 1.0 and 1.00 count as equal; price 100 with current
                // 105 gives stop-loss, while price 110 gives limit.
                val isAtOrBelowCurrent = price.compareTo(currentPrice) <= 0
                return if (isAtOrBelowCurrent) R.string.create_stoploss_order else R.string.create_limit_order
            }

        }
        return Unit
    }

}
