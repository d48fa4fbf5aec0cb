/*
 * Shows each operation impression as one rounded image page in a banner, with every page using the
 * same layout.
 */
package com.zalnotix.app.splash

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.BaseApplication
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.zalnotix.mobile.R
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

internal class OnboardBannerAdapter(val activity: FragmentActivity)  : BaseBannerAdapter<OperationImpressionInfo>() {

    override fun bindData(holder: BaseViewHolder<OperationImpressionInfo>, data: OperationImpressionInfo, position: Int) {
        // 获取当前item视图
        val view = holder.findViewById<ImageView>(R.id.ivObImg)
        // 设置a动态banner网络路径
        val placeholder = AppCompatResources.getDrawable(activity, R.drawable.img_ob_placeholder)
        // Loads data.image through the application-bound Glide request and shows the placeholder
        // drawable, resolved from the activity, until the image arrives. Corners are rounded by
        // base16dp converted to pixels.
        Glide.with(BaseApplication.instance).load(data.image)
            .placeholder(placeholder)
            .transform(RoundedCorners(ViewUtils.dimenToPixelSize(R.dimen.base16dp)))
            .into(view)
    }

    /**
     * Ignores viewType, so every page uses this image layout.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_ob_img


}
