/*
 * Supplies the first-layer cards' vertical margin in pixels from the view's resources.
 */
package com.usercentrics.sdk.ui.firstLayer

import com.usercentrics.sdk.ui.R

internal class CardsVerticalMarginProvider(
    private val view: UCFirstLayerView
) : Function0<Int> {
    override fun invoke(): Int = view.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerCardsVerticalMargin)
}
