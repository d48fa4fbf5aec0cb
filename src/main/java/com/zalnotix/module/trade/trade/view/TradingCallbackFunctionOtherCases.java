// Cases 0 and 1 of TradingCallbackFunction from another version (the TradingView page's indicator bridge call; EditPendingOrderActivity's expiry pick): nothing constructs them (only HomeBranchFunction case 18 reads the default) and they name config.ChartConfig, ChartSettings.config, utils.SharePreferenceUtilKt, IndicatorJsonWriter.WhenMappings, androidx.camera.camera2.internal.b0_2 and app.task.DelayedActivityTask, which exist nowhere (and EditPendingOrderActivity's private expireTime); moved out unchanged so that TradingCallbackFunction compiles. Not built.
import android.os.Handler;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.draw.ChildStatus;
import com.github.jalvitra.klinechart.draw.Status;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.user.widgets.NpsView;
import analytics.EventTracker;
import config.ChartConfig;
import app.kline.ChartSettings;
import app.picker.CloseTimeType;
import app.picker.IndicatorJsonWriter;
import app.task.DelayedActivityTask;
import utils.SharePreferenceUtilKt;
import org.json.JSONArray;
import org.json.JSONObject;
            /**
             * Case 0 answers the TradingView page's indicator bridge call. Only while the
             * "fist_trade_full" flag reads true (true is also its default) does it collect the
             * saved main and child indicator choices into a JSON array of configs and push that
             * array to the fragment's web view.
             */
            case 0:
                BaseTradingViewFragment fragment = (BaseTradingViewFragment) owner;
                String type = (String) first;
                ResultCallBack resultCallBack = (ResultCallBack) second;
                if (SharePreferenceUtilKt.getBooleanFlag(4, "fist_trade_full", true)) {
                    JSONArray jSONArray = new JSONArray();
                    try {
                        ChartConfig config = ChartSettings.config;
                        // The main indicator is saved as a Status ordinal under
                        // MAIN_INDICATORS_SELECT. The default of -1 means no main indicator, so
                        // nothing is added for it.
                        int i2 = SharePreferenceUtilKt.getIntValue(-1, "MAIN_INDICATORS_SELECT", false);
                        if (i2 >= 0) {
                            Status valueByOrdinal = Status.valueByOrdinal(i2);
                            // An ordinal that Status.valueByOrdinal does not recognise becomes -1.
                            // Mapped value 1 adds the MA configs, 2 the EMA configs and 3 the
                            // Bollinger config; any other value adds nothing.
                            int i3 = valueByOrdinal == null ? -1 : IndicatorJsonWriter.WhenMappings.$SwitchMap$com$github$jalvitra$klinechart$draw$Status[valueByOrdinal.ordinal()];
                            if (i3 == 1) {
                                IndicatorJsonWriter.addMaConfigs(jSONArray);
                            } else if (i3 == 2) {
                                IndicatorJsonWriter.addEmaConfigs(jSONArray);
                            } else if (i3 != 3) {
                            } else {
                                IndicatorJsonWriter.addBollingerConfig(jSONArray);
                            }
                        }
                        // The child selection works the same way. Mapped values 1 to 7 add MACD,
                        // KDJ, RSI, ATR, CCI, WR and TRIX in that order, and anything else adds
                        // nothing.
                        int childIndicatorSelect = ChartSettings.getChildIndicatorSelect();
                        if (childIndicatorSelect >= 0) {
                            ChildStatus valueByOrdinal2 = ChildStatus.valueByOrdinal(childIndicatorSelect);
                            switch (valueByOrdinal2 == null ? -1 : IndicatorJsonWriter.WhenMappings.$SwitchMap$com$github$jalvitra$klinechart$draw$ChildStatus[valueByOrdinal2.ordinal()]) {
                                case 1:
                                    IndicatorJsonWriter.addMacdConfig(jSONArray);
                                    break;
                                case 2:
                                    IndicatorJsonWriter.addKdjConfig(jSONArray);
                                    break;
                                case 3:
                                    IndicatorJsonWriter.addRsiConfigs(jSONArray);
                                    break;
                                case 4:
                                    // The ATR period string is parsed with Integer.parseInt and
                                    // passed to b0_2.a along with the JSON prefix and suffix. A
                                    // null or empty period adds nothing. A non-numeric period
                                    // throws NumberFormatException, which the catch below absorbs.
                                    String atr = KLineChartManager.instantiate().getChildIndicatorFactory().getATRFactory().atr();
                                    if (atr != null && atr.length() != 0) {
                                        jSONArray.put(new JSONObject(androidx.camera.camera2.internal.b0_2.a(Integer.parseInt(atr), "{\"name\": \"Average True Range\",\"inputs\": {\"in_0\": ", "}}")));
                                    }
                                    break;
                                case 5:
                                    String cci = KLineChartManager.instantiate().getChildIndicatorFactory().getCCIFactory().cci();
                                    if (cci != null && cci.length() != 0) {
                                        // The CCI entry also fixes smoothingLength at 20 and the
                                        // smoothing line at SMA in its suffix.
                                        jSONArray.put(new JSONObject(androidx.camera.camera2.internal.b0_2.a(Integer.parseInt(cci), "{\"name\": \"Commodity Channel Index\",\"inputs\": {\"in_0\": ", ",\"smoothingLength\": 20,\"smoothingLine\": \"SMA\"}}")));
                                    }
                                    break;
                                case 6:
                                    IndicatorJsonWriter.addWrConfig(jSONArray);
                                    break;
                                case 7:
                                    IndicatorJsonWriter.addTrixConfig(jSONArray);
                                    break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // An empty array sends nothing, and a null web view skips the call. For
                    // example, a saved MA choice with no child indicator calls setInditoryList
                    // with only the MA configs.
                    if (jSONArray.length() > 0) {
                        jSONArray.toString();
                        EasyBridgeWebView webView = fragment.getWebView();
                        if (webView != null) {
                            webView.evaluateJavascript("setInditoryList(" + jSONArray + ")");
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            /**
             * Case 1 handles EditPendingOrderActivity's expiry pick. It shows the time only when
             * the binding exists, but always stores it as expireTime and re-runs
             * showPendingExpireError. It then posts DelayedActivityTask of kind 2 after 200 ms.
             */
            case 1:
                EditPendingOrderActivity activity = (EditPendingOrderActivity) owner;
                long longValue = ((Long) first).longValue();
                CloseTimeType closeTime = (CloseTimeType) second;
                EditPendingOrderActivity.Companion companion = EditPendingOrderActivity.Companion;
                ActivityEditPendingOrderBinding activityEditPendingOrderBinding = activity.binding;
                if (activityEditPendingOrderBinding != null) {
                    activityEditPendingOrderBinding.pendingExpireView.showTimeText(longValue, false);
                }
                activity.expireTime = Long.valueOf(longValue);
                activity.showPendingExpireError();
                new Handler().postDelayed(new DelayedActivityTask(activity, 2), 200L);
                /**
                 * The labels match TradeCallbackFunction's default mode. Because this is a switch
                 * on the enum, a null closeTime throws NullPointerException here, and that happens
                 * before any tracking.
                 */
                switch (closeTime) {
                    case WEEK:
                        str = "end_of_week";
                        break;
                    case DAY:
                        str = "end_of_day";
                        break;
                    case HOUR_24:
                        str = "24h";
                        break;
                    default:
                        str = "customize";
                        break;
                }
                /**
                 * This sends the same TimeInForce event shape as the other expiry pick. Exceptions
                 * are ignored, so the case still returns Unit.
                 */
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("element_type", "open");
                    jSONObject.put("element_content", str);
                    EventTracker.sendEvent("TimeInForce", jSONObject);
                } catch (Exception ignored) {
                }
                return kotlin.Unit.INSTANCE;
