// Modes 3, 4 and the default of TradeCallbackFunction from another version: nothing constructs them (TradeActions passes 1) and they name LiteWebView.staticFlag, kotlin.text.q_2, TradeTimeSettingView.staticFlag and OpenPositionActivity.pendingExpireTime/onExpireTimeChanged, which exist nowhere; moved out unchanged so that TradeCallbackFunction compiles. Not built.
import android.os.Handler;
import analytics.EventTracker;
import app.picker.CloseTimeType;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.web.LiteWebView;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.widgets.TradeTimeSettingView;
import trade.position.listeners.ScrollToBottomTask;
import kotlin.Pair;
import org.json.JSONObject;
            /**
             * Mode 3 takes a URL and a ResultCallBack. It opens the URL through PageRouteManager2
             * with the source "web" and the LiteWebView target's current URL as the referrer, then
             * returns Unit.
             */
            case 3:
                String url = (String) obj;
                ResultCallBack resultCallBack2 = (ResultCallBack) obj2;
                int flag = LiteWebView.staticFlag;
                LiteWebView liteWebView = (LiteWebView) this.target;
                Context context2 = liteWebView.getContext();
                /**
                 * A LiteWebView with no context skips the navigation but still returns Unit; the
                 * callback is not invoked on either path.
                 */
                if (context2 != null) {
                    PageRouteManager2.Companion.getInstance().navigateWithSource(context2, url, "web", liteWebView.getUrl());
                }
                return kotlin.Unit.INSTANCE;
            /**
             * Mode 4 hands the text, the target char array and the start index from obj2 to
             * q_2.n0. A negative result gives null; any other result gives a Pair of that index
             * and 1.
             */
            case 4:
                int intValue = ((Integer) obj2).intValue();
                CharSequence charSequence = (CharSequence) obj;
                char[] cArr = (char[]) this.target;
                int index = kotlin.text.q_2.n0(charSequence, cArr, Integer.valueOf(intValue), false);
                if (index < 0) {
                    return null;
                }
                Integer valueOf = index;
                Integer valueOf2 = 1;
                return new Pair(valueOf, valueOf2);
            /**
             * The default mode takes the picked expiry as a long and its CloseTimeType. It shows
             * the time on pendingExpireView only when the binding exists, but stores it and calls
             * onExpireTimeChanged either way. It then posts ScrollToBottomTask after 200 ms and
             * tracks the pick.
             */
            default:
                long longValue = ((Long) obj).longValue();
                CloseTimeType closeTimeType = (CloseTimeType) obj2;
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) this.target;
                ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
                if (activityOpenPositionBinding != null) {
                    int settingFlag = TradeTimeSettingView.staticFlag;
                    activityOpenPositionBinding.pendingExpireView.showTimeText(longValue, false);
                }
                openPositionActivity.pendingExpireTime = longValue;
                openPositionActivity.onExpireTimeChanged();
                new Handler().postDelayed(new ScrollToBottomTask(openPositionActivity, 0), 200);
                /**
                 * DAY maps to "end_of_day", WEEK to "end_of_week" and HOUR_24 to "24h". Every
                 * other value, null included, maps to "customize", because these are identity
                 * comparisons rather than a switch.
                 */
                if (closeTimeType == CloseTimeType.DAY) {
                    str = "end_of_day";
                } else if (closeTimeType == CloseTimeType.WEEK) {
                    str = "end_of_week";
                } else {
                    str = closeTimeType == CloseTimeType.HOUR_24 ? "24h" : "customize";
                }
                /**
                 * A DAY pick sends TimeInForce with
                 * {"element_type":"open","element_content":"end_of_day"}. Failures while building
                 * or sending are swallowed, so the mode still returns Unit.
                 */
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("element_type", "open");
                    jSONObject.put("element_content", str);
                    EventTracker.sendEvent("TimeInForce", jSONObject);
                } catch (Exception e) {
                    // Tracking failures are ignored.
                }
                return kotlin.Unit.INSTANCE;
