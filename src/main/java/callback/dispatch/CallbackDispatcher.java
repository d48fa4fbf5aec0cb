package callback.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.EventTracker;

import action.CalendarEventsQuery;
import app.action.WebUrls;
import app.kline.QuotationUpdater;
import app.trade2.IndicatorPresenter2;
import app.ui.callbacks.OpenStreamDialog;
import app.util2.DialogHelper;
import ui.keyboard.KeyboardUtils;
import app.util2.ToastUtils;

import locator.ServiceLocator2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.sdk.garble.utils.TrackLog;
import com.github.jalvitra.klinechart.KLineEntity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.ixrerex.sdk.error.IxrerexError;
import com.ixrerex.sdk.result.IxrerexResult;
import com.zalnotix.app.home.view.HomeFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.faceliveness.IxrerexManager;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.information.economics.view.MajorEconomicActivity;
import com.zalnotix.module.information.news.view.NewsFragment;
import com.zalnotix.module.trade.databinding.ActivityBatchEditOrdersBinding;
import com.zalnotix.module.trade.market.view.IndicatorActivity;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.user.login.model.ThirdInfo;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.setting.SettingsActivity;
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import trade.position.listeners.ShowViewTask;

import economics2.EconomicsListUpdater;

import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import language.LanguagePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

// Shared callback; {@code type} selects which behaviour runs for {@code target}.
public final class CallbackDispatcher implements DialogHelper.PositiveCallback, Deferred.DeferredHandler, Continuation, TitleView2.OnRightTextClickListener, io.reactivex.functions.Function, Consumer, ActivityResultCallback<ActivityResult>, KeyboardUtils.SearchCallback, DialogHelper.NegativeCallback {
    /**
     * Selects the branch in methods that switch on it. The type target must have depends on both
     * the method and this value, and a mismatch throws ClassCastException.
     */
    public final int type;
    public final Object target;

    /**
     * Argument order is target first, then type.
     */
    public CallbackDispatcher(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public void onRightTextClick() {
        onAction();
    }

    @Override
    public void onAction() {
        // Any type other than 0, 7, 12, 16 or 17 treats target as a MainActivity.
        switch (type) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // The logout event is tracked before the request, so it is recorded whatever the
                // request's outcome.
                AnalyticsTracker.trackEvent("Login_Out");
                (ServiceLocator2.getInstance().appProvider).requestWithCallback(settingsActivity, -1, new SettingsActivity.FinishCallback(settingsActivity));
                break;
            case 7:
                SelectLanguageActivity languageActivity = (SelectLanguageActivity) target;
                languageActivity.showLoading2();
                LanguagePresenter languagePresenter = languageActivity.presenterHelper.getPresenter();
                // checkedIndex must be a valid index into languageList, or get throws.
                int checkedIndex = languageActivity.checkedIndex;
                languagePresenter.changeLocale(checkedIndex, languageActivity.languageList.get(checkedIndex).getType().getType());
                break;
            case 12:
                IndicatorActivity indicatorActivity = (IndicatorActivity) target;
                IndicatorPresenter2 indicatorPresenter2 = (IndicatorPresenter2) indicatorActivity.presenterHelper.getPresenter();
                // With no presenter attached, nothing is loaded.
                if (indicatorPresenter2 != null) {
                    indicatorPresenter2.getDefaultData();
                }
                break;
            case 16:
                Security2FAActivity securityActivity = (Security2FAActivity) target;
                securityActivity.finish();
                break;
            case 17:
                LoginActivity loginActivity = (LoginActivity) target;
                // getClass() throws NullPointerException when target is null, before the chat page
                // opens.
                loginActivity.getClass();
                WebActivity.Companion.startActivity(loginActivity, WebUrls.getOnlineChatUrl(), false);
                break;
            default:
                new OpenStreamDialog((MainActivity) target, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                break;
        }
    }

    @Override
    public void handle(Provider provider) {
        RolloutsStateSubscriber subscriber = (RolloutsStateSubscriber) target;
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", subscriber);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            TrackLog.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    public void onRefresh() {
        ((HomeFragment) target).refreshAll();
    }

    @Override
    public void accept(Object obj) {
        // Type 6 tears down the fragment's web view and then opens page 0. Every other type passes
        // obj to a QuotationUpdater.
        switch (type) {
            case 6:
                WebViewFragment fragment = (WebViewFragment) target;
                Boolean flag = (Boolean) obj;
                // Teardown order: stop loading, blank page, disable JavaScript, clear history,
                // free memory, clear view, remove children, destroy. Each step re-reads
                // fragment.webView and skips if it is null. Any exception is swallowed, and
                // openPage still runs.
                try {
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        webView.stopLoading();
                        WebView webView2 = fragment.webView;
                        JSHookAop.loadUrl(webView2, "about:blank");
                        if (webView2 != null) {
                            webView2.loadUrl("about:blank");
                        }
                        WebView webView3 = fragment.webView;
                        if (webView3 != null) {
                            webView3.getSettings().setJavaScriptEnabled(false);
                        }
                        WebView webView4 = fragment.webView;
                        if (webView4 != null) {
                            webView4.clearHistory();
                        }
                        WebView webView5 = fragment.webView;
                        if (webView5 != null) {
                            webView5.freeMemory();
                        }
                        WebView webView6 = fragment.webView;
                        if (webView6 != null) {
                            webView6.clearView();
                        }
                        WebView webView7 = fragment.webView;
                        if (webView7 != null) {
                            webView7.removeAllViews();
                        }
                        WebView webView8 = fragment.webView;
                        if (webView8 != null) {
                            webView8.destroy();
                        }
                        // Cleared only after destroy, so later code never reaches a destroyed
                        // WebView.
                        fragment.webView = null;
                    }
                } catch (Exception e) {
                }
                (ServiceLocator2.getInstance().appProvider).openPage(fragment.getActivity(), 0, null);
                break;
            case 10:
                ((QuotationUpdater) target).invoke(obj);
                break;
            default:
                ((QuotationUpdater) target).invoke(obj);
                break;
        }
    }

