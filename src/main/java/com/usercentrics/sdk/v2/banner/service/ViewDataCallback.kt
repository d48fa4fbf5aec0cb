/*
 * When run through dispatchMain, this callback wraps the controller id from the legacy settings,
 * the service's variant and the built view settings into PredefinedUIViewData. It then passes that
 * data to the caller's callback.
 */
package com.usercentrics.sdk.v2.banner.service

import com.usercentrics.sdk.models.settings.LegacyExtendedSettings
import com.usercentrics.sdk.models.settings.PredefinedUIViewSettings
import com.usercentrics.sdk.v2.banner.model.PredefinedUIViewData

internal class ViewDataCallback(
    private val callback: (PredefinedUIViewData) -> Unit,
    private val settingsLegacyData: LegacyExtendedSettings,
    private val impl: BannerViewDataServiceImpl,
    private val it: PredefinedUIViewSettings
) : Function0<Unit> {

    override fun invoke() {
        callback(
            PredefinedUIViewData(
                settingsLegacyData.controllerId,
                impl.variant,
                it
            )
        )
    }
}
