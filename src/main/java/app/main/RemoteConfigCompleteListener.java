/*
 * Waits for a Remote Config fetch task. If the task succeeds, Performance collection is switched
 * to match the "PerformanceConfig" boolean and the choice is logged. Afterwards, on success or
 * failure alike, "PredictionDepositConfig" is read from the same FirebaseRemoteConfig and may fire
 * a tracking event.
 */
package app.main;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

/**
 * Reacts to a finished Remote Config fetch: Firebase Performance follows the "PerformanceConfig"
 * flag, and "PredictionDepositConfig" users are tracked.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig config;

    @Override
    public void onComplete(Task<Void> task) {
        FirebaseRemoteConfig config = this.config;
        if (task.isSuccessful()) {
            boolean enabled = config.getBoolean("PerformanceConfig");
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enabled);
            TrackLog.i("FirebasePerformance", enabled ? "Firebase Performance is Enabled" : "Firebase Performance is Disabled");
        }
        // This check sits outside the success branch, so after a failed fetch it reads whatever
        // values the config instance already holds.
        if (config.getBoolean("PredictionDepositConfig")) {
            AnalyticsTracker.trackEvent("Prediction_Deposit_User");
        }
    }

    public RemoteConfigCompleteListener(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
