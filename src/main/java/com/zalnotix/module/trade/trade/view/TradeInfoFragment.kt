/*
 * Renders the trade info panel for one symbol: cached instrument and status data from
 * TradeDataManager fill the views, and a bound TradeInfoPresenter is asked to load fresh data
 * through loadData. initData reads the arguments written by getInstance, shows whatever is cached,
 * then triggers the presenter; showInstrumentInfo and showStatus are the render paths and can run
 * again later. EventBus quotation events arriving on the main thread refresh the spread and the
 * session status while the view exists. Clicks on the label views open explanatory bottom tips, or
 * a reused calendar dialog for the session label.
 */
package com.zalnotix.module.trade.trade.view

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppUtils
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgTradeInfoBinding
import com.zalnotix.module.trade.dialog.TradeCalendarDialog
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CompanyEventInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.presenter.TradeInfoPresenter
import contract.ITradeInfoPresenter
import contract.ITradeInfoView
import java.math.BigDecimal
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone
import mvp.PresenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.action.DialogHelper
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ViewUtils

@PresenterBinding(TradeInfoPresenter::class)
class TradeInfoFragment: MvpVBFragment<FrgTradeInfoBinding, ITradeInfoView, ITradeInfoPresenter>(), ITradeInfoView, View.OnClickListener {
    /**
     * Symbol from the "param_symbol" argument; initData sets it to an empty string when the key is
     * missing, and the empty value turns off the presenter load and the quotation handling.
     */
    private var symbol: String? = null
    /**
     * Latest instrument shown; onClick reads it to pick the overnight funding tip text.
     */
    private var instrument: InstrumentInfo? = null
    /**
     * Period from the arguments; only the value 0 lets company events appear in the list.
     */
    private var period: Int = 0
    /**
     * Created on the first session-label click and reused afterwards; onDestroyView clears it so
     * the next view builds a new one.
     */
    private var calendarDialog: TradeCalendarDialog? = null

