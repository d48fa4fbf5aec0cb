// onAction's cases 12 (IndicatorActivity) and default (MainActivity), handle (Firebase RolloutsStateSubscriber), onRefresh (HomeFragment), accept (WebViewFragment teardown, QuotationUpdater), then (Firebase Messaging token), apply's case 9, loadCurrentEconomicNews (NewsFragment) and onHeightChanged (BatchEditExecuteOrdersActivity) of callback.dispatch.CallbackDispatcher: nothing constructs them (session 6). The onSuccess (kinds 2 and default) and onComplete roles of callback.dispatch.CallbackDispatcher: copies of Firebase Messaging/Performance internals (FirebaseMessaging.f, messaging.TopicSyncer, RemoteConfigManager.b, messaging.IntentReporter) that nothing in the app constructs and that exist nowhere (the served libraries keep them private); moved out unchanged so that CallbackDispatcher compiles. Not built.
package callback.dispatch;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import io.reactivex.functions.Consumer;
import refresh.LoadMoreCallback;
import refresh.ViewInsetsHolder;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import analytics.EventTracker;
import app.action.DeepLinkHandler;
import app.action.WebUrls;
import app.kline.QuotationUpdater;
import app.trade.IndicatorPresenter2;
import app.ui.callbacks.OpenStreamDialog;
import app.util.DialogHelper;
import ui.keyboard.KeyboardUtils;
import app.util.ToastUtils;
import locator.ServiceLocator2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.sdk.garble.utils.TrackLog;
import com.github.jalvitra.klinechart.KLineEntity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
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
import deferred.ComponentProvider;
import deferred.Deferred;
import trade.position.listeners.ShowViewTask;
import economics.EconomicsListUpdater;
import functions.ActionCallback;
import messaging.IntentReporter;
import messaging.TokenRequester;
import messaging.TopicSyncer;
import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import kotlin.text.p_2;
import language.LanguagePresenter;
import io.reactivex.Observable;
import remoteconfig.RolloutsRegistry;
import rollouts.RolloutsSubscriber;

/* class CallbackDispatcher { */
    @Override
    public void onSuccess(Object obj) {
        // Type 2 casts target to FirebaseMessaging and the result to TopicSyncer; every other type
        // passes the result as a Boolean to RemoteConfigManager.b.
        switch (type) {
            case 2:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TopicSyncer topicSyncer = (TopicSyncer) obj;
                // A sync is considered only when f.b() is true and the syncer's store has an
                // operation waiting.
                if (firebaseMessaging.f.b() && topicSyncer.store.peekOperation() != null) {
                    boolean syncing;
                    // The flag is read while holding the syncer's monitor, so it is read
                    // consistently with threads that change it under that same lock; a zero-delay
                    // sync starts only when the flag shows none in progress.
                    synchronized (topicSyncer) {
                        syncing = topicSyncer.syncing;
                    }
                    if (!syncing) {
                        topicSyncer.syncWithDelay(0L);
                    }
                }
                break;
            default:
                RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) obj);
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task is not inspected, so the target Intent is reported whether the task succeeded
        // or failed.
        IntentReporter.report((Intent) target);
    }

    // onAction's cases 12 and default, handle, onRefresh, accept, then, apply's case 9, loadCurrentEconomicNews and onHeightChanged (session 6: nothing constructs them):
            case 12:
                /**
                 * Case 12 reloads the indicator page's default data and is skipped when the
                 * presenter is null.
                 */
                IndicatorActivity indicatorActivity = (IndicatorActivity) target;
                IndicatorPresenter2 indicatorPresenter2 = (IndicatorPresenter2) indicatorActivity.presenterHelper.getPresenter();
                if (indicatorPresenter2 != null) {
                    indicatorPresenter2.getDefaultData();
                }
                break;

            default:
                /**
                 * The default case opens the stream dialog on the MainActivity target with the ID
                 * verification POA target.
                 */
                new OpenStreamDialog((MainActivity) target, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                break;

    /**
     * The provider's value must be a FirebaseRemoteConfigInterop, and the target subscriber is
     * registered under the "firebase" namespace.
     */
    @Override
    public void handle(Provider provider) {
        RolloutsStateSubscriber subscriber = (RolloutsStateSubscriber) target;
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", subscriber);
        // Level 3 is Log.DEBUG, so the registration is logged only when debug logging is enabled
        // for the Crashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            TrackLog.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    /**
     * A pull-to-refresh reloads every section of the home fragment.
     */
    public void onRefresh() {
        ((HomeFragment) target).refreshAll();
    }

    @Override
    public void accept(Object obj) {
        // Case 6 ignores its Boolean and tears down the fragment's WebView, while cases 10 and
        // default both pass the value to QuotationUpdater.invoke.
        switch (type) {
            case 6:
                WebViewFragment fragment = (WebViewFragment) target;
                Boolean flag = (Boolean) obj;
                // The teardown order matters: loading is stopped and the page blanked, JavaScript
                // disabled, history, memory and child views cleared, and destroy comes last
                // because a destroyed WebView must not be used again. Clearing the field
                // afterwards keeps later code from reaching the destroyed view.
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

    @Override
    public Object then(Task task) throws Exception {
        // Fails fast with a NullPointerException when target is null.
        target.getClass();
        // getResult rethrows an IOException the task failed with, and a null result becomes
        // SERVICE_NOT_AVAILABLE.
        Object result = task.getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        Bundle bundle = (Bundle) result;
        // Keys are tried in order: registration_id, then unregistered, then error. A bundle
        // holding both registration_id "t" and an error still returns "t".
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // An error of "RST" becomes INSTANCE_ID_RESET, any other error text is thrown as it is,
        // and a bundle with none of the three keys is logged with a stack trace and then fails as
        // SERVICE_NOT_AVAILABLE.
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        String str = "Unexpected response: " + bundle;
        TrackLog.w("FirebaseMessaging", str, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }


            case 9:
                /**
                 * Case 9 casts the updater's result to KLineEntity, so any other result type
                 * throws a ClassCastException.
                 */
                return (KLineEntity) ((QuotationUpdater) target).invoke(obj);

    /**
     * Requests the economic news page for the fragment's current pageIndex and selected topic, so
     * advancing pageIndex first gives the next page.
     */
    public void loadCurrentEconomicNews() {
        NewsFragment fragment = (NewsFragment) target;
        fragment.presenterHelper.getPresenter().loadEconomicNews(fragment.pageIndex, fragment.selectedTopicId);
    }

    @Override
    public void onHeightChanged(int i, boolean keyboardVisible) {
        // The height argument is unused: only keyboard visibility matters, and nothing happens
        // while the binding is null.
        BatchEditExecuteOrdersActivity activity = (BatchEditExecuteOrdersActivity) target;
        ActivityBatchEditOrdersBinding activityBatchEditOrdersBinding = (ActivityBatchEditOrdersBinding) activity.binding;
        if (activityBatchEditOrdersBinding != null) {
            FrameLayout frameLayout = activityBatchEditOrdersBinding.commitLayout;
            // With the keyboard shown the commit bar is hidden at once (8 is View.GONE); with it
            // hidden a ShowViewTask for the bar is posted 150 ms later.
            if (keyboardVisible) {
                frameLayout.setVisibility(8);
            } else {
                frameLayout.postDelayed(new ShowViewTask(frameLayout, 0), 150L);
            }
        }
    }


/* } */
