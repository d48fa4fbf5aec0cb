/*
 * Renders one operation item as either a full image or an icon with a title, and hides itself when
 * no item is set. setContent only stores the item, and updateContent shows it and logs an
 * impression for the given page. updateContent must therefore follow setContent, and it logs again
 * on each call.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.zalnotix.module.base.BaseApplication
import analytics.EventTracker
import com.bumptech.glide.Glide
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetOperationBarViewBinding

class OperationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetOperationBarViewBinding

    private var content: OperationImpressionInfo? = null
    private var trackPage: String = ""
    private var imageTarget: OperationBarImageTarget? = null

    init {
        val rootView = inflate(context, R.layout.widget_operation_bar_view, this)
        binding = WidgetOperationBarViewBinding.bind(rootView)
    }

    fun updateContent(page: String) {
        trackPage = page
        // Clears the previous image request first, so a slower earlier load cannot land in the
        // view after the content changes.
        imageTarget?.let { Glide.with(this).clear(it) }
        imageTarget = null
        if (content == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A null type fails this case-insensitive comparison and falls through to the
        // icon-and-title branch.
        if (content?.type.equals("IMAGE", ignoreCase = true)) {
            binding.operationLayout.visibility = View.GONE
            // Loads with this view, so the request is tied to the hosting screen's lifecycle.
            imageTarget = Glide.with(this)
                .load(content?.image).placeholder(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.icon_mine_banner_holder
                    )
                ).into(OperationBarImageTarget(binding))
            EventTracker.trackAdvertiseImpression("image", page, content?.event)
        } else {
            binding.operationImage.visibility = View.GONE
            binding.operationLayout.visibility = View.VISIBLE
            // Uses the application context, so this icon load is not bound to the screen's
            // lifecycle.
            Glide.with(BaseApplication.instance).load(content?.image).into(binding.icon)
            binding.content.text = content?.title
            EventTracker.trackAdvertiseImpression("announce", page, content?.event)
        }
    }

    fun setContent(content: OperationImpressionInfo?) {
        this.content = content
    }

    fun setOnViewClickListener(clickBlock: ((page: String, isTrack: Boolean) -> Unit)?) {
        // Every click passes the page from the last updateContent call, with true for isTrack.
        binding.root.setOnClickListener { clickBlock?.invoke(trackPage, true) }
    }
}
