/*
 * Supplies the tab strip for a pager: one title per GptTab, labelled with its symbolTypeName, plus
 * a line indicator under the selected title. Titles and the pager are linked here only through
 * clicks, which set the pager's current item to the tapped index, so tab order must match the
 * pager's page order.
 */
package com.zalnotix.module.trade.gpt

import android.content.Context
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.gpt.model.GptTab
import com.zalnotix.module.trade.widgets.CustomTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GptTabPagerAdapter(  val tabs: ArrayList<GptTab>, val viewPager: RtlViewPager) : CommonNavigatorAdapter() {
    /**
     * Title count follows tabs, and getTitleView is asked for indices below this count.
     */
    public override fun getCount() = this.tabs.size

    public override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setMode(1)
            lineHeight = ViewUtils.dimenToPixelSize(R.dimen.base2dp).toFloat()
            roundRadius = ViewUtils.dimenToPixelSize(R.dimen.base1dp).toFloat()
            xOffset = ViewUtils.dimenToPixelSize(R.dimen.base2dp).toFloat()
            setColors(ContextCompat.getColor(context, R.color.color_B1))
        }
    }

    /**
     * Builds a new title view per call, with a normal and a selected color, so the current tab
     * shows in the same accent color as the indicator.
     */
    public override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val textView = CustomTitleView(context).apply {
            val paddingLeftRight: Int = ViewUtils.dimenToPixelSize(R.dimen.base15dp)
            setPaddingRelative(paddingLeftRight, 0, paddingLeftRight, 0)
            normalColor = ContextCompat.getColor(context, R.color.color_T1)
            selectedColor = ContextCompat.getColor(context, R.color.color_B1)
            text = tabs[index].symbolTypeName
        }

        // A click on the title shows its page; index must be a valid index into tabs.
        textView.setOnClickListener { viewPager.currentItem = index }

        return textView
    }
}
