/*
 * Trade title bar that adds a search area, inflated from layout_trade_title, to
 * BaseTradeInfoTitle. getSubTitleView inflates that layout and keeps its binding in binding2,
 * initListeners takes the vertical text switcher from it, and initViews wires the search click and
 * the switcher's item clicks. initViews skips whatever is still null, so binding2 and switcher
 * need to be set before it runs. setRecData fills the switcher with recommended items, each marked
 * with a hot icon.
 */
package com.zalnotix.module.trade.widgets

import android.content.Intent
import com.ixrerex.defaultui.view.ResultDispatcher
import com.zalnotix.module.trade.search.view.SearchActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.util.SpanTextUtils
import app.util.ViewUtils
import com.zalnotix.module.base.widgets.VerticalTextSwitcher
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.LayoutTradeTitleBinding
import com.zalnotix.module.trade.search.model.RankPage

class TradeTitle : BaseTradeInfoTitle {
    /**
     * Set by getSubTitleView; null until then.
     */
    var binding2: LayoutTradeTitleBinding? = null
    var switcher: VerticalTextSwitcher<SearchItem>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun initViews() {
        val titleBinding = binding2
        if (null != titleBinding) {
            titleBinding.cslSearch.setOnClickListener { v: View ->
                v.context.startActivity(Intent(v.context, SearchActivity::class.java))
            }
        }
        val textSwitcher = switcher
        if (null != textSwitcher) {
            textSwitcher.setOnItemClickListener { _: Int, item: SearchItem ->
                ResultDispatcher(this, 16).invoke(item)
            }
        }
    }

    override fun initListeners() {
        // Unchecked cast: the switcher's items are taken to be SearchItem, matching what
        // setRecData supplies.
        switcher = binding2?.vtsSearch as VerticalTextSwitcher<SearchItem>?
    }

    override fun getSubTitleView(): View {
        val subtitleView = LayoutInflater.from(getContext()).inflate(
            R.layout.layout_trade_title, this, false
        )
        binding2 = LayoutTradeTitleBinding.bind(subtitleView)
        return subtitleView
    }

    /**
     * Builds one SearchItem per rank item in order, its content being the name with the ic_hot
     * drawable inserted at base12dp width and height.
     */
    fun setRecData(recData: List<RankPage.RankItem>) {
        val data: MutableList<SearchItem> = ArrayList<SearchItem>(recData.size)
        for (item in recData) {
            data.add(
                SearchItem(
                    item.symbol,
                    item.type,
                    item.name!!,
                    SpanTextUtils.insertIconWithDefaults(
                        item.name!!,
                        AppCompatResources.getDrawable(getContext(), R.drawable.ic_hot),
                        ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                        ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                        iconClickListener = null
                    )
                )
            )
        }
        // Replaces the items and shows the first text without animation
        switcher?.swapData(data)
    }

    fun setSearchHintVisible(visible: Boolean) {
        val titleBinding = binding2
        // Only switches between VISIBLE and GONE, and does nothing before binding2 exists.
        if (null != titleBinding && null != titleBinding.tvSearch) titleBinding.tvSearch.setVisibility(if (visible) VISIBLE else GONE)
    }
}
