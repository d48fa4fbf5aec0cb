// Cases 1, 4, 7 and 16 of app.dialog.ClickDispatchListener from another version: nothing constructs them and they name androidx.core.view.DialogCallbackDispatcher, app.util.DispatchCallback and PhoneBindActivity.clearCaptcha, ZalnoTixChartView, ChartFragment.ChartEventListener/showKlineAlert/symbolName with EventTracker.trackChartClick, EditPendingOrderActivity.hasChanges/submitOrderUpdate/priceOutOfRange/lastValidPrice/lastPriceType/onUpdateFinished with MiPriceInputView.setPriceText, and InstrumentNewsFragment.symbolName/mAiSummary with EventTracker.trackAiSummaryClick, which exist nowhere; moved out unchanged so that ClickDispatchListener compiles. Not built.
import app.util.DispatchCallback;
import app.action.ViewActionHandler;
import app.channel.CountryConfigManager;
import app.popup.VerifyDialogs;
import app.util.PackageUtils;
import com.zalnotix.module.user.databinding.ActivityPhoneBindBinding;
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.information.news.view.AiSummaryHelper;
import com.zalnotix.module.information.news.view.InstrumentNewsFragment;
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding;
import com.zalnotix.module.trade.databinding.LayoutTpSlTrailLossBinding;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.MiPriceInputView;
import com.zalnotix.module.trade.widgets.MiProfitLossView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import dialog.TradeDialogCallback;
import java.math.BigDecimal;
import locator.ServiceLocator2;
            /**
             * Case 1 reaches the chart screen from a DialogCallbackDispatcher whose field b holds
             * a ChartFragment.ChartEventListener.
             */
            case 1:
                androidx.core.view.DialogCallbackDispatcher chartHolder = (androidx.core.view.DialogCallbackDispatcher) obj;
                int chartType = ZalnoTixChartView.CHART_TYPE;
                FTAutoTrack.trackViewOnClick(view);
                // A click that isWithinInterval(300L) rejects is only tracked; the alert is not opened.
                if (AppUtils.isWithinInterval(300L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                /**
                 * this$0 is the listener's enclosing ChartFragment, whose symbol and symbolName
                 * tag the event.
                 */
                ChartFragment chartFragment = ((ChartFragment.ChartEventListener) chartHolder.b).this$0;
                /**
                 * The chart click is recorded as "klineAlert" before the alert is opened.
                 */
                EventTracker.trackChartClick(chartFragment.symbol, chartFragment.symbolName, "klineAlert");
                ChartFragment.showKlineAlert(chartFragment);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            /**
             * Case 4 handles the get-code button on the phone binding screen.
             */
            case 4:
                PhoneBindActivity phoneBindActivity = (PhoneBindActivity) obj;
                PhoneBindActivity.Companion phoneBindCompanion = PhoneBindActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                /**
                 * Nothing but the trackers runs when AppUtils.isClickAllowed(view) returns false.
                 */
                if (AppUtils.isClickAllowed(view)) {
                    ((ActivityPhoneBindBinding) phoneBindActivity.binding).pivGetPhone.clearInputFocus();
                    if (!((ActivityPhoneBindBinding) phoneBindActivity.binding).pivGetPhone.validatePhone()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    KeyboardUtils.hideKeyboard(phoneBindActivity);
                    // The guide dialog opens only when the country toggle allows it and
                    // PackageUtils finds the messaging package installed. If either check fails,
                    // isWhatsApp is set false and clearCaptcha runs instead.
                    if (!CountryConfigManager.getInstance().toggleInfo.isWhatsAppGuideOpen() || !PackageUtils.isPackageInstalled(phoneBindActivity, "com.whatsapp")) {
                        phoneBindActivity.isWhatsApp = false;
                        PhoneBindActivity.clearCaptcha(phoneBindActivity);
                    } else {
                        // The dialog gets a DispatchCallback of kind 2 and a ViewActionHandler of
                        // kind 5, both bound to the activity.
                        VerifyDialogs.showVerificationCodeRegisterDialog(phoneBindActivity, new DispatchCallback(phoneBindActivity, 2), new ViewActionHandler(phoneBindActivity, 5));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            /**
             * Case 7 is the confirm action on the edit pending order screen. It either submits
             * changes, restores invalid inputs, or finishes.
             */
            case 7:
                EditPendingOrderActivity editActivity = (EditPendingOrderActivity) obj;
                EditPendingOrderActivity.Companion editCompanion = EditPendingOrderActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // Clicks that isClickAllowed(500L) rejects are only tracked.
                if (!AppUtils.isClickAllowed(500L, view)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                /**
                 * With no order bound, the click is only tracked.
                 */
                OrderDetailsInfo orderDetailsInfo = editActivity.orderDetailsInfo;
                if (orderDetailsInfo != null) {
                    // Any change reported by hasChanges is submitted at once, before any input is
                    // checked.
                    if (editActivity.hasChanges(orderDetailsInfo)) {
                        editActivity.submitOrderUpdate();
                    } else if (((editActivity.binding != null && editActivity.binding.lotView.emptyInput) || editActivity.priceOutOfRange) || ((editActivity.tpSlTrailLossBinding != null && editActivity.tpSlTrailLossBinding.switchTakeProfit.isChecked() && editActivity.tpSlTrailLossBinding.mplTakeProfit.outOfRange) || ((editActivity.tpSlTrailLossBinding != null && editActivity.tpSlTrailLossBinding.switchStopLoss.isChecked() && editActivity.tpSlTrailLossBinding.mplStopLoss.outOfRange) || ((editActivity.tpSlTrailLossBinding != null && editActivity.tpSlTrailLossBinding.switchTrailingStopLoss.isChecked() && editActivity.tpSlTrailLossBinding.mtsTrailingStopPips.enabled) || (editActivity.binding != null && editActivity.binding.pendingExpireSwitch.isChecked() && editActivity.binding.pendingExpireView.enabled))))) {
                        ActivityEditPendingOrderBinding activityEditPendingOrderBinding = editActivity.binding;
                        if (activityEditPendingOrderBinding != null) {
                            MiLotInputView miLotInputView = activityEditPendingOrderBinding.lotView;
                            // An empty lot is reset to the view's defNumber.
                            if (miLotInputView.emptyInput) {
                                miLotInputView.setInputText(miLotInputView.defNumber, false);
                            }
                        }
                        // The price is restored only when it is out of range and both
                        // lastValidPrice and lastPriceType are set.
                        if (editActivity.priceOutOfRange && editActivity.lastValidPrice != null && editActivity.lastPriceType != null) {
                            ActivityEditPendingOrderBinding activityEditPendingOrderBinding2 = editActivity.binding;
                            if (activityEditPendingOrderBinding2 != null) {
                                MiPriceInputView miPriceInputView = activityEditPendingOrderBinding2.pendingPriceView;
                                BigDecimal decimal = new BigDecimal(editActivity.lastValidPrice);
                                // priceType and currentPrice are set before the text so the view's
                                // fields match what it displays; toPlainString writes the value
                                // without an exponent.
                                miPriceInputView.priceType = editActivity.lastPriceType;
                                miPriceInputView.currentPrice = decimal;
                                MiPriceInputView.setPriceText(miPriceInputView, decimal.toPlainString());
                            }
                        }
                        LayoutTpSlTrailLossBinding layoutTpSlTrailLossBinding = editActivity.tpSlTrailLossBinding;
                        if (layoutTpSlTrailLossBinding != null) {
                            // Only checked take-profit and stop-loss fields that are out of range
                            // are restored; the trailing stop and expiry views are left as they
                            // are.
                            if (layoutTpSlTrailLossBinding.switchTakeProfit.isChecked()) {
                                MiProfitLossView miProfitLossView = layoutTpSlTrailLossBinding.mplTakeProfit;
                                if (miProfitLossView.outOfRange) {
                                    miProfitLossView.restoreInputTemp();
                                }
                            }
                            if (layoutTpSlTrailLossBinding.switchStopLoss.isChecked()) {
                                MiProfitLossView miProfitLossView2 = layoutTpSlTrailLossBinding.mplStopLoss;
                                if (miProfitLossView2.outOfRange) {
                                    miProfitLossView2.restoreInputTemp();
                                }
                            }
                        }
                    } else {
                        // With no changes and every input valid, onUpdateFinished runs.
                        editActivity.onUpdateFinished();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            /**
             * Case 16 opens the AI summary from the instrument news screen.
             */
            case 16:
                InstrumentNewsFragment newsFragment = (InstrumentNewsFragment) obj;
                InstrumentNewsFragment.Companion newsCompanion = InstrumentNewsFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                /**
                 * Clicks for which isFastClick(500L, view) returns true are only tracked.
                 */
                if (!AppUtils.isFastClick(500L, view)) {
                    // The "show" event is sent before the summary is checked, so it is recorded
                    // even when no dialog opens.
                    EventTracker.trackAiSummaryClick(newsFragment.symbol, newsFragment.symbolName, "show", "none");
                    AiSummaryInfo aiSummary = newsFragment.mAiSummary;
                    if (aiSummary != null) {
                        // The fragment's summary is taken only when AiSummaryHelper.hasContent
                        // accepts it.
                        if (AiSummaryHelper.hasContent(aiSummary)) {
                            aiSummaryInfo = aiSummary;
                        }
                        if (aiSummaryInfo != null) {
                            // With no trade provider in ServiceLocator2, no dialog opens.
                            ITradeProvider iTradeProvider = ServiceLocator2.getInstance().tradeProvider;
                            if (iTradeProvider != null) {
                                // The dialog is shown on the fragment's activity, with a
                                // TradeDialogCallback that carries the fragment and the summary.
                                iTradeProvider.showTradeDialog(newsFragment.getActivity(), new TradeDialogCallback(newsFragment, aiSummaryInfo));
                            }
                        }
                    }
                }
                /**
                 * Runs for every click, whichever branch was taken.
                 */
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
