// Cases 0 and 4 of CallbackDispatcher from another version: nothing constructs them and they name NetworkDetectionPresenter.handleDetectResult (with the R8 lh.n_2) and OpenPositionActivity.autoCloseTime/showAutoCloseError and TradeTimeSettingView.setCloseTime, which exist nowhere; moved out unchanged so that CallbackDispatcher compiles. Not built.
import lh.n_2;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import analytics.EventTracker;
import org.json.JSONObject;

            /**
             * Each case casts receiver, p1 and p2 to the types its callback carries. Case 0
             * returns the handler's own result, and case 4 returns p_2.a.
             */
            case 0:
                return NetworkDetectionPresenter.handleDetectResult((n_2) receiver, (String) p1, (Boolean) p2);
            case 4:
                /**
                 * Case 4 applies a chosen auto-close time in order: it shows the time on the view,
                 * stores it on the activity, refreshes the error display, posts a delayed task and
                 * reports the choice.
                 */
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) receiver;
                /**
                 * p1 is unboxed with longValue(), so a null close time throws NullPointerException
                 * before anything changes.
                 */
                Long closeTime = (Long) p1;
                long closeTimeValue = closeTime.longValue();
                CloseTimeType closeTimeType = (CloseTimeType) p2;
                ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
                /**
                 * Without a binding the view is not updated, but the time is still stored, checked
                 * and reported.
                 */
                if (activityOpenPositionBinding != null) {
                    activityOpenPositionBinding.autoCloseView.setCloseTime(closeTimeValue, true);
                }
                openPositionActivity.autoCloseTime = closeTime;
                openPositionActivity.showAutoCloseError();
                /**
                 * new Handler() binds to the calling thread's Looper, so the task built with 21
                 * runs there 200 ms later.
                 */
                new Handler().postDelayed(new RunnableTask(openPositionActivity, 21), 200L);
                String elementContent;
                /**
                 * A null closeTimeType throws NullPointerException at this switch. Any type not
                 * listed is reported as customize.
                 */
                switch (closeTimeType) {
                    case WEEK:
                        elementContent = "end_of_week";
                        break;
                    case DAY:
                        elementContent = "end_of_day";
                        break;
                    case HOUR_24:
                        elementContent = "24h";
                        break;
                    default:
                        elementContent = "customize";
                        break;
                }
                /**
                 * Failures while building or sending the event are swallowed, so the close time
                 * stays applied even when nothing is reported.
                 */
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("element_type", "open");
                    jsonObject.put("element_content", elementContent);
                    EventTracker.sendEvent("AutoClose", jsonObject);
                } catch (Exception ignored) {
                }
                return p_2.a;
