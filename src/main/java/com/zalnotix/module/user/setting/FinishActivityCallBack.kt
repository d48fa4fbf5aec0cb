/*
 * Callback that closes the given settings activity when complete runs, ignoring its data.
 */
package com.zalnotix.module.user.setting

import com.zalnotix.module.core.model.CallBack

class FinishActivityCallBack(private val activity: SettingsActivity) : CallBack<Any>() {

    override fun complete(data: Any?) {
        activity.finish()
    }
}
