/*
 * A horizontal tab strip built on RecyclerView whose items are raw type strings held in the items
 * list. selectedTab records the current tab, and the adapter bolds and colours the matching title.
 * A tap on a different, non-empty tab updates selectedTab, rebinds every row and passes the type
 * to selectCallBack.
 */
package com.zalnotix.app.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.mobile.R
import com.zalnotix.module.base.widgets.BoldTextView

/**
 * The context is forced non-null with !!, so passing a null context throws during construction.
 */
class PopularIndicatorView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : RecyclerView(context!!, attrs, defStyleAttr) {
    /**
     * Starts with "popular" selected before any tap.
     */
    var selectedTab: String? = "popular"
    val items = ArrayList<Any?>()
    /**
     * The adapter wraps this items list itself, so callers fill items and then notify the adapter.
     */
    val indicatorAdapter = IndicatorAdapter(items)
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = indicatorAdapter
        indicatorAdapter.setOnItemClickListener { adapter, view, position ->
            val type: String = items[position] as String
            // An empty type or the already selected tab is ignored, and the callback does not
            // fire.
            if (TextUtils.isEmpty(type) || type == selectedTab) return@setOnItemClickListener
            selectedTab = type
            // A full rebind restyles both the previous and the new selection.
            indicatorAdapter.notifyDataSetChanged()
            selectCallBack?.invoke(type)
        }
    }
    /**
     * Read only when a tap happens, so it can be assigned after construction.
     */
    var selectCallBack: Function1<String?, Unit>? = null

    inner class IndicatorAdapter(data: ArrayList<Any?>) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_indicator_title, data) {

        override fun convert(helper: BaseViewHolder, item: Any?) {
            val type = item as String
            val tvIndicatorTitle = helper.getView<BoldTextView>(R.id.tvIndicatorTitle)
            // Any type other than these three gets an empty title.
            tvIndicatorTitle.text = when (type) {
                "popular_top_fallers" -> context.getString(R.string.top_fallers)
                "popular_top_risers" -> context.getString(R.string.top_risers)
                "popular" -> context.getString(R.string.txt_focus_most)
                else -> ""
            }
            tvIndicatorTitle.setPaddingRelative(0, 0, ViewUtils.dimenToPixelSize(R.dimen.base16dp), 0)
            // The styling matches ignoring case, while the tap check compares exactly.
            val isSelected = type.equals(selectedTab, ignoreCase = true)
            tvIndicatorTitle.setNeedBold(isSelected)
            tvIndicatorTitle.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.ct_text_h1 else R.color.ct_text_h2))
        }
    }
}
