/*
 * On a successful result, parses the deep link for the held activity. Otherwise it hands the
 * optional callback the info given to the constructor, not the received result.
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import da.InfoCallback

class DeepLinkCallBack(private val activity: Activity, val callback: InfoCallback?, private val info: BaseInfo<Boolean>) : CallBack() {
    override fun complete(t: Any) {
        val infoObject = t as BaseInfo<*>
        if (infoObject.isSuccessful) {
            SetAPPUtil.parseDeepLink(activity)
        } else {
            callback?.onResult(info)
        }
    }
}
