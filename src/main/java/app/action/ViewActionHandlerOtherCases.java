package app.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.zalnotix.app.home.model.HomeNewComerTaskItem;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.NewsContent;
import com.zalnotix.module.core.model.StrategyContent;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.CountrySelector;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog;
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
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo;
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;
import com.zalnotix.module.user.widgets.CountrySelectView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import analytics.EventTracker;
import app.channel.CountryConfigManager;
import app.clicklisteners.QuickLogoutObserver;
import app.dispatch.CallbackDispatcher;
import events.NotificationUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import app.kline.ChartDataMerger;
import app.kyc.KycCallback;
import app.login.request.LoginApi;
import app.notification.NotificationCountManager;
import app.order.listener.OrderActionListener;
import app.order.listener.SupportListener;
import mvp.RxSchedulers;
import locator.ServiceLocator2;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.DispatchCallback;
import app.util.KeyValueStore;
import ui.keyboard.KeyboardUtils;
import ui.picker.PickerItem;

/**
 * Roles and cases of {@link ViewActionHandler} that nothing constructs, kept as the first commit had
 * them (left out of the build: README).
 */
public final class ViewActionHandlerOtherCases implements e6.c_2, io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemClickListener, DialogHelper.PositiveCallback {
    public final int type;
    public final Object target;

    public ViewActionHandlerOtherCases(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Type 8 forwards to a CallbackDispatcher. Every other type treats the target as a
        // KycCallback.
        switch (this.type) {
            case 8:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
                callbackDispatcher.invoke(obj);
                return;
            default:
                KycCallback callback = (KycCallback) this.target;
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public Object g(e6.o_2 container) {
        return FirebaseMessagingRegistrar.a((e6.n_2) this.target, container);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String recommendId;
        switch (this.type) {
            case 21:
                InstrumentAiSummaryDialog instrumentAiSummaryDialog = (InstrumentAiSummaryDialog) this.target;
                InstrumentAiSummaryDialog.Companion companion3 = InstrumentAiSummaryDialog.companion;
                // Repeat clicks within 500 ms neither track nor switch tabs.
                if (!AppUtils.isFastClick((long) 500, view)) {
                    EventTracker.trackNewGpt(instrumentAiSummaryDialog.symbolName, instrumentAiSummaryDialog.newsId, "click", "tab");
                    instrumentAiSummaryDialog.selectTab(i);
                    return;
                }
                return;
        }
    }

    public void onAction() {
        switch (this.type) {
            case 5:
                PhoneBindActivity phoneBindActivity = (PhoneBindActivity) this.target;
                phoneBindActivity.isConfirmed = true;
                PhoneBindActivity.startBind(phoneBindActivity);
                return;
        }
    }
}
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.zalnotix.app.home.model.HomeNewComerTaskItem;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import java.util.HashMap;
import org.json.JSONException;
import app.clicklisteners.QuickLogoutObserver;
import app.login.request.LoginApi;
import mvp.RxSchedulers;
public final class ViewActionHandler implements DialogHelper.NegativeCallback, KeyboardUtils.SearchCallback, Continuation, BaseQuickAdapter.OnItemClickListener, DialogHelper.PositiveCallback, io.reactivex.functions.Predicate, io.reactivex.functions.Function, OnLoadMoreListener, ActivityResultCallback, BaseQuickAdapter.OnItemChildClickListener {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HomeNewComerActivityView activityView = (HomeNewComerActivityView) this.target;
        // Position i indexes taskList directly, so the adapter rows must line up with taskList.
        HomeNewComerTaskItem item = activityView.taskList.get(i);
        int taskType = item.getTaskType();
        // Type 1 picks from allowed symbols and passes true. Type 2 picks from allowed symbol
        // types and passes false. Other task types do nothing.
        if (taskType == 1) {
            NewComerInfo.TradeConfig tradeCycleConfig;
            NewComerInfo.TaskConfig taskConfig = item.getTask().getTaskConfig();
            // Missing task or cycle config still opens trading, with a null code.
            if (taskConfig == null || (tradeCycleConfig = taskConfig.getTradeCycleConfig()) == null) {
                activityView.goToTrade(null, true);
                return;
            }
            List<NewComerInfo.AllowedSymbol> allowedSymbols = tradeCycleConfig.getAllowedSymbols();
            NewComerInfo.AllowedSymbol allowedSymbol = allowedSymbols != null ? kotlin.collections.CollectionsKt.firstOrNull(allowedSymbols) : null;
            activityView.goToTrade(allowedSymbol != null ? allowedSymbol.getCode() : null, true);
        } else if (taskType == 2) {
            NewComerInfo.TradeConfig tradeCycleConfig2;
            NewComerInfo.TaskConfig taskConfig2 = item.getTask().getTaskConfig();
            if (taskConfig2 == null || (tradeCycleConfig2 = taskConfig2.getTradeCycleConfig()) == null) {
                activityView.goToTrade(null, false);
                return;
            }
            List<NewComerInfo.AllowedSymbolType> allowedSymbolTypes = tradeCycleConfig2.getAllowedSymbolTypes();
            NewComerInfo.AllowedSymbolType allowedSymbolType = allowedSymbolTypes != null ? kotlin.collections.CollectionsKt.firstOrNull(allowedSymbolTypes) : null;
            activityView.goToTrade(allowedSymbolType != null ? allowedSymbolType.getCode() : null, false);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        QuickLoginDialogFragment quickLoginDialogFragment = (QuickLoginDialogFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        QuickLoginDialogFragment.Companion companion = QuickLoginDialogFragment.Companion;
        // Only RESULT_OK (-1) with intent data proceeds. Any other result is a silent no-op.
        if (result != null) {
            String token = null;
            if (result.getResultCode() == -1) {
                Intent data = result.getData();
                if (data != null) {
                    String ticket = data.getStringExtra("ticket");
                    token = data.getStringExtra("token");
                    String email = data.getStringExtra("email");
                    HashMap<String, Object> hashMap = quickLoginDialogFragment.requestParams;
                    // Verification needs non-empty request params whose "platform" is a String.
                    // Otherwise no loading is shown and no request is sent.
                    if (hashMap != null && !hashMap.isEmpty()) {
                        Object platform = hashMap.get("platform");
                        if ((platform != null) && (platform instanceof String)) {
                            quickLoginDialogFragment.showLoading();
                            // ticket, token and email are passed as read, so any of them may be
                            // null.
                            LoginApi.verify2Fa(quickLoginDialogFragment.requestParams, ticket, token).compose(RxSchedulers.rxSchedulerHelper()).subscribe(new QuickLogoutObserver(quickLoginDialogFragment, platform, email));
                        }
                    }
                }
            }
        }
    }
