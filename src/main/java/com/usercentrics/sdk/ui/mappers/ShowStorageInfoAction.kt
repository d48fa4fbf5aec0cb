/*
 * Binds one storage-information button's data to a no-argument callback that hands it to the
 * cookies-dialog action when invoked.
 */
package com.usercentrics.sdk.ui.mappers

import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationButtonInfo

internal class ShowStorageInfoAction(
    private val secondLayerActions: SecondLayerActions,
    private val storageInformationButton: PredefinedUIStorageInformationButtonInfo
) : () -> Unit {

    override fun invoke() {
        secondLayerActions.showCookiesDialog(storageInformationButton)
    }
}
