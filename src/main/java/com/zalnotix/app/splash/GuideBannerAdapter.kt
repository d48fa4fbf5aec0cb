/*
 * Binds guide-screen banner pages and picks one of three layouts from each item's mType. Type 2
 * loads a remote image under a status-bar-sized spacer, type 3 shows a title with a subtitle
 * placed above or below it, and any other value shows a title, a subtitle and a local image. Both
 * text layouts post a delayed sizing task and register a layout listener on the title, each given
 * the screen's long side. applyScaledLayout is the shared helper that sets title size and image
 * height from a scale.
 */
package com.zalnotix.app.splash

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.action.WebUrls
import com.zalnotix.module.base.BaseApplication
import app.dispatch.StartupCallback
import app.widget.DelayedRejectFragmentTask
import app.widget.DelayedWidthTask
import app.widget.TitleScaleListener
import app.widget.HeadlineScaleListener
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.NotchUtils
import com.zalnotix.app.splash.model.GuideBannerBean
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.mobile.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 功能：启动页Banner
 */
internal class GuideBannerAdapter(private val activity: GuideActivity) : BaseBannerAdapter<GuideBannerBean>() {

    /**
     * Zero means not yet measured; bindImageItem fills it in once and reuses it for later image
     * pages.
     */
    private var statusBarHeight : Int =0

    override fun bindData(holder: BaseViewHolder<GuideBannerBean>, data: GuideBannerBean, position: Int) {
        // Any exception thrown while binding is swallowed, and the page keeps whatever the layout
        // or the recycled view already showed.
        try {
            val itemType = getViewType(position)
            when (itemType) {
                // 图片类型
                2 -> bindImageItem(holder, data)
                // 上下双文本类型
                3 -> bindDualItem(holder, data, position)
                else -> bindSingleItem(holder, data)
            }
        } catch (e: Exception) {
            // 绑定异常时忽略
        }
        
    }

    /**
     * Must use the same type numbers as bindData, so that each binder finds the view ids its
     * layout provides.
     */
    override fun getLayoutId(viewType : Int): Int = when (viewType) {
        // 图片类型
        2 -> R.layout.item_guide_img
        // 上下双文本类型
        3 -> R.layout.item_guide_ob_eu
        else -> R.layout.item_guide_ob
    }

    /**
     * 多布局区分
     */
    override fun getViewType(position: Int): Int = mList[position].mType

    /**
     * 1.绑定标准banner单item
     */
    private fun bindSingleItem(holder: BaseViewHolder<GuideBannerBean>, data: GuideBannerBean) {
        val tvTitle = holder.findViewById<TextView>(R.id.tvTitle)
        // Handled as nullable, so the subtitle is skipped when the view is absent.
        val tvSubTitle = holder.findViewById<TextView>(R.id.tvSubTitle) as TextView?
        val ivObImg = holder.findViewById<ImageView>(R.id.ivObImg)

        val screenWidthPx = ViewUtils.getScreenLongSide()
        // 设置大标题的缩放比率
        ivObImg.post(DelayedRejectFragmentTask(screenWidthPx, this, ivObImg, tvTitle))
        // 获取视图树观察者
        val vto: ViewTreeObserver = tvTitle.viewTreeObserver
        // 设置全局OnGlobalLayoutListener，以便于改变布局时，随着改变
        vto.addOnGlobalLayoutListener(TitleScaleListener(tvTitle, screenWidthPx))

        // 绑定主标题
        tvTitle.text = data.mTitle
        // 绑定次级标题
        tvSubTitle?.let { it.text = data.mSubTitle }
        //绑定图片
        if (data.mImageResId != -1) ivObImg.setImageResource(data.mImageResId)
    }

