/*
 * Finishes the account switch begun on start-up: on success it goes on to the popup step without
 * reload, and on failure it reports the original start-up info.
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import callbacks.BaseInfoCallback
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack

class SwitchCallBack(private val activity: Activity, private val listener: BaseInfoCallback?, private val info: BaseInfo<Boolean>) : CallBack<BaseInfo<Any>>() {
    override fun complete(obj: BaseInfo<Any>) {
        if (obj.isSuccessful) {
            SetAPPUtil.parseDeepLink(activity, false)
        } else {
            listener?.accept(info)
        }
    }
}
