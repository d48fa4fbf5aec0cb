/*
 * Shows a horizontal row of equal-width tabs, built from a RecyclerView inflated into this
 * LinearLayout, with one tab selected at a time. Titles come from the tabItems string-array
 * attribute or the tabList setter, and the nested TabAdapter draws each tab. The selected index is
 * kept twice, in selectTabIndex and in the adapter's selectedPosition, and selectTab and
 * onItemClick update both and then redraw. onSizeChanged gives the adapter the usable width so
 * each tab gets an equal share. lockTabSelection stops clicks from changing the tab; a click on
 * another tab then shows a toast, but only when a disabled-click listener is set.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.AppUtils
import app.io.BigDecimalUtils
import app.util.ToastUtils
import com.hjq.toast.Toaster
import com.zalnotix.module.base.BaseApplication
import app.util.ViewUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.R
import app.action.MarketColorUtils

class RectTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : LinearLayout(context, attrs, defStyle), BaseQuickAdapter.OnItemClickListener {
    private var mTabSelectListener: OnTabSelectListener? = null
    private var mDisabledTabClickListener: OnDisabledTabClickListener? = null
    /**
     * Must always match the adapter's selectedPosition, because convert reads only the adapter's
     * copy.
     */
    var selectTabIndex = DEFAULT_SELECTED
        private set
    /**
     * The initializer writes the field without running the setter. Any later assignment pushes the
     * list to the adapter, so it must come after the adapter is created in init.
     */
    var tabList: List<TabItem> = ArrayList()
        set(value) {
            field = value
            adapter.setNewData(value)
        }
    private var mClickEnabled = true
    private var tabItemsResId = 0
    var itemTextSize:Int = 0
    private var tabBackground: Drawable?=null
    private val adapter:TabAdapter
    init {
        attrs?.also {
           val a =  context.obtainStyledAttributes(it, R.styleable.RectTabLayout)
            tabItemsResId = a.getResourceId(R.styleable.RectTabLayout_tabItems, 0)
            // Returns 0 when the attribute is missing, and 0 keeps the layout's own text size (see
            // the check below).
            itemTextSize = a.getDimensionPixelSize(R.styleable.RectTabLayout_itemTextSize, 0)
            tabBackground = a.getDrawable(R.styleable.RectTabLayout_tabLayoutBg)
            // Falls back to the default rounded shape when no tabLayoutBg is given.
            if(tabBackground==null){
                tabBackground = AppCompatResources.getDrawable(context, R.drawable.shape_w3_corner8)
            }
            a.recycle()
        }
        inflate(context, R.layout.layout_detail_tab, this)
        background = tabBackground
        val rvTabItem = findViewById<RecyclerView>(R.id.rvTabItem)
        adapter = TabAdapter(R.layout.item_detail_tab, tabList).apply {
            setUseThemeColor(true)
            tabViews = ArrayList()
            // Reset to 0 here and set further down only when the attribute gave a positive size.
            textSize = 0
            setSelectedPosition(selectTabIndex)
        }
        rvTabItem.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvTabItem.adapter = adapter
        adapter.setOnItemClickListener(this)
        if(itemTextSize>0){
            adapter.textSize = itemTextSize
        }
        if(tabItemsResId!=0){
            val titles = resources.getStringArray(tabItemsResId);
            val itemList = mutableListOf<TabItem>()
            for (s in titles) {
                // The two-argument constructor sets suffix 0 and useThemeColor false, so these
                // tabs get no count badge and use the T1/T2 text colors.
                itemList.add(TabItem(s, 0))
            }
            // An empty string array leaves tabList, and so the adapter, as they were.
            if(itemList.isNotEmpty()){
                tabList = itemList
            }
        }
    }

    private fun setEnableClick(enable: Boolean) {
        mClickEnabled = enable
    }

    /**
     * Turns off the adapter's highlight-all mode before selectTab redraws, so the redraw uses the
     * new coloring. Selection is then fixed on index 1 and later clicks cannot change it.
     */
    fun lockTabSelection() {
        setEnableClick(false)
        adapter.setUseThemeColor(false)
        selectTab(1)
    }

    fun setTabTitles(vararg titles: String?) {
        // The titles are the tabs' analytics view ids (as BigDecimalUtils.setViewId gives a view
        // its id), not their words. The 300 ms delay lets items bind first. tabViews is filled in
        // bind order, so title i goes to the i-th bound view, and titles beyond its size are dropped.
        postDelayed({
            val tabViews = adapter.tabViews
            for (i in titles.indices) {
                if (i < tabViews.size) {
                    BigDecimalUtils.setViewId(tabViews[i], titles[i])
                }
            }
        }, 300)
    }
    /**
     * Does not check the range or call mTabSelectListener; only a user click in onItemClick
     * notifies.
     */
    fun selectTab(index: Int) {
        selectTabIndex = index
        adapter.setSelectedPosition(index)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        // When AppUtils.isWithinInterval(200L) is true, the click is dropped before any other
        // check.
        if (AppUtils.isWithinInterval(200L)) {
            return
        }
        if (mClickEnabled) {
            // Clicking the current tab again does nothing and does not notify the listener.
            if (selectTabIndex == index) {
                return
            }
            selectTabIndex = index
            adapter.setSelectedPosition(index)
            adapter.notifyDataSetChanged()
            mTabSelectListener?.onTabSelected(index)
        }else{
            // 标签禁用时点击其他标签,提示非交易时段
            if (index != selectTabIndex) {
                // The listener is never called; whether it is set only decides if the toast
                // appears.
                if (mDisabledTabClickListener != null) {
                    val tip = context.getString(com.zalnotix.module.trade.R.string.order_not_trade_period)
                    // Any exception while showing the toast is caught and ignored, so the click
                    // itself never fails.
                    try {
                        if (BaseApplication.instance.isForeground && !TextUtils.isEmpty(tip)) {
                            Toaster.setGravity(Gravity.CENTER_HORIZONTAL, 0, ViewUtils.dpToPx(100f))
                            ToastUtils.show(tip)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Example: w=1000 with base2dp=4 gives totalWidth 992. setNewData then redraws every tab with
     * the new width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val dp2 = ViewUtils.dimenToPixelSize(R.dimen.base2dp)
        adapter.setTotalWidth(w - dp2 * 2)
        adapter.setNewData(tabList)
    }

    fun setOnDisabledTabClickListener(tabClickListener: OnDisabledTabClickListener?) {
        mDisabledTabClickListener = tabClickListener
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        mTabSelectListener = listener
    }

    fun interface OnTabSelectListener {
        fun onTabSelected(index: Int)
    }

    /**
     * Has no members.
     */
    interface OnDisabledTabClickListener

    /**
     * The one-argument constructor turns on useThemeColor (color chosen by position, no badge).
     * The two-argument one turns it off and sets a badge count.
     */
    class TabItem{
        val title:String
        var suffix = 0
        val useThemeColor:Boolean

        constructor(title:String){
            this.title = title
            this.useThemeColor = true
        }

        constructor(title:String, suffix:Int){
            this.useThemeColor = false
            this.title = title
            this.suffix = suffix
        }
    }

    public class TabAdapter(layoutResId: Int, data: List<TabItem>) :
        BaseQuickAdapter<TabItem, BaseViewHolder>(layoutResId, data) {
        /**
         * Separate from TabItem.useThemeColor. When true, every tab whose item does not use theme
         * color gets the T1 color, not only the selected one.
         */
        private var useThemeColor = false
        private var selectedPosition = 0
        private var totalWidth = 0
         /**
          * Must be assigned before the first bind, which the owning view does in init.
          */
         lateinit var tabViews:ArrayList<View>
        var textSize = 0

        fun setSelectedPosition(selectedPosition: Int) {
            this.selectedPosition = selectedPosition
        }

        fun setUseThemeColor(use: Boolean) {
            useThemeColor = use
        }

        override fun convert(helper: BaseViewHolder, item: TabItem) {
            // The layout position is used both to match the selection and to choose the theme
            // color.
            val position = helper.layoutPosition
            val selected = position == selectedPosition
            // 文字高亮:选中项,或开启 useThemeColor 时全部高亮
            val highlight = useThemeColor || selected
            val tvTitle = helper.getView<BoldTextView>(R.id.tvSelected)
            tvTitle.text = item.title
            tvTitle.setNeedBold(selected)
            if(textSize>0){
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            val suffix = item.suffix
            val tvNums = helper.getView<TextView>(R.id.tvNums)
            // Zero or a negative count hides the badge. When shown, its background follows the
            // selection.
            tvNums.visibility = if (suffix > 0) VISIBLE else GONE
            if(suffix>0){
                tvNums.text = suffix.toString()
                tvNums.setBackgroundResource(if (selected) R.drawable.shape_b1_corner15 else R.drawable.shape_t4_corner15)
            }
            tvTitle.elevation = if (selected) ViewUtils.dimenToPixelSize(R.dimen.base6dp).toFloat() else 0f
            if(item.useThemeColor){
                // For theme-colored items, the tab at position 0 gets the falling color and every
                // other tab gets the rising color.
                tvTitle.setTextColor(if(position == 0) MarketColorUtils.getFallingColor(mContext)  else MarketColorUtils.getRisingColor(mContext))
            }else{
                tvTitle.setTextColor(ContextCompat.getColor(mContext, if (highlight) R.color.color_T1 else R.color.color_T2))
            }
            helper.setBackgroundRes(R.id.llTabRoot, if (selected) R.drawable.shape_w4_corner6 else android.R.color.transparent)

            val llTabRoot = helper.getView<LinearLayout>(R.id.llTabRoot)
            val params = llTabRoot.layoutParams
            // Integer division: 992 split over 3 tabs gives 330 each, so 2 px stay unused. mData
            // cannot be empty here, because a bind needs at least one item.
            params.width = totalWidth / mData.size

            // The contains check keeps rebound views from being added twice. The list grows in
            // first-bind order, which setTabTitles depends on.
            if (!tabViews.contains(llTabRoot)) tabViews.add(llTabRoot)
        }

        fun setTotalWidth(width: Int) {
            totalWidth = width
        }
    }
    companion object {
        private const val DEFAULT_SELECTED = 0
    }
}
