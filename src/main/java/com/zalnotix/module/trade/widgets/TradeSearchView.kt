/*
 * A search bar for the trade screen that inflates its own layout and sends taps to one of three
 * places: the search screen, the watchlist editor, or a list-style switching dialog. An XML
 * attribute read at construction decides whether the edit icon shows and whether edit and search
 * taps are reported as events. When the switch icon is made visible in the day theme, a one-time
 * guide popup may be anchored to it. That guide is gated by stored flags and by the favorite flag,
 * which callers must set before setSwitchIconVisible for it to count. The guide shown is kept, so
 * a tap on the switch area can close it before the dialog opens.
 */
package com.zalnotix.module.trade.widgets

import app.io.BigDecimalUtils

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ft.sdk.FTAutoTrack
import app.util.AppUtils
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.trade.dialog.TradeListSwitchStyleDialog
import app.util.ViewUtils
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeSearchBinding
import com.zalnotix.module.trade.search.view.SearchActivity
import com.zalnotix.module.trade.search.view.WatchlistActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TradeSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout,
     * and the binding wraps that inflated root.
     */
    private val binding: WidgetTradeSearchBinding? =
        WidgetTradeSearchBinding.bind(View.inflate(context, R.layout.widget_trade_search, this))

    /**
     * 是否可以编辑
     */
    private var editEnabled = false
    private var fromFavorite = false

    init {
        // The same padding goes on top and bottom, with none at start or end.
        val padding = ViewUtils.dimenToPixelSize(R.dimen.base6dp)
        setPaddingRelative(0, padding, 0, padding)
        attrs?.let {
            // Attributes are read only when the view comes from XML; when it is built in code,
            // editEnabled stays false and the edit icon keeps the visibility its layout gives it.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TradeSearchView)
            editEnabled = ta.getBoolean(R.styleable.TradeSearchView_showEditBtn, false)
            binding?.editIcon?.visibility = if (editEnabled) View.VISIBLE else View.GONE
            // recycle releases the typed array, so it must not be read after this.
            ta.recycle()
        }
        binding?.searchLayout?.setOnClickListener(this)
        binding?.editIcon?.setOnClickListener(this)
        binding?.switchRoot?.setOnClickListener(this)
        BigDecimalUtils.setViewId(binding?.searchLayout, "tradeSearch")
        BigDecimalUtils.setViewId(binding?.switchRoot, "tradeStyleChange")
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        // A tap within 1000 ms of a previous one is dropped but still reported to the tracking
        // helper, so every exit path reports exactly once; v!! throws if the click carries no
        // view.
        if (AppUtils.isFastClick(1000L, v!!)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.cslSearch -> {
                // editEnabled only decides whether the event is reported; the search screen opens
                // either way.
                if (editEnabled) {
                    EventReporter.trackSimpleEvent("Click_SearchProduct")
                }
                context.startActivity(Intent(context, SearchActivity::class.java))
            }

            R.id.ivEdit -> {
                if (editEnabled) {
                    EventReporter.trackSimpleEvent("Click_Edit_AutoSelect")
                }
                WatchlistActivity.startActivity(context)
            }

            R.id.rlSwitchRoot -> {
                // An open guide popup is closed first so it does not stay on top of the style
                // dialog.
                if (switchGuidePop?.isShowing == true) {
                    switchGuidePop?.dismissGuide(true)
                }
                (context as? FragmentActivity)?.let {
                    TradeListSwitchStyleDialog.getInstance().show(it.supportFragmentManager, "TradeListSwitchStyleDialog")
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The flag is read only by showGuideIfNeeded, so it has to be set before the guide check runs.
     */
    fun setIsFromFavorite(isFromFavorite: Boolean) {
        this.fromFavorite = isFromFavorite
    }

    /**
     * This stays null until the posted block in showGuideIfNeeded runs; after that it holds the
     * last guide shown.
     */
    var switchGuidePop: TradeListSwitchGuidePop? = null

    fun setSwitchIconVisible(visible: Boolean) {
        // Both the switch area and the edit icon follow visible, overriding the edit icon
        // visibility set from attributes.
        binding?.let {
            it.switchRoot.visibility = if (visible) View.VISIBLE else View.GONE
            it.editIcon.visibility = if (visible) View.VISIBLE else View.GONE
            //编辑按钮隐藏时搜索栏的结束边距
            it.searchLayout.layoutParams = (it.searchLayout.layoutParams as LayoutParams).apply {
                goneEndMargin = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
            }
        }
        if (visible) {
            // The guide is tried only when visible and in the day theme (set or not yet set).
            if (!ThemeUtils.isNightNew()) {
                showGuideIfNeeded()
            }
        }
    }

    /**
     * 交易引导
     */
    fun showGuideIfNeeded() {
        // With fromFavorite false, "click_anim_closed" stored as true and "trade_guide_show" false
        // or absent, the guide is shown; any other combination does nothing. This method writes
        // neither flag itself.
        if (!fromFavorite && MmkvUtils.getBooleanWithFlags(4, "click_anim_closed", false) &&
            !MmkvUtils.getBooleanWithFlags(4, "trade_guide_show", false)
        ) {
            // Posting waits until the icon has been laid out, so the popup anchors to a view that
            // has been measured.
            binding?.switchIcon?.post {
                switchGuidePop = TradeListSwitchGuidePop(context).apply {
                    showPopupWindow(binding.switchIcon)
                }
            }
        }

    }
}