    /**
     * 绑定标准banner双item
     */
    private fun bindDualItem (holder: BaseViewHolder<GuideBannerBean>, data: GuideBannerBean, position: Int) {
        val tvTitle = holder.findViewById<TextView>(R.id.tvTitle)
        val ivObImg = holder.findViewById<ImageView>(R.id.ivObImg)
        val tvTop = holder.findViewById<TextView>(R.id.tvTop) as TextView?
        val tvBottom = holder.findViewById<TextView>(R.id.tvBottom) as TextView?

        val screenWidthPx = ViewUtils.getScreenLongSide()
        // 设置大标题的缩放比率
        ivObImg.post(DelayedWidthTask(screenWidthPx, this, ivObImg, tvTitle))
        // 获取视图树观察者
        val vto: ViewTreeObserver = tvTitle.viewTreeObserver
        // 设置全局OnGlobalLayoutListener，以便于改变布局时，随着改变
        vto.addOnGlobalLayoutListener(HeadlineScaleListener(tvTitle, screenWidthPx))

        // 绑定主标题
        tvTitle.text = data.mTitle

        // 绑定次级标题
        when (position) {
            // 第一页显示在下方，其余页显示在上方
            0 -> {
                // Page 0 puts the subtitle in tvBottom and hides tvTop, and every later page does
                // the reverse; both views are nullable, so a missing one is skipped.
                tvBottom?.text = data.mSubTitle
                tvBottom?.visibility = View.VISIBLE
                tvTop?.visibility = View.GONE
            }
            else -> {
                tvTop?.text = data.mSubTitle
                tvBottom?.visibility = View.GONE
                tvTop?.visibility = View.VISIBLE
            }
        }
        //绑定图片
        if (data.mImageResId != -1) ivObImg.setImageResource(data.mImageResId)
    }

    /**
     * 绑定图片类型item
     */
    private fun bindImageItem(holder: BaseViewHolder<GuideBannerBean>, data: GuideBannerBean) {
        val ivObImg: ImageView = holder.findViewById<ImageView>(R.id.ivObImg)
        val viewBarrier: View = holder.findViewById(R.id.viewBarrier)
        // 设置状态栏高度
        viewBarrier.visibility = View.VISIBLE
        // Measured only once: notch height on notched screens, otherwise status-bar height, and
        // only when StartupCallback.isNotNull accepts the activity. If it stays 0, the lookup
        // repeats on the next image page.
        if (0 == statusBarHeight) {
            if (StartupCallback.isNotNull(activity)) {
                statusBarHeight = if (NotchUtils.hasNotchScreen(activity)) NotchUtils.getNotchHeight(activity)
                                        else ViewUtils.getStatusBarHeight(activity)
            }
        }
        //布局的参数
        val lp = viewBarrier.layoutParams as LinearLayout.LayoutParams
        // 顶部间距
        val ivObImgH : Int = ViewUtils.dimenToPixelSize(R.dimen.base58dp)
        // The spacer margin is the cached bar height plus the base58dp dimension in pixels; for
        // example, a 24 px bar and a 174 px dimension give 198 px.
        lp.topMargin = statusBarHeight + ivObImgH
        //设置布局的参数
        viewBarrier.layoutParams = lp
        // Glide is bound to the application instance rather than the activity, and the URL passes
        // through WebUrls.replaceHost first; DATA caches the downloaded source data on disk.
        Glide.with(BaseApplication.instance).load(WebUrls.replaceHost(data.mImageUrl))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(ivObImg)
    }

    companion object {
        /**
         * 根据缩放因子设置主标题字号和图片高度
         *
         * @param scale 缩放因子
         * @param mLogoImg 图片
         * @param mTitle 主标题
         */
        fun applyScaledLayout(scale: Float, mLogoImg: ImageView, mTitle: TextView) {
            // Acts only while the image height is MATCH_PARENT, so once it sets a fixed height,
            // later calls on the same view do nothing. For example, scale 1.0 gives a 32 dip title
            // and an image of (1.0 - 0.1) * 660 = 594 px, while scale 1.2 gives 38.4 dip and 726
            // px.
            if (mLogoImg.layoutParams.height == LinearLayout.LayoutParams.MATCH_PARENT) {
                val adjScale = scale
                // 设置主标题字号
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32 * adjScale)
                // 设置Logo高度
                val logoLp = mLogoImg.layoutParams as LinearLayout.LayoutParams
                logoLp.height = ((scale - 0.1f) * 660).toInt()
                mLogoImg.layoutParams = logoLp
            }
        }
    }


}
