// Cases 4-8, 17 and 18 of app.click.ClickHandler from another version: nothing constructs them and they name com.ixrerex.defaultui.view.DigitalIdentityFragment.S2 / FaceHelpFragment.R2 / MethodSelectionFragment.R2 / StartFragment.S2 (R8 statics), HomeTitle.onCsClick, OrderTabView.onClosedClick and PositionInnerOrderView.isFromChart, which exist nowhere; moved out unchanged so that ClickHandler compiles. Not built.
import com.ixrerex.defaultui.view.DigitalIdentityFragment;
import com.ixrerex.defaultui.view.FaceHelpFragment;
import com.ixrerex.defaultui.view.MethodSelectionFragment;
import com.ixrerex.defaultui.view.StartFragment;
import com.zalnotix.app.main.widgets.HomeTitle;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity;
import com.zalnotix.module.trade.widgets.OrderTabView;
import com.zalnotix.module.trade.widgets.PositionInnerOrderView;
            case 4: {
                DigitalIdentityFragment fragment = (DigitalIdentityFragment) target;
                DigitalIdentityFragment.S2(fragment, view);
                break;
            }
            case 5: {
                FaceHelpFragment fragment = (FaceHelpFragment) target;
                FaceHelpFragment.R2(fragment, view);
                break;
            }
            case 6: {
                MethodSelectionFragment fragment = (MethodSelectionFragment) target;
                MethodSelectionFragment.R2(fragment, view);
                break;
            }
            case 7: {
                StartFragment fragment = (StartFragment) target;
                StartFragment.S2(fragment, view);
                break;
            }
            case 8: {
                HomeTitle widget = (HomeTitle) target;
                HomeTitle.onCsClick(widget, view);
                break;
            }
            case 17: {
                OrderTabView widget = (OrderTabView) target;
                OrderTabView.onClosedClick(widget, view);
                break;
            }
            case 18: {
                PositionInnerOrderView widget = (PositionInnerOrderView) target;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    OrderDetailsInfo orderDetailsInfo = widget.orderDetailsInfo;
                    if (orderDetailsInfo != null) {
                        final OrderInfo orderInfo = orderDetailsInfo.orderInfo;
                        final OrderStatus orderStatus = orderInfo.getStatus();
                        // The detail-entry event is skipped only for CLOSED. CANCELLED orders are
                        // still tracked.
                        if (orderStatus != OrderStatus.CLOSED) {
                            final String track = widget.isFromChart ? "Btn_Chart_Position" : "Btn_Position_OrderDetail";
                            AnalyticsTracker.trackEvent(track);
                        }
                        // EXECUTED orders open position info with id and symbol, and PENDING
                        // orders open order info with the id only. CLOSED and CANCELLED open the
                        // closed-position page. Any other status does nothing.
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
