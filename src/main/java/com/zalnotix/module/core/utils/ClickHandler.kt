/*
 * Routes clicks from several dialogs and list views through one listener, picking the branch by
 * the integer kind set at construction. The untyped slots first, second and third hold different
 * objects for each kind, and each branch casts them back before use. Kind 0 opens a mail app and
 * closes a dialog, 1 records disclaimer agreement, 2 closes an alert dialog and reports its
 * checkbox, and 3 toggles a watchlist row. Any other kind drives the stock-type selector. Every
 * branch reports the click to FTAutoTrack first and to SensorsDataAutoTrackHelper before it ends
 * or returns early.
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import app.util.AppUtils
import com.orhanobut.hawk.Hawk
import app.util.DialogUtils
import app.util.ViewUtils
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.core.model.ConfigInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogBottomGptDisclaimerBinding
import com.zalnotix.module.trade.databinding.DialogRightAddPriceAlertBinding
import com.zalnotix.module.trade.dialog.TradeDialogs
import com.zalnotix.module.trade.search.model.WatchlistInfo
import com.zalnotix.module.trade.search.view.WatchlistAdapter
import com.zalnotix.module.trade.trade.manager.MultiCallbackDispatcher
import com.zalnotix.module.trade.trade.view.ChartValueListener
import com.zalnotix.module.trade.trade.view.StockContentFragment
import com.zalnotix.module.trade.widgets.StockSelectView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.dispatch.CallbackAdapter

class ClickHandler : View.OnClickListener{

    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls to the stock-type selector
     * branch.
     */
    val kind: Int
    /**
     * These slots have no fixed type, and their meaning depends on kind; a mismatched pairing
     * fails with a ClassCastException at click time, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(second: Any?, kind: Int, third: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * @param first Dialog
     * @param second ChartValueListener
     * @param third DialogRightAddPriceAlertBinding
     */
    constructor(
        first: Dialog,
        second: ChartValueListener,
        third: DialogRightAddPriceAlertBinding
    ) {
        // The kind 2 branch casts second to TradeDialogs.DialogListener?, so the listener passed
        // here must also be of that type.
        this.kind = 2
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * @param second DialogBottomGptDisclaimerBinding
     * @param first Dialog
     * @param third CallbackAdapter?
     */
    constructor(
        second: DialogBottomGptDisclaimerBinding,
        first: Dialog,
        third: CallbackAdapter?
    ) {
        // The kind 1 branch casts third to DialogUtils.Callback?; a null third is allowed and only
        // skips the agree callback.
        this.kind = 1
        this.second = second
        this.first = first
        this.third = third
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val email =  second as String
                val action =  third as Activity
                val dialog =  first as Dialog
                FTAutoTrack.trackViewOnClick(v)
                try {
                    // A mailto URI with ACTION_SENDTO targets mail apps; if no app handles it,
                    // startActivity throws, the exception is swallowed, and the dialog still
                    // closes.
                    val uri = Uri.parse("mailto:$email")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    action.startActivity(intent)
                } catch (e: Exception) {

                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val second = second as DialogBottomGptDisclaimerBinding
                val dialog = first as Dialog
                val third = third as DialogUtils.Callback?
                FTAutoTrack.trackViewOnClick(v)
                // An unchecked agree box leaves the dialog open and stores nothing; only the
                // tracking call runs before returning.
                if (!second.cbAgree.isChecked) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // 记录已同意 GPT 免责声明
                MmkvUtils.putBoolean("agree_gpt_disclaimer", true, false)
                dialog.dismiss()
                // onAgree runs after dismiss, so the callback sees the dialog already closed.
                third?.onAgree()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val first = first as Dialog
                val second = second as TradeDialogs.DialogListener?
                val third = third as DialogRightAddPriceAlertBinding
                FTAutoTrack.trackViewOnClick(v)
                // The dialog closes first, then the listener gets the checkbox state read at click
                // time; a checked box yields onAlertToggle(true).
                first.dismiss()
                second?.let {
                    it.onAlertToggle(third.cbAlert.isChecked)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                val second = second as WatchlistAdapter
                val third = third as ImageView
                val first = first as WatchlistInfo
                FTAutoTrack.trackViewOnClick(v)
                // The new state is the inverse of the icon's selected flag, so the view decides
                // the state and the model is synced to it.
                val check = !third.isSelected
                first.checked = check
                third.isSelected = check
                // The listener is told only if the adapter still holds a row with this symbol
                // (findPosition returns -1 when it does not); otherwise only the row's own flag
                // changes.
                if (second.findPosition(first.symbol) != -1) {
                    second.dataChangedListener?.onCheckedChanged(check)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v)

            }
            else -> {
                val second = second as StockSelectView
                val third = third as ConfigInfo.InstrumentKeyPair
                val first = first as LinearLayout
                FTAutoTrack.trackViewOnClick(v)
                // The click is dropped when AppUtils.isFastClick(500L, v) is true or selection is disabled.
                if (AppUtils.isFastClick(500L, v)
                    || second.isSelectEnabled.not()
                ) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Toggle rule with substring matching: clicking a code contained in the current
                // stockType moves up to its fatherCode, otherwise the clicked code becomes the
                // selection; with stockType "A1", clicking "A1" sets fatherCode, clicking "B2"
                // sets "B2", and an empty stockType always takes the clicked code.
                if (second.selectedIndustry.stockType.isNotEmpty() && second.selectedIndustry.stockType.contains(third.code)) {
                    second.selectedIndustry.stockType = third.fatherCode
                } else {
                    second.selectedIndustry.stockType = third.code
                }
                val stockType = second.selectedIndustry.stockType
                val industry = second.selectedIndustry.industry

                // Saved here and again after the industry check, so stored state carries the new
                // type even before the industry is reconciled.
                Hawk.put("STOCK_INDUSTRY", second.selectedIndustry)

                second.industryMap?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    // Each entry whose key contains the new stockType as a substring gets the
                    // selected colour and background; every other entry is reset to the unselected
                    // style.
                    forEach { (code, view) ->
                        val isSelect = code.contains(second.selectedIndustry.stockType)
                        (view as TextView).setTextColor(ContextCompat.getColor(second.context,
                            if (isSelect) R.color.color_B1 else R.color.color_T1
                        ))
                        view.setBackgroundResource(
                            if (isSelect) {
                                R.drawable.shape_b6_corner16
                            } else {
                                R.drawable.shape_w3_corner16
                            }
                        )
                    }
                }

                // Rebuilds the industry options for the new type; the lookup below must come after
                // it so it checks the fresh list.
                second.rebuildIndustryList()

                // When no rebuilt industry code contains the current industry, the selection falls
                // back to FULL_INDUSTRY and the styles are redrawn.
                second.industries.find { it.code.contains(second.selectedIndustry.industry) }
                    ?: run {
                        // 根据新的 industries 校验并设置 selectedIndustry 的 industry 字段
                        second.selectedIndustry.apply {
                            this.industry = "FULL_INDUSTRY"
                        }
                        val industryTxt: String = second.context.getString(R.string.industry_text)
                        second.refreshIndustryStyle()
                    }

                Hawk.put("STOCK_INDUSTRY", second.selectedIndustry)
                //内部数据通知
                second.selectListener?.let {
                    val selected = second.selectedIndustry
                    // Requires selectListener to be a MultiCallbackDispatcher whose target is a
                    // StockContentFragment; any other listener throws ClassCastException here.
                    val fragment = (it as MultiCallbackDispatcher).target as StockContentFragment
                    fragment.stockType = selected.stockType
                    fragment.industry = selected.industry
                    // Both fields are set before refreshStockList, so the reload uses the new type
                    // and industry.
                    fragment.refreshStockList()
                }


                // 下一个选项未完全显示时横向滚动
                second.binding?.let { binding ->
                    binding.scrollView
                        ?.takeIf { it.canScrollHorizontally(1) }
                        ?.also { res ->
                            val clicked = v?.tag as? Int
                            // The clicked view's tag is its index; the next index must be below
                            // instrumentKeyPairs.size, so with 5 pairs tag 3 checks child 4 and
                            // tag 4 does nothing.
                            if (clicked != null && clicked + 1 < second.instrumentKeyPairs.size) {
                                // Requires first to hold a child at that index; a null from
                                // getChildAt throws here.
                                val clickedView = first.getChildAt(clicked + 1)!!
                                val rect = Rect()
                                res.getDrawingRect(rect)
                                val left = clickedView.x
                                val right = clickedView.width + left
                                // Scrolls unless the next item lies strictly inside the visible
                                // rect; with visible 0..300 and the next item at 250..350, it
                                // scrolls right by the item's width plus the base12dp dimension.
                                if (!(rect.left < left) || !(rect.right > right)) {
                                    res.scrollBy(
                                        clickedView.width + ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                                        clickedView.top
                                    )
                                }
                            }
                        }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
