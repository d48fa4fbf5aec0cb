/*
 * Shows leverage multiples as flow-laid "NX" chips, keeps one selected index, and reports taps to
 * a TabSelectListener. Any item at or above the first value of the instrument's minimum freeze
 * leverage pair is drawn greyed and ignores taps. Below the chips, updateHint shows at most one
 * line: the config title when a chip other than the first is selected, or an overnight tip
 * otherwise. setLeverageData replaces the list, config and instrument, then restores or keeps the
 * selection.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.jalvitra.klinechart.tab.TabViewLayout
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.layoutmanager.FlowLayoutManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetLeverageViewBinding
import com.zalnotix.module.trade.trade.model.InstrumentInfo

/**
 * 杠杆选择器
 */
class ZalnotixLeverageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: WidgetLeverageViewBinding
    private val adapter: BaseQuickAdapter<Int, BaseViewHolder>

    /**
     * Passed to the adapter as its data; setLeverageData edits it in place, and the
     * notifyDataSetChanged in setSelection redraws it.
     */
    val leverageList = arrayListOf<Int>()
    private var tabSelectListener: TabViewLayout.TabSelectListener? = null
    var configInfo: OperationEntryInfo.ConfigInfo? = null
    var instrumentInfo: InstrumentInfo? = null

    init {
        val rootView = inflate(context, R.layout.widget_leverage_view, this)
        binding = WidgetLeverageViewBinding.bind(rootView)

        adapter = object :
            BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_trade_stock_leverage, leverageList) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                // With no instrument or no pair, no item is limited.
                val limitPosition = instrumentInfo?.getMinFreezeLeveragePair()

                val isSelectedPosition = helper.layoutPosition == selectedIndex
                // Limiting outranks selection, so with a pair first of 50, a selected 100 chip
                // still draws in the grey limit style.
                val isLimitPosition = limitPosition?.let { item >= it.first } ?: false

                val bgRes = when {
                    isLimitPosition -> R.drawable.shape_t4_corner4
                    isSelectedPosition -> R.drawable.shape_b6_corner4
                    else -> R.drawable.shape_w3_corner4
                }
                val textColorRes = when {
                    isLimitPosition -> R.color.color_T3
                    isSelectedPosition -> R.color.color_B1
                    else -> R.color.color_T1
                }

                with(helper) {
                    setBackgroundRes(R.id.tv_text, bgRes)
                    setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, textColorRes))
                    // For example, 20 is labelled "20X".
                    setText(R.id.tv_text, "${item}X")
                }
            }
        }
        // A limited chip returns before selection, hint or listener run, so taps on it change
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val item = leverageList[position]
            instrumentInfo?.getMinFreezeLeveragePair()?.let {
                if (item >= it.first) return@setOnItemClickListener
            }

            setSelection(position)
            updateHint()
            tabSelectListener?.onSelected(position, item)
        }
        // Lets chips wrap across rows.
        binding.recyclerLever.layoutManager = FlowLayoutManager()
        binding.recyclerLever.adapter = adapter

        binding.tvProContent.setOnClickListener { showProContent() }
    }

    private fun showProContent() {
        with(binding) {
            val content = configInfo?.title
            val descUrl = configInfo?.link
            // With a config link, tapping opens the instructions page there. Otherwise the title
            // is shown as text.
            if (!descUrl.isNullOrEmpty()) {
                // 跳转高级合约说明
                WebActivity.startActivity(context, descUrl)
            } else {
                tvProContent.setText(content)
            }
        }
    }

    /**
     * -1 means no chip is selected, so no item matches it in convert.
     */
    var selectedIndex = -1 // 默认值
    private fun setSelection(select: Int) {
        this.selectedIndex = select
        // Every chip's style depends on selectedIndex, so all items are redrawn.
        adapter.notifyDataSetChanged()
    }

    fun updateHint() {
        with(binding) {
            // Both lines are hidden first, so at most one is visible afterwards.
            tvOvernightTip.visibility = View.GONE
            tvProContent.visibility = View.GONE
        }
        // 选中的不是第一个杠杆时显示高级合约说明
        if (selectedIndex > 0) {
            val content = configInfo?.title
            if (!content.isNullOrEmpty()) {
                binding.tvProContent.text = content
                binding.tvProContent.visibility = View.VISIBLE
            }
        } else {
            // 显示夜盘提示
            instrumentInfo?.let { instrument ->
                if(instrument.isPartOvernight()) {
                    binding.tvOvernightTip.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setLeverageData(
        list: List<Int>, selected: Int?,
        config: OperationEntryInfo.ConfigInfo?,
        instrument: InstrumentInfo?
    ) {
        leverageList.clear()
        leverageList.addAll(list)
        configInfo = config
        instrumentInfo = instrument

        if(selected!=null) {
            // A selected value missing from the list gives indexOf -1, which clears the selection.
            setSelection(leverageList.indexOf(selected))
            updateHint()
        } else {
            // Without a value, the old index is kept only if it still fits, so index 3 with a new
            // list of three items becomes -1; the hint is not refreshed on this path.
            setSelection(if (selectedIndex < leverageList.size) selectedIndex else -1)
        }
    }

    fun setTabSelectListener(click: TabViewLayout.TabSelectListener?) {
        tabSelectListener = click
    }
}
