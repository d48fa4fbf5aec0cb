/*
 * Shows up to four recommended symbols that are not in the user's favorites, in a two-column grid.
 * bindData stores the favorites, filters the candidates into recommendList and calls
 * showRecommendations. That method walks the list from cursor, wrapping around, and hides the
 * whole view when nothing is left to show. cursor persists between calls, so each "next" press
 * rotates to a new batch. The one-key-add button submits the checked symbols as a batch, and the
 * never-recommend button stores a flag, hides the view and notifies the listener.
 */
package com.zalnotix.module.trade.trade.view

import app.io.BigDecimalUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ft.sdk.FTAutoTrack
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetFewFavRecommendBinding
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.AppUtils
import locator.ServiceLocator2
import app.util.KeyValueStore
import app.util.ViewUtils

class FewFavoriteRecView : ConstraintLayout, View.OnClickListener {
    private val binding: WidgetFewFavRecommendBinding
    private var adapter: TradeFavRecAdapter? = null
    /**
     * Index in recommendList where the next batch starts. It is reset to 0 when the list is empty,
     * has four or fewer items, or is fully favorited.
     */
    private var cursor: Int = defaultIndex
    var favSymbols: ArrayList<String>? = null
    var recommendList: ArrayList<CategoriesMultipleItem>? = null

