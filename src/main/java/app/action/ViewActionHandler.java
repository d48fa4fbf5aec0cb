/*
 * Bundles many small callbacks into one class. The int type picks the branch, and the Object
 * target is cast to whatever class that branch expects. It serves dialog buttons, keyboard height
 * changes, a Play Services continuation, list item clicks, an RxJava predicate and function, and
 * load-more. Each of these dispatches on type on its own, and some ignore type entirely. Branches
 * push results into shared state, such as an unread notification count with an EventBus post, a
 * stored search history, analytics events and newly started activities. A mismatched type and
 * target fails with ClassCastException only when the callback actually fires.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.core.model.NewsContent;
import com.zalnotix.module.core.model.StrategyContent;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import picker.CountrySelectCallback;
import ui.picker.PickerItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;
import com.zalnotix.module.trade.databinding.ActivitySearchBinding;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.view.ChartSettingsActivity;
import com.zalnotix.module.trade.market.view.IndicatorActivity;
import com.zalnotix.module.trade.market.view.TradeSettingActivity;
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction1;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.search.view.SearchActivity;
import com.zalnotix.module.trade.search.view.SearchFragment;
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo;
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import analytics.EventTracker;
import events.NotificationUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import app.kline.ChartDataMerger;
import app.notification.NotificationCountManager;
import locator.ServiceLocator2;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.KeyValueStore;
import ui.keyboard.KeyboardUtils;

public final class ViewActionHandler implements DialogHelper.NegativeCallback, KeyboardUtils.SearchCallback, Continuation, BaseQuickAdapter.OnItemClickListener, DialogHelper.PositiveCallback, io.reactivex.functions.Predicate, io.reactivex.functions.Function, OnLoadMoreListener {
    // Selects which of the bundled callbacks this instance performs.
    public final int type;
    /**
     * Receiver for every branch; its runtime class must match the cast made by whichever branch
     * type selects.
     */
    public final Object target;

    /**
     * As an RxJava Function, type 7 delegates to a ChartDataMerger. Every other type maps a
     * BaseInfo response to an unread notification count.
     */
    @Override
    public Object apply(Object value) {
        switch (this.type) {
            case 7:
                ChartDataMerger callback = (ChartDataMerger) this.target;
                return callback.invoke(value);
            default:
                NotificationCountManager manager = (NotificationCountManager) this.target;
                BaseInfo it = (BaseInfo) value;
                Integer count;
                // A failed response or a null value yields 0 and leaves unreadCount alone without
                // posting. For example, a successful page whose getUnReadSize() is 3 sets
                // unreadCount to 3, posts the event and returns 3.
                if (it.isSuccessful() && it.getValue() != null) {
                    int unReadSize = ((BasePageInfo) it.getValue()).getUnReadSize();
                    manager.unreadCount = unReadSize;
                    // Posted after unreadCount is assigned, so subscribers that read the manager
                    // see the new count.
                    EventBus.getDefault().post(new NotificationUpdateEvent());
                    count = unReadSize;
                } else {
                    count = 0;
                }
                return count;
        }
    }

    @Override
    public void onAction() {
        // The default branch catches every type not listed here. A new onAction() type therefore needs
        // its own case, or it will finish a Security2FAActivity.
        switch (this.type) {
            // Type 0 simply delegates to the wrapped PositiveCallback.
            case 0:
                ((DialogHelper.PositiveCallback) this.target).onAction();
                return;
            case 10:
                ((TradeSettingActivity) this.target).setQuickOpen(true);
                return;
            case 11:
                ((InterceptorReceiver) this.target).routeToEntry(false);
                return;
            case 13:
                ((BatchEditExecuteOrdersActivity) this.target).finish();
                return;
            case 14:
                // Type 14 submits the edited pending order on confirmation.
                EditPendingOrderActivity editPendingOrderActivity = (EditPendingOrderActivity) this.target;
                EditPendingOrderActivity.Companion companion = EditPendingOrderActivity.Companion;
                editPendingOrderActivity.submitOrderUpdate();
                return;
            case 15:
                DeviceDetailActivity deviceDetailActivity = (DeviceDetailActivity) this.target;
                // The analytics event is sent before the id check, so it fires even when only
                // finish() follows.
                EventTracker.sendEvent("deletedevice", new JSONObject());
                LoginDevicesInfo deviceInfo = deviceDetailActivity.getDeviceInfo();
                String deviceId;
                // Missing device info or a missing id both collapse to "", which the length check
                // below sends to finish() instead of a delete request.
                if (deviceInfo == null || (deviceId = deviceInfo.getDeviceId()) == null) {
                    deviceId = "";
                }
                if (deviceId.length() > 0) {
                    deviceDetailActivity.presenterHelper.getPresenter().deleteDevice(deviceId);
                } else {
                    deviceDetailActivity.finish();
                }
                return;
            default:
                ((Security2FAActivity) this.target).finish();
                return;
        }
    }

    /**
     * Ignores type and the RefreshLayout, and asks the dialog for more news with
     * requestNews(false, true).
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        InstrumentNewsDialog instrumentNewsDialog = (InstrumentNewsDialog) this.target;
        instrumentNewsDialog.requestNews(false, true);
    }

    /**
     * Ignores type, so any handler that receives this callback must hold a WebViewFragment.
     */
    @Override
    public void onHeightChanged(int height, boolean visible) {
        // The body is WebViewFragment's own keyboard answer now.
        ((WebViewFragment) this.target).onKeyboardHeightChanged(height, visible);
    }

    /**
     * Both branches do the same thing: they invoke the PresenterCallbackFunction1 and unbox its
     * Boolean, so the function must return a non-null Boolean.
     */
    @Override
    public boolean test(Object value) {
        switch (this.type) {
            case 6:
                PresenterCallbackFunction1 presenterCallbackFunction1 = (PresenterCallbackFunction1) this.target;
                return ((Boolean) presenterCallbackFunction1.invoke(value)).booleanValue();
            default:
                PresenterCallbackFunction1 presenterCallbackFunction12 = (PresenterCallbackFunction1) this.target;
                return ((Boolean) presenterCallbackFunction12.invoke(value)).booleanValue();
        }
    }

    /**
     * Ignores type and the task's outcome. It runs the Runnable synchronously inside then and
     * continues with a completed Task holding null.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String recommendId;
        switch (this.type) {
            case 4:
                CountryPickerDialog countryPicker = (CountryPickerDialog) this.target;
                // Items with itemType 2 are skipped and the picker stays open. Other items pass
                // their pinyinInfo, cast to RealCountryInfo, to the callback, and the picker
                // closes only when a callback is set.
                if (((PickerItem) baseQuickAdapter.getData().get(i)).itemType != 2) {
                    CountrySelectCallback countrySelectCallback = countryPicker.callback;
                    if (countrySelectCallback != null) {
                        countrySelectCallback.onCountrySelected((RealCountryInfo) ((PickerItem) baseQuickAdapter.getData().get(i)).pinyinInfo);
                        countryPicker.dismiss();
                    }
                }
                return;
            case 9:
                ChartSettingsActivity chartSettingsActivity = (ChartSettingsActivity) this.target;
                // Position i indexes getChildIndicators() directly, so the adapter rows must
                // follow that list in the same order.
                IndicatorInfo indicatorInfo = chartSettingsActivity.getChildIndicators().get(i);
                IndicatorActivity.Companion companion = IndicatorActivity.Companion;
                indicator.IndicatorType title = indicatorInfo.title;
                companion.startActivity(chartSettingsActivity, title);
                return;
            case 17:
                FeedForYouFragment feedForYouFragment = (FeedForYouFragment) this.target;
                FeedForYouFragment.Companion companion2 = FeedForYouFragment.Companion;
                // Rapid repeat clicks, as judged by AppUtils.isFastClick with 500, are dropped. A
                // null adapter or an out-of-range position also ends the click without any effect.
                if (!AppUtils.isFastClick((long) 500, view) && baseQuickAdapter != null) {
                    if (i >= 0 && i < baseQuickAdapter.getData().size()) {
                        ForYouMultipleItem forYouMultipleItem = (ForYouMultipleItem) baseQuickAdapter.getData().get(i);
                        int itemType = forYouMultipleItem.getItemType();
                        ForYouInfo info = forYouMultipleItem.getInfo();
                        // A missing info falls back to recommendId "" so tracking still runs; for
                        // example, an id of 42 gives "42".
                        if (info == null || (recommendId = Long.valueOf(info.getId()).toString()) == null) {
                            recommendId = "";
                        }
                        // Item types map as follows: 1 is strategy (handled last), 2 is news and 3
                        // is calendar. Any other type returns without tracking or navigating.
                        if (itemType != 1) {
                            if (itemType != 2) {
                                if (itemType == 3) {
                                    // A JSONException from put is swallowed so that a tracking
                                    // failure never blocks the navigation below.
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("recommend_type", "calendar");
                                        jsonObject.put("recommend_id", recommendId);
                                        // recommend_rank is the raw adapter position and is
                                        // zero-based.
                                        jsonObject.put("recommend_rank", i);
                                        EventTracker.sendEvent("RecommandEnterClick", jsonObject);
                                    } catch (Exception unused) {
                                    }
                                    ForYouInfo info2 = forYouMultipleItem.getInfo();
                                    Long infoId = info2 != null ? Long.valueOf(info2.getId()) : null;
                                    if (infoId != null) {
                                        Context context = feedForYouFragment.getContext();
                                        if (context != null) {
                                            // Calendar items open the economic detail page for the
                                            // item id through permissionLauncher. Nothing opens if
                                            // the fragment has no context or the launcher is null.
                                            String buildEconomicDetailUrl = WebUrls.buildEconomicDetailUrl(infoId.toString(), "data");
                                            Intent intent = WebActivity.Companion.getIntent(context, buildEconomicDetailUrl);
                                            ActivityResultLauncher<Intent> activityResultLauncher = feedForYouFragment.permissionLauncher;
                                            if (activityResultLauncher != null) {
                                                activityResultLauncher.launch(intent);
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            try {
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("recommend_type", "news");
                                jsonObject2.put("recommend_id", recommendId);
                                jsonObject2.put("recommend_rank", i);
                                EventTracker.sendEvent("RecommandEnterClick", jsonObject2);
                            } catch (Exception unused2) {
                            }
                            ForYouInfo info3 = forYouMultipleItem.getInfo();
                            NewsContent newsContent = info3 != null ? info3.getNewsContent() : null;
                            String link = newsContent != null ? newsContent.getLink() : null;
                            // A news item opens only when its link is non-empty and the fragment
                            // is still attached to a context.
                            if (link != null && link.length() != 0) {
                                Context context = feedForYouFragment.getContext();
                                if (context != null) {
                                    WebActivity.Companion.startActivity(context, link);
                                }
                                return;
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject3 = new JSONObject();
                            jsonObject3.put("recommend_type", "strategy");
                            jsonObject3.put("recommend_id", recommendId);
                            jsonObject3.put("recommend_rank", i);
                            EventTracker.sendEvent("RecommandEnterClick", jsonObject3);
                        } catch (Exception unused3) {
                        }
                        ForYouInfo info4 = forYouMultipleItem.getInfo();
                        StrategyContent strategyContent = info4 != null ? info4.getStrategyContent() : null;
                        String symbol = strategyContent != null ? strategyContent.getSymbol() : null;
                        ForYouInfo info5 = forYouMultipleItem.getInfo();
                        // A missing info gives -1, which fails the positive-id check below.
                        long id = info5 != null ? info5.getId() : -1;
                        // A strategy item opens the trade record only when it has a non-empty
                        // symbol and a positive id.
                        if (symbol != null && symbol.length() != 0 && id > 0) {
                            (ServiceLocator2.getInstance().tradeProvider).openTradeRecord(feedForYouFragment.getActivity(), symbol, id, "for_you");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // In the default branch, a tapped search history entry is copied into the
                // activity's search box with the cursor placed at its end. It is then moved to the
                // front of the stored history.
                SearchFragment searchFragment = (SearchFragment) this.target;
                FragmentActivity activity = searchFragment.getActivity();
                ArrayList<String> historyList = searchFragment.getHistoryList();
                // Continues only when the fragment sits in a SearchActivity and i is within the
                // in-memory history list.
                SearchActivity searchActivity = (SearchActivity) (!(activity instanceof SearchActivity) ? null : activity);
                if (searchActivity != null && historyList.size() > i) {
                    String history = historyList.get(i);
                    String selectedKeyword = history;
                    ActivitySearchBinding binding = (ActivitySearchBinding) searchActivity.getBinding();
                    if (binding != null) {
                        binding.etSearch.setText(selectedKeyword);
                    }
                    ActivitySearchBinding binding2 = (ActivitySearchBinding) searchActivity.getBinding();
                    if (binding2 != null) {
                        binding2.etSearch.setSelection(selectedKeyword.length());
                    }
                    SearchFragment.Companion companion4 = SearchFragment.Companion;
                    // The stored list is reloaded instead of reusing historyList. It is rewritten
                    // only when the keyword is stored and not already first; for example, [a, b,
                    // c] with b tapped becomes [b, a, c].
                    List savedHistory = (List) KeyValueStore.getObject(SearchFragment.ARG_SEARCH_HISTORY, new ArrayList());
                    if (savedHistory != null && savedHistory.contains(selectedKeyword)) {
                        SearchActivity.Companion companion5 = SearchActivity.Companion;
                        if (savedHistory.indexOf(selectedKeyword) != 0) {
                            // Because the keyword is a String, this removes its first stored
                            // occurrence, not an index.
                            savedHistory.remove(selectedKeyword);
                            savedHistory.add(0, selectedKeyword);
                            // putObject takes the value first and then the key, and persists the
                            // reordered list.
                            KeyValueStore.putObject(savedHistory, SearchFragment.ARG_SEARCH_HISTORY);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * `type` must be a type whose branch casts to the runtime class of `target`, for whichever callback
     * method will fire.
     */
    public ViewActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
