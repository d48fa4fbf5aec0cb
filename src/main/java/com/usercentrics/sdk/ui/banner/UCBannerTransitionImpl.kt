/*
 * Puts the banner container inside a full-screen overlay layout, built lazily on first access, and
 * reveals both either at once or on a later main-thread pass. wrapperView returns that same
 * overlay layout.
 */
package com.usercentrics.sdk.ui.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.usercentrics.sdk.ui.theme.UCThemeData

internal class UCBannerTransitionImpl(
    val context: Context,
    val theme: UCThemeData,
    val bannerContainerView: UCBannerContainerView,
    val animated: Boolean
) {
    /**
     * Left null, so the overlay uses the theme's overlay color, and gets no background when that
     * is null too.
     */
    val backgroundColor: Int? = null

    private val dialogLayout by lazy {
        FrameLayout(context).apply {
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The container must have no parent when the overlay is first built, because Android
            // allows a view only one parent.
            addView(bannerContainerView)

            (this@UCBannerTransitionImpl.backgroundColor ?: theme.colorPalette.overlayColor)?.let { backgroundColor ->
                setBackgroundColor(backgroundColor)
            }
        }
    }

    val wrapperView: View by lazy {
        dialogLayout
    }

    fun show() {
        if (animated) {
            // Posting defers the reveal to a later main-looper pass, so the view changes run on
            // the main thread.
            Handler(Looper.getMainLooper()).post {
                showWithAnimation()
            }
        } else {
            dialogLayout.visibility = View.VISIBLE
            bannerContainerView.visibility = View.VISIBLE
        }
    }

    private fun showWithAnimation() {
        wrapperView.apply {
            visibility = View.VISIBLE
        }

        dialogLayout.apply {
            visibility = View.VISIBLE
        }

        // The overlay becomes visible together with the banner container.
        bannerContainerView.visibility = View.VISIBLE
    }

    companion object
}
