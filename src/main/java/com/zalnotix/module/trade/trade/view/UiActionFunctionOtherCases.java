// Type 0 of UiActionFunction from another version (the TradingView chart's period bridge call): nothing constructs it (SymbolPortraitFragment passes 1, NotificationWebFragment 2, ShareItemClickListener 3) and it names BaseTradingViewFragment.periodCallBack, chartPeriod and changePeriod, which exist nowhere; moved out unchanged so that UiActionFunction compiles. Not built.
import chart.ChartEvent;
import com.zalnotix.easybridge.ResultCallBack;
import org.json.JSONObject;

            case 0 -> {
                BaseTradingViewFragment fragment = (BaseTradingViewFragment) target;
                String s = (String) arg0;
                // Stored before changePeriod so the new period can be reported back.
                fragment.periodCallBack = (ResultCallBack) arg1;
                ChartEvent period = null;
                // A missing, malformed or unknown "period" leaves chartPeriod unchanged, but
                // changePeriod still runs.
                if (s != null && s.length() != 0) {
                    try {
                        period = ChartEvent.valueByEventName(new JSONObject(s).getString("period"));
                    } catch (Exception e) {}
                }
                if (period != null) {
                    fragment.chartPeriod = period;
                }
                fragment.changePeriod();
                return Unit.INSTANCE;
            }
