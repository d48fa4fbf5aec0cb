/*
 * Packs a type code with up to three untyped arguments, and run casts them according to the type
 * to perform one deferred action. Types 0–3 and 7–9 forward to a single static helper. Type 4
 * sizes and shows a margin-level popup, type 5 queues an app-name fetch, and type 6 marks a call
 * executed, cancels it and notifies a response holder. Any other type refreshes Facebook app
 * settings and gatekeepers stored in shared preferences. The second constructor always selects
 * type 6.
 */
package androidx.camera.video;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.m_2;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;

import analytics.AutomaticEventsLogger;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStorePurchase;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.g;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.ixrerex.commons.camera.Frame;
import com.ixrerex.core.image.DiskImageStore;
import com.ixrerex.defaultui.view.CountrySelectionFragment;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.PositionHeadView;
import com.zalnotix.module.trade.widgets.PositionMarginLevelPop;

import fetch.AppNameCallback;
import fetch.AppNameFetcher;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import ixrerex.camerax.B;

import app.util.ViewUtils;

import kotlin.jvm.functions.Function1;

import network.CancellableCall;

import okhttp3.l_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class f0_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int a;

    /**
     * The type code is the second parameter; first, second and third are stored in b, c and d, and
     * run reads them back under the same names.
     */
    public f0_2(Object first, int type, Object second, Object third) {
        this.a = type;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object first = this.b;
        Object third = this.d;
        Object second = this.c;
        switch (type) {
            case 0:
                VideoCapture.e((AtomicBoolean) first, (SessionConfig.Builder) second, (CameraCaptureCallback) third);
                return;
            case 1:
                BufferedAudioStream.e((BufferedAudioStream) first, (AudioStream.AudioStreamCallback) second, (Executor) third);
                return;
            case 2:
                ActivityHandler.D((ActivityHandler) first, (AdjustPlayStorePurchase) second, (OnPurchaseVerificationFinishedListener) third);
                return;
            case 3:
                CountrySelectionFragment.S2((CountrySelectionFragment) first, (String) second, (SearchView) third);
                return;
            case 4:
                View contentTextView = (ContentTextView) first;
                PositionHeadView positionHeadView = (PositionHeadView) second;
                Context context = (Context) third;
                int defaultValue = PositionHeadView.DEFAULT_VALUE;
                // The available width depends on layout direction. In RTL it is the text view's
                // width plus its left edge; otherwise it is the header width minus the text view's
                // left edge. For example, a 400 px header with the text at left 150 gives 250.
                int width = UiUtils.isRtlView(contentTextView) ? contentTextView.getWidth() + contentTextView.getLeft() : positionHeadView.getWidth() - contentTextView.getLeft();
                // A positive width yields a popup of width plus base16dp in pixels. Zero or a
                // negative width falls back to half the screen's short side minus base16dp, for
                // example 540 minus base16dp on a 1080 px short side.
                positionHeadView.marginLevelPop = width > 0 ? new PositionMarginLevelPop(context, ViewUtils.dimenToPixelSize(R.dimen.base16dp) + width) : new PositionMarginLevelPop(context, (ViewUtils.getScreenShortSide() / 2) - ViewUtils.dimenToPixelSize(R.dimen.base16dp));
                // The popup is stored on the header view before being shown anchored at the text
                // view.
                positionHeadView.showMarginLevelPopAt(contentTextView);
                return;
            case 5:
                AppNameFetcher fetcher = (AppNameFetcher) first;
                Runnable startFetch = (Runnable) second;
                AppNameCallback appNameCallback = (AppNameCallback) third;
                // The fetch does not run on this thread; an m_2 built from startFetch and the
                // callback is handed to fetcher.executor.
                fetcher.executor.execute(new m_2(11, startFetch, appNameCallback));
                return;
            case 6:
                AtomicBoolean previouslyExecuted = (AtomicBoolean) first;
                CancellableCall call = (CancellableCall) second;
                l_2 response = (l_2) third;
                // The flag is set first, then the delegate call is cancelled, then response.a.b()
                // runs.
                previouslyExecuted.set(true);
                call.delegate.cancel();
                response.a.b();
                return;
            case 7:
                DiskImageStore.a((DiskImageStore) first, (Frame) second, (File) third);
                return;
            case 8:
                SessionManager.b((SessionManager) first, (Context) second, (PerfSession) third);
                return;
            case 9:
                B.a((B) first, (com.google.common.util.concurrent.c_2) second, (Function1) third);
                return;
            // Handles every type outside 0–9, including negative codes.
            default:
                Context appContext = (Context) first;
                String applicationId = (String) third;
                String settingsKey = (String) second;
                com.facebook.internal.c_2 settingsFetcher = com.facebook.internal.c_2.a;
                FetchedAppSettings fetchedAppSettings = null;
                // Mode 0 is Context.MODE_PRIVATE. A missing key yields a null string.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                String string = sharedPreferences.getString(settingsKey, null);
                // The cached string is parsed only when g.B returns false for it, and reaching
                // this point with null throws IllegalStateException.
                if (!g.B(string)) {
                    if (string == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    JSONObject cachedSettings;
                    try {
                        cachedSettings = new JSONObject(string);
                    } catch (JSONException e1) {
                        FacebookSdk facebookSdk = FacebookSdk.a;
                        cachedSettings = null;
                    }
                    if (cachedSettings != null) {
                        fetchedAppSettings = com.facebook.internal.c_2.e(applicationId, cachedSettings);
                    }
                }
                // Fresh settings from c_2.a() are parsed through c_2.e and then written over the
                // cached entry. apply() updates memory immediately and writes to disk in the
                // background.
                JSONObject settingsJson = com.facebook.internal.c_2.a();
                com.facebook.internal.c_2.e(applicationId, settingsJson);
                sharedPreferences.edit().putString(settingsKey, settingsJson.toString()).apply();
                // The application name comes only from the previously cached settings. It is
                // logged at most once while the static flag g_3 stays false, and only when the
                // name is non-empty.
                if (fetchedAppSettings != null) {
                    String applicationName = fetchedAppSettings.l;
                    if (!com.facebook.internal.c_2.g_3 && applicationName.length() > 0) {
                        com.facebook.internal.c_2.g_3 = true;
                        TrackLog.w(com.facebook.internal.c_2.b, applicationName);
                    }
                }
                JSONObject gateKeepersJSONObject = com.facebook.internal.b_2.a();
                Context applicationContext = FacebookSdk.a();
                // The key ends with the application id; for example, id 123 gives
                // com.facebook.internal.APP_GATEKEEPERS.123.
                String gateKeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{applicationId}, 1));
                applicationContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, gateKeepersJSONObject.toString()).apply();
                com.facebook.internal.b_2.d(applicationId, gateKeepersJSONObject);
                AutomaticEventsLogger eventsLogger = AutomaticEventsLogger.INSTANCE;
                Context loggerContext = FacebookSdk.a();
                String sdkApplicationId = FacebookSdk.b();
                // Activation happens only when com.facebook.e_2.c() is true and the SDK context is
                // an Application; any other context only logs a warning.
                if (com.facebook.e_2.c()) {
                    if (loggerContext instanceof Application) {
                        AppEventsLogger.b.activateApp((Application) loggerContext, sdkApplicationId);
                    } else {
                        TrackLog.w(AutomaticEventsLogger.TAG, "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                    }
                }
                // The load state becomes SUCCESS only if c_2.d holds an entry for applicationId
                // after the steps above, otherwise ERROR, and j() runs afterwards in both cases.
                com.facebook.internal.c_2.e.set(com.facebook.internal.c_2.d.containsKey(applicationId)
                        ? com.facebook.internal.c_2.a_2.SUCCESS : com.facebook.internal.c_2.a_2.ERROR);
                settingsFetcher.j();
                return;
        }
    }

    // Always builds the action of type 6; the last argument is ignored.
    public f0_2(AtomicBoolean previouslyExecuted, CancellableCall call, l_2 responseCallback, int ignored) {
        this.a = 6;
        // The arguments use the same slots the general constructor would, so case 6 in run casts
        // b, c and d back to these three types.
        this.b = previouslyExecuted;
        this.c = call;
        this.d = responseCallback;
    }
}
