package androidx.camera.core.impl.utils;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import eventlog.SessionEventsLogger;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.facebook.AccessToken;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.c_2;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.d_2;
import com.facebook.appevents.iap.f_2;
import com.facebook.internal.g;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ixrerex.commons.camera.Camera1Manager;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.databinding.PopMultiLoginBinding;
import com.zalnotix.module.core.popup.MultiLoginPop;
import com.zalnotix.module.trade.databinding.ActStrategyDetailBinding;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;
import com.zalnotix.module.user.databinding.FrgMainMineBinding;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.mine.view.MineFragment;

import tasks.TaskSupplier;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import auth.install.AccountTimingTracker;

import ui.keyboard.KeyboardUtils;
import app.util2.ViewUtils2;

import app.order.PushMessage2;

import event.EventMessage;

import listeners.EventListener;
import listeners.EventPayload;

import threading.ThreadConfig;

import app.callbacks.DispatchingRunnable;

import runnables.UiDispatchRunnable;

import async.CoroutineTask;

import values.VoidResult;

import requests.RequestEvent;

/**
 * Runs one of many small callbacks chosen by kind, with the two captured objects as arguments.
 * Each kind casts first and second to its own types, so a mismatched pair fails with
 * ClassCastException only when run() executes.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // The local names are crossed: obj holds second and obj2 holds first. Every case below
        // casts obj2 as its first argument.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                Threads.a((Runnable) obj2, (CountDownLatch) obj);
                return;
            case 1:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) obj2, (SurfaceOutput) obj);
                return;
            case 2:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) obj2, (SurfaceRequest) obj);
                return;
            case 3:
                AudioSource.c((AudioSource.AudioSourceCallback) obj2, (Throwable) obj);
                return;
            case 4:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) obj2, (ArrayList) obj);
                return;
            case 5:
                Camera1Manager.a((Camera1Manager) obj2, (Matrix) obj);
                return;
            case 6:
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) obj2;
                SessionEventsState sessionEventsState = (SessionEventsState) obj;
                // Once c_2 is listed in crashingObjects this work is skipped entirely. Any
                // Throwable goes to handleThrowable tagged with c_2 instead of escaping run().
                // Cases 7, 10, 12 and 18 follow the same pattern.
                if (!CrashShieldHandler.isObjectCrashing(c_2.class)) {
                    try {
                        SessionEventsLogger.persistEvents(accessTokenAppIdPair, sessionEventsState);
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, c_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                String str = (String) obj2;
                String str2 = (String) obj;
                if (!CrashShieldHandler.isObjectCrashing(d_2.class)) {
                    try {
                        // Initialisation runs first whenever d_2.d is false, so the preference
                        // write below has an initialised d_2.c to use.
                        if (!d_2.d.get()) {
                            d_2.a.b();
                        }
                        // apply() queues the write asynchronously, so the value may not be on disk
                        // when run() returns.
                        d_2.c.edit().putString(str, str2).apply();
                        return;
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, d_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                PushMessage2 pushMessage2 = (PushMessage2) obj2;
                Activity activity = (Activity) obj;
                String platform = pushMessage2.getLoginInfoProto().getPlatform();
                // A null or empty platform becomes "" and falls to the default label rather than
                // throwing in toLowerCase.
                String lowerCase = TextUtils.isEmpty(platform) ? "" : platform.toLowerCase();
                String str3;
                switch (lowerCase) {
                    case "mac":
                    case "windows":
                        str3 = "Desktop";
                        break;
                    case "web":
                        str3 = "Examplefx Webtrade";
                        break;
                    default:
                        str3 = "Examplefx";
                        break;
                }
                MultiLoginPop multiLoginPop = new MultiLoginPop(activity);
                PopMultiLoginBinding popMultiLoginBinding = multiLoginPop.binding;
                // binding may be null. The text and the delayed task are then skipped, but the
                // popup is still shown if it has a context.
                if (popMultiLoginBinding != null) {
                    popMultiLoginBinding.contentText.setText(String.format(multiLoginPop.getContext().getString(R.string.multi_login_content), new Object[]{str3}));
                }
                if (popMultiLoginBinding != null) {
                    // Schedules the DispatchingRunnable of kind 21 on the popup's root view after
                    // 2100 ms.
                    popMultiLoginBinding.rootLayout.postDelayed(new DispatchingRunnable(multiLoginPop, 21), 2100);
                }
                if (multiLoginPop.getContext() != null) {
                    multiLoginPop.showPopupWindow(0, 0);
                    return;
                }
                return;
            case 9:
                ActivityHandler.g((ActivityHandler) obj2, (AdjustConfig) obj);
                return;
            case 10:
                String str4 = (String) obj2;
                AppEvent appEvent = (AppEvent) obj;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.gps.ara.a_2.class)) {
                    try {
                        com.facebook.appevents.gps.ara.a_2.a.c(str4, appEvent);
                        return;
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, com.facebook.appevents.gps.ara.a_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                com.ixrerex.commons.camera.renderer.executor.c_2.a((com.ixrerex.commons.camera.renderer.executor.c_2) obj2, (Handler) obj);
                return;
            case 12:
                String str5 = (String) obj2;
                ViewIndexer viewIndexer = (ViewIndexer) obj;
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        String hash = g.v("MD5", str5.getBytes(kotlin.text.c_2.b));
                        AccessToken currentAccessToken = AccessToken.l.getCurrentAccessToken();
                        // A request is sent only when the hash is null or differs from
                        // viewIndexer.d. An unchanged string posts nothing.
                        if (!(hash != null && hash.equals(viewIndexer.d))) {
                            viewIndexer.c(ViewIndexer.e.buildAppIndexingRequest(str5, currentAccessToken, com.facebook.a_2.b(), "app_indexing"), hash);
                            return;
                        }
                        return;
                    } catch (Throwable th4) {
                        CrashShieldHandler.handleThrowable(th4, ViewIndexer.class);
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                Map.Entry entry = (Map.Entry) obj2;
                ((EventListener) entry.getKey()).onEvent((EventPayload) obj);
                return;
            case 14:
                FrgMainMineBinding frgMainMineBinding = (FrgMainMineBinding) obj2;
                MineFragment mineFragment = (MineFragment) obj;
                // 130 is View.FOCUS_DOWN, so this scrolls to the bottom of the page.
                frgMainMineBinding.scrollView.fullScroll(130);
                mineFragment.npsEnabled = false;
                return;
            case 15:
                ThreadConfig threadConfig = (ThreadConfig) obj;
                Runnable runnable = (Runnable) obj2;
                // Priority and StrictMode policy apply to the calling thread, so they must be set
                // before runnable.run(). A null policy leaves the thread's current policy in
                // place.
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 16:
                FragmentStrictMode.a((String) obj2, (Violation) obj);
                return;
            case 17:
                TaskSupplier taskSupplier = (TaskSupplier) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                try {
                    // Exceptions from call() complete the task as failed instead of propagating.
                    // Errors are not caught and still escape run().
                    taskCompletionSource.setResult(taskSupplier.call());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 18:
                f_2.a_2 iapData = (f_2.a_2) obj2;
                Context context = (Context) obj;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.b_2.class)) {
                    try {
                        com.facebook.appevents.iap.b_2.a.a(iapData, context.getPackageName());
                        return;
                    } catch (Throwable th5) {
                        CrashShieldHandler.handleThrowable(th5, com.facebook.appevents.iap.b_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                JobService jobService = (JobInfoSchedulerService) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                int ignored = JobInfoSchedulerService.a;
                // false tells JobScheduler the job is done and should not be rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            case 20:
                ((AccountTimingTracker) obj2).track((RequestEvent) obj);
                return;
            case 21:
                MainActivity mainActivity = (MainActivity) obj2;
                EventMessage eventMessage = (EventMessage) obj;
                int maxTabIndex = MainActivity.MAX_TAB_INDEX;
                // Hands the message to a kind-25 UiDispatchRunnable on the UI thread, whatever
                // thread this runs on.
                mainActivity.runOnUiThread(new UiDispatchRunnable(25, mainActivity, eventMessage));
                return;
            case 22:
                ManualRegisterActivity manualRegisterActivity = (ManualRegisterActivity) obj2;
                EditText editText = (EditText) obj;
                ManualRegisterActivity.Companion companionVar = ManualRegisterActivity.companion;
                KeyboardUtils.showKeyboard(manualRegisterActivity, editText);
                return;
            case 23:
                ((kotlinx.coroutines.m_2) obj2).C((CoroutineTask) obj, VoidResult.INSTANCE);
                return;
            default:
                // Every kind outside 0 to 23 lands here, so an unknown kind is treated as this
                // scroll adjustment.
                StrategyDetailActivity strategyDetailActivity = (StrategyDetailActivity) obj2;
                ActStrategyDetailBinding actStrategyDetailBinding = (ActStrategyDetailBinding) obj;
                StrategyDetailActivity.Companion companion = StrategyDetailActivity.companion;
                Rect rect = new Rect();
                strategyDetailActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int dimenToPixelSize = ViewUtils2.dimenToPixelSize(com.zalnotix.module.trade.R.dimen.base12dp) + actStrategyDetailBinding.strategyOrderView.getQuantityInputBottomInWindow();
                // Example: an input bottom of 1800 px plus a 12dp margin of 36 px gives 1836. With
                // a visible frame bottom of 1600 the view scrolls down by 236. A value of zero or
                // less means the input is already visible.
                int scrollDistance = dimenToPixelSize - rect.bottom;
                if (scrollDistance > 0) {
                    actStrategyDetailBinding.contentScrollView.smoothScrollBy(0, scrollDistance);
                    return;
                }
                return;
        }
    }

    /**
     * Fixed to kind 15, with the runnable in first and the config in second to match the casts in
     * that case.
     */
    public DispatchRunnable(ThreadConfig threadConfig, Runnable runnable) {
        this.kind = 15;
        this.second = threadConfig;
        this.first = runnable;
    }
}
