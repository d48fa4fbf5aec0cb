/*
 * Bundles the URL-opening and cookies-dialog callbacks into one SecondLayerActions instance, built
 * once at construction and exposed unchanged as linkActions.
 */
package com.usercentrics.sdk.ui.mappers

import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerViewModelImpl.CookiesDialogFunction
import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerViewModelImpl.UrlOpenerFunction

internal class LinkActionsMapper(
    onOpenUrl: UrlOpenerFunction,
    onShowCookiesDialog: CookiesDialogFunction
) {

    val linkActions = SecondLayerActions(
        openUrl = onOpenUrl,
        showCookiesDialog = onShowCookiesDialog
    )
}
