/*
 * Binds each news item into one row of the instrument news list: title, a source and time line,
 * and a thumbnail that is center-cropped and rounded. BaseQuickAdapter calls convert once per row,
 * and convert reads both the item and the adapter's data list, because the divider depends on
 * where the row sits in that list.
 */
package com.zalnotix.module.information.news.view

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.zalnotix.module.base.BaseApplication
import app.util.DateUtils
import app.util.ViewUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.information.R
import com.zalnotix.module.information.news.model.NewInfo2


class InstrumentNewsAdapter : BaseQuickAdapter<NewInfo2, BaseViewHolder>(R.layout.item_instrument_news) {

    override fun convert(holder: BaseViewHolder, item: NewInfo2) {
        holder.setText(R.id.tvTitle, item.title)
        // The divider is hidden only on the last row. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.setVisible(R.id.vDivider, holder.layoutPosition != data.size - 1)

        val tvSource = holder.getView<TextView>(R.id.tvSource)
        val tvDot = holder.getView<TextView>(R.id.tvDot)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val llSourceRoot = holder.getView<LinearLayout>(R.id.llSourceRoot)
        val hasSource = item.hasSource()
        // The time is read as unix seconds. Zero or less gives an empty string, which the
        // visibility rules below treat as "no time".
        val timeText = if (item.time > 0) {
            DateUtils.formatRelativeTime(mContext, DateUtils.formatUnixSeconds(item.time))
        } else {
            ""
        }
        tvSource.text = item.source
        tvSource.visibility = if (hasSource) View.VISIBLE else View.GONE
        // The dot appears only when both source and time are shown. A source with time 0 shows the
        // source alone, and the whole line is removed when neither is present.
        tvDot.visibility = if (hasSource && timeText.isNotEmpty()) View.VISIBLE else View.GONE
        tvTime.text = timeText
        tvTime.visibility = if (timeText.isNotEmpty()) View.VISIBLE else View.GONE
        llSourceRoot.visibility = if (hasSource || timeText.isNotEmpty()) View.VISIBLE else View.GONE

        val ivThumbnail = holder.getView<ImageView>(R.id.ivThumbnail)
        // The image is requested through BaseApplication.instance, not the row's context. The crop
        // and rounding below apply to whichever branch is loaded.
        Glide.with(BaseApplication.instance)
            .run {
                // With no thumbnail URL, the placeholder drawable itself is loaded, so it gets the
                // same crop and rounding. Otherwise the URL loads, with the placeholder shown
                // while it waits.
                if (TextUtils.isEmpty(item.thumbnail)) {
                    load(AppCompatResources.getDrawable(mContext, R.drawable.ic_small_holder))
                } else {
                    load(item.thumbnail)
                        .placeholder(AppCompatResources.getDrawable(mContext, R.drawable.ic_small_holder))
                }
            }
            .transform(CenterCrop(), RoundedCorners(ViewUtils.dimenToPixelSize(R.dimen.base6dp)))
            .into(ivThumbnail)
    }
}
