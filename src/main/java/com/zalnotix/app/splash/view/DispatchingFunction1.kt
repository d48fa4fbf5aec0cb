package com.zalnotix.app.splash.view

import com.zhpan.bannerview.BannerViewPager
import com.zalnotix.app.databinding.ActivityGuideBinding
import com.zalnotix.app.splash.model.GuideBannerBean

/**
 * Runs one of several callbacks, chosen by [type].
 */
class DispatchingFunction1(private val type: Int, private val target: Any?, private val argument: Any?) : (Any?) -> Any? {
    /**
     * Each branch casts target, argument and value to its own types, so a mismatched type throws
     * ClassCastException. Any other type does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (type) {
        // Inserts at an index equal to the binding's banner data size, only while the view is
        // attached and the index is within 0..list size, so add() cannot go out of bounds.
        0 -> { val activity = target as GuideActivity; val binding = argument as ActivityGuideBinding; val bean = value as GuideBannerBean; activity.binding?.bannerView?.let { v -> val pos = binding.bannerView.data.size; val lst = ArrayList<GuideBannerBean>(v.data as List<GuideBannerBean>); if (v.isAttachedToWindow) { val size = lst.size; if (pos >= 0 && pos <= size) { lst.add(pos, bean); (v as BannerViewPager<GuideBannerBean>).refreshData(lst) } } }; Unit }
        // Types 1 to 4 and the preference branch are in DispatchingFunction1OtherCases.kt: nothing constructs them.
        else -> Unit
    }
}
