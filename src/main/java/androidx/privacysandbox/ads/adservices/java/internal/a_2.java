package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.PermissionRequest;

import androidx.camera.camera2.interop.c_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.Permission;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.R;
import com.zalnotix.module.trade.databinding.FrTradeMarketBinding;
import com.zalnotix.module.trade.databinding.WidgetTradeGuideBinding;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.trade.view.TradeRecFragment;
import com.zalnotix.module.trade.widgets.AccountExceptionView;
import com.zalnotix.module.user.databinding.ActivitySwitchIconBinding;
import com.zalnotix.module.user.setting.SettingsActivity;
import com.zalnotix.module.user.setting.SwitchIconActivity;

import transport.EventData;
import transport.RequestInfo;
import transport.RequestParams;

import app.web.bridge.WebViewChromeClient;

import analytics.EventTracker;

import app.util2.ToastUtils;
import app.util2.DialogHelper;
import app.util2.ActivityStackManager;

import dialog.PermissionDialogs;

import app.kline.ChartSettings;

import delivery.Priority;

import event.CategoryItemsPage;

import trade.event.OrderEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.text.q_2;

import persistence.DefaultStoredEvent;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.StoredEvent;

import callback.ActionCallback;

import org.json.JSONObject;

/**
 * Each instance carries one callback for many interfaces, and a_5 picks the branch. The types of b
 * and c depend on that value, so a wrong pairing of kind and arguments fails with
 * ClassCastException only when the callback runs.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, ChartSettings.ChartSettingsListener, ActionCallback, DialogHelper.NegativeCallback, EventStore.DatabaseFunction, DialogHelper.PositiveCallback, Continuation {
    public final int a_5;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object target, Object extra) {
        this.a_5 = kind;
        this.b = target;
        this.c = extra;
    }

    @Override
    public void accept(Object input) {
        int kind = this.a_5;
        Object extra = this.c;
        Object target = this.b;
        // Kind 2 and kind 4 have their own branches. Every other kind falls to default and is
        // treated as the order-lookup callback.
        switch (kind) {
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
            case 4:
                {
                    WebViewChromeClient chromeClient = (WebViewChromeClient) target;
                    PermissionRequest request = (PermissionRequest) extra;
                    Permission result = (Permission) input;
                    Fragment fragment = chromeClient.fragment;
                    // A grant passes on every resource the page asked for, not a subset.
                    if (result.granted) {
                        request.grant(request.getResources());
                    } else if (result.shouldShowRequestPermissionRationale) {
                        ToastUtils.show(fragment.getString(R.string.tip_camera_permission_pay));
                        request.deny();
                    } else {
                        // The request is neither granted nor denied here. The dialog callback
                        // decides it later.
                        PermissionDialogs.showCameraApplyDialogWithCallback(fragment.getActivity(), new c_2(request, 26));
                    }
                    return;
                }
            default:
                {
                    Activity activity = (Activity) target;
                    String s = (String) extra;
                    BaseInfo info = (BaseInfo) input;
                    if (info != null) {
                        List value = (List) info.getValue();
                        // A null result, null value or empty list does nothing. Only the first
                        // order is used.
                        if (value != null && value.size() > 0) {
                            OrderInfo orderInfo = (OrderInfo) value.get(0);
                            if (orderInfo != null) {
                                switch (orderInfo.getStatus()) {
                                    case EXECUTED:
                                        PositionsInfoActivity.companion.startActivity(activity, s, orderInfo.getInstrumentSymbol());
                                        break;
                                    case PENDING:
                                        PositionsOrderInfoActivity.companion.startActivity(activity, orderInfo.getOrderId());
                                        break;
                                    case CLOSED:
                                        PositionsCloseInfoActivity.companion.startActivity(activity, s, orderInfo.getInstrumentSymbol());
                                        break;
                                    // Any other status opens no screen.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object apply(Object input) {
        EventStore target = (EventStore) this.b;
        RequestParams extra = (RequestParams) this.c;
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
        return CoroutineAdapterKt.a((kotlinx.coroutines.k0_2) b, c, completer);
    }

    @Override
    public void execute() {
        int kind = this.a_5;
        Object extra = this.c;
        Object target = this.b;
        switch (kind) {
            case 3:
                {
                    SwitchIconActivity activity = (SwitchIconActivity) target;
                    ActivitySwitchIconBinding binding = (ActivitySwitchIconBinding) extra;
                    SwitchIconActivity.Companion companion = SwitchIconActivity.companion;
                    boolean selected = binding.iconNormalText.isSelected();
                    ComponentName liteComponent = activity.liteComponent;
                    ComponentName proComponent = activity.proComponent;
                    PackageManager packageManager = activity.getPackageManager();
                    // With no PackageManager, nothing changes and the activity stays open.
                    if (packageManager != null) {
                        // Enable the chosen launcher component and disable the other one
                        if (!selected) {
                            int componentEnabledSetting = packageManager.getComponentEnabledSetting(proComponent);
                            int otherComponentSetting = packageManager.getComponentEnabledSetting(liteComponent);
                            // 1 and 2 are the enabled and disabled component states. If the target
                            // state already holds, the method returns without restarting anything.
                            if (1 == componentEnabledSetting && 2 == otherComponentSetting) {
                                return;
                            }
                            // The new component is enabled before the old one is disabled, so at
                            // every step one of them is enabled. Flag 1 keeps the app process from
                            // being killed.
                            packageManager.setComponentEnabledSetting(proComponent, 1, 1);
                            packageManager.setComponentEnabledSetting(liteComponent, 2, 1);
                        } else {
                            int componentEnabledSetting = packageManager.getComponentEnabledSetting(liteComponent);
                            int otherComponentSetting = packageManager.getComponentEnabledSetting(proComponent);
                            if (1 == componentEnabledSetting && 2 == otherComponentSetting) {
                                return;
                            }
                            // This is the same swap in the other direction when the normal icon is
                            // selected.
                            packageManager.setComponentEnabledSetting(liteComponent, 1, 1);
                            packageManager.setComponentEnabledSetting(proComponent, 2, 1);
                        }
                        Intent intent = new Intent(activity, SettingsActivity.class);
                        intent.putExtra("back2Main", true);
                        intent.addFlags(134742016);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return;
                }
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
        }
    }

    @Override
    public Object then(Task task) {
        // This passes the finished task on with 0L and the captured map.
        return ((com.google.firebase.remoteconfig.internal.c_2) b).b(task, 0L, (HashMap) c);
    }
}
