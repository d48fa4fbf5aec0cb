/*
 * Builds the two onboarding banners for GuideActivity into the shared banners list. Titles,
 * subtitles and images are chosen by tablet or phone layout, by lite mode and by a split on the
 * device UUID. loadBanners clears the list first, so each call replaces the earlier pair.
 * getBannerSize derives a pixel size from the screen width and caches it once it is valid.
 * loadBannerImage starts a chain of Glide preloads in which GuideImageListener requests each next
 * position, so images load one after another rather than in parallel.
 */
package app.launch

import android.graphics.drawable.Drawable
import app.action.WebUrls
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnotix.module.base.BaseApplication
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.zalnotix.app.splash.model.GuideBannerBean
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.splash.view.DispatchingFunction1
import com.zalnotix.mobile.R
import app.appinfo.RequestHeaders
import app.util.ActivityStackManager
import app.util.ViewUtils

object GuideBanners {
    @JvmField
    val banners = ArrayList<GuideBannerBean>()

    @JvmField
    var bannerIndex = 0

    @JvmField
    var cachedSize: Pair<Int, Int>? = null

    @JvmStatic
    fun loadBanners(activity: GuideActivity, isTablet: Boolean) {
        banners.clear()
        val deviceUuid = RequestHeaders.getHeader("deviceUUID")
        // 设备 UUID 末位字符编码为奇数
        val abOrder = !TextUtils.isEmpty(deviceUuid) && deviceUuid!!.last().code % 2 != 0
        val isLite = RequestHeaders.isLiteMode()
        // group1 only affects phone layouts, where it selects the variant title, subtitle and
        // image of the second banner.
        val group1 = (
            isLite && abOrder
            )

        val banner1 = GuideBannerBean().apply {
            // On tablets the title is a span with the highlight phrase colored; on phones it is
            // the plain string.
            mTitle = if (isTablet) {
                highlightTitle(activity, activity.getString(R.string.ob_title_1), activity.getString(R.string.ob_title_highlight_1))
            } else {
                activity.getString(R.string.ob_title_1)
            }
            mSubTitle = if (isTablet) {
                if (isLite) activity.getString(R.string.ob_subtitle_1_lite) else activity.getString(R.string.ob_subtitle_1)
            } else {
                // Tablets never use the variant subtitle; on phones it needs both lite mode and an
                // odd UUID ending.
                if (isLite) activity.getString(if (abOrder) R.string.ob_subtitle_1_lite_a else R.string.ob_subtitle_1_lite)
                else activity.getString(R.string.ob_subtitle_1)
            }
        }

        val banner2 = GuideBannerBean().apply {
            mTitle = if (isTablet) {
                highlightTitle(activity, activity.getString(R.string.ob_title_2), activity.getString(R.string.ob_title_highlight_2))
            } else {
                activity.getString(if (group1) R.string.ob_title_2_a else R.string.ob_title_2)
            }
            mSubTitle = activity.getString(
                if (isTablet) {
                    R.string.ob_subtitle_2
                } else {
                    if (group1) {
                        R.string.ob_subtitle_2_lite_a
                    } else {
                        R.string.ob_subtitle_2
                    }
                }
            )
        }

        // Only tablets get a background resource; phone banners keep whatever mBackgroundRes
        // GuideBannerBean starts with.
        if (isTablet) {
            banner1.mImageResId = if (RequestHeaders.isLiteMode()) R.drawable.ob_source_full_1_lite else R.drawable.ob_source_full_1
            banner2.mImageResId = if (RequestHeaders.isLiteMode()) R.drawable.ob_source_full_2_lite else R.drawable.ob_source_full_2
            banner1.mBackgroundRes = R.drawable.shape_bg_ob_full
            banner2.mBackgroundRes = R.drawable.shape_bg_ob_full
        } else {
            banner1.mImageResId = if (RequestHeaders.isLiteMode()) R.drawable.ob_source1_lite else R.drawable.ob_source1
            banner2.mImageResId = if (group1)
                R.drawable.ob_source2_lite_a
            else
                R.drawable.ob_source2
        }

        banner1.mType = 1
        banner2.mType = 1

        banners.add(banner1)
        banners.add(banner2)
    }

    @JvmStatic
    fun highlightTitle(activity: GuideActivity, fullText: String, highlight: String): CharSequence {
        // Colors the first occurrence only. If the phrase is absent, the plain string is returned
        // unchanged; an empty phrase matches at 0 and gives a zero-length span.
        val index = fullText.indexOf(highlight)
        if (index >= 0) {
            val spannable = SpannableString(fullText)
            spannable.setSpan(
                ForegroundColorSpan(activity.getColor(R.color.color_B1)),
                index, index + highlight.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
        return fullText
    }

    @JvmStatic
    fun getBannerSize(): Pair<Int, Int> {
        cachedSize?.let { return it }
        val bannerWidth = ViewUtils.getScreenWidth() - ViewUtils.dimenToPixelSize(R.dimen.base32dp)
        // Height keeps a 358:320 width-to-height ratio with integer division; for example, width
        // 1048 gives 1048*320/358 = 936.
        val bannerHeight = bannerWidth * 320 / 358
        val result = bannerWidth to bannerHeight
        // 仅缓存有效尺寸
        if (bannerWidth > 0 && bannerHeight > 0) {
            cachedSize = result
        }
        // A zero or negative result, for example before the screen width is known, is returned but
        // not cached, so the next call computes it again.
        return result
    }

    @JvmStatic
    fun loadBannerImage(position: Int, listener: DispatchingFunction1, activity: GuideActivity, banners: List<GuideBannerBean>) {
        // A position past the last banner ends the chain, and so does a dead activity, since no
        // further request is made.
        if (position > banners.size - 1) return
        if (ActivityStackManager.isActivityAlive(activity)) {
            // Preloaded at the original size (Glide's SIZE_ORIGINAL); the listener loads the next one.
            Glide.with(BaseApplication.instance)
                .load(WebUrls.replaceHost(banners[position].mImageUrl))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(GuideImageListener(position, listener, activity, banners))
                .preload()
        }
    }
}
