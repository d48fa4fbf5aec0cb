package com.usercentrics.sdk.ui.firstLayer

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.usercentrics.sdk.ui.R

internal class ScrollContainerFactory(
    private val context: Context,
    private val view: UCFirstLayerView
) : Function0<NestedScrollView> {
    /**
     * Every call builds a new container with the same id and also sets the view's orientation as a
     * side effect.
     */
    override fun invoke(): NestedScrollView = NestedScrollView(context).apply {
        id = R.id.ucBannerFirstLayerScrollContainer
        // Sets the orientation of the first layer view itself, not of the scroll container
        view.orientation = LinearLayoutCompat.VERTICAL
        // Stretches the child to the viewport height when the content is shorter.
        isFillViewport = true
    }
}
