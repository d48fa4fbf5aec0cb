/*
 * Supplies the first-layer popup margin in pixels, read from the view's resources on every
 * invocation.
 */
package com.usercentrics.sdk.ui.banner

import com.usercentrics.sdk.ui.R

internal class FirstLayerMarginProvider(private val view: UCBannerContainerView): () -> Int {

    override fun invoke(): Int =
        view.resources
            .getDimensionPixelOffset(R.dimen.ucFirstLayerPopupMargin)
}
