/*
 * Header bar for one trade list tab that holds a sort button, an optional filter button, a
 * change-percent column header and a deposit guide card. Its state is tabCode plus a
 * TradeSortFilterRule; setTabCode loads the saved rule, and refreshLayout redraws every part from
 * it. Tapping a change-percent header runs toggleSort, which cycles the change sort, saves the
 * rule under the tab's key, redraws, posts TradeListSortFilterEvent and logs an analytics event.
 * While attached, the view is registered on EventBus so that a Counter event can switch which
 * column header is shown.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.click.ClickHandler
import app.util.SpanTextUtils
import app.util.ViewUtils
import app.util.KeyValueStore
import analytics.EventTracker
import com.zalnotix.app.splash.view.CompositeCallbackHandler
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeSortFilterViewBinding
import com.zalnotix.module.trade.event.TradeListSortFilterEvent
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import org.greenrobot.eventbus.ThreadMode
import trade.event.Counter
import util.CommonUtil

class TradeSortFilterView : LinearLayout {
    val binding: WidgetTradeSortFilterViewBinding
    /**
     * Stays empty until setTabCode runs, so the filter button remains hidden for a view that has
     * no tab yet.
     */
    var tabCode: String = ""
        private set
    /**
     * toggleSort changes this rule in place, and setTabCode replaces it entirely.
     */
    var filterRule: TradeSortFilterRule = TradeSortFilterRule()
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val view = inflate(context, R.layout.widget_trade_sort_filter_view, this)
        this.binding = WidgetTradeSortFilterViewBinding.bind(view)
        setOrientation(VERTICAL)
        // Runs with the empty tabCode and default rule; setTabCode redraws once the real tab is
        // known.
        refreshLayout()
        if (binding != null) {
            binding.llSort.setOnClickListener(ClickHandler(this, 26))
            binding.llFilter.setOnClickListener(View.OnClickListener { })
            binding.ivSetting.setOnClickListener(View.OnClickListener { })
            // The number passed is used only as the analytics position: 1 for the simple header
            // and 3 for the point header, matching the header types in updateSortHeader.
            binding.tvChangePercent.setOnClickListener(View.OnClickListener { toggleSort(1) })
            binding.tvInstrumentChangePercent.setOnClickListener(View.OnClickListener {
                toggleSort(
                    3
                )
            })
        }
    }

    fun refreshLayout() {
        val advanceFlag = CommonFlagManager.isTradeItemFlagSet()
        // Uses 6dp of padding on both sides when the trade item flag is set, and 16dp otherwise.
        val newPaddingStart =
            if (advanceFlag)
                ViewUtils.dimenToPixelSize(R.dimen.base6dp)
            else
                ViewUtils.dimenToPixelSize(R.dimen.base16dp)
        setPaddingRelative(newPaddingStart, 0, newPaddingStart, 0)
        updateSortButton()
        updateFilterTint()
        // The header type comes from the same trade item flag that switchTradeModelEvent later
        // receives as a Counter count.
        updateSortHeader(CommonFlagManager.getTradeItemFlag())
    }

    fun toggleSort(sortModel: Int) {
        // This local is an alias of the field, so the changes below edit the stored rule directly.
        val filterRule = this.filterRule
        val sortLabel = filterRule.sortLabel
        val sortDirection = filterRule.sortDirection
        // Cycle for the change sort: any other label goes to GAINER/DESC, then GAINER/ASC, then
        // both are cleared. For example, starting from PRICE/ASC, three taps give GAINER/DESC,
        // GAINER/ASC and then empty/empty. A GAINER label with any other direction value is left
        // unchanged.
        if (sortLabel.equals("GAINER", true)) {
            if (sortDirection.length == 0) {
                filterRule.sortDirection = "DESC"
            } else if (sortDirection.equals("DESC", true)) {
                filterRule.sortDirection = "ASC"
            } else if (sortDirection.equals("ASC", true)) {
                filterRule.sortLabel = ""
                filterRule.sortDirection = ""
            }
        } else {
            filterRule.sortLabel = "GAINER"
            filterRule.sortDirection = "DESC"
        }
        // The rule is saved before the event is posted, under a key built from the tab, so
        // setTabCode reloads the same rule later.
        KeyValueStore.putObject(filterRule, CommonUtil.sortFilterKey(tabCode))
        updateSortButton()
        updateSortHeader(CommonFlagManager.getTradeItemFlag())
        TradeListSortFilterEvent.post(tabCode, this.filterRule)
        val position = sortModel.toString()
        val sortDirection2 = filterRule.sortLabel
        // The analytics label is "default" once the sort label is cleared; otherwise it follows
        // the direction. The position string is the tapped header's number.
        EventTracker.trackActionEvent(
            48,
            "trade_list_page",
            "sort",
            (if ((sortDirection2.length == 0)) "default" else
                (if (filterRule.sortDirection.equals("DESC", true)) "desc_by_change" else "asc_by_change")),
            position,
            null,
            null
        )
    }

    /**
     * Shows the ascending icon only for GAINER with ASC. GAINER with any other direction shows the
     * descending icon, and other labels show the neutral one.
     */
    private val littleHeaderIconId: Int
        get() {
            if (filterRule.sortLabel.equals("GAINER", true)) {
                if (filterRule.sortDirection.equals("ASC", true)) {
                    return R.drawable.svg_ic_sort_asc
                }
                return R.drawable.svg_ic_sort_desc
            }
            return R.drawable.svg_ic_sort_def
        }

    /**
     * The highlight colour marks only the change sort, whatever its direction.
     */
    private val littleHeaderTextColorId: Int
        get() {
            if (filterRule.sortLabel.equals("GAINER", true)) {
                return R.color.ct_text_highlight
            }
            return R.color.ct_text_h2
        }

    fun bindDepositGuide(
        depositGuideInfo: DepositGuideInfo?
    ) {
        if (this.binding == null) {
            return
        }
        val tradeDepositView = this.binding.tradeDepositView
        // A missing or invalid guide hides the card; otherwise the card is shown and filled.
        if (depositGuideInfo == null || !depositGuideInfo.isValid()) {
            tradeDepositView.setVisibility(GONE)
            return
        }
        tradeDepositView.setVisibility(VISIBLE)
        val b = tradeDepositView.binding
        if (b != null) {
            b.tvTitle.setText(depositGuideInfo.title)
            b.tvContent.setText(depositGuideInfo.subtitle)
            val tvAction = b.tvAction
            val button: DepositGuideInfo.ButtonInfo? = depositGuideInfo.button
            val buttonText: String?
            buttonText = button?.text ?: ""
            tvAction.setText(
                buttonText
            )
        }
    }

    fun updateFilterTint() {
        if (binding == null) {
            return
        }
        val llFilter = binding.llFilter
        // The filter button exists only for the favourites tab, the FX tab (both compared ignoring
        // case) and any tab whose code contains SHARE.
        if (!("my_favorite".equals(tabCode, true)) && !("FX".equals(tabCode, true))
            && !(tabCode.contains("SHARE", true))
        ) {
            llFilter.setVisibility(GONE)
            return
        }
        llFilter.setVisibility(VISIBLE)
        var highlighted = false
        // Highlighted when the tab's own filter fields are in use: favourites need a category or
        // the open-only switch, SHARE tabs need a market or industry, and FX needs a currency. For
        // example, a tab "US_SHARE" with a non-empty filterIndustry is highlighted, while the same
        // value on FX is not.
        if (("my_favorite".equals(tabCode, true)) && (filterRule.filterCategory.length > 0 || filterRule.onlyStatusOpen)
            || (tabCode.contains("SHARE", true)) && (filterRule.filterMarket.length > 0 || filterRule.filterIndustry.length > 0)
            || ("FX".equals(
                tabCode,
                true
            )) && (filterRule.filterCurrency.length > 0)
        ) {
            highlighted = true
        }
        if (llFilter.getVisibility() == VISIBLE) {
            binding.ivFilter.setColorFilter(
                ContextCompat.getColor(
                    getContext(),
                    if (highlighted) R.color.ct_icon_highlight else R.color.ct_icon_h2
                )
            )
            binding.tvFilter.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    if (highlighted) R.color.ct_text_highlight else R.color.ct_text_h1
                )
            )
        }
    }

    fun updateSortHeader(type: Int) {
        // Type 3 shows the point header and type 1 the simple header; any other type hides both.
        when (type) {
            3 -> {
                if (this.binding == null) {
                    return
                }
                val tvInstrumentChangePercent = this.binding.tvInstrumentChangePercent
                this.binding.llPointHeader.setVisibility(VISIBLE)
                this.binding.llSimplerHeader.setVisibility(GONE)
                // In View, text direction 4 is right-to-left and 3 is left-to-right, so the label
                // follows the view's layout direction.
                tvInstrumentChangePercent.setTextDirection(if ((UiUtils.isRtlView(this))) 4 else 3)
                val drawable: Drawable? =
                    AppCompatResources.getDrawable(getContext(), this.littleHeaderIconId)
                tvInstrumentChangePercent.setText(
                    SpanTextUtils.insertIconWithDefaults(
                        getContext().getString(R.string.instrument_sort_chg),
                        drawable,
                        ViewUtils.dimenToPixelSize(R.dimen.base8dp),
                        ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                    )
                )
                tvInstrumentChangePercent.setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        this.littleHeaderTextColorId
                    )
                )
            }

            1 -> {
                if (this.binding == null) {
                    return
                }
                val tvChangePercent = this.binding.tvChangePercent
                this.binding.llSimplerHeader.setVisibility(VISIBLE)
                this.binding.llPointHeader.setVisibility(GONE)
                tvChangePercent.setTextDirection(if ((UiUtils.isRtlView(this))) 4 else 3)
                val drawable2: Drawable? =
                    AppCompatResources.getDrawable(getContext(), this.littleHeaderIconId)
                tvChangePercent.setText(
                    SpanTextUtils.insertIconWithDefaults(
                        getContext().getString(R.string.simple_head_volatility),
                        drawable2,
                        ViewUtils.dimenToPixelSize(R.dimen.base8dp),
                        ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                    )
                )
                tvChangePercent.setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        this.littleHeaderTextColorId
                    )
                )
            }

            else -> if (this.binding != null) {
                this.binding.llPointHeader.setVisibility(GONE)
                this.binding.llSimplerHeader.setVisibility(GONE)
            }
        }
    }

    fun updateSortButton() {
        if (this.binding == null) {
            return
        }
        val tvSort = this.binding.tvSort
        val ivSort = this.binding.ivSort
        // The button is highlighted only when both the label and the direction are non-empty.
        val invokeSortFilter =
            ((filterRule.sortDirection.length > 0) && (filterRule.sortLabel.length > 0))
        ivSort.setColorFilter(
            ContextCompat.getColor(
                getContext(),
                if (invokeSortFilter) R.color.ct_icon_highlight else R.color.ct_icon_h2
            )
        )
        tvSort.setTextColor(
            ContextCompat.getColor(
                getContext(),
                if (invokeSortFilter) R.color.ct_text_highlight else R.color.ct_text_h1
            )
        )
        // Unknown labels give -1. Resource ids are positive, so the resId check below leaves the
        // text as it was.
        val resId = if (filterRule.sortLabel.length == 0) R.string.default_order
        else
            if (("GAINER".equals(filterRule.sortLabel, true)))
                R.string.sort_change
            else
                if (("PRICE".equals(filterRule.sortLabel, true)))
                    R.string.sort_price
                else
                    if (("VOLATILITY".equals(filterRule.sortLabel, true)))
                        R.string.sort_volatility
                    else -1

        if (resId > 0) {
            val sortMethodFormat = getContext().getString(R.string.sort_method)
            // The chosen sort name is passed as the single argument for the sort_method format.
            CompositeCallbackHandler.setFormattedText(
                arrayOf<Any?>(getContext().getString(resId)),
                1,
                sortMethodFormat,
                tvSort
            )
        }

        // The icon depends on the direction alone, with the neutral icon used for an empty or
        // unknown direction.
        ivSort.setImageResource(
            if (("DESC".equals(
                    filterRule.sortDirection,
                    true
                ))
            ) R.drawable.svg_ic_sort_by_desc else
                if ((("ASC".equals(filterRule.sortDirection, true))))
                    R.drawable.svg_ic_sort_by_asc else R.drawable.svg_ic_sort_by_def
        )
    }

    fun getSortFilterWidth(): Int {
        if (binding == null) {
            return 0
        }
        // Adds the sort and filter widths plus an 8dp gap. Widths read as 0 before the first
        // layout pass.
        return binding.llSort.getWidth() + ViewUtils.dimenToPixelSize(R.dimen.base8dp) + binding.llFilter.getWidth()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is needed for switchTradeModelEvent to receive Counter events. It is undone
        // on detach, before super runs.
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun setTabCode(tabCode: String) {
        this.tabCode = tabCode
        // Replaces the rule with the one saved for this tab, then redraws everything from it.
        filterRule = CommonUtil.getSortFilter(tabCode)
        refreshLayout()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun switchTradeModelEvent(counter: Counter) {
        updateSortHeader(counter.count)
    }
}
