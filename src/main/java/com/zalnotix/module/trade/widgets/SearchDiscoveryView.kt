/*
 * Lists the button elements of every hot_topic material content as text rows; tapping a row opens
 * that element's target URL through PageRouteManager2. The adapter is built and attached once at
 * construction. After that, setMaterialData only swaps the adapter's data and the view's
 * visibility, and records a show event with the first matching material's ids.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.module.core.manager.PageRouteManager2
import analytics.EventTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSearchDiscoveryBinding

class SearchDiscoveryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter: BaseQuickAdapter<MaterialResponseInfo.Element, BaseViewHolder>

    var templateId: String = ""
    var materialId: String = ""

    init {
        val binding = WidgetSearchDiscoveryBinding.bind(inflate(context, R.layout.widget_search_discovery, this))
        adapter = object : BaseQuickAdapter<MaterialResponseInfo.Element, BaseViewHolder>(R.layout.item_search_discovery) {
            override fun convert(holder: BaseViewHolder, item: MaterialResponseInfo.Element) {
                holder.setText(R.id.tvKey, item.elementValues.text)
            }
        }

        binding?.apply {
            rvDiscovery.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvDiscovery.adapter = adapter
        }
        // The tapped element is read back from the adapter's data by position, so a row routes to
        // the element it displays.
        adapter.setOnItemClickListener { adapter, _, position ->
            val element = adapter.data[position] as MaterialResponseInfo.Element
            PageRouteManager2.instance.navigate(context, element.elementValues.targetUrl)
        }

    }

    fun setMaterialData(infoList: MutableList<MaterialResponseInfo.Content>?) {
        // find match data
        val hotData = infoList?.filter { it.secondaryPosition.equals("hot_topic", ignoreCase = true) }
            ?.map { it.material }
        // Elements of all matching contents are merged, keeping only type button (case ignored).
        // For example, two hot_topic contents with three and two elements, four of them buttons,
        // give four rows.
        val hotElements = hotData?.flatMap { it.elements }?.filter { it.elementType.equals("button", ignoreCase = true) }

        // When hidden, the adapter keeps its earlier rows and the ids keep their earlier values.
        if (hotElements.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The ids come from the first hot_topic material even if its elements held no button
            // and the rows came from another one.
            val material = hotData?.firstOrNull()
            templateId = material?.templateId ?: ""
            materialId = material?.materialId ?: ""
            EventTracker.trackSearchListBanner(templateId, materialId, "show")
            adapter.setNewData(hotElements)
        }

    }
}
