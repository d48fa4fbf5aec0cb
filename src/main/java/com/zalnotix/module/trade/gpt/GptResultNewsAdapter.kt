/*
 * Binds GPT news items into list rows: the title, the publish time formatted from Unix seconds,
 * and a thumbnail that Glide loads center-cropped with corners rounded by the base6dp dimension.
 */
package com.zalnotix.module.trade.gpt

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.zalnotix.module.base.BaseApplication
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.trade.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.DateUtils
import app.util.ViewUtils

class GptResultNewsAdapter(layoutResId: Int, data: MutableList<*>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item leaves the row unbound, while a non-null item of any other type throws
        // ClassCastException.
        val news = item as GptSymbolInfo.News? ?: return
        helper.setText(R.id.tvTitle, news.title)
        helper.setText(
            R.id.tvTime,
            DateUtils.formatDateWithShortTime(mContext, DateUtils.formatUnixSeconds(news.publishTime))
        )
        val ivThumbnail = helper.getView<ImageView>(R.id.ivThumbnail)
        val placeholder = AppCompatResources.getDrawable(mContext, R.drawable.ic_placeholder_gpt_news)
        // With no thumbnail URL, the placeholder drawable itself is loaded through Glide, so both
        // paths get the same crop and corner transform; with a URL, the placeholder shows only
        // while loading.
        if (news.thumbnail.isNotEmpty()) {
            Glide.with(BaseApplication.instance)
                .load(news.thumbnail)
                .placeholder(placeholder)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ViewUtils.dimenToPixelSize(R.dimen.base6dp))
                )
                .into(ivThumbnail)
        } else {
            Glide.with(BaseApplication.instance)
                .load(placeholder)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ViewUtils.dimenToPixelSize(R.dimen.base6dp))
                )
                .into(ivThumbnail)
        }
    }

}
