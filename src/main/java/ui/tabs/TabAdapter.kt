/*
 * Supplies a CommonNavigator with title views inflated from item_rect_tab and draws no indicator.
 * Each item's text comes from a CharSequence cast. The constructor sets the click behaviour: with
 * a ViewPager2, a click smooth-scrolls to that page; with a callback, the callback gets the view
 * and index and pager stays null. TabSelectionListener swaps weight and background as the
 * navigator reports selection.
 */
package ui.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.util.ViewUtils

/**
 * Builds one rectangular title tab per item; a click on a tab moves the pager to it.
 */
class TabAdapter : CommonNavigatorAdapter {
    /**
     * Each element must be a CharSequence, or getTitleView throws ClassCastException.
     */
    val items: List<*>
    var pager: ViewPager2? = null

    /** A tab click handled by the owner in place of moving a pager (NewsFragment's categories). */
    var onTabClick: ((View, Int) -> Unit)? = null

    constructor(items: List<*>, pager: ViewPager2) {
        this.items = items
        this.pager = pager
    }

    constructor(items: List<*>, onTabClick: (View, Int) -> Unit) {
        this.items = items
        this.onTabClick = onTabClick
    }

    override fun getCount(): Int = items.size

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        val itemRectTabView =
            LayoutInflater.from(context).inflate(R.layout.item_rect_tab, null)
        val tvName = itemRectTabView.findViewById<BoldTextView>(R.id.tvName)
        // The cast needs tvName's parent in item_rect_tab to be a FrameLayout.
        val lp = tvName.layoutParams as FrameLayout.LayoutParams
        val listSize = items.size
        // The first tab gets 16dp start and 8dp end, the last tab 16dp end, and the others 8dp
        // end; a one-item list takes the first-tab branch only.
        if (index == 0) {
            lp.marginStart = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
            lp.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        } else if (index == listSize - 1) {
            lp.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
        } else {
            lp.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        }
        tvName.layoutParams = lp
        commonPagerTitleView.contentView = itemRectTabView
        commonPagerTitleView.onPagerTitleChangeListener =
            TabSelectionListener(
                tvName
            )
        tvName.text = items[index] as CharSequence
        // The page change scrolls smoothly instead of jumping.
        commonPagerTitleView.setOnClickListener { view ->
            val click = onTabClick
            // A callback takes precedence over the pager; with neither set, a click does nothing.
            if (click != null) click(view, index) else pager?.setCurrentItem(index, true)
        }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator? = null

    /**
     * onSelected applies bold text and the checked background; onDeselected restores normal weight
     * and the unchecked background.
     */
    class TabSelectionListener(val view: BoldTextView) :
        CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onDeselected(index: Int, totalCount: Int) {
            view.setNeedBold(false)
            view.setBackgroundResource(R.drawable.bg_st_rg_check)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            view.setNeedBold(true)
            view.setBackgroundResource(R.drawable.bg_st_rg_checked)
        }
    }
}
