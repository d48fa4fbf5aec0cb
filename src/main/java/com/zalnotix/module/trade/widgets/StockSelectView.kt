/*
 * A compound view inflates a stock-selection layout into itself and wires its industry label so
 * that tapping it rebuilds the industry list and restyles the label. Callers set stockTypeList,
 * stockTypeName and selectedIndustry beforehand. rebuildIndustryList reads those fields to fill
 * industries, and refreshIndustryStyle reads selectedIndustry.industry to pick the label's color
 * and right drawable.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import com.zalnotix.module.core.model.ConfigInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetStockSelectBinding
import com.zalnotix.module.trade.dialog.IndustryPopupWindow
import com.zalnotix.module.trade.trade.model.StockIndustryInfo

class StockSelectView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: WidgetStockSelectBinding? = null
    val industryMap: LinkedHashMap<String, Any> = LinkedHashMap()
    var selectedIndustry: StockIndustryInfo = StockIndustryInfo() // 选中的行业信息
    var stockTypeList: List<ConfigInfo.InstrumentKeyPair> = emptyList() // 股票类型分类
    val industries: ArrayList<ConfigInfo.Industry> = arrayListOf() // 行业列表
    var stockTypeName: String = ""
    var editable: Boolean = true // 控件是否可用
    private var industryPopup: IndustryPopupWindow? = null // 行业分类弹窗
    var selectListener: StockSelectListener? = null

    init {
        binding = WidgetStockSelectBinding.bind(View.inflate(context, R.layout.widget_stock_select, this))
        binding?.currentIndustry?.setOnClickListener {
            // While editable is false, taps on the label are ignored.
            if (!editable) {
                return@setOnClickListener
            }
            rebuildIndustryList()
            refreshIndustryStyle()
        }
    }

    /**
     * 重建行业列表：首项为全部行业，其余按选中的股票类型加入
     */
    fun rebuildIndustryList() {
        // Clearing first keeps repeated taps from piling up duplicate entries, and the
        // "FULL_INDUSTRY" entry always stays first.
        industries.clear()
        industries.add(
            ConfigInfo.Industry("FULL_INDUSTRY", context.getString(R.string.all_industry_text))
        )

        // A stockType equal to stockTypeName counts as no specific type chosen. Example: types A
        // with 2 industries and B with 3 give 6 entries (plus the first one), while stockType "A"
        // gives 2 plus the first.
        val isUnsellect = selectedIndustry.stockType == stockTypeName
        if (!isUnsellect) {
            // Only the first type whose code matches is used. If none matches, the list keeps just
            // the all-industry entry.
            stockTypeList.firstOrNull { it.code == selectedIndustry.stockType }?.industrys?.let {
                industries.addAll(it.toList())
            }
        } else {
            // Industries repeated across types are added again, not merged.
            stockTypeList.forEach {
                industries.addAll(it.industrys)
            }
        }
    }

    fun refreshIndustryStyle() {

        // Does nothing until the binding has been created.
        binding?.currentIndustry?.let { industryText ->
            industryText.setTextColor(
                ContextCompat.getColor(
                    industryText.context,
                    if (selectedIndustry.industry == "FULL_INDUSTRY") R.color.color_T2 else R.color.color_B1
                )
            )

            ViewUtils.setRightDrawable(
                industryText,
                industryText.context.getDrawable(
                    if (selectedIndustry.industry == "FULL_INDUSTRY") R.drawable.ic_industry_unselect else R.drawable.ic_industry_selected
                ), 16F
            )
            // The 2 dp gap between the text and the drawable is converted to pixels.
            industryText.compoundDrawablePadding = ViewUtils.dpToPx(2F)
        }
    }

    fun setOnSelectStockListener(listener: StockSelectListener) {
        selectListener = listener
    }

    interface StockSelectListener
}
