/*
 * Lets the user set the main chart's height with a seek bar and shows the result on a scaled
 * preview before anything is saved. initView reads the stored percentage under
 * "chart_height_percent" and turns it into the fraction kept in chartScale. It then sizes the
 * sample images to the screen width and applies that fraction to the preview. Moving the seek bar
 * only resizes ivChartSample through applyChartScale, and nothing is written until the confirm
 * button or the dialog's save button. Both save paths write the percentage and update chartScale
 * first, so the comparison in onBackPressed then finds no unsaved change.
 */
package com.zalnotix.module.trade.market.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import app.kline.ChartSettings
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActChartHightSettingBinding
import app.util.DialogHelper
import app.util.KeyValueStore
import app.util.ViewUtils
import app.util.ViewUtils.dimenToPixelSize

class ChartHightSettingActivity : BaseVBActivity<ActChartHightSettingBinding>(){
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ChartHightSettingActivity::class.java)
            start(context, intent)
        }

        /**
         * Sets the drawable and gives the view a height that keeps the drawable's aspect ratio at
         * the given width. For example, a 300×100 drawable at width 900 gets height 300. Only the
         * height is changed. The view's parent must be a RelativeLayout, or the layout params cast
         * throws.
         */
        private fun scaleDrawableHeight(targetImageView: ImageView, drawable: Drawable, width: Int) {
            val w = drawable.intrinsicWidth // 返回图像的固有宽度
            val h = drawable.intrinsicHeight // 返回图像的固有高度
            targetImageView.setImageDrawable(drawable)
            val lp = targetImageView.layoutParams as RelativeLayout.LayoutParams
            lp.height = (h * 1.0f / w * width).toInt() // 按给定宽度等比计算高度
            targetImageView.layoutParams = lp
        }
    }

    /**
     * Height as a fraction of maxHeight, where 1F is full height, matching the last saved value.
     * The seek bar and the store work in percent, so every conversion multiplies or divides by
     * 100.
     */
    private var chartScale = 1F

    /**
     * Preview height in pixels at scale 1; applyChartScale multiplies it by the chosen fraction.
     */
    private val maxHeight = dimenToPixelSize(R.dimen.base189dp)

    override fun getImmersiveParam(): Triple<Int,Int,Boolean> {
        val bgColor = R.color.ct_bg_page
        return Triple(bgColor,bgColor,true)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding?.run {
            seekBar.setOnProgressChangeListener { progress ->
                val sign = progress / 100 * 1F
                // progress is a percentage, so 80 becomes 0.8 and the preview gets 0.8 × maxHeight
                // pixels.
                applyChartScale(sign)
            }
            tvReloadDefault.setOnClickListener {
                seekBar.progress =  100F
            }
            tvConfirmSetting.setOnClickListener {
                // An unchanged value leaves the screen without writing anything.
                if (seekBar.progress == chartScale * 100){
                    onBackPressed()
                    return@setOnClickListener
                }
                //保存配置到sp中
                chartScale = (seekBar.progress / 100)
                KeyValueStore.putFloat(seekBar.progress, "chart_height_percent")
                // chartScale was updated just above, so this back press finds no difference and
                // skips the unsaved-changes dialog.
                onBackPressed()
            }
        }
    }

    override fun initView() {
        // Stored as a percentage (HeightPercentCallback's key); 100 when never set.
        chartScale = (KeyValueStore.getStore(false)?.decodeFloat("chart_height_percent", 100F) ?: 100F) / 100
        //快速下单
        val isQuickOpen = KeyValueStore.getBooleanOr("quick_open", false, true)
        //是否包含副表
        val childIndicatorNum = ChartSettings.getChildIndicatorSelect()
        // A value of -1 is treated as no sub chart selected, which hides the sub-chart sample
        // below.
        val isShowChild = childIndicatorNum != -1
        //获取截图最大的宽度
        binding?.run {
            // All samples share this width: the screen's short side less 48dp on each side. For
            // example, a 1080px short side with 48dp = 144px gives 1080 − 288 = 792px.
            val maxWidth = ViewUtils.getScreenShortSide()  -  dimenToPixelSize(R.dimen.base48dp) * 2
            ivChildChartSample.visibility = if (isShowChild) View.VISIBLE else View.GONE
            var drawable = AppCompatResources.getDrawable(this@ChartHightSettingActivity,R.drawable.ic_chart_top_sample)
            drawable?.let {
                scaleDrawableHeight(ivTopSample, it, maxWidth)
            }
            drawable = AppCompatResources.getDrawable(this@ChartHightSettingActivity,R.drawable.ic_chat_bottom_sample)
            drawable?.let {
                scaleDrawableHeight(ivChartBottomSample, it, maxWidth)
            }
            // The buy-area sample follows the quick-order setting read above.
            drawable = AppCompatResources.getDrawable(this@ChartHightSettingActivity,if (isQuickOpen)R.drawable.ic_chart_buy_quick_sample else  R.drawable.ic_chart_buy_normal_sample)

            drawable?.let {
                scaleDrawableHeight(ivChartBottomBuy, it, maxWidth)
            }

            // The preview is also sized directly from the stored scale here, not only through the
            // seek bar.
            seekBar.progress = chartScale * 100
            applyChartScale(chartScale)
            // Delayed so the dash line is placed from y values and measured heights read after
            // layout has had time to run.
            postDelayedLayout(50)
        }
    }

    /**
     * sign is a fraction and the result is truncated to whole pixels. For example, 0.5 with a
     * 500px maxHeight gives 250px.
     */
    fun applyChartScale(sign: Float) {
        binding?.run {
            ivChartSample.apply {
                val realHeight = (sign * this@ChartHightSettingActivity.maxHeight).toInt()
                val lp = layoutParams as RelativeLayout.LayoutParams
                lp.height = realHeight
                layoutParams = lp
            }
        }
    }

    /**
     * Here it runs once, from initView, so seek bar changes made afterwards do not reposition the
     * dash line.
     */
    fun postDelayedLayout(timeMills: Long) {
        binding?.run {
            ivDashView.postDelayed({
                //看样式是否重叠
                val isOverlap = ivChartSample.y.toInt() <= ivDashView.y.toInt()
                if (isOverlap) {
                    // Aligns the dash line's bottom with the preview's bottom. A preview at y 200
                    // with height 300 and a dash height of 2 puts the dash at y 498.
                    val py = ivChartSample.y + (ivChartSample.measuredHeight - ivDashView.measuredHeight)
                    ivDashView.y = py
                } else {
                    // Otherwise the dash line moves down by 2dp, as four half-dp steps.
                    ivDashView.y = (ivDashView.y + (dimenToPixelSize(R.dimen.base0_5dp) * 4).toFloat())
                }
            }, timeMills)
        }
    }


    override fun onBackPressed() {
        binding?.run {
            // Converted back to a fraction so it is compared in the same unit as chartScale.
            val chartSeekValue = (seekBar.progress /100)
            if (chartSeekValue == chartScale){
                super.onBackPressed()
                return
            }
            // Leaving with unsaved changes asks first. Save persists scale × 100, while give up
            // leaves the stored value.
            DialogHelper.showCenterDoubleButtonDialog(
                    this@ChartHightSettingActivity,
                    true,
                    false,
                    -1,
                    null,
                    getString(R.string.ask_give_up_edit),
                    getString(R.string.btn_give_up),
                    getString(R.string.indicator_btn_save),
                    {
                        // Calls the superclass directly, so this override's unsaved-change check
                        // does not run again.
                        super.onBackPressed()
                    },
                    {
                        // Updated before leaving so chartScale and the stored value stay in step.
                        chartScale = chartSeekValue
                        KeyValueStore.putFloat(chartSeekValue * 100, "chart_height_percent")
                        super.onBackPressed()
                    }
            )
        }?:super.onBackPressed()

    }

    override fun onClick(v: View?) {
    }
}
