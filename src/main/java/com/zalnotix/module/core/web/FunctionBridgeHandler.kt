/*
 * Wraps a lambda as a bridge handler under the given function name, so each page call hands its
 * raw data and result callback straight to that lambda.
 */
package com.zalnotix.module.core.web

import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.easybridge.handler.BaseBridgeHandler

class FunctionBridgeHandler(
    webView: EasyBridgeWebView, functionName: String,
    val handlerFunction: (data: String?, callBack: ResultCallBack) -> Unit
) : BaseBridgeHandler(functionName, webView) {
    override fun onCall(data: String?, callBack: ResultCallBack) {
        handlerFunction.invoke(data, callBack)
    }
}
