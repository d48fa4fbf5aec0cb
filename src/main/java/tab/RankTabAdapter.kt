/*
 * Supplies the tab strip for a pager-linked indicator. It shows one title per rank tab, plus a
 * line indicator tinted with the highlight colour. Tapping a title moves the bound ViewPager2 to
 * that tab's page. The number of titles comes from the adapter's private copy of the tab list.
 */
package tab

import android.content.Context
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.zalnotix.module.core.widgets.LinePagerIndicator
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.widgets.CustomTitleView

import app.util.ViewUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

// ─────────────────────────────────────────────────────────────────────────────
// Adapter
// ─────────────────────────────────────────────────────────────────────────────

class RankTabAdapter(tabs: List<RankTab>, @JvmField val pager: ViewPager2) : CommonNavigatorAdapter() {

    /**
     * The list is copied, so later changes to the caller's list do not change the count or titles.
     */
    private val tabs: MutableList<RankTab> = ArrayList(tabs)

    override fun getCount(): Int = tabs.size

    // ── getIndicator ──────────────────────────────────────────────────────────
    override fun getIndicator(context: Context): IPagerIndicator {
        // Sizes come from dimension resources or dp values, converted to pixels as floats.
        return LinePagerIndicator(context).apply {
            mode = 2
            lineHeight = ViewUtils.dimenToPixelSize(R.dimen.base3dp).toFloat()
            lineWidth  = ViewUtils.dimenToPixelSize(R.dimen.base17dp).toFloat()
            roundRadius = ViewUtils.dpToPx(1f).toFloat()   // rounded ends
            xOffset     = ViewUtils.dpToPx(2f).toFloat()
            setColors(ContextCompat.getColor(context, R.color.ct_icon_highlight))
        }
    }

    // ── getTitleView ─────────────────────────────────────────────────────────
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return CustomTitleView(context).apply {
            normalColor   = ContextCompat.getColor(context, R.color.ct_text_h2)
            selectedColor = ContextCompat.getColor(context, R.color.ct_text_h1)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.dimenToPixelSize(R.dimen.base15dp).toFloat())
            text          = tabs[index].name
            // Each title's index is the pager page index, so tab order must match the pager's page
            // order.
            setOnClickListener { _ -> pager.currentItem = index }
        }
    }
}
