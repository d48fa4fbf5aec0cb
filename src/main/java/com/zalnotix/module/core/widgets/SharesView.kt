/*
 * Shows a paged banner of social share items, routes taps on them to ShareItemClickListener and
 * supplies the activity and bitmap those handlers need. The host must set activity and callback
 * before any tap. The callback provides the image through getBitmap and receives onShared and
 * onComplete. runWithBitmap gates every share action, running it only when all inputs are present.
 * Each attach to a window scrolls the banner back to its first page.
 */
package com.zalnotix.module.core.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetSharesViewBinding
import app.util.ActivityStackManager
import app.util.ViewUtils

class SharesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its children attach directly to this
     * FrameLayout.
     */
    private val binding = WidgetSharesViewBinding.bind(
        View.inflate(context, R.layout.widget_shares_view, this) ,
    )

    /**
     * Must be a FragmentActivity that ActivityStackManager reports alive, or runWithBitmap does
     * nothing.
     */
    var activity: Activity? = null
    /**
     * Supplies the image to share and receives results. While it is null, taps neither share nor
     * report anything.
     */
    var callback : ShareCallback? = null

    companion object{
        val defaultValue = 0
    }

    init {

        this.context?.run {

            val adapter = SharesAdapter()

            // The listener keeps this view so it reads activity and callback at tap time, not at
            // construction.
            adapter.setOnItemClickListener(ShareItemClickListener(sharesView = this@SharesView))

            binding?.let {
                it.bannerView.run {
                    setAutoPlay(false)
                    setCanLoop(false)
                    setOffScreenPageLimit(1)
                    setRTLMode(UiUtils.isRtlView(this@SharesView))
                    setAdapter(adapter)
                    setIndicatorStyle(0)
                    setIndicatorSlideMode(2)
                    setIndicatorSliderGap(ViewUtils.dimenToPixelSize(R.dimen.base4dp))
                    val colorW6 = ContextCompat.getColor(this@SharesView.context, R.color.color_W6)
                    val colorT2 = ContextCompat.getColor(this@SharesView.context, R.color.color_T2)
                    setIndicatorSliderColor(colorT2, colorW6)
                    val sliderSize = ViewUtils.dimenToPixelSize(R.dimen.base3dp)
                    // Both indicator widths are twice base3dp, so a base3dp of 3 px gives 6 px
                    // sliders.
                    setIndicatorSliderWidth(sliderSize * 2, sliderSize * 2)
                    setIndicatorVisibility(View.VISIBLE)
                    // Builds two pages: eight items on the first, and Zalo plus the more entry on
                    // the second. Each type value must match a branch in
                    // ShareItemClickListener.onShareClick, which dispatches on it. The save and
                    // more names come from string resources, and the others are fixed text.
                    create(
                        listOf(
                            listOf(
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_save ,
                                    name = getString(R.string.save_img) ,
                                    type = 11
                                ) ,
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_whatsapp ,
                                    name = "WhatsApp" ,
                                    type = 1
                                ) ,
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_fb ,
                                    name = "Facebook" ,
                                    type = 2
                                ) ,
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_messenger ,
                                    name = "Messenger" ,
                                    type = 4
                                ) ,
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_line ,
                                    name = "Line" ,
                                    type = 3
                                ) ,
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_ins ,
                                    name = "Instagram" ,
                                    type = 6
                                ) ,

                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_telegram ,
                                    name = "Telegram" ,
                                    type = 7
                                ) ,

                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_x ,
                                    name = "X" ,
                                    type = 8
                                ) ,

                                ) ,
                            listOf(
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_zalo ,
                                    name = "Zalo" ,
                                    type = 5
                                ) ,
                                SocialShareInfo(
                                    iconRes = R.drawable.ic_share_more ,
                                    name = getString(R.string.btn_more) ,
                                    type = 12
                                ) ,
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Calls function only when activity is set, is a FragmentActivity and is alive, callback is
     * set, and getBitmap returns non-null. In every other case it returns without calling
     * anything. The function's return value is discarded.
     */
    @SuppressLint("CheckResult")
    fun runWithBitmap(function: (Activity, Bitmap) -> Any?) {
        val act = activity
        if (act != null && act is FragmentActivity && ActivityStackManager.isActivityAlive(act))
            callback?.let {
                it.getBitmap()?.apply {
                    function(act , this)
                }
            }
    }

    /**
     * getBitmap is called again on each share tap, and onShared receives a channel name or null.
     */
    interface ShareCallback {
        fun onComplete()
        fun getBitmap(): Bitmap?
        fun onShared(channel: String?)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets to the first page on every attach, so a reused panel does not reopen on the
        // second page.
        binding?.bannerView?.setCurrentItem(0)
    }

}
