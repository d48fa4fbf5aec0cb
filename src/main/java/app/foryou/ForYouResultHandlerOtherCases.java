// Case 0 of ForYouResultHandler, moved out unchanged: only the left-out SwitchCallbackOtherCases constructs it (README).
import com.zalnotix.module.core.model.CalendarContent;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.information.foryou.view.ForYouMultiAdapter;
            /**
             * The four untyped inputs are cast to the fragment, its adapter, the item list and the
             * notice id list. A wrong type throws ClassCastException before any item is marked.
             */
            case 0:
                FeedForYouFragment fragment = (FeedForYouFragment) first;
                ForYouMultiAdapter adapter = (ForYouMultiAdapter) second;
                List data = (List) third;
                List noticeIds = (List) value;
                FeedForYouFragment.Companion companion = FeedForYouFragment.Companion;

                /**
                 * Every notice id is compared with every item, so the cost is ids times items. A
                 * repeated id only sets added to true again.
                 */
                for (String str : (Iterable<String>) noticeIds) {
                    for (ForYouMultipleItem item : (List<ForYouMultipleItem>) data) {
                        ForYouInfo info = item.getInfo();
                        // An item without info compares as the empty string, so it can only match
                        // an empty notice id.
                        String stringValue = "";
                        if (info != null) {
                            String stringValue2 = Long.valueOf(info.getId()).toString();
                            if (stringValue2 != null) {
                                stringValue = stringValue2;
                            }
                        }

                        // Only type-3 items are marked. For example, an item whose info id is 42
                        // matches the notice id "42".
                        if (item.getItemType() == 3 && stringValue.equals(str)) {
                            ForYouInfo info2 = item.getInfo();
                            if (info2 != null) {
                                CalendarContent calendar = info2.getCalendarContent();
                                if (calendar != null) {
                                    calendar.setAdded(true);
                                }
                            }
                        }
                    }
                }

                /**
                 * On the first load the adapter's data is replaced by the list; later loads append
                 * it. The list is passed in full either way.
                 */
                if (fragment.isFirstLoad) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }

                return Unit.INSTANCE;
