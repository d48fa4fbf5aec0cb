/*
 * Frames banner content in a themed container whose only inner layout animates its children's size
 * changes.
 */
package com.usercentrics.sdk.ui.banner

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.usercentrics.sdk.ui.theme.UCThemeData

@SuppressLint("ViewConstructor")
internal class UCBannerContainerView(
    private val context: Context,
    val theme: UCThemeData,
    val themedContext: ContextThemeWrapper
) : FrameLayout(themedContext) {
    val contentLayout: FrameLayout

    init {
        contentLayout = FrameLayout(themedContext).also { layout ->
            layout.layoutTransition = LayoutTransition().apply {
                // CHANGING is off by default in a LayoutTransition; enabling it animates bounds
                // changes of children that are not being added or removed.
                enableTransitionType(LayoutTransition.CHANGING)
            }
            addView(layout)
        }
    }
}
