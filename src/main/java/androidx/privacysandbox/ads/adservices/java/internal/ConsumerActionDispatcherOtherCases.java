// The other roles of androidx.privacysandbox.ads.adservices.java.internal.ConsumerActionDispatcher (accept's kind 2 for another version's TradeMarketFragment: binding.guideView/operationView, fragment.fragments/guideHeight, TradeFavoriteFragment.recFragment/pendingCount, TradeRecFragment.computePageSize/showPagedItems, event.CategoryItemsPage; the event-store function over persistence.*/transport.*/delivery.Priority; the coroutine completer over kotlinx.coroutines.k0_2; the remote-config Task continuation): nothing built constructs them (ConsumerActionDispatcher is built as 0, the chart-settings listener; 4 and 7, Rx consumers; 3, the switch-icon action) and they name what exists nowhere; moved out unchanged so that ConsumerActionDispatcher compiles. Also (at the end) execute()'s default, EditPendingOrderActivity's close info: nothing constructs it, and it made ConsumerActionDispatcher wait on a screen that does not compile. Not built.
import com.zalnotix.module.trade.databinding.FrTradeMarketBinding;
import com.zalnotix.module.trade.databinding.WidgetTradeGuideBinding;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.trade.view.TradeRecFragment;
import com.zalnotix.module.trade.widgets.AccountExceptionView;
import analytics.EventTracker;
import event.CategoryItemsPage;
import kotlin.text.q_2;
import org.json.JSONObject;
            case 2:
                {
                    TradeMarketFragment fragment = (TradeMarketFragment) target;
                    CategoryItemsPage banner = (CategoryItemsPage) extra;
                    String s = (String) input;
                    TradeMarketFragment.Companion companion = TradeMarketFragment.Companion;
                    FrTradeMarketBinding binding = fragment.binding;
                    if (binding != null) {
                        AccountExceptionView exceptionView = binding.aevExceptionView;
                        String message = banner.content;
                        // The banner shows only when its content is non-null and non-empty.
                        // Otherwise it is hidden and the user state is loaded again.
                        if (message != null && message.length() != 0) {
                            exceptionView.setVisibility(0);
                            exceptionView.message = banner.message;
                            WidgetTradeGuideBinding guideBinding = exceptionView.binding;
                            if (guideBinding != null) {
                                guideBinding.tvContent.setText(message);
                            }
                            String showText = "show";
                            try {
                                JSONObject object = new JSONObject();
                                object.put("modal_name", "top_banner");
                                object.put("modal_type", "app");
                                object.put("click_type", q_2.o0("show") ? "none" : showText);
                                EventTracker.sendEvent("AccountInfoBanner", object);
                            } catch (Exception e) {}
                            binding.guideView.setVisibility(8);
                            binding.operationView.setVisibility(8);
                            // getHeight returns the last laid-out height, so this value does not
                            // yet reflect the visibility changes above until the next layout pass.
                            fragment.guideHeight = exceptionView.getHeight();
                            ArrayList list = fragment.fragments;
                            if (!list.isEmpty()) {
                                Object item = list.get(0);
                                TradeFavoriteFragment favoriteFragment;
                                if (item instanceof TradeFavoriteFragment) {
                                    favoriteFragment = (TradeFavoriteFragment) item;
                                } else {
                                    favoriteFragment = null;
                                }
                                if (favoriteFragment != null) {
                                    TradeRecFragment recFragment = favoriteFragment.recFragment;
                                    // The page size is recomputed only while the nested fragment
                                    // is attached. Failures here are swallowed so the banner still
                                    // shows.
                                    if (recFragment != null && recFragment.isAdded()) {
                                        // The computed height is stored in pendingCount and also
                                        // used as the size input.
                                        int height = favoriteFragment.pendingCount = favoriteFragment.computeListHeight();
                                        try {
                                            recFragment.computePageSize(height);
                                            recFragment.showPagedItems(recFragment.pendingItems);
                                        } catch (Exception e) {}
                                    }
                                }
                            }
                        } else {
                            exceptionView.setVisibility(8);
                            fragment.loadUserState();
                        }
                    }
                    return;
                }
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import transport.EventData;
import transport.RequestInfo;
import transport.RequestParams;
import app.util.DialogHelper;
import delivery.Priority;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import persistence.DefaultStoredEvent;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.StoredEvent;
public final class ConsumerActionDispatcher implements CallbackToFutureAdapter.Resolver, ChartSettings.ChartSettingsListener, ActionCallback, DialogHelper.NegativeCallback, EventStore.DatabaseFunction, DialogHelper.PositiveCallback, Continuation {
    @Override
    public Object apply(Object input) {
        EventStore target = (EventStore) this.target;
        RequestParams extra = (RequestParams) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStoreConfig config = target.config;
        // The batch is filled first with events of the requested priority.
        ArrayList list = target.loadEvents(database, extra, config.getMaxBatchSize());
        // Fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != extra.priority) {
                // This takes the remaining room in enum order. For example, with a max of 100 and
                // 60 loaded, the next priority may add up to 40, and once the batch is full the
                // loop stops.
                int remaining = config.getMaxBatchSize() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(target.loadEvents(database, extra.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap();
        // This builds one IN list from the ids, such as "event_id IN (3,7,9)", so all metadata
        // comes back in a single query.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((StoredEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder whereClause = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, whereClause.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // An event can have many metadata rows, so they are grouped per event id.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    map.put(eventId, set);
                }
                set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        // Attach the loaded metadata to each event that has any
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent item = (StoredEvent) iterator.next();
            // Events without metadata stay as loaded.
            if (!map.containsKey(item.getId())) {
                continue;
            }
            EventData.Builder metadataBuilder = item.getEvent().toBuilder();
            for (EventStore.Metadata entry : (Set<EventStore.Metadata>) map.get(item.getId())) {
                metadataBuilder.addMetadata(entry.name, entry.value);
            }
            long id = item.getId();
            RequestInfo params = item.getRequestInfo();
            EventData built = metadataBuilder.build();
            // The event is replaced in place, so the list keeps its order and size.
            iterator.set(new DefaultStoredEvent(id, params, built));
        }
        return list;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((kotlinx.coroutines.k0_2) target, extra, completer);
    }

    @Override
    public Object then(Task task) {
        // This passes the finished task on with 0L and the captured map.
        return ((com.google.firebase.remoteconfig.internal.c_2) target).b(task, 0L, (HashMap) extra);
    }
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import trade.event.OrderEvent;
import app.util.ActivityStackManager;
// session 6: execute()'s default (EditPendingOrderActivity's close info): nothing constructs it (execute is built for kind 3, SwitchIconActivity).
            default:
                {
                    EditPendingOrderActivity activity = (EditPendingOrderActivity) target;
                    OrderEvent orderEvent = (OrderEvent) extra;
                    EditPendingOrderActivity.Companion companion = EditPendingOrderActivity.companion;
                    // Other activities are cleared before the close-info screen is pushed on top.
                    ActivityStackManager.getInstance().finishActivitiesExceptTrade();
                    PositionsCloseInfoActivity.Companion closeCompanion = PositionsCloseInfoActivity.companion;
                    // This throws NullPointerException if the activity is null, before any
                    // navigation starts.
                    activity.getClass();
                    closeCompanion.startActivity(activity, orderEvent.orderId, orderEvent.symbol);
                    return;
                }
