/*
 * Runs one of many unrelated deferred actions from a single Runnable type: each instance carries
 * an integer kind and two untyped slots, and run() switches on the kind, casts the slots to the
 * types that branch expects and performs that action. Kinds 0 to 23 have their own branches and
 * every other value falls to the default branch. Several branches share one guard pattern: they do
 * nothing while CrashShieldHandler reports a given class as crashing, and otherwise route any
 * Throwable to handleThrowable so it does not leave run(). The two-argument constructor always
 * builds kind 15.
 */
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
import android.view.View;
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
import app.util.ViewUtils;

import app.order.SocketPushMessage;

import event.EventMessage;

import listeners.EventListener;
import listeners.EventPayload;

import threading.ThreadConfig;

import app.callbacks.DispatchingRunnable;

import runnables.UiDispatchRunnable;

import async.CoroutineTask;

import values.VoidResult;

import requests.RequestEvent;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(); the value is not checked, so any number outside 0 to 23 runs the
     * default branch.
     */
    public final int kind;
    /**
     * Must match the type the chosen branch casts to, or run() throws ClassCastException when it
     * executes.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values without checking them; a wrong pairing of kind and slot types shows
     * up only when run() executes.
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Every case below casts first as its first argument.
        Object second = this.second;
        Object first = this.first;
        // Each case returns straight away, so exactly one action runs for each call to run().
        switch (kind) {
            case 0:
                Threads.a((Runnable) first, (CountDownLatch) second);
                return;
            case 1:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) first, (SurfaceOutput) second);
                return;
            case 2:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) first, (SurfaceRequest) second);
                return;
            case 3:
                AudioSource.c((AudioSource.AudioSourceCallback) first, (Throwable) second);
                return;
            case 4:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) first, (ArrayList) second);
                return;
            case 5:
                Camera1Manager.a((Camera1Manager) first, (Matrix) second);
                return;
            case 6:
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) first;
                SessionEventsState sessionEventsState = (SessionEventsState) second;
                // Guard pattern: when c_2 is flagged as crashing the branch is skipped, and
                // otherwise any Throwable from persisting is reported under c_2 instead of being
                // thrown.
                if (!CrashShieldHandler.isObjectCrashing(c_2.class)) {
                    try {
                        SessionEventsLogger.persistEvents(accessTokenAppIdPair, sessionEventsState);
                        return;
                    } catch (Throwable error) {
                        CrashShieldHandler.handleThrowable(error, c_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                String key = (String) first;
                String value = (String) second;
                if (!CrashShieldHandler.isObjectCrashing(d_2.class)) {
                    try {
                        // d_2.a.b() runs only while the d_2.d flag reads false, and always before
                        // the write to d_2.c.
                        if (!d_2.d.get()) {
                            d_2.a.b();
                        }
                        d_2.c.edit().putString(key, value).apply();
                        return;
                    } catch (Throwable error) {
                        CrashShieldHandler.handleThrowable(error, d_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                SocketPushMessage pushMessage2 = (SocketPushMessage) first;
                Activity activity = (Activity) second;
                String platform = pushMessage2.getLoginInfoProto().getPlatform();
                // A null or empty platform becomes "" and takes the default label; lower-casing
                // makes matching case-insensitive, so "Windows" becomes "windows" and gets
                // "Desktop".
                String lowerCase = TextUtils.isEmpty(platform) ? "" : platform.toLowerCase();
                String platformLabel;
                switch (lowerCase) {
                    case "mac":
                    case "windows":
                        platformLabel = "Desktop";
                        break;
                    case "web":
                        platformLabel = "Examplefx Webtrade";
                        break;
                    default:
                        platformLabel = "Examplefx";
                        break;
                }
                MultiLoginPop multiLoginPop = new MultiLoginPop(activity);
                PopMultiLoginBinding popMultiLoginBinding = multiLoginPop.binding;
                if (popMultiLoginBinding != null) {
                    // The chosen label is formatted into the multi_login_content string; this is
                    // skipped when the popup has no binding.
                    popMultiLoginBinding.contentText.setText(String.format(multiLoginPop.getContext().getString(R.string.multi_login_content), new Object[]{platformLabel}));
                }
                if (popMultiLoginBinding != null) {
                    // Posts a DispatchingRunnable of kind 21 for the popup to run 2100 ms later on
                    // the root layout, and only when the binding exists.
                    popMultiLoginBinding.rootLayout.postDelayed(new DispatchingRunnable(multiLoginPop, 21), 2100);
                }
                if (multiLoginPop.getContext() != null) {
                    // The popup is shown at offset 0,0 only when it has a context.
                    multiLoginPop.showPopupWindow(0, 0);
                    return;
                }
                return;
            case 9:
                ActivityHandler.g((ActivityHandler) first, (AdjustConfig) second);
                return;
            case 10:
                String str4 = (String) first;
                AppEvent appEvent = (AppEvent) second;
                // Same guard pattern, reporting failures under the a_2 class from the gps.ara
                // package.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.gps.ara.a_2.class)) {
                    try {
                        com.facebook.appevents.gps.ara.a_2.a.c(str4, appEvent);
                        return;
                    } catch (Throwable error) {
                        CrashShieldHandler.handleThrowable(error, com.facebook.appevents.gps.ara.a_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                com.ixrerex.commons.camera.renderer.executor.c_2.a((com.ixrerex.commons.camera.renderer.executor.c_2) first, (Handler) second);
                return;
            case 12:
                String tree = (String) first;
                ViewIndexer viewIndexer = (ViewIndexer) second;
                // Same guard pattern, reporting failures under ViewIndexer.
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        String hash = g.v("MD5", tree.getBytes(kotlin.text.c_2.b));
                        AccessToken currentAccessToken = AccessToken.l.getCurrentAccessToken();
                        // A request is built and passed to viewIndexer.c only when the hash is
                        // null or differs from viewIndexer.d, so a tree whose hash matches the
                        // stored one sends nothing.
                        if (!(hash != null && hash.equals(viewIndexer.d))) {
                            viewIndexer.c(ViewIndexer.e.buildAppIndexingRequest(tree, currentAccessToken, com.facebook.a_2.b(), "app_indexing"), hash);
                            return;
                        }
                        return;
                    } catch (Throwable error) {
                        CrashShieldHandler.handleThrowable(error, ViewIndexer.class);
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                Map.Entry entry = (Map.Entry) first;
                ((EventListener) entry.getKey()).onEvent((EventPayload) second);
                return;
            case 14:
                FrgMainMineBinding frgMainMineBinding = (FrgMainMineBinding) first;
                MineFragment mineFragment = (MineFragment) second;
                // This scrolls to the bottom of the page.
                frgMainMineBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                // Clears npsEnabled on the fragment after the scroll is requested.
                mineFragment.npsEnabled = false;
                return;
            case 15:
                ThreadConfig threadConfig = (ThreadConfig) second;
                Runnable runnable = (Runnable) first;
                // Priority and StrictMode policy are applied to the thread calling run() before
                // the wrapped runnable starts, and neither is restored afterwards; a null policy
                // leaves the thread's current policy in place.
                android.os.Process.setThreadPriority(threadConfig.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 16:
                FragmentStrictMode.a((String) first, (Violation) second);
                return;
            case 17:
                TaskSupplier taskSupplier = (TaskSupplier) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                try {
                    // The supplier's value completes the task. An Exception fails it instead,
                    // while other Throwables such as Errors are not caught and leave run() with
                    // the task still incomplete.
                    taskCompletionSource.setResult(taskSupplier.call());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 18:
                f_2.a_2 iapData = (f_2.a_2) first;
                Context context = (Context) second;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.b_2.class)) {
                    try {
                        // Passes the data on together with the package name read from the given
                        // context.
                        com.facebook.appevents.iap.b_2.a.a(iapData, context.getPackageName());
                        return;
                    } catch (Throwable error) {
                        CrashShieldHandler.handleThrowable(error, com.facebook.appevents.iap.b_2.class);
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                int ignored = JobInfoSchedulerService.a;
                // Ends the job with wantsReschedule set to false, so the scheduler does not run it
                // again for this call.
                jobService.jobFinished(jobParameters, false);
                return;
            case 20:
                ((AccountTimingTracker) first).track((RequestEvent) second);
                return;
            case 21:
                MainActivity mainActivity = (MainActivity) first;
                EventMessage eventMessage = (EventMessage) second;
                int maxTabIndex = MainActivity.MAX_TAB_INDEX;
                // Passes the work to the activity's UI thread as a UiDispatchRunnable of kind 25,
                // because this runnable may execute on another thread.
                mainActivity.runOnUiThread(new UiDispatchRunnable(25, mainActivity, eventMessage));
                return;
            case 22:
                ManualRegisterActivity manualRegisterActivity = (ManualRegisterActivity) first;
                EditText editText = (EditText) second;
                ManualRegisterActivity.Companion companionVar = ManualRegisterActivity.companion;
                // Shows the keyboard for the given field, with the activity as context.
                KeyboardUtils.showKeyboard(manualRegisterActivity, editText);
                return;
            case 23:
                ((kotlinx.coroutines.m_2) first).C((CoroutineTask) second, VoidResult.INSTANCE);
                return;
            default:
                // Reached for every kind that no case above matches, not only for 24.
                StrategyDetailActivity strategyDetailActivity = (StrategyDetailActivity) first;
                ActStrategyDetailBinding actStrategyDetailBinding = (ActStrategyDetailBinding) second;
                StrategyDetailActivity.Companion companion = StrategyDetailActivity.companion;
                Rect rect = new Rect();
                // rect receives the window's visible area, and rect.bottom is the lowest visible y
                // in window coordinates.
                strategyDetailActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Target y is the quantity input's bottom plus the base12dp margin in pixels; for
                // example, a bottom of 1800 with a 36 px margin gives 1836.
                int dimenToPixelSize = ViewUtils.dimenToPixelSize(com.zalnotix.module.trade.R.dimen.base12dp) + actStrategyDetailBinding.strategyOrderView.getQuantityInputBottomInWindow();
                int scrollDistance = dimenToPixelSize - rect.bottom;
                // With a visible bottom of 1700, the example gives 136 and the view scrolls up by
                // that much; a value of zero or less means the input already fits, so nothing
                // scrolls.
                if (scrollDistance > 0) {
                    actStrategyDetailBinding.contentScrollView.smoothScrollBy(0, scrollDistance);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind 15. The runnable goes into first and the config into second, which matches the
     * casts in that branch even though the parameters are listed the other way round.
     */
    public DispatchRunnable(ThreadConfig threadConfig, Runnable runnable) {
        this.kind = 15;
        this.second = threadConfig;
        this.first = runnable;
    }
}
