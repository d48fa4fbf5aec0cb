/*
 * Shows and edits the period settings of one chart indicator, whose IndicatorType arrives as a
 * Serializable intent extra under "type". initView reads the type, builds the list adapter over
 * the shared dataList and shows an optional description string. initData then binds the type to
 * the presenter and asks it for data, which comes back through showPeriods. Saving goes through
 * the presenter from the save button or the back-press dialog, and showEmpty ends the page after a
 * save. A back press only prompts when the presenter reports unsaved changes.
 */
package com.zalnotix.module.trade.market.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import indicator.IndicatorType
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActIndicatorBinding
import com.zalnotix.module.trade.market.model.PeriodListsBean
import com.zalnotix.module.trade.market.presenter.IndicatorPresenter
import app.trade.IndicatorPresenter2
import app.trade.PeriodView
import app.trade.event.OrderEventHelper
import mvp.PresenterBinding
import app.io.BigDecimalUtils
import app.util.DialogHelper
import app.util.ToastUtils
import java.util.Locale

@PresenterBinding(IndicatorPresenter::class)
class IndicatorActivity :
    MvpVBActivity<ActIndicatorBinding, PeriodView, IndicatorPresenter2>(),
    PeriodView {

    /**
     * Null when the intent extra is missing or is not an IndicatorType; initView then closes the
     * page.
     */
    private var indicatorType: IndicatorType? = null
    private var adapter: IndicatorAdapter? = null
    /**
     * IndicatorAdapter receives this list by reference, so showPeriods refills this same instance
     * instead of replacing it.
     */
    private val dataList = ArrayList<PeriodListsBean>()

    override fun showTitle(title: String?) {
        // Only the exact title "SMA" is shown as "MA"; other titles and null pass through
        // unchanged.
        binding?.titleView?.setTitle(if (TextUtils.equals("SMA", title)) "MA" else title)
    }

    override fun showPeriods(list: List<PeriodListsBean>) {
        // Without a binding the new list is dropped, and dataList keeps its old rows.
        val binding = binding ?: return
        val recyclerView = binding.recyclerView
        dataList.clear()
        list.forEach {
            // Rewrites the incoming beans' titles in place and replaces every occurrence, so
            // "SMA(20)" becomes "MA(20)".
            if (it.title.contains("SMA")) {
                it.title = it.title.replace("SMA", "MA")
            }
        }
        dataList.addAll(list)
        // Nothing is redrawn if the RecyclerView has no adapter yet.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Called after a successful save. It posts the indicator-change event (OrderEventHelper) so listeners can reload, then
     * closes the page.
     */
    override fun showEmpty() {
        ToastUtils.show(getString(R.string.trade_msg_save_success))
        EventBus.getDefault().post(OrderEventHelper())
        finish()
    }

    override fun initData() {
        // The type must be bound before getData runs; with no type, nothing is loaded.
        indicatorType?.let {
            presenterHelper.presenter?.bindIndicatorType(it)
            presenterHelper.presenter?.getData()
        }
    }

    override fun initListener() {
        binding?.saveButton?.setOnClickListener(this)
        BigDecimalUtils.setViewId(binding?.saveButton, "changetarget")
    }

    override fun initView() {
        val type = intent?.getSerializableExtra("type")
        indicatorType = if (type is IndicatorType) type else null
        // This close path skips the unsaved-changes check that onBackPressed makes.
        binding?.titleView?.setOnRightTextClickListener {
            finish()
        }
        val currentType = indicatorType
        if (currentType == null) {
            ToastUtils.show(getString(R.string.trade_msg_no_data))
            finish()
            return
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            adapter = IndicatorAdapter(dataList, currentType)
            // Only these ten types get a header row above the period rows.
            when (currentType) {
                IndicatorType.BOLL,
                IndicatorType.MACD,
                IndicatorType.RSI,
                IndicatorType.KDJ,
                IndicatorType.ATR,
                IndicatorType.CCI,
                IndicatorType.WR,
                IndicatorType.TRIX,
                IndicatorType.DMA,
                IndicatorType.SAR -> {
                    val headerView = LayoutInflater.from(it.context).inflate(
                        R.layout.layout_indicator_header,
                        it,
                        false
                    )
                    adapter?.setHeaderView(headerView)
                }

                else -> {}
            }
            // Locale.US keeps the lowercase result the same on every device locale; for example,
            // BOLL gives boll_index_desc.
            val resName =
                currentType.name.lowercase(Locale.US) + "_index_desc"
            val resId =
                it.context.resources.getIdentifier(
                    resName,
                    "string",
                    it.context.packageName
                )
            // getIdentifier returns 0 when no string has that name, and then the description is
            // hidden.
            if (resId != 0) {
                binding?.descText?.visibility = View.VISIBLE
                binding?.descText?.setText(resId)
            } else {
                binding?.descText?.visibility = View.GONE
            }
            it.adapter = adapter
        }
    }

    override fun onBackPressed() {
        // A null result from isDataChange counts as no change, so the page goes straight back.
        if (presenterHelper.presenter?.isDataChange() == true) {
            val host = activity ?: return
            DialogHelper.createBottomDoubleButtonDialog(
                host,
                true,
                false,
                0,
                host.getString(R.string.edit_index_desc),
                "",
                Gravity.CENTER,
                host.getString(R.string.btn_give_up),
                host.getString(R.string.indicator_btn_save),
                { super.onBackPressed() },
                {
                    // This button only calls save(); the lambda does not close the page itself.
                    presenterHelper.presenter?.save()
                },
                "changetarget"
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clicks from views with any other id are ignored.
            R.id.btn_save -> {
                presenterHelper.presenter?.save()
            }
        }
    }

    companion object {
        fun startActivity(context: Context, type: IndicatorType) {
            // The enum goes in as a Serializable extra, and initView reads it back with
            // getSerializableExtra.
            start(
                context,
                Intent(context, IndicatorActivity::class.java)
                    .putExtra("type", type)
            )
        }
    }
}
