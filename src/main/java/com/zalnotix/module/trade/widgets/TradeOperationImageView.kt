/*
 * Shows a promotional image on the trade page and keeps it suppressed for a day after the user
 * dismisses it or follows its link. setContent supplies the data. showImage then checks the stored
 * timestamp under a key chosen by hasClose. It either reports the outcome through result or hands
 * loading to Glide with a BannerImageTarget that receives the callback. Clicks on the view and on
 * the close button write the current time under the cacheKey that showImage set.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.zalnotix.module.base.BaseApplication
import app.util.KeyValueStore
import com.bumptech.glide.Glide
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeOperationImgBinding

/**
 * 交易页面中自定义组件 —— 图片信息提示
 */
class TradeOperationImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attributeSet, defStyleAttr) {

    val binding = WidgetTradeOperationImgBinding.bind(inflate(context, R.layout.widget_trade_operation_img, this))
    private var content: OperationImpressionInfo? = null
    var cacheKey = ""

    init {
        setOnClickListener {
            content?.link?.let { url ->
                if (url.isNotEmpty() && PageRouteManager2.instance.navigate(context, url) != null) {
                    KeyValueStore.putLong(System.currentTimeMillis(), cacheKey, false)
                }
            }
        }

        binding.ivClose.setOnClickListener {
            KeyValueStore.putLong(System.currentTimeMillis(), cacheKey, false)
            // Only the image child is hidden; the container's own visibility is not changed here.
            binding.ivAdvertise.setVisibility(View.GONE)
        }
    }

    fun setContent(content: OperationImpressionInfo?) {
        this.content = content
    }

    fun showImage(hasClose: Boolean, result:((banner:Boolean,cache:Boolean)->Unit)?){
        // A visible view is left alone, so repeated calls neither reload the image nor reset
        // cacheKey.
        if(this.visibility == View.VISIBLE){
            return
        }
        // Separate keys keep the dismissal times of the closable and non-closable variants apart.
        cacheKey = if(hasClose) "imgShowTimeMillsClose" else "imgShowTimeMills"
        val lastCacheTime = KeyValueStore.getLongValue(0L,cacheKey,false)
        // one day in milliseconds
        if(System.currentTimeMillis() - lastCacheTime < 86400000L){
            setVisibility(GONE)
            // result receives (banner, cache). The pair false, true means the image was suppressed
            // by the one-day window; false, false below means there was no content.
            result?.invoke(false, true)
            return
        }
        if (null == content) {
            result?.invoke(false,false)
            return
        }
        binding.let { binding ->

            val target  = BannerImageTarget(content!!, this, binding,result)
            // Loading through the application context ties the Glide request to the application
            // lifecycle rather than to this view.
            Glide.with(BaseApplication.instance)
                .load(content!!.image)
                .placeholder(AppCompatResources.getDrawable(context, R.drawable.icon_mine_banner_holder))
                .into(target)

            binding.ivClose.visibility = (if (hasClose) View.VISIBLE else View.GONE)
        }
    }
}
