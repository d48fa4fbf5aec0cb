// Cases 4-8, 17, 18 and 19 of app.click.ClickHandler from another version: nothing constructs them and they name com.ixrerex.defaultui.view.DigitalIdentityFragment.S2 / FaceHelpFragment.R2 / MethodSelectionFragment.R2 / StartFragment.S2 (R8 statics), HomeTitle.onCsClick, OrderTabView.onClosedClick and PositionInnerOrderView.isFromChart, which exist nowhere (case 19, the order card share click, builds PositionOrderCallback, left out: the card shares through its own ShareOrderDialog); moved out unchanged so that ClickHandler compiles. Not built.
import com.ixrerex.defaultui.view.DigitalIdentityFragment;
import com.ixrerex.defaultui.view.FaceHelpFragment;
import com.ixrerex.defaultui.view.MethodSelectionFragment;
import com.ixrerex.defaultui.view.StartFragment;
import com.zalnotix.app.main.widgets.HomeTitle;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity;
import com.zalnotix.module.trade.widgets.OrderTabView;
import com.zalnotix.module.trade.widgets.PositionInnerOrderView;
            /**
             * Each case casts target to the type its number stands for, so a target of another
             * type throws ClassCastException here; case 4 hands the fragment and the clicked view
             * to the static DigitalIdentityFragment.S2 and does no tracking of its own.
             */
            case 4: {
                DigitalIdentityFragment fragment = (DigitalIdentityFragment) target;
                DigitalIdentityFragment.S2(fragment, view);
                break;
            }
            /**
             * Case 5 passes the fragment and view straight to the static FaceHelpFragment.R2, with
             * no click gate or tracking in this branch.
             */
            case 5: {
                FaceHelpFragment fragment = (FaceHelpFragment) target;
                FaceHelpFragment.R2(fragment, view);
                break;
            }
            /**
             * Case 6 does the same for MethodSelectionFragment through its static R2.
             */
            case 6: {
                MethodSelectionFragment fragment = (MethodSelectionFragment) target;
                MethodSelectionFragment.R2(fragment, view);
                break;
            }
            /**
             * Case 7 does the same for StartFragment through its static S2.
             */
            case 7: {
                StartFragment fragment = (StartFragment) target;
                StartFragment.S2(fragment, view);
                break;
            }
            /**
             * Case 8 forwards the widget and view to the static HomeTitle.onCsClick.
             */
            case 8: {
                HomeTitle widget = (HomeTitle) target;
                HomeTitle.onCsClick(widget, view);
                break;
            }
            /**
             * Case 17 forwards the widget and view to the static OrderTabView.onClosedClick.
             */
            case 17: {
                OrderTabView widget = (OrderTabView) target;
                OrderTabView.onClosedClick(widget, view);
                break;
            }
            /**
             * Case 18 opens the detail screen for the order bound to a position row. FTAutoTrack
             * runs first and SensorsDataAutoTrackHelper runs last, outside every check, so each
             * tracker records every click even when nothing opens.
             */
            case 18: {
                PositionInnerOrderView widget = (PositionInnerOrderView) target;
                FTAutoTrack.trackViewOnClick(view);
                // Analytics and navigation run only when AppUtils.isDoubleClick(view) returns
                // true; otherwise the click reaches only the two trackers.
                if (AppUtils.isDoubleClick(view)) {
                    OrderDetailsInfo orderDetailsInfo = widget.orderDetailsInfo;
                    // A row with no orderDetailsInfo bound opens nothing and sends no event.
                    if (orderDetailsInfo != null) {
                        final OrderInfo orderInfo = orderDetailsInfo.orderInfo;
                        final OrderStatus orderStatus = orderInfo.getStatus();
                        // The event goes out for every status except CLOSED, so a CANCELLED order
                        // is still counted even though it opens the same close-info screen as a
                        // CLOSED one.
                        if (orderStatus != OrderStatus.CLOSED) {
                            // The event name depends on where the row is shown: with isFromChart
                            // true it is "Btn_Chart_Position", otherwise
                            // "Btn_Position_OrderDetail".
                            final String track = widget.isFromChart ? "Btn_Chart_Position" : "Btn_Position_OrderDetail";
                            AnalyticsTracker.trackEvent(track);
                        }
                        // The status picks the screen. EXECUTED opens the position info screen
                        // with id and symbol, PENDING opens the pending order screen with the id
                        // only, CLOSED and CANCELLED share the close-info screen, and any other
                        // status opens nothing.
                        switch (orderStatus) {
                            case EXECUTED: {
                                PositionsInfoActivity.Companion.startActivity(widget.getContext(), orderInfo.getOrderId(), orderInfo.getInstrumentSymbol());
                                break;
                            }
                            case PENDING: {
                                PositionsOrderInfoActivity.Companion.startActivity(widget.getContext(), orderInfo.getOrderId());
                                break;
                            }
                            case CLOSED:
                            case CANCELLED: {
                                PositionsCloseInfoActivity.Companion.startActivity(widget.getContext(), orderInfo.getOrderId(), orderInfo.getInstrumentSymbol());
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
import app.util.ActivityStackManager;
import app.channel.CountryConfigManager;
import app.dialog.BatchTpslClickListener;
import app.dialog.DialogCloseClickListener;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import com.zalnotix.module.trade.databinding.DialogSelectShareBinding;
import com.zalnotix.module.trade.databinding.WidgetItemOrdersCardViewBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.PositionOrderInfo;
import com.zalnotix.module.trade.widgets.PositionOrderCallback;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
            /**
             * Case 19 handles a click on an order card. It hides the batch TP/SL tip, records two
             * events, then shows a bottom sheet with batch TP/SL, share and cancel actions for the
             * card's orders.
             */
            case 19: {
                PositionItemOrderCardView widget = (PositionItemOrderCardView) target;
                FTAutoTrack.trackViewOnClick(view);
                // The same isDoubleClick gate as case 18 guards everything up to the closing
                // tracker.
                if (AppUtils.isDoubleClick(view)) {
                    WidgetItemOrdersCardViewBinding cardBinding = widget.getBinding();
                    // With no binding the tip step is skipped, but the events and the sheet still
                    // follow.
                    if (cardBinding != null) {
                        final View tipView = cardBinding.tpslTip;
                        // The tip is hidden only while visible, and "batch_tpsl_tip_not_show" is
                        // stored as true in the same step.
                        if (tipView.getVisibility() == View.VISIBLE) {
                            tipView.setVisibility(View.GONE);
                            KeyValueStore.putBoolean("batch_tpsl_tip_not_show", true, true);
                        }
                    }
                    // Event 48 is sent with the action "click" and the name "order_extend".
                    EventTracker.trackActionEvent(48, "", "click", "order_extend", "", null, null);

                    // The sheet is built on the top activity from ActivityStackManager; with no
                    // such activity, the click stops after the tip and event 48.
                    Activity activity = ActivityStackManager.getInstance().getTopActivity();
                    if (activity != null) {
                        PositionOrderInfo positionOrderInfo = widget.getPositionInfo();
                        // isBuy is true only for a non-null position whose status is EXECUTED; a
                        // null position gives false.
                        final boolean isBuy = positionOrderInfo != null && positionOrderInfo.getOrderStatus() == OrderStatus.EXECUTED;
                        QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(widget.getSymbol());
                        String instrumentType = quotationInfo != null ? quotationInfo.getType() : null;
                        // The instrument type falls back to "none" when the symbol has no
                        // quotation or the quotation has no type.
                        if (instrumentType == null) {
                            instrumentType = "none";
                        }
                        EventTracker.trackOrderShare(isBuy, 1, "list", "none", "none", "none", instrumentType, widget.getSymbol());

                        final String symbol = widget.getSymbol();
                        final OrderDirection direction = widget.getOrderType();
                        List<OrderDetailsInfo> orderDetailsInfos = widget.getOrderList();

                        // collectionSizeOrDefault gives the list's size as capacity (10 for a
                        // non-Collection), and the loop collects one order id per entry in list
                        // order.
                        ArrayList<String> orderIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderDetailsInfos, 10));
                        for (OrderDetailsInfo detailsInfo : orderDetailsInfos) {
                            orderIds.add(detailsInfo.orderInfo.getOrderId());
                        }
                        // The callback is built before the direction check but only the share
                        // button uses it.
                        PositionOrderCallback callback = new PositionOrderCallback(isBuy, instrumentType, widget, activity);
                        // A null direction means no sheet is shown.
                        if (direction != null) {
                            final Dialog dialog = new Dialog(activity, R.style.FullDialogStyle);
                            DialogSelectShareBinding binding = DialogSelectShareBinding.inflate(
                                    LayoutInflater.from(activity),
                                    null,
                                    false
                            );
                            View btnBatchTpsl = binding.btnBatchTpsl;
                            dialog.setContentView(binding.rootView);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // The window is sized to match the parent on both axes, anchored
                                // to the bottom, and slides with DialogBottomAnim.
                                DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                window.setWindowAnimations(R.style.DialogBottomAnim);
                            }
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            // Batch TP/SL is offered only when the country toggle enables it and
                            // the card holds more than one order: two ids with the toggle on show
                            // it, one id hides it.
                            btnBatchTpsl.setVisibility(CountryConfigManager.getInstance().toggleInfo.isBatchTpslEnable() && orderIds.size() > 1 ? View.VISIBLE : View.GONE);
                            // The red dot shows until "batch_tpsl_clicked" is stored true; an
                            // absent flag reads as false, so it is visible.
                            binding.ivRedSet.setVisibility(KeyValueStore.getBooleanFlag("batch_tpsl_clicked", false) ? View.GONE : View.VISIBLE);
                            // The placeholder area and Cancel close through kinds 0 and 1 of their
                            // listeners, while Share runs DialogActionClickListener kind 8 with
                            // the callback.
                            binding.viewPlaceHolder.setOnClickListener(new DialogClickListener(dialog, 0));
                            btnBatchTpsl.setOnClickListener(new BatchTpslClickListener(dialog, activity, symbol, direction, orderIds));
                            binding.btnShare.setOnClickListener(new com.ixrerex.defaultui.view.DialogActionClickListener(8, dialog, callback));
                            binding.tvCancel.setOnClickListener(new DialogCloseClickListener(dialog, 1));
                            // show() is called only if the new dialog is not already showing.
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    }
                }
                // Runs for every click, as in case 18.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