    /**
     * Maps the token response bundle to a string. "registration_id" wins over "unregistered". An
     * "RST" error becomes INSTANCE_ID_RESET, and any other error text becomes the IOException
     * message.
     */
    @Override
    public Object then(Task task) throws Exception {
        target.getClass();
        // A task that failed with an IOException rethrows it here unchanged. A null result counts
        // as SERVICE_NOT_AVAILABLE.
        Object result = task.getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        Bundle bundle = (Bundle) result;
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        // A bundle with none of the three keys is logged with a stack trace and reported as
        // SERVICE_NOT_AVAILABLE.
        String str = "Unexpected response: " + bundle;
        TrackLog.w("FirebaseMessaging", str, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public Object apply(Object obj) {
        // Type 9 expects the QuotationUpdater to return a KLineEntity. Every other type treats
        // target as a HashMap of request parameters.
        switch (type) {
            case 9:
                return (KLineEntity) ((QuotationUpdater) target).invoke(obj);
            default:
                HashMap hashMap = (HashMap) target;
                BaseInfo baseInfo = (BaseInfo) obj;
                // The login result is tracked only when "platform" holds a String. instanceof
                // already excludes null.
                if (hashMap.containsKey("platform")) {
                    Object obj2 = hashMap.get("platform");
                    if (obj2 != null && (obj2 instanceof String)) {
                        String str = (String) obj2;
                        boolean successful = baseInfo.isSuccessful();
                        EventTracker.trackLoginResult(str, baseInfo.getErrCode(), successful, false);
                    }
                }
                // A failure keeps the ThirdInfo value, message and error code, and is not marked
                // successful. A success yields a fresh BaseInfo with only the successful flag set,
                // so the response value is not passed on.
                if (!baseInfo.isSuccessful()) {
                    BaseInfo baseInfo2 = new BaseInfo();
                    baseInfo2.setValue((ThirdInfo) baseInfo.getValue());
                    baseInfo2.setMessage(baseInfo.getMessage());
                    baseInfo2.setErrCode(baseInfo.getErrCode());
                    return Observable.just(baseInfo2);
                }
                BaseInfo baseInfo3 = new BaseInfo();
                baseInfo3.setSuccessful(true);
                return Observable.just(baseInfo3);
        }
    }

    public void loadEconomicNews2() {
        NewsFragment fragment = (NewsFragment) target;
        // Uses the fragment's current pageIndex and selectedTopicId.
        fragment.presenterHelper.getPresenter().loadEconomicNews(fragment.pageIndex, fragment.selectedTopicId);
    }

    @Override
    public void onHeightChanged(int i, boolean keyboardVisible) {
        // Does nothing while the binding is null. The first parameter is not used.
        BatchEditExecuteOrdersActivity activity = (BatchEditExecuteOrdersActivity) target;
        ActivityBatchEditOrdersBinding activityBatchEditOrdersBinding = (ActivityBatchEditOrdersBinding) activity.binding;
        if (activityBatchEditOrdersBinding != null) {
            FrameLayout frameLayout = activityBatchEditOrdersBinding.commitLayout;
            if (keyboardVisible) {
                // 8 is View.GONE. The layout hides at once when the keyboard shows, and
                // ShowViewTask is posted 150 ms after it hides.
                frameLayout.setVisibility(8);
            } else {
                frameLayout.postDelayed(new ShowViewTask(frameLayout, 0), 150L);
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        Serializable serializableExtra;
        // Type 13 needs a result, its data, an "id" extra and an adapter before querying calendar
        // events with a US-locale Calendar. Every other type handles a Ixrerex result.
        switch (type) {
            case 13:
                MajorEconomicActivity activity = (MajorEconomicActivity) target;
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult != null) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String stringExtra = data.getStringExtra("id");
                        if (stringExtra != null && activity.adapter != null) {
                            BaseQuickAdapter baseQuickAdapter = activity.adapter;
                            List data2 = baseQuickAdapter != null ? baseQuickAdapter.getData() : null;
                            CalendarEventsQuery.query(activity.hasCalendarPermission, Calendar.getInstance(Locale.US), false, new EconomicsListUpdater(activity, stringExtra, false, data2));
                        }
                    }
                }
                break;
            default:
                IxrerexManager manager = (IxrerexManager) target;
                ActivityResult ixrerexActivityResult = (ActivityResult) obj;
                Intent data3 = ixrerexActivityResult.getData();
                if (data3 != null) {
                    serializableExtra = data3.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT");
                } else {
                    serializableExtra = null;
                }
                // With no result extra, the outcome is reported as a failure with empty ids.
                IxrerexResult ixrerexResult = (IxrerexResult) serializableExtra;
                if (ixrerexResult == null) {
                    WebFragment.WebFragmentCallback callback = manager.getWebFragment();
                    if (callback != null) {
                        callback.onIxrerexResult("", "", false);
                        break;
                    }
                } else {
                    ixrerexResult.getAccountId();
                    ixrerexResult.getWorkflowExecutionId();
                    if (!ixrerexResult.isSuccess()) {
                        IxrerexError error = ixrerexResult.getError();
                        if (error != null) {
                            error.getMessage();
                            error.getDomain();
                            error.getCode();
                            if (!StringsKt.startsWith(error.getCode(), "G", false)) {
                                ToastUtils.show(error.getMessage());
                            }
                            // The error is tracked with its code and message whether or not a
                            // toast was shown.
                            EventTracker.trackIxrerexScan(error.getCode(), error.getMessage(), "");
                        }
                        WebFragment.WebFragmentCallback callback2 = manager.getWebFragment();
                        if (callback2 != null) {
                            callback2.onIxrerexResult("", "", false);
                            break;
                        }
                    } else {
                        ixrerexResult.getAccountId();
                        ixrerexResult.getWorkflowExecutionId();
                        EventTracker.trackIxrerexScan("success", "success", "");
                        // On success, the account id and workflow execution id are passed with
                        // true. If webFragment is null, no result is delivered.
                        WebFragment.WebFragmentCallback callback3 = manager.getWebFragment();
                        if (callback3 != null) {
                            callback3.onIxrerexResult(ixrerexResult.getAccountId(), ixrerexResult.getWorkflowExecutionId(), true);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
