/*
 * Shows one image banner from the material content tagged top_banner, and keeps it hidden for a
 * day after it was closed. Each setMaterialData call checks the stored close time first, then
 * looks for a match. On a match it fills the ids and target URL, logs a show event and loads the
 * image; otherwise it hides the view.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.WebUrls
import com.bumptech.glide.Glide
import analytics.EventTracker
import app.util.KeyValueStore
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSearchBannerBinding

class SearchBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSearchBannerBinding.bind(inflate(context, R.layout.widget_search_banner, this))

    /**
     * Filled from the matched material each time the banner shows. They keep their previous values
     * when the banner hides instead of being cleared.
     */
    var templateId: String = ""
    var materialId: String = ""
    var targetUrl: String = ""

    init {
        // 关闭时记录时间并隐藏
        // The close click (app.dispatch.ClickDispatcher 23) stores the time under the key and with
        // the trailing false that setMaterialData reads, or closing would no longer hide the
        // banner for a day.
        binding.ivClose.setOnClickListener(app.dispatch.ClickDispatcher(this, 23))
        binding.ivBanner.setOnClickListener(app.click.ClickDispatcher(this, 20))
    }

    fun setMaterialData(infoList: MutableList<MaterialResponseInfo.Content>?) {

        val preTimeMillis = KeyValueStore.getLongValue(
            0L,
            "search_banner_timeMillis",
            false
        )
        //距上次记录不足1天则不显示banner
        if (System.currentTimeMillis() - preTimeMillis < 24L * 60 * 60 * 1000) {
            visibility = View.GONE
            return
        }
        // Only the first top_banner content counts (case ignored), and below only the first
        // element's values of its material are used.
        val material =
            infoList?.firstOrNull { it.secondaryPosition.equals("top_banner", ignoreCase = true) }?.material

        val bannerData = material?.elements?.firstOrNull()?.elementValues

        // bannerData is null when the list is null, nothing matches or the material has no
        // elements. Since bannerData came from material, material is non-null in the else branch,
        // which the !! relies on.
        if (bannerData == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            targetUrl = bannerData?.targetUrl ?: ""
            templateId = material!!.templateId
            materialId = material.materialId
            EventTracker.trackSearchListBanner(templateId, materialId, "show")
            binding.apply {
                // The image URL passes through WebUrls.replaceHost first, and the placeholder
                // shows until the image loads.
                Glide.with(ivBanner)
                    .load(WebUrls.replaceHost(bannerData?.imageUrl))
                    .placeholder(R.drawable.icon_mine_banner_holder)
                    .into(ivBanner)
            }
        }

    }

    companion object {
        const val SEARCH_BANNER_DEFAULT = 0
    }
}