    /**
     * 仅显示在列表中的交易对
     */
    val showingItems = arrayListOf<CategoriesMultipleItem>()
    var listener: FewFavListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isClickable = true
        setPaddingRelative(
            0, 0, 0, ViewUtils.dimenToPixelSize(R.dimen.base27dp)
        )
        val root = inflate(context, R.layout.widget_few_fav_recommend, this)
        binding = WidgetFewFavRecommendBinding.bind(root)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.run {
            tvRecommendNext.setOnClickListener(this@FewFavoriteRecView)
            tvOneKeyAdd.setOnClickListener(this@FewFavoriteRecView)
            tvNeverRecommend.setOnClickListener(this@FewFavoriteRecView)
            BigDecimalUtils.setViewId(tvNeverRecommend, "closeoneclick")
        }
    }


    /**
     * Refills the same list object instead of replacing it.
     */
    private fun setFavData(data: List<String>) {
        if (favSymbols == null) {
            favSymbols = ArrayList()
        }
        favSymbols?.let {
            it.clear()
            it.addAll(data)
        }
    }

    /**
     * 更新推荐
     */
    fun showRecommendations(dataList: List<CategoriesMultipleItem>?, isChanged: Boolean) {
        // Clearing first and disabling Next means an early exit below leaves an empty, hidden view
        // with Next disabled.
        showingItems.clear()
        binding.tvRecommendNext.isEnabled = false
        if (dataList.isNullOrEmpty()) {
            cursor = defaultIndex
        } else {
            dataList.run {
                for (item in this) {
                    // This outer loop only checks whether any unfavorited item exists. The first
                    // one found triggers the fill, and return@run then ends the loop.
                    val inFav = favSymbols?.contains(item.mSymbol)
                    if (inFav != true) {
                        // A list of four or fewer is shown whole, favorited items included.
                        if (this.size > 4) {
                            //从游标处依次取未收藏的，最多4个
                            while (showingItems.size < 4) {
                                // Example: six unfavorited items with cursor 0 give items 0 to 3
                                // and leave cursor at 4. The next call gives 4, 5, then wraps to 0
                                // and 1, leaving cursor at 2. When fewer than four are
                                // unfavorited, the loop stops on the first repeat.
                                val cateItem = dataList[cursor]
                                cursor++
                                if (cursor > dataList.size - 1) {
                                    cursor = defaultIndex
                                }
                                val inFav2 = favSymbols?.contains(cateItem.mSymbol)
                                if (inFav2 == false) {
                                    if (showingItems.contains(cateItem)) {
                                        break
                                    }
                                    showingItems.add(cateItem)
                                }
                            }
                        } else {
                            // 全部放入 showing结束循环
                            showingItems.addAll(this)
                            cursor = defaultIndex
                        }
                        return@run
                    }
                }
                //全部已收藏
                cursor = defaultIndex
            }
        }
        binding.tvOneKeyAdd.visibility = if (showingItems.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //没有可以显示的 关闭view（推荐已经收藏完之后）
        if (showingItems.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        @Suppress("UNCHECKED_CAST")
        adapter?.setNewData(showingItems as MutableList<MultiItemEntity>)
        binding.tvRecommendNext.isEnabled = true
        updateAddButton()
        if (isChanged) listener?.onRecommendChanged()
    }

    fun updateAddButton() {
        // Enabled only while at least one shown item is checked. The adapter's item callback
        // re-runs this check.
        binding.tvOneKeyAdd.isEnabled = showingItems.any { it.isChecked }
    }

    fun bindData(
        followSymbolList: List<String>,
        filterList: List<CategoriesMultipleItem>
    ) {
        setFavData(followSymbolList)
        // The adapter is created once, on the first bindData, and reused for later binds.
        if (adapter == null) {
            adapter = TradeFavRecAdapter(
                arrayListOf(),
                ServiceLocator2.getInstance().userProvider
            )
            adapter?.apply {
                bindToRecyclerView(binding.recyclerView)
                // A tap anywhere on a row performs a click on that row's ivAdd view, if the row
                // has one.
                setOnItemClickListener { _, view, position ->
                    view.findViewById<View>(R.id.ivAdd)?.run { performClick() }
                }
                setOnTradeFavRecItemListener(object : TradeFavRecAdapter.OnTradeFavRecItemListener {
                    override fun onItemClick() {
                        updateAddButton()
                    }
                })
            }
        }

        // Clearing the adapter and resetting cursor makes a rebind start from the first candidate.
        adapter?.data?.clear()
        cursor = defaultIndex
        if (recommendList == null) {
            recommendList = arrayListOf()
        }
        recommendList?.let {
            it.clear()
            val list = arrayListOf<CategoriesMultipleItem>()
            for (i in filterList) {
                // Items with itemType 2 are never recommended.
                if (i.itemType != 2) list.add(i)
            }
            it.addAll(list)
            //显示四个推荐
            showRecommendations(it, false)
        }
    }

    /**
     * 订阅变化，更新推荐
     */
    fun refreshRecommend(followSymbolList: List<String>) {
        setFavData(followSymbolList)
        // With a full set shown, recommendations are recomputed only if one of them has just been
        // favorited. With fewer than four shown they are always recomputed. Either way the walk
        // continues from the current cursor.
        if (showingItems.size >= 4) {
            val inFav = showingItems.any {
                favSymbols?.contains(it.mSymbol) == true
            }
            if (inFav) {
                recommendList?.let {
                    showRecommendations(it, false)
                }
            }

        } else {
            recommendList?.let {
                showRecommendations(it, false)
            }
        }
    }

    fun getShowingSymbols(): List<String> = arrayListOf<String>().apply {
        showingItems.forEach {
            this.add(it.mSymbol)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        when (v.id) {
            R.id.tvRecommendNext -> {
                recommendList?.run { showRecommendations(this, true) }
            }
            R.id.tvOneKeyAdd -> {
                // A fast repeat click is tracked and ignored.
                if (AppUtils.isFastClick(500L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                //已选
                val rs = arrayListOf<CategoriesMultipleItem>()
                showingItems.forEach {
                    if (it.isChecked) {
                        rs.add(it)
                    }
                }
                // The chosen items and their symbols also go to FavoriteRefreshCallBack, together
                // with this view.
                val symbolList = arrayListOf<String>().apply {
                    for (item in rs) {
                        add(item.mSymbol)
                    }
                }
                ((ServiceLocator2.getInstance().tradeProvider).submitBatchRequest(
                    FavoriteRefreshCallBack(this, symbolList, rs), symbolList, false))
            }
            R.id.tvNeverRecommend -> {
                // Persisted through KeyValueStore before the view hides and the listener is told.
                KeyValueStore.putBoolean("never_recommend", true, false)
                visibility = View.GONE
                listener?.onClose()
            }
        }
        // Reached by every branch except the fast-click return, which tracks on its own.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        const val defaultIndex = 0
    }

    fun setOnFewFavAddListener(listener: FewFavListener?) {
        this.listener = listener
    }

    /**
     * In this view, onClose fires after "never recommend" and onRecommendChanged fires only from
     * the Next button.
     */
    interface FewFavListener {
        fun onClose()
        fun onRecommendChanged()

        fun onVisibilityChanged(isVisible: Boolean)
    }
}
