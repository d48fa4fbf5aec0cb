/*
 * Binds each OperationImpressionInfo in the home banner to item_home_banner by loading its image
 * into banner_image with Glide. The image URL first goes through WebUrls.replaceHost. bindData
 * finds the view and hands off to headerBannerImage, which shows icon_banner_holder until the
 * image arrives.
 */
package com.zalnotix.app.home.adapter

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.action.WebUrls
import com.zalnotix.module.base.BaseApplication
import com.bumptech.glide.Glide
import com.zalnotix.mobile.R
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner 适配器
 */
class HomeBannerAdapter(context: FragmentActivity) :
    BaseBannerAdapter<OperationImpressionInfo>() {

    @JvmField
    val context: Context = context

    override fun bindData(
        holder: BaseViewHolder<OperationImpressionInfo>,
        data: OperationImpressionInfo?,
        position: Int
    ) {
        val imageView = holder.findViewById<ImageView>(R.id.banner_image)
        // Any exception here is swallowed, including one from a null data item or a missing
        // banner_image view hitting the !! checks, so that slot's image view is left as it was.
        try {
            headerBannerImage(
                context,
                WebUrls.replaceHost(data!!.image), imageView!!
            )
        } catch (_: Exception) {
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_banner
    }

    /**
     * 加载 banner 图片，加载前显示占位图
     */
    private fun headerBannerImage(
        context: Context,
        url: String?, imageView: ImageView?
    ) {
        Glide.with(BaseApplication.instance).load(url)
            .placeholder(context.getDrawable(R.drawable.icon_banner_holder)).into(imageView!!)
    }
}
