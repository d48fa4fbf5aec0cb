// Cases 1-4, 6, 8, 9, 10, 12, 13, 15-17, 19, 20, 23-28 and else of listeners.DispatchingClickListener from another version: nothing constructs them and they name MonitorFragment.setSecondTabSelected, EidasHelpFragment.U2, NfcScanFragment, OnboardFragment/GuideClickListener, ChartFragment.hostActivity, SellPriceClickListener, ActionDialogHelper and R8 SNS click handlers, which exist nowhere or are private (9: TradingPortraitFragment.positionDialog; else: OrderTimePickerDialog.isSelectionLocked/viewBinding); moved out unchanged so that DispatchingClickListener compiles. Not built.
package listeners

import action.ActionDialogHelper
import analytics.EventTracker
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import chart.ChartType
import app.kline.ChartSettings
import com.ft.sdk.FTAutoTrack
import com.ixrerex.defaultui.view.EidasHelpFragment
import com.ixrerex.defaultui.view.NfcScanFragment
import com.zalnotix.app.opportunity.view.OpportunityFragment
import com.zalnotix.app.splash.view.AdvertiseActivity
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.splash.view.GuideClickListener
import com.zalnotix.app.splash.view.OnboardFragment
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.view.MonitorFragment
import com.zalnotix.module.trade.databinding.FragmentInstrumentStrategyBinding
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.gpt.GptActionClickListener
import com.zalnotix.module.trade.gpt.GptResultDialog
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.search.view.WatchlistActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.ChartFragment
import com.zalnotix.module.trade.trade.view.InstrumentStrategyFragment
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.widgets.BaseTradeInfoTitle
import com.zalnotix.module.trade.widgets.BottomTradeView
import com.zalnotix.module.trade.widgets.ChartRadioImageView
import com.zalnotix.module.trade.widgets.GptAttractView
import com.zalnotix.module.trade.widgets.HistoryFilterView
import com.zalnotix.module.trade.widgets.InstrumentNoticeHeadView
import com.zalnotix.module.trade.widgets.InstrumentStrategyView
import com.zalnotix.module.trade.widgets.MiProfitLossView
import com.zalnotix.module.trade.widgets.SymbolGPTView
import com.zalnotix.module.trade.widgets.TradeItemPointView
import com.zalnotix.module.trade.widgets.TradeListMenuPop
import com.zalnotix.module.trade.widgets.TradeOperationTextView
import com.zalnotix.module.trade.widgets.TradeSortFilterView
import com.zalnotix.module.user.dialog.RegisterSuccessPopup
import com.zalnotix.module.user.dialog.ReleaseDormantFailedDialog
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment
import app.util.DialogHelper
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.dialog.BuyPriceClickListener
import dialogs.SellPriceClickListener
import app.dialog.SplashDialogClickListener
import app.dialog.TradeDialogs
import app.io.BigDecimalUtils
import order.OrderDirection
import com.scwang.smartrefresh.layout.constant.RefreshState
import locator.ServiceLocator2
import app.picker.TradeActions.checkTradeDirection
import app.picker.TradeActions.openPosition
import app.util.AppUtils

