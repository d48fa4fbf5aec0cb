/*
 * Supplies email domain suggestions to a RecyclerView list, starting with the common domains.
 * filterSuggestions refills the shared suggestions list, either with the common domains or with
 * the domains whose text starts with the keyword, and then redraws. convert shows each suggestion
 * as "@domain", sets margins by position, and forwards taps to the listener set through
 * setOnItemClickListener.
 */
package com.zalnotix.module.user.info.verify

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ViewUtils
import com.zalnotix.module.user.R

class EmailFillingAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommend_email) {

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    private val commonDomains = listOf(
        "gmail.com", "hotmail.com", "icloud.com", "yahoo.com", "outlook.com", "bigpond.com"
    )

    /**
     * Keyed by first letter, so filterSuggestions only scans the one group that could match.
     */
    private val allDomains = mapOf(
        'y' to listOf("yahoo.com.tw", "yahoo.com.vn", "yahoo.com.au", "yahoo.co.id", "yahoo.com.mx"),
        'h' to listOf("hotmail.com", "hotmail.co.th", "hotmail.com.au", "hotmail.es", "hotmail.co.uk", "hotmail.com.tw"),
        'o' to listOf("outlook.com", "outlook.com.au", "outlook.co.th", "outlook.es", "outlook.com.vn"),
        'b' to listOf("bigpond.com", "bigpond.net.au", "bigpond.com.au"),
        'g' to listOf("gmail.com", "gmail.con", "gmail.xom", "gmail.com.au", "gmail.vom", "gmail.co.za"),
        'i' to listOf("icloud.com", "icloud.con")
    )

    private var itemClickListener: OnItemClickListener? = null
    private val suggestions = ArrayList<String>()  // 存储当前显示的建议

    init {
        // 初始显示常用后缀
        suggestions.clear()
        suggestions.addAll(commonDomains)
        // The adapter is handed this same list, which lets filterSuggestions refill it in place
        // and just call notifyDataSetChanged.
        setNewData(suggestions)
    }

    /**
     * 根据输入获取下拉推荐列表
     * @param keyword 输入字符
     * @param isCommonNeed true:常用后缀 false:根据字符过滤
     */
    fun filterSuggestions(keyword: String, isCommonNeed: Boolean) {
        val filteredSuggestions = if (isCommonNeed) {
            // 显示常用后缀
            commonDomains
        } else {
            // Only the first letter is lowercased for the lookup, while startsWith compares the
            // keyword as typed. For example, "hotmail.co" keeps five of the six 'h' entries (all
            // but hotmail.es). An empty keyword or an unknown first letter yields null.
            when (keyword.lowercase().firstOrNull()) {
                'y' -> allDomains['y']!!.filter { it.startsWith(keyword) }
                'h' -> allDomains['h']!!.filter { it.startsWith(keyword) }
                'o' -> allDomains['o']!!.filter { it.startsWith(keyword) }
                'b' -> allDomains['b']!!.filter { it.startsWith(keyword) }
                'g' -> allDomains['g']!!.filter { it.startsWith(keyword) }
                'i' -> allDomains['i']!!.filter { it.startsWith(keyword) }
                else -> null
            }
        }

        // 更新数据源
        suggestions.clear()
        // Null and empty results both leave the list empty, so no suggestions are shown.
        if (!filteredSuggestions.isNullOrEmpty()) {
            suggestions.addAll(filteredSuggestions)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val textView = helper.getView<TextView>(R.id.tvKey)
        // The cast only succeeds when tvKey's layout params come from the RecyclerView itself.
        val layoutParams = textView.layoutParams as RecyclerView.LayoutParams
        // Holders are reused, so every branch sets both margins. Position 0 is checked first, so a
        // single item gets the head margins and no end margin.
        when (helper.layoutPosition) {
            0 -> {
                //头item
                layoutParams.marginStart = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                layoutParams.marginEnd = 0
            }
            data.size - 1 -> {
                //尾item
                layoutParams.marginStart = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                layoutParams.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
            }
            else -> {
                //中间item
                layoutParams.marginStart = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                layoutParams.marginEnd = 0
            }
        }
        textView.text = "@${item}"
        textView.setOnClickListener(null)
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        textView.setOnClickListener {
            itemClickListener?.onItemClick(item)
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
}
