/*
 * Full-screen dialog fragment anchored to the bottom that lists three sort options and marks the
 * one saved under "trade_sort_mode". Row clicks and the close, placeholder and confirm views are
 * wired to ClickRouter or ClickListener with numeric codes pointing back at this fragment. On
 * dismiss, a set listener is used to reach TradeMarketFragment and refresh its sort icon from the
 * stored mode. show() adds the fragment through its own transaction, and the lifecycle overrides
 * forward events to the Sensors Data tracker.
 */
package com.zalnotix.module.trade.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ClickRouter
import app.listener.ClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.utils.MmkvUtils
import analytics.EventTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.position.view.MultiActionListener
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class TradeSortDialog : DialogFragment() {
    companion object {
        /**
         * Sort mode 0 is the first row, "default order". It is also the fallback when reading the
         * stored mode, and it selects the default sort icon.
         */
        const val DEFAULT_SORT = 0
    }
    lateinit var closeIcon: ImageView
    lateinit var placeHolderView: View
    lateinit var sureView: TextView
    @JvmField
    var dismissListener: OnDismissListener? = null
    lateinit var sortAdapter: SortAdapter
    @JvmField
    var sortMode = DEFAULT_SORT

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating with a null parent drops the root's layout_ attributes; the window size is set
        // in onStart instead.
        val view = inflater.inflate(R.layout.dialog_trade_sort, null)
        closeIcon = view.findViewById(R.id.ivCloseDialog)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvTradeSorts)
        placeHolderView = view.findViewById(R.id.viewPlaceHolder)
        sureView = view.findViewById(R.id.tvSure)
        // Reads the saved mode under "trade_sort_mode", the same key onDismiss checks for the
        // icon.
        sortMode = MmkvUtils.getInt(DEFAULT_SORT, "trade_sort_mode", false)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // List order sets the mode values: 0 default, 1 price increase, 2 price drop. A stored
        // mode of 2 therefore marks the "price drop" row.
        val sorts = arrayListOf(getString(R.string.default_order), getString(R.string.price_increase), getString(R.string.price_drop))
        sortAdapter = SortAdapter(context, sorts, sortMode)
        // The number passed to each router or listener tells the handler which view fired; the
        // rows use 1, and the buttons below use 19, 25 and 24.
        sortAdapter.setOnItemClickListener(ClickRouter(this, 1))
        recyclerView.adapter = sortAdapter
        closeIcon.setOnClickListener(ClickListener(this, 19))
        placeHolderView.setOnClickListener(ClickListener(this, 25))
        sureView.setOnClickListener(ClickListener(this, 24))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The icon is refreshed only when a listener is set. It must be a MultiActionListener whose
     * target is a TradeMarketFragment, or the casts throw ClassCastException. A stored mode of 0
     * gives ic_sort_default, and any other value, for example 1, gives ic_sort_selected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val listener = dismissListener
        if (listener != null) {
            ((listener as MultiActionListener).target as TradeMarketFragment).sortIcon.setImageResource(
                if (MmkvUtils.getInt("trade_sort_mode", DEFAULT_SORT) == DEFAULT_SORT)
                    R.drawable.ic_sort_default
                else
                    R.drawable.ic_sort_selected
            )
        }
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    interface OnDismissListener

    /**
     * The window is transparent and fills the screen from the bottom. Because the second
     * setWindowAnimations call replaces the first, DialogBottomAnim is the animation in effect.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setWindowAnimations(R.style.main_menu_anim_style)
                val params = window.attributes
                // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
                // opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setWindowAnimations(R.style.DialogBottomAnim)
            }
            isCancelable = true
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, as the base
     * show() does, then commits its own transaction. javaClass.superclass is DialogFragment only
     * when the runtime class is exactly TradeSortDialog.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            if (javaClass.superclass != null) {
                val mDismissedField = javaClass.superclass.getDeclaredField("mDismissed")
                val mShownByMeField = javaClass.superclass.getDeclaredField("mShownByMe")
                mDismissedField.isAccessible = true
                mShownByMeField.isAccessible = true
                mDismissedField.setBoolean(this, false)
                mShownByMeField.setBoolean(this, true)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // The show event is tracked on every call, before the fragment is added.
        EventTracker.trackEvent("sort_favorite", "show", "none", "none", "favorite")

        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, tag)
        // commitAllowingStateLoss does not throw after the host has saved its state, but the added
        // dialog may then be lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * selectedPosition is fixed when the adapter is built; selecting another row needs this field
     * updated and the rows rebound.
     */
    class SortAdapter(context: Context?, data: ArrayList<String>?, @JvmField var selectedPosition: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_trade_sort, data) {
        init {
            // Set here so convert can resolve colours through mContext.
            this.mContext = context
        }

        override fun convert(helper: BaseViewHolder, item: String?) {
            // Only the row at selectedPosition shows the check icon and B1 text; the others use
            // T1.
            val selected = helper.layoutPosition == selectedPosition
            helper.setVisible(R.id.ivSelected, selected)
            helper.setTextColor(R.id.tvSortName, ContextCompat.getColor(mContext, if (selected) R.color.color_B1 else R.color.color_T1))
            helper.setText(R.id.tvSortName, item)
        }
    }

    /**
     * This override and those below call the base method first and then report the event to
     * FragmentTrackHelper for Sensors Data tracking.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }


    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
