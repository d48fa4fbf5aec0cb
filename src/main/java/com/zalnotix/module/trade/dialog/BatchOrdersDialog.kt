/*
 * Shows the orders for one symbol and direction in a list, with the symbol's display name, a
 * coloured direction label and an order count. getInstance packs the symbol and direction into
 * arguments. initViews binds the layout and attaches a BatchOrderAdapter. initData then reads the
 * arguments, fills the header and hands TradeDataManager's filtered orders to the adapter; it
 * relies on initViews having set binding and adapter, and otherwise its updates are skipped.
 */
package com.zalnotix.module.trade.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.MarketColorUtils
import order.OrderDirection
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogBottomBatchOrdersBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager

class BatchOrdersDialog : BasePositionDialog() {

    companion object {
        /**
         * initData reads the direction back with getSerializable, so a null direction leaves the
         * header and list unfilled.
         */
        fun getInstance(symbol: String?, direction: OrderDirection?): BatchOrdersDialog {
            val dialog = BatchOrdersDialog()
            dialog.arguments = bundleOf(
                "PARAM_SYMBOL" to symbol,
                "PARAM_DIRECTION" to direction
            )
            return dialog
        }
    }

    var binding: DialogBottomBatchOrdersBinding? = null
    var adapter: BatchOrderAdapter? = null
    @JvmField
    var symbol: String = ""

    override fun getLayoutResId(): Int = R.layout.dialog_bottom_batch_orders

    override fun initViews(view: View) {
        binding = DialogBottomBatchOrdersBinding.bind(view)
        binding?.let {
            it.ordersRecyclerView.layoutManager = LinearLayoutManager(context)
            adapter = BatchOrderAdapter(null).also { a ->
                a.bindToRecyclerView(it.ordersRecyclerView)
            }
        }
    }

    override fun initData() {
        arguments?.let { args ->
            symbol = args.getString("PARAM_SYMBOL") ?: ""
            val direction = args.getSerializable("PARAM_DIRECTION") as? OrderDirection
            if (direction == null) return

            binding?.run {
                symbolNameText.text = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
                symbolDirectionText.setText(
                    when (direction) {
                        OrderDirection.BUY -> R.string.all_buy
                        OrderDirection.SELL -> R.string.all_sell
                        else -> R.string.msg_unknown_type
                    }
                )
                // The colour needs a Context, so it is skipped when the fragment is detached,
                // while the text and background are still set.
                context?.let { ctx ->
                    symbolDirectionText.setTextColor(
                        if (direction === OrderDirection.BUY) MarketColorUtils.getRisingColor(ctx)
                        else MarketColorUtils.getFallingColor(ctx)
                    )
                }
                // The boolean flips with both direction and colorMode, e.g. BUY with colorMode 0
                // passes true and SELL with colorMode 0 passes false; both values invert when
                // colorMode is nonzero.
                symbolDirectionText.background =
                    if (direction === OrderDirection.BUY) MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode == 0)
                    else MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode != 0)

                // The count text and the list come from the same result, so they always agree.
                val orders = TradeDataManager.shareManager().getOrdersFiltered(symbol, direction)
                numsText.text = orders.size.toString()
                adapter?.setNewData(orders)
            }
        }
    }

    override fun initListener() {
        binding?.closeIcon?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        // Lets a back press or a touch outside dismiss the dialog; this is set in onStart, after
        // the Dialog object exists.
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns without showing if a fragment with this tag is already in the manager, so
        // repeated calls add only one dialog.
        if (manager.findFragmentByTag(tag) != null) return
        super.show(manager, tag)
    }
}