/* when (this.action) { */
            1 -> {
                // Case 1 selects the first tab. With a binding, it checks firstTab, unchecks
                // secondTab and tells the fragment the second tab is no longer selected. Without a
                // binding, only the two tracking calls run.
                val mfSc = this.target as MonitorFragment
                val mfS = MonitorFragment.Companion
                // The FT tracking call comes first and the Sensors call last, whether or not the
                // binding exists.
                FTAutoTrack.trackViewOnClick(plArg)
                val binding = mfSc.binding
                if (binding != null) {
                    binding.firstTab.isChecked = true
                    binding.secondTab.isChecked = false
                    mfSc.setSecondTabSelected(false)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            2 -> {
                EidasHelpFragment.U2(this.target as EidasHelpFragment, plArg)
            }
            3 -> {
                NfcScanFragment.T2(this.target as NfcScanFragment, plArg)
            }
            4 -> {
                val ospBSc = this.target as OpportunityFragment
                val ospBS = OpportunityFragment.Companion
                FTAutoTrack.trackViewOnClick(plArg)
                // A tap that AppUtils.isWithinInterval reports as within 300 of the previous one
                // goes to the outer else and is only tracked.
                if (!AppUtils.isWithinInterval(300L)) {
                    val hwC = ospBSc.binding
                    // No refresh starts while there is no binding or the refresh animation is
                    // still running; the tap is then only tracked.
                    if (hwC == null || ospBSc.isRefreshAnimating()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(plArg)

                    } else {
                        val hwBBc = ospBSc.binding?.refreshLayout?.state
                        // A refresh starts only when the layout is idle (RefreshState.None). In any
                        // other state the tap only tracks.
                        if (hwBBc == RefreshState.None) {
                            // While the feed reloads, pull-to-refresh, load-more and auto
                            // load-more are all switched off. Whichever value feedEnabled has, the
                            // same three calls run.
                            ospBSc.binding?.refreshLayout?.apply {
                                this.setEnableRefresh(false)
                                if (ospBSc.feedEnabled) {
                                    this.setEnableLoadMore(false)
                                    this.setEnableAutoLoadMore(false)
                                } else {
                                    this.setEnableLoadMore(false)
                                    this.setEnableAutoLoadMore(false)
                                }
                            }
                            // The refresh icon is put into its refreshing state and the refresh
                            // image is disabled before loadFeed runs. A null feedFragment skips
                            // only the load; the scroll below still happens.
                            ospBSc.setRefreshIconState(true)
                            ospBSc.binding?.refreshImage?.isEnabled = false
                            ospBSc.feedFragment?.loadFeed()
                            // The scroll target is the feed container's y cut to an int, so 812.6
                            // becomes 812. It uses the binding checked non-null above rather than
                            // a fresh lookup.
                            hwC.scrollView.smoothScrollTo(0, hwC.feedContainer.y.toInt())

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(plArg)

                    }

                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)

                }
            }
            6 -> {
                // Case 6 asks the host to require login only when the fragment's activity is a
                // GuideActivity. The as? cast yields null otherwise, and the tap is just tracked.
                val ofBSc = this.target as OnboardFragment
                val ofBS = OnboardFragment.Companion
                FTAutoTrack.trackViewOnClick(plArg)
                val acGs = ofBSc.activity as? GuideActivity
                acGs?.requireLogin(GuideClickListener(acGs, 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            8 -> {
                // Case 8 builds a new bottom dialog of chart settings on each accepted tap and
                // keeps no reference to it after show.
                val cfSc = this.target as ChartFragment
                FTAutoTrack.trackViewOnClick(plArg)
                // Taps that AppUtils.isFastClick reports within 1000 on this view skip the dialog
                // and reach only the final tracking call. A null ChartSettings.chartType does the
                // same.
                if (!AppUtils.isFastClick(1000L, plArg)) {
                    val chCs = ChartSettings.chartType
                    chCs?.let { type ->
                        val typeC = cfSc.getString(type.resId)
                        // The current type's label text is compared, ignoring case, with every
                        // ChartType's label. The first match, or the current type when none
                        // matches, supplies the ordinal that picks the checked button.
                        val chTs = ChartType.values()
                        val chTsL =
                            chTs.firstOrNull() { t -> typeC.equals(cfSc.getString(t.resId), true) }
                                ?: type
                        val acHc = cfSc.hostActivity
                        val ordinal = chTsL.ordinal
                        // One object built from the fragment is handed, together with the dialog,
                        // to the listeners of the three chart-type buttons and the four setting
                        // rows.
                        val chartAction = com.fasterxml.jackson.core.io.a_2(cfSc, 2)

                        // No dialog is built while hostActivity is null; the tap is still tracked.
                        acHc?.let {
                            val d = Dialog(it, com.zalnotix.module.base.R.style.FullDialogStyle)
                            val cnVb =
                                LayoutInflater.from(it)
                                    .inflate(R.layout.dialog_chart_setting, null, false)
                            d.setContentView(cnVb)
                            val window = d.window
                            if (window != null) {
                                // When the dialog has a window, it is laid out at the bottom with
                                // full width and content height, using the DialogBottomAnim window
                                // animation style.
                                DialogHelper.applyWindowLayout(
                                    window, Gravity.BOTTOM, d, WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                window.setWindowAnimations(R.style.DialogBottomAnim)
                            }
                            // Both cancel settings are on, so back and a tap outside dismiss the
                            // dialog. The close icon's SplashDialogClickListener also receives the
                            // dialog.
                            d.setCancelable(true)
                            d.setCanceledOnTouchOutside(true)
                            val tvPd = cnVb.findViewById<TextView>(R.id.tvPriceDisplay)
                            val bPrv = cnVb.findViewById<BoldTextView>(R.id.tvBuyPrice)
                            val sPrv = cnVb.findViewById<BoldTextView>(R.id.tvSellPrice)
                            val kIvV = cnVb.findViewById<ChartRadioImageView>(R.id.candleIv)
                            val mIvV = cnVb.findViewById<ChartRadioImageView>(R.id.mountainIv)
                            val lIvV = cnVb.findViewById<ChartRadioImageView>(R.id.lineIv)
                            // The three chart-type buttons are named here through
                            // BigDecimalUtils.setViewId, and the chart and trade setting rows are
                            // named the same way after their listeners are set.
                            BigDecimalUtils.setViewId(kIvV, "Kline")
                            BigDecimalUtils.setViewId(mIvV, "Mountain")
                            BigDecimalUtils.setViewId(lIvV, "Line")
                            val rlIr = cnVb.findViewById<RelativeLayout>(R.id.rlIndicatorSet)
                            val rlOV = cnVb.findViewById<RelativeLayout>(R.id.rlChartSetting)
                            val rlTv = cnVb.findViewById<RelativeLayout>(R.id.rlTradeSetting)
                            val rlCs = cnVb.findViewById<RelativeLayout>(R.id.rlChartHightSet)
                            val ivRc = cnVb.findViewById<ImageView>(R.id.ivRedChart)
                            val ivTc = cnVb.findViewById<ImageView>(R.id.ivRedTrade)
                            val ivCh = cnVb.findViewById<ImageView>(R.id.ivChartHightArrow)
                            val ivI = cnVb.findViewById<ImageView>(R.id.ivIndicatorArrow)
                            val ivQt = cnVb.findViewById<ImageView>(R.id.ivQuotationArrow)
                            val ivTr = cnVb.findViewById<ImageView>(R.id.ivTradeArrow)
                            val isCh =
                                KeyValueStore.getBooleanFlag(4, "record_chart_set", false)
                            val isTc =
                                KeyValueStore.getBooleanFlag(4, "record_trade_set", false)
                            // Each red marker stays visible until its flag (record_chart_set or
                            // record_trade_set) reads true. Both flags default to false, so a
                            // store without them shows both markers.
                            ivRc.visibility = if (isCh) View.GONE else View.VISIBLE
                            ivTc.visibility = if (isTc) View.GONE else View.VISIBLE
                            UiUtils.mirrorViewIfRtl(ivCh)
                            UiUtils.mirrorViewIfRtl(ivQt)
                            UiUtils.mirrorViewIfRtl(ivTr)
                            UiUtils.mirrorViewIfRtl(ivI)
                            val cI = cnVb.findViewById<ImageView>(R.id.closeIv)
                            // kline_direction defaults to true. When true, the buy price gets the
                            // w3 background, color_T1 and normal weight, and the sell price gets
                            // b6, color_B1 and bold. When false, the two styles swap.
                            val bId = KeyValueStore.getBooleanFlag(4, "kline_direction", true)

                            bPrv.setBackgroundResource(if (bId) R.drawable.shape_w3_corner10
                            else R.drawable.shape_b6_corner10)
                            bPrv.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    if (bId) R.color.color_T1 else R.color.color_B1
                                )
                            )
                            bPrv.setNeedBold(!bId)
                            sPrv.setBackgroundResource(if (bId) R.drawable.shape_b6_corner10 else R.drawable.shape_w3_corner10)
                            sPrv.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    if (bId) R.color.color_B1 else R.color.color_T1
                                )
                            )
                            sPrv.setNeedBold(bId)
                            // Ordinal 0 checks the candle button, 1 the mountain and 2 the line.
                            // Any higher ordinal leaves all three unchecked.
                            when (ordinal) {
                                0 -> kIvV.setChecked(true)
                                1 -> mIvV.setChecked(true)
                                2 -> lIvV.setChecked(true)
                            }

                            // The buy and sell listeners receive the kline_direction value read
                            // above along with the dialog, so they see the direction as it was
                            // when the dialog opened.
                            tvPd.setOnClickListener(ViewClickDispatcher2(it, 12))
                            bPrv.setOnClickListener(BuyPriceClickListener(bId, d))
                            sPrv.setOnClickListener(SellPriceClickListener(bId, d))
                            kIvV.setOnClickListener(GptActionClickListener(7, d, chartAction))
                            mIvV.setOnClickListener(
                                com.ixrevan.sns.internal.features.presentation.videoident.presentation.d_2(2, d, chartAction)
                            )
                            lIvV.setOnClickListener(com.ixrerex.defaultui.view.DialogActionClickListener(7, d, chartAction))
                            rlIr.setOnClickListener(androidx.navigation.ui.b_2(9, d, chartAction))
                            rlOV.setOnClickListener(com.github.jalvitra.klinechart.tab.a_2(4, d, chartAction))
                            rlTv.setOnClickListener(androidx.navigation.ui.d_2(6, d, chartAction))
                            rlCs.setOnClickListener(com.google.android.material.snackbar.a_2(6, d, chartAction))
                            cI.setOnClickListener(SplashDialogClickListener(d, 0))
                            BigDecimalUtils.setViewId(rlOV, "tradeChartSetting")
                            BigDecimalUtils.setViewId(rlTv, "tradeSetting")
                            if (!d.isShowing) {
                                d.show()
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            10 -> {
                val ptV = this.target as BaseTradeInfoTitle
                val ptVS = BaseTradeInfoTitle.DEFAULT_FLAG
                FTAutoTrack.trackViewOnClick(plArg)
                val acBc = plArg.context
                // Case 10 calls onBackPressed on the clicked view's context only when that context
                // is an Activity. A ContextWrapper that is not itself an Activity fails the is
                // check, and the tap is just tracked.
                if (acBc is Activity) {
                    val acHc = plArg.context as Activity
                    acHc.onBackPressed()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            12 -> {
                HistoryFilterView.onTab0Click(this.target as HistoryFilterView, plArg)
            }
            13 -> {
                val inhc = this.target as InstrumentNoticeHeadView
                val inhcS = InstrumentNoticeHeadView.ZERO
                FTAutoTrack.trackViewOnClick(plArg)
                // Case 13 does nothing beyond tracking when the view holds no notice.
                val noiC = inhc.notice
                noiC?.let { notice ->
                    val typC =
                        if (notice.isHeadInfo) "notice" else "corporate_actions"
                    // The event is sent before any navigation. Its type is notice for head info
                    // and corporate_actions otherwise, and it also carries the link and the view's
                    // notice text.
                    EventTracker.trackInstrumentNotice(
                        typC,
                        notice.link,
                        inhc.noticeText
                    )
                    val link = notice.link
                    // A non-empty link opens WebActivity only if URLUtil.isValidUrl accepts it. An
                    // invalid link opens nothing and never falls back to the text dialog.
                    if (!link.isNullOrEmpty()) {
                        val isV = URLUtil.isValidUrl(link)
                        if (isV) {
                            WebActivity.startActivity(inhc.context, link)
                        }
                    } else {
                        val conC =
                            if (notice.isHeadInfo) notice.content else notice.infoDesc
                        // Without a link, head info shows its content and other notices show their
                        // infoDesc, in a bottom tip dialog titled with the notice title. Empty
                        // text shows no dialog.
                        if (!conC.isNullOrEmpty()) {
                            val acC =
                                inhc.context as Activity
                            ActionDialogHelper.showSimpleBottomTipDialog(
                                acC,
                                notice.title, conC
                            )
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            15 -> {
                val mplc = this.target as MiProfitLossView
                val mplcS = MiProfitLossView.DEFAULT_TYPE
                FTAutoTrack.trackViewOnClick(plArg)
                // Case 15 ignores taps within 300 of the last one, apart from tracking.
                val ptVc = AppUtils.isWithinInterval(300L)
                if (ptVc) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)


                } else {
                    // On a statement page whose input still shows hint text, the default value for
                    // the view's plType is applied before focusing.
                    if (mplc.isStatementPage() && mplc.hasHintText()) {
                        mplc.applyDefaultValue(mplc.plType)
                    }
                    val binC = mplc.binding
                    binC?.let { binding ->
                        binding.etInput.apply {
                            // Focus goes to etInput first, then the saved input is restored, the
                            // keyboard is shown for etInput and focusRequested is set. A null
                            // binding skips all four steps.
                            this.requestFocus()
                            mplc.restoreInputTemp()
                            KeyboardUtils.showKeyboard(mplc.context, this)
                            mplc.focusRequested = true
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
            16 -> {
                val syGc = this.target as SymbolGPTView
                val syGcS = SymbolGPTView.SYMBOL_GPT_DEFAULT
                FTAutoTrack.trackViewOnClick(plArg)
                val conC = syGc.context

                // Case 16 needs a context that is an Activity. A null context skips straight to
                // the final tracking, while a non-Activity context tracks and returns.
                conC?.let {
                    val isActiC =
                        conC as? Activity
                    if (isActiC == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                        return
                    } else {
                        val pGcSl = ServiceLocator2.getInstance().userProvider
                        // A user provider that exists but reports logged out gets the settings
                        // page opened, and the GPT flow stops. A null provider lets the flow
                        // continue as if the user were logged in.
                        if (pGcSl != null && !pGcSl.isLoggedIn()) {
                            pGcSl.openSettingsPage(conC)
                            SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                            return
                        } else {
                            // Before the GPT entry, any GptAttractView tagged gptView is removed
                            // from the strategy fragment's container. The callback owner is cast
                            // to BaseVBFragment and its binding to
                            // FragmentInstrumentStrategyBinding; any null along the way skips the
                            // removal.
                            val sStc = syGc.strategyCallback
                            sStc?.let { callback ->
                                val isFcH =
                                    callback.owner as BaseVBFragment<*>
                                val isFcHs =
                                    InstrumentStrategyFragment.Companion
                                val isFcHb =
                                    isFcH.binding as FragmentInstrumentStrategyBinding?
                                isFcHb?.let { binding ->
                                    val rcC =
                                        binding.container
                                    val viC =
                                        rcC.findViewWithTag<GptAttractView?>("gptView")
                                    viC?.let {
                                        rcC.removeView(viC)
                                    }
                                }
                            }
                            EventTracker.trackGptClick(
                                "entrance",
                                syGc.content
                            )
                            // Content is submitted at once only when the agree_gpt_disclaimer
                            // flag, which defaults to false, is true. Otherwise the disclaimer
                            // dialog is shown with a listener built from the view and the context.
                            val dsBooleanC =
                                KeyValueStore.getBooleanFlag(6, "agree_gpt_disclaimer", false)
                            if (dsBooleanC) {
                                // submitContent receives the Activity from the cast rather than
                                // the raw context.
                                syGc.submitContent(isActiC)
                            } else {
                                TradeDialogs.showGptDisclaimerDialog(
                                    isActiC,
                                    androidx.camera.camera2.interop.d_2(3, syGc, conC)
                                )
                            }
                        }

                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            17 -> {
                val tPvc = this.target as TradeItemPointView
                val tPvcS = TradeItemPointView.ZERO
                FTAutoTrack.trackViewOnClick(plArg)
                // Case 17 opens a sell position only when the view has a user provider, an item
                // and that item's quotation info. Otherwise it only tracks.
                val pGmC = tPvc.userProvider
                pGmC?.let { provider ->
                    tPvc.item?.let { item ->
                        val quI =
                            item.mQuotationInfo
                        // The source is favorite only when isFromFavorite is true. False, or a
                        // null item on the second read, gives market.
                        quI?.let { info ->
                            openPosition(
                                tPvc.context, provider, info.symbol, OrderDirection.SELL, tPvc.status,
                                if (tPvc.item?.isFromFavorite == true) {
                                    "favorite"
                                } else {
                                    "market"
                                }
                            )
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
            19 -> {
                val toVc = this.target as TradeOperationTextView
                val toVcS = TradeOperationTextView.DEFAULT_VALUE
                FTAutoTrack.trackViewOnClick(plArg)
                // Case 19 ignores taps within 500 of the last one, apart from tracking.
                val toV = AppUtils.isWithinInterval(500L)
                if (toV) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                } else {
                    // A dismissal records the close advertise event for the trade announcement. It
                    // then calls getLongFlag with the current time and the textShowTimeMills key,
                    // and finally hides the view with GONE so it takes no space.
                    EventTracker.trackAdvertiseClick(
                        0,
                        "announce",
                        "trade",
                        "",
                        "",
                        "",
                        "close"
                    )
                    KeyValueStore.getLongFlag(
                        System.currentTimeMillis(),
                        "textShowTimeMills", false
                    )
                    toVc.visibility = View.GONE

                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
            20 -> {
                val tSOc = this.target as TradeSortFilterView
                val tSOc2 = TradeSortFilterView.DEFAULT_VALUE
                FTAutoTrack.trackViewOnClick(plArg)
                // Case 20 toggles the sort with argument 4, unless the tap falls within 300 of the
                // previous one.
                val toSo = AppUtils.isWithinInterval(300L)
                if (toSo) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                } else {
                    tSOc.toggleSort(4)
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
            23 -> {
                com.ixrevan.sns.internal.features.presentation.exitsurvey.a_2.a(
                    this.target as com.ixrevan.sns.internal.features.presentation.exitsurvey.a_2,
                    plArg
                )
            }
            24 -> {
                com.ixrevan.sns.internal.features.presentation.geo.b_2.b(
                    this.target as com.ixrevan.sns.internal.features.presentation.geo.b_2,
                    plArg
                )
            }
            25 -> {
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2.e(
                    this.target as com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2,
                    plArg
                )
            }
            26 -> {
                com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2.b(
                    this.target as com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2,
                    plArg
                )
            }
            27 -> {
                com.ixrevan.sns.internal.features.presentation.preview.photo.poa.a_2.a(
                    this.target as com.ixrevan.sns.internal.features.presentation.preview.photo.poa.a_2,
                    plArg
                )
            }
            28 -> {
                SNSLiveness3dFaceFragment.a(this.target as SNSLiveness3dFaceFragment, plArg)
            }
            9 -> {
                val trSc = this.target as TradingPortraitFragment
                val trS = TradingPortraitFragment.Companion
                FTAutoTrack.trackViewOnClick(plArg)
                // Case 9 ignores taps that AppUtils.isFastClick reports within 500 on this view,
                // tracking only.
                if (AppUtils.isFastClick(500L, plArg)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                } else {
                    // The position dialog is built once, for the symbol held at that first tap.
                    // The same instance is shown on every later tap under the tag
                    // SymbolPositionFragment.
                    if (trSc.positionDialog == null) {
                        trSc.positionDialog = SymbolPositionFragment.getInstance(trSc.symbol)
                    }
                    trSc.positionDialog?.let {
                        UiUtils.showDialogForced(
                            it,
                            trSc.childFragmentManager,
                            "SymbolPositionFragment"
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
                }
            }
            else -> {
                val pcD = this.target as OrderTimePickerDialog

                val pcDs = OrderTimePickerDialog.Companion
                FTAutoTrack.trackViewOnClick(plArg)
                // The else case acts only on the first tap. It sets isSelectionLocked, even when
                // there is no binding, and swaps the collapsed time row for the single picker.
                // Later taps are only tracked.
                if (!pcD.isSelectionLocked) {
                    pcD.isSelectionLocked = true
                    pcD.viewBinding?.let { binding ->
                        binding.llCollapsedTime.isVisible = false
                        binding.singlePicker.isVisible = true
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(plArg)
            }
/* } */
