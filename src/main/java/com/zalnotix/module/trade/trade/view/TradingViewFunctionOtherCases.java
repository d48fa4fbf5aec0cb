// Cases 0 and 2 of TradingViewFunction from another version: nothing constructs them (TradeActions passes 1, the left-out MainActivityOtherCases 3). Case 0 (the TradingView page's chart-type bridge call) names kotlin.text.q_2.o0, config.ChartConfig, ChartSettings.config, utils.SharePreferenceUtilKt and BaseTradingViewFragment.chartTypeNames; case 2 (a LiteWebView route call) names WebRouteUtil.handleRoute; all exist nowhere. Moved out unchanged so that TradingViewFunction compiles. Not built.
import android.content.Context;
import android.view.View;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.web.LiteWebView;
import com.zalnotix.module.core.web.WebRouteUtil;
import config.ChartConfig;
import app.kline.ChartSettings;
import utils.SharePreferenceUtilKt;
import analytics.EventTracker;
import java.util.Map;

            case 0: {
                BaseTradingViewFragment fragment = (BaseTradingViewFragment) owner;
                String type = (String) first;
                ResultCallBack resultCallBack = (ResultCallBack) second;
                // The whole case is skipped, returning Unit with no side effects, when type is
                // null, empty or fails the negated check.
                if (type != null && type.length() != 0 && !kotlin.text.q_2.o0(type)) {
                    // The fragment is pushed quotation data before the type is parsed, so this
                    // push still happens if a later step throws.
                    fragment.pushQuotationToWeb();
                    int parseInt = Integer.parseInt(type);
                    ChartConfig config = ChartSettings.config;
                    // The parsed chart type is stored under the "tradingViewChartType" preference
                    // key.
                    SharePreferenceUtilKt.putIntValue(parseInt, "tradingViewChartType", false);
                    int chartType = Integer.parseInt(type);
                    String chartName;
                    // Codes 1 to 3 map to fixed names; for example, "2" becomes "line".
                    if (chartType == 1) {
                        chartName = "kline";
                    } else if (chartType == 2) {
                        chartName = "line";
                    } else if (chartType == 3) {
                        chartName = "mountain";
                    } else {
                        // Any other code is looked up in the fragment's chartTypeNames map with a
                        // boxed Integer key, so a code missing from the map gives null.
                        chartName = (String) ((Map) fragment.chartTypeNames).get(chartType);
                    }
                    // A null or empty name means no analytics event is sent.
                    if (chartName != null && chartName.length() != 0) {
                        // The label is the chart name followed by "_tv", so "kline" is tracked as
                        // "kline_tv".
                        EventTracker.trackActionEvent(48, "tradingview", "tv_chart_type", chartName.concat("_tv"), null, null, null);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // The owner must be a LiteWebView, or this cast throws ClassCastException.
                View view = (LiteWebView) owner;
                String url = (String) first;
                ResultCallBack resultCallBack = (ResultCallBack) second;
                Context context = view.getContext();
                // With no context, the URL is not routed; Unit is returned either way.
                if (context != null) {
                    WebRouteUtil.handleRoute(context, url);
                }
                return kotlin.Unit.INSTANCE;
            }
