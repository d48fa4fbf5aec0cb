/*
 * Binds each colour preference row: its name, the check mark, a sample chart image and two small
 * rounded colour swatches. The adapter-wide colorScheme picks the variant for every row. At 0, the
 * default sample image is shown with the P colour on the upper-left swatch and the L colour on the
 * lower-right one. Any other value shows the "red_up" image with the two colours swapped. The
 * row's type is matched by ordinal against four PreferenceType values.
 */
package com.zalnotix.module.trade.market.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.core.constants.PreferenceType
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.ColorPreferenceInfo
import app.action.createShapeDrawable
import app.util.ViewUtils.dimenToPixelSize

class ColorPreferenceAdapter(layoutResId: Int,
                              data: MutableList<ColorPreferenceInfo>?) :
        BaseQuickAdapter<ColorPreferenceInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Read only at bind time, so rows already on screen keep their images until they are bound
     * again after a change.
     */
    var colorScheme = 0

    override fun convert(helper: BaseViewHolder, item: ColorPreferenceInfo) {
        // resId is a string resource for the row name, and ivCheck's visibility follows isChecked
        // through setGone.
        helper.setText(R.id.tvColorName, item.preferenceType.resId)
                .setGone(R.id.ivCheck, item.isChecked)
        val ivKChart = helper.getView<ImageView>(R.id.ivKChart)
        val ivRightDown = helper.getView<ImageView>(R.id.ivRightDown)
        val ivLeftUp = helper.getView<ImageView>(R.id.ivLeftUp)
        // True only for scheme 0, which selects the images without the red_up suffix.
        val isRedUp = colorScheme == 0
        //配色方案为0时展示默认资源图片,否则展示"red_up"资源图片
        when (item.preferenceType.ordinal) {
            PreferenceType.CLASSIC.ordinal -> {
                ivKChart.setImageResource(if(isRedUp)R.drawable.ic_color_classic else R.drawable.ic_color_classic_red_up)
                // color takes a color resource, and the radius is converted from 2dp to pixels
                // first.
                ivLeftUp.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0)R.color.color_P1 else R.color.color_L1,
                                cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
                ivRightDown.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0 )R.color.color_L1 else R.color.color_P1,
                                cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
            }
            PreferenceType.VIBRANT.ordinal -> {
                ivKChart.setImageResource(if(isRedUp) R.drawable.ic_color_vibrant else R.drawable.ic_color_vibrant_red_up)
                ivLeftUp.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0 )R.color.color_P1_1 else R.color.color_L1_1,
                                cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat(),
                ))
                ivRightDown.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0) R.color.color_L1_1 else R.color.color_P1_1,
                                cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
            }
            PreferenceType.VISION_DISORDER.ordinal -> {
                ivKChart.setImageResource(if(isRedUp)R.drawable.ic_color_disorder else R.drawable.ic_color_disorder_red_up)
                ivLeftUp.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0)R.color.color_P1_2 else R.color.color_L1_2,
                        cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
                ivRightDown.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0)R.color.color_L1_2 else R.color.color_P1_2,
                        cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
            }
            // This type pairs color_P1_3 with color_L1, the same L colour the classic type uses.
            PreferenceType.RED_BLUE.ordinal -> {
                ivKChart.setImageResource(if(isRedUp)R.drawable.ic_color_blue_red else R.drawable.ic_color_red_blue_red_up)
                ivLeftUp.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0)R.color.color_P1_3 else R.color.color_L1,
                        cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
                ivRightDown.setImageDrawable(createShapeDrawable(
                        color = if(colorScheme == 0)R.color.color_L1 else R.color.color_P1_3,
                        cornerRadius = dimenToPixelSize(R.dimen.base2dp).toFloat()))
            }
        }
    }
}
