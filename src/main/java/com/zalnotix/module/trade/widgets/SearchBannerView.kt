package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.AppCustomScheme
import app.action.loadImage
import app.action.replaceHost
import analytics.EventTracker
import app.util2.KeyValueStore
import app.util2.setUnDoubleClickListener
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSearchBannerBinding

/**
 * Shows the first "top_banner" material from a search material list, or hides itself when there is
 * none or it was closed within the last 24 hours.
 */
class SearchBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSearchBannerBinding.bind(inflate(context, R.layout.widget_search_banner, this))

    var templateId: String = ""
    var materialId: String = ""
    var targetUrl: String = ""

    init {
        // 关闭时记录时间并隐藏
        binding.ivClose.setOnClickListener {
            // The key and trailing false must match the getLongValue call in setMaterialData, or
            // closing will no longer hide the banner for a day.
            KeyValueStore.putLong(System.currentTimeMillis(), "search_banner_timeMillis", false)
            visibility = View.GONE
        }
        binding.ivBanner.setUnDoubleClickListener {
            AppCustomScheme.launchCustomScheme(targetUrl)
        }
    }

    fun setMaterialData(infoList: MutableList<MaterialResponseInfo.Content>?) {

        // Default 0 means no close time was stored, so the difference is large and the banner can
        // show.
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
        // Position matching ignores case, and only the first matching content is used.
        val material =
            infoList?.firstOrNull { it.secondaryPosition.equals("top_banner", ignoreCase = true) }?.material

        // Only the first element counts; a null list, no match or no elements all lead to GONE.
        val bannerData = material?.elements?.firstOrNull()?.elementValues

        if (bannerData == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // A missing target URL becomes an empty string.
            targetUrl = bannerData?.targetUrl ?: ""
            templateId = material!!.templateId
            materialId = material.materialId
            // The show event fires on every call that finds a banner.
            EventTracker.trackSearchListBanner(templateId, materialId, "show")
            binding.apply {
                ivBanner.loadImage(
                    bannerData?.imageUrl.replaceHost(),
                    imgProgress = null,
                    placeHolder = R.drawable.icon_mine_banner_holder
                )
            }
        }

    }
}
