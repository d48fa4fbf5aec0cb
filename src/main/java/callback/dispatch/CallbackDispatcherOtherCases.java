// The onSuccess (kinds 2 and default) and onComplete roles of callback.dispatch.CallbackDispatcher: copies of Firebase Messaging/Performance internals (FirebaseMessaging.f, messaging.TopicSyncer, RemoteConfigManager.b, messaging.IntentReporter) that nothing in the app constructs and that exist nowhere (the served libraries keep them private); moved out unchanged so that CallbackDispatcher compiles. Not built.
package callback.dispatch;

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
import economics2.EconomicsListUpdater;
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
        // Type 2 starts a sync with no delay only when f.b() is true, an operation is pending and
        // no sync is already running. The syncing flag is read under topicSyncer's monitor. Other
        // types hand a Boolean to RemoteConfigManager.b.
        switch (type) {
            case 2:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TopicSyncer topicSyncer = (TopicSyncer) obj;
                if (firebaseMessaging.f.b() && topicSyncer.store.peekOperation() != null) {
                    boolean syncing;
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
        // Reports the intent whatever the task's outcome.
        IntentReporter.report((Intent) target);
    }

/* } */
