/*
 * Shows a list of coupons taken from the "param_coupons" argument and reports the one the user
 * saves. initData fills the list and records the index of the first coupon flagged isSelect; row
 * clicks then move only that index. The positive button copies each coupon's isSelect into
 * isSelectTemp and passes the coupon at the index, or null, to listener. The close button copies
 * isSelectTemp back into isSelect instead. A tip toggle stores the AUTO_SELECT_BEST flag in
 * KeyValueStore, and every tracking event carries its current value.
 */
package com.zalnotix.module.trade.coupon

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.KeyValueStore
import app.util.ViewUtils
import analytics.EventTracker
import com.zalnotix.module.base.ui.fragment.BaseDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogCouponSelectBinding

class CouponSelectDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Set in createContentLayout and null before then, so each later use goes through let and does
     * nothing without a binding.
     */
    private var binding: DialogCouponSelectBinding? =null
    private val couponList = arrayListOf<CouponInfo>()
    @Suppress("UNCHECKED_CAST")
    private val adapter = CouponAdapter(couponList as ArrayList<Any>)
    /**
     * -1 means no coupon is chosen; the positive button turns any index outside 0 until size into
     * null.
     */
    private var selectedIndex = -1
    // Told of the coupon saved with the positive button (null when none is chosen).
    var listener: ((CouponInfo?) -> Unit)? = null

    companion object {
        fun getInstance(): CouponSelectDialog {
            return CouponSelectDialog()
        }
    }

    override fun createContentLayout(inflater: LayoutInflater): ConstraintLayout {
        val binding = DialogCouponSelectBinding.inflate(inflater)
        this.binding = binding
        return binding.rootView
    }

    override fun getDialogHeight(): Int {
        // Takes six sevenths of the screen's long side; for example, 2100 px gives 1800 px.
        return ViewUtils.getScreenLongSide() * 6 / 7
    }

    override fun setupContentView(view: View) {
        binding?.let {
            it.rvCoupon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter.bindToRecyclerView(it.rvCoupon)
        }
    }

    /**
     * 保存或取消的时候，更新 list 中的数据状态
     */
    private fun syncSelectState(temp: Boolean) {
        // true copies isSelect into isSelectTemp (save), and false copies isSelectTemp into
        // isSelect (cancel).
        couponList.forEach {
            if (temp) {
                it.isSelectTemp = it.isSelect
            } else {
                it.isSelect = it.isSelectTemp
            }
        }
    }

    override fun initData() {
        // 找到初始时选中的元素
        couponList.clear()
        // The coupons come from the opening screen's arguments.
        (arguments?.getSerializable("param_coupons") as? ArrayList<*>)?.filterIsInstance<CouponInfo>()?.let { couponList.addAll(it) }
        adapter.notifyDataSetChanged()
        // Only the first flagged coupon counts. If none is flagged, find gives null and
        // indexOf(null) gives -1; with the second coupon flagged, the index is 1.
        val selectedItem = couponList.find { it.isSelect }
        selectedIndex = couponList.indexOf(selectedItem)
        binding?.let {
            it.ivTip.isSelected = KeyValueStore.getBooleanFlag("AUTO_SELECT_BEST", false)
        }
    }

    override fun initListener() {
        binding?.let {
            it.ivClose.setOnClickListener(this)
            it.btnPositive.setOnClickListener(this)
            it.ivTip.setOnClickListener(this)
            it.tvTip.setOnClickListener(this)
        }

        adapter.setOnItemClickListener { _, _, position ->
            // 高亮选中效果
            selectedIndex = position
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                EventTracker.trackVoucherSelect(
                    "",
                    "",
                    "cancel",
                    KeyValueStore.getBooleanFlag("AUTO_SELECT_BEST", false)
                )
                dismiss()
                // Resets the index so a later save with no new click yields null.
                selectedIndex = -1
                syncSelectState(false)
            }
            R.id.btnPositive -> {
                dismiss()
                syncSelectState(true)
                // With three coupons, index 3 or -1 falls outside 0 until 3 and gives null.
                val selectInfo = if (selectedIndex in 0 until couponList.size) {
                    couponList[selectedIndex]
                } else {
                    null
                }
                EventTracker.trackVoucherSelect(
                    selectInfo?.id ?: "",
                    selectInfo?.awardType ?: "",
                    "save",
                    KeyValueStore.getBooleanFlag("AUTO_SELECT_BEST", false)
                )
                listener?.invoke(selectInfo)
            }
            R.id.ivTip,
            R.id.tvTip -> {
                binding?.let {
                    // The view's selected state is the source of the stored flag, so the toggle
                    // flips the view first and then saves it.
                    it.ivTip.isSelected = !it.ivTip.isSelected
                    KeyValueStore.putBoolean("AUTO_SELECT_BEST", it.ivTip.isSelected, false)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Turning to landscape closes the dialog without calling listener or sending a tracking
        // event.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        UiUtils.showDialogForced(this, manager, tag)
        // The "show" event is sent after the dialog is shown and carries the stored flag.
        EventTracker.trackVoucherSelect("", "", "show", KeyValueStore.getBooleanFlag("AUTO_SELECT_BEST", false))
    }

    fun setOnSelectListener(listener: OnSelectListener) {

    }

    interface OnSelectListener {

    }

}
