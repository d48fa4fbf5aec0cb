/*
 * Listens to window layout changes on the guide screen. When the first folding feature is flat or
 * half-opened, it sets the banner to half the screen height. It changes whichever banner is in
 * use, the onboard fragment's pager or the activity's own view.
 */
package com.zalnotix.app.splash.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.zalnotix.app.databinding.FragOnboardBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the banner height to half the screen when a folding feature is flat or half-opened.
 */
class FoldStateCollector(private val activity: GuideActivity) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(info: WindowLayoutInfo) {
        // Only the first FoldingFeature counts; with none, folding is null, both checks below are
        // false and nothing changes.
        val folding = info.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
        val isFlat = folding?.state == FoldingFeature.State.FLAT
        val isHalfOpened = folding?.state == FoldingFeature.State.HALF_OPENED
        if (isFlat || isHalfOpened) {
            if (activity.useOnboardFragment) {
                val fragment = activity.onboardFragment
                // A missing fragment or binding leaves the banner untouched.
                val binding = fragment?.binding as FragOnboardBinding?
                binding?.bannerPager?.let { v ->
                    v.layoutParams = (v.layoutParams as ConstraintLayout.LayoutParams)
                        .also { it.height = activity.resources.displayMetrics.heightPixels / 2 }
                }
            } else {
                // No branch restores the height, so once halved the banner stays that size when
                // the fold state changes.
                activity.binding?.bannerView?.let { v ->
                    v.layoutParams = (v.layoutParams as ConstraintLayout.LayoutParams)
                        .also { it.height = activity.resources.displayMetrics.heightPixels / 2 }
                }
            }
        }
    }
}