    companion object {
        /**
         * The keys written here must match the ones initData reads back.
         */
        fun getInstance(symbolName: String, occurPeriod: Int): TradeInfoFragment {
            return TradeInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("param_symbol", symbolName)
                    putInt("param_period", occurPeriod)
                }
            }
        }
    }

    override fun initView() {
        binding?.apply {
            tvInfoCurrentTradingCession.text =
                StringUtils.appendColon(requireContext(), getString(R.string.info_current_trading_session))
            tvInfoNextTradingSession.text =
                StringUtils.appendColon(requireContext(), getString(R.string.info_next_trading_session))
            // Caps keep long labels from crowding their values, e.g. a 1080 px short side gives
            // 540 px for the max position label and 360 px for the others.
            tvInfoMaxTradePosition.maxWidth = ViewUtils.getScreenShortSide() / 2
            tvTradeSessionDesc.maxWidth = ViewUtils.getScreenShortSide() / 3
            tvInfoCurrentTradingCession.maxWidth = ViewUtils.getScreenShortSide() / 3
            tvInfoNextTradingSession.maxWidth = ViewUtils.getScreenShortSide() / 3

        }
    }

    override fun initListener() {
        binding?.apply {
            // Every label listed here is routed to onClick, which maps its id to a tip title.
            tvInfoSingleTradeQuantity?.setOnClickListener(this@TradeInfoFragment)
            tvInfoLeverage?.setOnClickListener(this@TradeInfoFragment)
            tvInfoLotSize?.setOnClickListener(this@TradeInfoFragment)
            tvInfoMaxTradePosition?.setOnClickListener(this@TradeInfoFragment)
            tvInfoDynamicSpread?.setOnClickListener(this@TradeInfoFragment)
            tvInfoOvernightFunding?.setOnClickListener(this@TradeInfoFragment)
            tvTradeSessionDesc?.setOnClickListener(this@TradeInfoFragment)
            tvInfoPriceCurrency?.setOnClickListener(this@TradeInfoFragment)
        }
    }

    override fun initData() {
        val arguments = arguments
        if (arguments != null) {
            // A missing key yields "", which makes TextUtils.isEmpty true below, so neither the
            // status nor the presenter load runs.
            symbol = arguments.getString("param_symbol", "")
            period = arguments.getInt("param_period")
            instrument = TradeDataManager.shareManager().getInstrumentInfo(symbol)
            if (!TextUtils.isEmpty(symbol)) {
                val status = TradeDataManager.shareManager().getStatus(symbol)
                if (status != null) {
                    showStatus(status)
                }
                // The presenter is started only after the cached status is drawn, so the screen is
                // filled before any loaded data comes back.
                mvpDelegate.getPresenter()?.loadData(symbol!!)
            }
            instrument?.let {
                showInstrumentInfo(it)
            }
        }
    }

    /**
     * Stores the instrument so later clicks see the same data that is displayed, then fills every
     * instrument-derived view.
     */
    override fun showInstrumentInfo(instrumentalInfo: InstrumentInfo) {
        instrument = instrumentalInfo
        binding?.tvInfoPriceCurrencyValue?.text = instrument?.currencyCode
        binding?.tvInfoDynamicSpread?.setText(if (instrument?.isDynamicSpread == true) R.string.info_dynamic_spread else R.string.info_fixed_spread)

        // Spread and leverage are set only once symbol is known, since both the quotation lookup
        // and the description use it as the key.
        symbol?.let {
            binding?.tvDesc?.text = TradeDataManager.shareManager().getDisplayNameAndDescription(it).second
            // 动态点差
            TradeDataManager.shareManager().quotations[it]?.let {  quotationInfo ->
                binding?.tvDynamicSpread?.text = String.format("%s",
                    NumberFormatter.formatBigDecimalLocalized(quotationInfo.buyPrice.subtract(quotationInfo.sellPrice)))
            }
            // 最大杠杆
            val maxLeverage = instrumentalInfo.maxLeverage
            // A maxLeverage of 100 is displayed as "100X".
            binding?.tvLeverage?.text = "${maxLeverage}X"
        }

        binding?.tvLotSize?.text = "${NumberFormatter.formatWithDefaults(instrumentalInfo.lotSize, false)}${instrumentalInfo.formatUnit()}"
        // The quantity range is written only when minTradingQuantity is present; otherwise the
        // view keeps its previous text.
        instrumentalInfo.minTradingQuantity?.let {
            val isRtl = context?.let { UiUtils.isRtlContext(it) } ?: false
            val scale = instrumentalInfo.lotScale

            val maxValue = NumberFormatter.formatWithScale(instrumentalInfo.maxTradingQuantity, false, scale)
            val minValue = NumberFormatter.formatWithScale(instrumentalInfo.minTradingQuantity, false, scale)

            // Both ends use lotScale; with min 0.01 and max 100 a left-to-right layout reads
            // "0.01-100" and an RTL layout puts the maximum first, followed in both cases by the
            // lots string.
            binding?.tvSingleTradeQuantity?.text = String.format("%s-%s %s",
                if (isRtl) maxValue else minValue,
                if (isRtl) minValue else maxValue,
                getString(R.string.lots))
        }

        // 隔夜费用
        if (instrumentalInfo.instrumentDefaultLeverage == 1 && instrumentalInfo.isPartOvernight()) {
            // With default leverage 1 on a part-overnight instrument, only the no-funding text is
            // shown and the buy, sell and time details stay hidden.
            binding?.tvOvernightFundingNone?.visibility = View.VISIBLE
            binding?.clOvernightFundingDetail?.visibility = View.GONE
        } else {
            binding?.tvOvernightFundingNone?.visibility = View.GONE
            binding?.clOvernightFundingDetail?.visibility = View.VISIBLE

            binding?.tvOvernightFundingBuy?.text =
                StringUtils.appendColon(requireContext(), getString(R.string.all_buy))
            // Rates are stored as fractions and multiplied by 100, e.g. 0.0002 becomes 0.0200
            // before localized formatting and the % suffix.
            binding?.tvOvernightFundingBuyValue?.text = UiUtils.wrapRtlText(
                NumberFormatter.formatBigDecimalLocalized(
                    instrumentalInfo.overnightFundingBuy.multiply(BigDecimal(100))
                ) + "%"
            )
            binding?.tvOvernightFundingSell?.text =
                StringUtils.appendColon(requireContext(), getString(R.string.all_sell))
            binding?.tvOvernightFundingSellValue?.text = UiUtils.wrapRtlText(
                NumberFormatter.formatBigDecimalLocalized(
                    instrumentalInfo.overnightFundingSell.multiply(BigDecimal(100))
                ) + "%"
            )

            // 隔夜费用时间：UTC 时间换算为本地时区显示
            var time = "--"
            // time keeps "--" when the funding time is blank or cannot be parsed.
            if (!TextUtils.isEmpty(instrumentalInfo.overnightFundingTime)) {
                var currentDate: Date? = null
                var currentDateY = ""
                val format = DateUtils.createFormat("HH:mm:ss")
                // The funding time is a UTC time of day, so it is parsed in UTC. A parse failure
                // leaves fundingTime null and the text stays "--".
                format.timeZone = TimeZone.getTimeZone("UTC")
                var fundingTime: Date? = null
                try {
                    fundingTime = instrumentalInfo.overnightFundingTime?.let { format.parse(it) }
                } catch (e: Exception) {

                }

                if (fundingTime != null) {
                    // Cleared once the time parses, so a later failure in the date steps below
                    // shows an empty value, not "--".
                    time = ""
                    try {
                        val dateFormat = DateUtils.createFormat("dd/MM/yyyy HH:mm:ss")
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        // Both formatters run in UTC, so the date parts taken here are today's and
                        // tomorrow's UTC dates.
                        val currentTime = dateFormat.format(Date()).split(" ")[0]

                        //明天的时间
                        val dateMinusOne =
                            dateFormat.format(Date(Date().time + 1000 * 60 * 60 * 24))
                                .split(" ")[0]

                        // Joining a UTC date with the stored time gives a full UTC moment; for a
                        // funding time of 22:00:00 this is today's date followed by " 22:00:00".
                        currentDateY = "$currentTime ${instrumentalInfo.overnightFundingTime}"
                        val currentDateT = "$dateMinusOne ${instrumentalInfo.overnightFundingTime}"
                        // 今天的收取时间已过则取明天的
                        val compare = format.parse(format.format(Date())).compareTo(fundingTime)
                        // The current UTC time of day is compared with the funding time: at 23:10
                        // UTC against 22:00:00 the result is at least 0, so tomorrow's moment is
                        // used; at 21:00 today's is used.
                        currentDate = if (compare >= 0) {
                            dateFormat.parse(currentDateT)
                        } else {
                            dateFormat.parse(currentDateY)
                        }

                    } catch (e: java.lang.Exception) {

                    }
                }

                // Converts the chosen UTC moment into device wall time; only the offset of the
                // SimpleTimeZone matters for formatting, the id string is just its name.
                if (currentDate != null) {
                    time = try {
                        // DST savings are added only when the default zone is in daylight time at
                        // that moment; with a +10 h zone and no DST, 22:00:00 UTC shows as
                        // 08:00:00.
                        val offect = if (TimeZone.getDefault().inDaylightTime(currentDate)) {
                            TimeZone.getDefault().dstSavings
                        } else {
                            0
                        }

                        val dateFormat = DateUtils.createFormat("HH:mm:ss")
                        dateFormat.timeZone = SimpleTimeZone(
                            TimeZone.getDefault().rawOffset + offect,
                            "Australia/Sydney"
                        )
                        dateFormat.format(currentDate)
                    } catch (e: java.lang.Exception) {
                        // If formatting fails, the full UTC date and time string is shown instead.
                        currentDateY
                    }
                }

            }
            // The labelled time line is written in both cases, so the "--" or empty value set
            // above is always visible.
            binding?.tvOvernightFundingTime?.text = String.format("%s %s",
                StringUtils.appendColon(requireContext(), getString(R.string.info_overnight_funding_time)),
                time)
            binding?.tvOvernightFundingFrom?.text =
                if (instrumentalInfo.isPartOvernight()) getString(R.string.info_overnight_funding_part) else getString(
                    R.string.info_overnight_funding_full
                )

        }

        binding?.apply {
            tvMaxTradePosition.text = String.format(
                "%s %s",
                NumberFormatter.formatWithScale(BigDecimal(instrumentalInfo.maxInstrumentTradingQuantity), false, instrumentalInfo.lotScale),
                getString(R.string.lots)
            )
        }

        // 公司事件
        var dataArray = java.util.ArrayList<CompanyEventInfo>()
        // Company events are gathered only for period 0; any other period, or a null
        // companyEvents, leaves the list empty.
        if (period == 0) {
            val displayName = TradeDataManager.shareManager()
                .getDisplayNameAndDescription(instrumentalInfo.symbol).first
            instrumentalInfo.companyEvents?.let {
                dataArray.addAll(instrumentalInfo.assembleCompanyEvents(period, displayName))
            }
        }

        // A new adapter and layout manager are set on every render, replacing any earlier list.
        val adapter = CompanyEventAdapter(dataArray)
        binding?.rvCompanyEvents?.layoutManager = LinearLayoutManager(context)
        binding?.rvCompanyEvents?.adapter = adapter

    }

    /**
     * Called from initData and on every quotation event; each text falls back to "--" when the
     * activity is gone.
     */
    fun showStatus(status: StatusInfo) {
        val activity = activity
        binding?.tvCurrentTradingSession?.text =
            if (activity != null) status.getStatusStr(activity) else "--"
        val start: String = status.nextTradingSession.startDateTime
        val end: String = status.nextTradingSession.endDateTime
        // The next session is shown on two lines, start then end, each wrapped for RTL; a blank
        // start or end gives "--".
        binding?.tvNextTradingSession?.text =
            if (activity != null && !TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                val buffer = start.let {
                    UiUtils.wrapRtlText(
                        DateUtils.formatMonthDayWithTime(activity, it)
                    )
                } + '\n'.toString() + UiUtils.wrapRtlText(
                    DateUtils.formatMonthDayWithTime(activity, end)
                )
                buffer
            } else {
                "--"
            }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Nothing happens unless AppUtils.isDoubleClick returns true for this view.
        if (AppUtils.isDoubleClick(v)) {
            // The title depends on the view id, and the body of the tip is the clicked view's own
            // text; an unmatched id gets an empty title.
            val title = when (v.id) {
                R.id.tv_info_single_trade_quantity -> getString(R.string.trade_info_quantity)
                R.id.tv_info_lot_size -> getString(R.string.trade_info_lot_size)
                R.id.tv_info_leverage -> getString(R.string.trade_info_leverage)
                R.id.tv_info_max_trade_position -> getString(R.string.trade_info_max_trade_position)
                R.id.tv_info_price_currency -> getString(R.string.info_price_currency_desc)
                R.id.tv_info_dynamic_spread -> getString(R.string.trade_info_dynamic_spread)
                R.id.tv_info_overnight_funding -> {
                    // The overnight tip appends the part or full explanation, depending on the
                    // instrument currently stored.
                    getString(R.string.trade_info_overnight_funding) + "\n" + getString(
                        if (instrument?.isPartOvernight() == true) R.string.trade_info_overnight_funding_part_new else R.string.trade_info_overnight_funding_full_new
                    )
                }

                else -> ""
            }
            if (v is TextView) {
                activity?.let {
                    // The session label skips the tip and opens the calendar dialog, which is
                    // built once per view and shown again on later clicks.
                    if (v.id == R.id.tvTradeSessionDesc) {
                        val symbol = symbol
                        if (symbol != null) {
                            if (calendarDialog == null) {
                                calendarDialog = TradeCalendarDialog.getInstance(symbol)
                            }
                            calendarDialog?.let {show->
                                UiUtils.showDialogForced(show,childFragmentManager,"TradeInfoWeekCalendar")
                            }
                        }
                    } else
                        DialogHelper.showSimpleBottomTipDialog(
                            it,
                            v.text.toString(),
                            title
                        )
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the calendar dialog is closed but the reference is kept, so the next
            // click shows the same instance again.
            calendarDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration here pairs with the unregister in onDestroyView, so events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        try {
            // Dismissed and cleared because the dialog lives in this view's childFragmentManager;
            // a new view creates its own dialog.
            calendarDialog?.dismissAllowingStateLoss()
            calendarDialog = null
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Runs on the main thread, so the binding can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(info: QuotationInfo) {

        if (!TextUtils.isEmpty(symbol)) {
            // The spread is updated only for a quotation whose symbol matches ignoring case; e.g.
            // buy 1.2345 and sell 1.2340 show 0.0005.
            if (symbol?.equals(info.symbol, true) == true) {
                binding?.tvDynamicSpread?.text = String.format("%s", NumberFormatter.formatBigDecimalLocalized(info.buyPrice.subtract(info.sellPrice)))
            }

            // The status is redrawn on every event while a symbol is set, even when the quotation
            // is for another symbol.
            val status = TradeDataManager.shareManager().getStatus(symbol)
            if (status != null) {
                showStatus(status)
            }
        }
    }
}
