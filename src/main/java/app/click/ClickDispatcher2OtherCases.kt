// Cases 1-5, 11, 16, 17, 21 and 27 of app.click.ClickDispatcher2 from another version: nothing built constructs them (11 only the left-out ChartFragment.java) and they name R8 members of the KYC/SNS SDK copies (DigitalIdentitySelectionFragment/MethodSelectionFragment container, T2, R2, NfcScanFragment), ChartFragment.fullScreenTipGroup, MiPriceInputView.onClickInput, MiProfitLossView.onTypeClick and IoUtils.announceInfo, which exist nowhere, and case 21 is the head-row close of the left-out PositionItemHeadView (HeadViewCallback); moved out unchanged so that ClickDispatcher2 compiles. Not built.
import com.zalnotix.module.trade.widgets.HeadViewCallback
import com.zalnotix.module.trade.widgets.PositionItemHeadView
import android.content.Context
import app.io.IoUtils
import com.ixrerex.defaultui.view.DigitalIdentitySelectionFragment
import com.ixrerex.defaultui.view.EidasHelpFragment
import com.ixrerex.defaultui.view.FaceRetryFragment
import com.ixrerex.defaultui.view.NfcScanFragment
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.trade.trade.view.ChartFragment
import com.zalnotix.module.trade.widgets.MiPriceInputView
import com.zalnotix.module.trade.widgets.MiProfitLossView
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment
            1 -> {
                // FTAutoTrack is called first and SensorsDataAutoTrackHelper last, so every click
                // on this path reaches both trackers.
                val fragment = target as NotificationsFragment
                /** 通知推送弹窗的 响应父容器点击事件*/
                FTAutoTrack.trackViewOnClick(v)
                AnalyticsTracker.trackEvent("NotificationList_Push_Close")
                // The counter is read with default 0 and written back plus one, so the first close
                // stores 1 and the third stores 3. The same trailing false goes to both the read
                // and the write.
                KeyValueStore.putInt(KeyValueStore.getIntValue(0, "NotifyNum", false) + 1, "NotifyNum", false)
                // Only the container is hidden; the fragment itself stays on screen.
                fragment.binding.openPushBinding.container.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val fragment = target as DigitalIdentitySelectionFragment
                // Cases 2 to 5 each pass the fragment and the clicked view straight to a static
                // method of that fragment's class and do no tracking of their own.
                DigitalIdentitySelectionFragment.T2(fragment, v)
            }
            3 -> {
                val fragment = target as EidasHelpFragment
                EidasHelpFragment.T2(fragment, v)
            }
            4 -> {
                val fragment = target as FaceRetryFragment
                FaceRetryFragment.R2(fragment, v)
            }
            5 -> {
                val fragment = target as NfcScanFragment
                NfcScanFragment.S2(fragment, v)
            }
            11 -> {
                val fragment = target as ChartFragment
                FTAutoTrack.trackViewOnClick(v)
                // A click that AppUtils.isFastClick(1000L, v) reports as fast only finishes the
                // tracking pair. Otherwise the flag is stored and the tip hidden, and the closing
                // tracking call runs on both branches.
                if (AppUtils.isFastClick(1000L, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    KeyValueStore.putBoolean("trade_full_screen_show", true, false)
                    // The safe call skips hiding when the tip group is null, but the flag is still
                    // stored.
                    fragment.fullScreenTipGroup?.visibility = View.GONE

                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            16 -> {
                val view = target as MiPriceInputView
                // The clicked view is passed through, so the widget can tell which of its children
                // was tapped.
                view.onClickInput(v)
            }
            17 -> {
                val dialog = target as MiProfitLossView
                dialog.onTypeClick(v)
            }
            27 -> {
                val ctx = target as Context
                FTAutoTrack.trackViewOnClick(v)
                // A click within 500 ms only closes the tracking pair. Otherwise a null
                // announceInfo does nothing, and a set one is tracked and then opened.
                if (AppUtils.isWithinInterval(500)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    IoUtils.announceInfo?.let {
                        EventTracker.trackAdvertiseClick(
                            0,
                            "announce",
                            "trade",
                            "link",
                            it.link,
                            it.event,
                            "open"
                        )
                        // Navigation runs after the advertise-click event and uses the same link,
                        // with the target cast to Context as the starting point.
                        PageRouteManager2.instance.navigate(ctx, it.link)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }


// case 21 (the head row's close button of the left-out PositionItemHeadView):
            21 -> {
                val positionItemHeadView = target as PositionItemHeadView
                /**  单订单和多订单的平仓事件追踪*/
                FTAutoTrack.trackViewOnClick(v)
                var close = false
                var instrumentType: String? = null
                var symbol = ""
                // All close handling runs only when AppUtils.isDoubleClick(v) returns true, and a
                // null orderItem skips it as well.
                if (AppUtils.isDoubleClick(v)) {
                    positionItemHeadView.orderItem?.let { item ->
                        val list: MutableList<OrderDetailsInfo> =
                            item.orders.map { it.detailsInfo }.toMutableList()
                        // Only exactly one order takes the single path. An empty list (size 0)
                        // falls into the else branch and is passed to closeOrderBatch as it is.
                        if (list.size == 1) {
                            val firstInfo = list[0]
                            firstInfo.orderInfo.status.let { status ->
                                if (status == OrderStatus.EXECUTED) {
                                    close = true
                                }
                            }
                            if (close) {
                                // A missing instrumentInfo or field leaves instrumentType null and
                                // symbol as "", and these values are still tracked.
                                firstInfo.instrumentInfo?.type?.let {
                                    instrumentType = it
                                }
                                firstInfo.instrumentInfo?.symbol?.let {
                                    symbol = it
                                }
                                // The source tag "ivclose" marks the single-order close, while the
                                // batch path below uses "ivcloseall".
                                EventTracker.trackCloseOrderBegin(instrumentType, symbol, "ivclose")
                                AnalyticsTracker.trackEvent("Btn_Position_CloseOrder")
                            }
                            /**平仓确认和提示弹窗*/
                            TradeActions.closeSingleOrder(
                                positionItemHeadView.context,
                                firstInfo,
                                close,
                                true,
                                2,
                                HeadViewCallback(positionItemHeadView, close)
                            )
                        } else {
                            // A null direction is tracked as "none". The page code 2 matches the 2
                            // passed to closeOrderBatch.
                            EventTracker.trackActionEventByPage(
                                2,
                                "order_close_all",
                                positionItemHeadView.symbol,
                                positionItemHeadView.direction?.name?.lowercase() ?: "none"
                            )
                            EventTracker.trackCloseOrderBegin(
                                positionItemHeadView.orderItem?.instrumentType,
                                positionItemHeadView.symbol,
                                "ivcloseall"
                            )
                            // The callback here is always given true, while the single path passes
                            // the computed close flag.
                            TradeActions.closeOrderBatch(
                                positionItemHeadView.context,
                                positionItemHeadView.symbol,
                                positionItemHeadView.direction,
                                list,
                                2,
                                HeadViewCallback(positionItemHeadView, true)
                            )
                        }
                    }
                }
                // This runs whether or not the double-click check passed, keeping the tracking
                // pair balanced.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
