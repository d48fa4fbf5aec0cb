package com.zalnotix.module.trade.widgets

import app.io.BigDecimalUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBatchOrdersHeadBinding

// 批量列表头部
class BatchOrdersHeadView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: WidgetBatchOrdersHeadBinding?

    init {
        // With this as root, View.inflate attaches the layout and returns this view, so bind finds
        // the children.
        val inflater = View.inflate(context, R.layout.widget_batch_orders_head, this)
        binding = WidgetBatchOrdersHeadBinding.bind(inflater)
        // Clicks on the quantity text are tracked as "order_pl".
        BigDecimalUtils.setViewId(binding?.symbolQuantityText, "order_pl")
    }

    fun setQuantityClickListener(listener: OnClickListener) {
        binding?.symbolQuantityText?.setOnClickListener(listener)
    }
}
