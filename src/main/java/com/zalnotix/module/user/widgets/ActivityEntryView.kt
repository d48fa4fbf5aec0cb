/*
 * Renders one operation entry as a padded row with an icon and text, filled from a config item.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import analytics.Analytics
import com.bumptech.glide.Glide
import app.util.ViewUtils
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.user.R

class ActivityEntryView(context: Context, attrs: AttributeSet): RelativeLayout(context,attrs) {

    val ivLeftIcon: ImageView?
    val tvContent: TextView?

    init {
        // Horizontal padding only, same dimension on both sides.
        setPadding(ViewUtils.dimenToPixelSize(R.dimen.base16dp),0,ViewUtils.dimenToPixelSize(R.dimen.base16dp),0)
        // Attaches the inflated layout to this view, so the child lookups below find it.
        LayoutInflater.from(context).inflate(R.layout.widget_activity_entry, this,true)
        ivLeftIcon = findViewById(R.id.ivLeftIcon)
        tvContent = findViewById(R.id.tvContent)
    }

    /**
     * Shows the row and logs an analytics event on every call, so repeated binding logs
     * repeatedly.
     */
    fun setEntryInfo(info: OperationEntryInfo.ConfigInfo){
        visibility = VISIBLE
        Analytics.trackEvent("text", "mine", info.event)
        tvContent?.text = info.title
        // Skipped when the layout has no icon view; Glide loads the image asynchronously.
        ivLeftIcon?.let { Glide.with(context).load(info.image).into(it) }
    }
}
