package norvolio;

import abtesting.AbtListener;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import configcache.ConfigFetchState;
import app.dispatch.TaskRunnable;
import org.json.JSONArray;
import org.json.JSONException;
import dranetec.DraneTecStore;
import remoteconfig.AuthHelper;
import rolloutevents.DataEvent;
import rolloutevents.DispatchEvent;
import rollouts.RolloutsStateHandler;

/**
 * Two callbacks share one listener: onComplete reacts to a finished fetch, and then() handles
 * activation.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener, Continuation {
    public final AuthHelper config;

    @Override
    public void onComplete(Task task) {
        AuthHelper config = this.config;
        performance: {
            // The performance setting is applied only on success. The prediction check below runs
            // regardless.
            if (task.isSuccessful()) {
                k7.b_2 performance = x5.d_2.c().b(k7.b_2.class);
                Boolean enabled = config.getBoolean("PerformanceConfig");
                synchronized (performance) {
                    try {
                        x5.d_2.c();
                    } catch (IllegalStateException e) {
                        // Leaves only the performance block; the prediction tracking still runs.
                        break performance;
                    }
                    // When permanently disabled, nothing is stored and c is left untouched.
                    if (performance.b.g()) {
                        o7.a_2 logger = k7.b_2.g;
                        if (logger.b) {
                            TrackLog.i("FirebasePerformance", "Firebase Performance is permanently disabled");
                        }
                    } else {
                        m7.a_2 resolver = performance.b;
                        if (!resolver.g()) {
                            DraneTecStore.getInstance();
                            resolver.c.putBoolean("isEnabled", Boolean.TRUE.equals(enabled));
                        }
                        // Stored even when null. With null, neither the enabled nor the disabled
                        // message is logged.
                        performance.c = enabled;
                        if (Boolean.TRUE.equals(enabled)) {
                            o7.a_2 logger = k7.b_2.g;
                            if (logger.b) {
                                TrackLog.i("FirebasePerformance", "Firebase Performance is Enabled");
                            }
                        } else if (Boolean.FALSE.equals(performance.c)) {
                            o7.a_2 logger = k7.b_2.g;
                            if (logger.b) {
                                TrackLog.i("FirebasePerformance", "Firebase Performance is Disabled");
                            }
                        }
                    }
                }
            }
        }
        if (config.getBoolean("PredictionDepositConfig")) {
            AnalyticsTracker.track("Prediction_Deposit_User");
        }
    }

    @Override
    public Object then(Task task) {
        AuthHelper config = this.config;
        boolean activated;
        // The result is Boolean: true on success, even when the activated result is null; false
        // otherwise.
        if (task.isSuccessful()) {
            ConfigFetchState fetchState = config.activatedConfigs;
            synchronized (fetchState) {
                // The cache is swapped under the lock, but storage is cleared after the lock is
                // released.
                fetchState.cachedTask = Tasks.forResult(null);
            }
            fetchState.storage.clear();
            com.google.firebase.remoteconfig.internal.b_2 result = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
            if (result != null) {
                JSONArray experiments = result.d;
                AbtListener abtListener = config.abtListener;
                if (abtListener != null) {
                    try {
                        // Experiment failures are only logged, so subscribers are still notified.
                        abtListener.replaceAllExperiments(AuthHelper.toExperimentMaps(experiments));
                    } catch (JSONException e) {
                        TrackLog.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.",
                                e);
                    } catch (AbtException e) {
                        TrackLog.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
                RolloutsStateHandler rolloutsHandler = config.rolloutsHandler;
                try {
                    // The state is built once and shared. If building throws, no subscriber is
                    // notified.
                    DataEvent state = rolloutsHandler.stateFactory.create(result);
                    for (DispatchEvent subscriber : rolloutsHandler.subscribers) {
                        // Each subscriber gets its own task on the handler's executor.
                        rolloutsHandler.executor.execute(new TaskRunnable(19, subscriber, state));
                    }
                } catch (FirebaseRemoteConfigException e) {
                    TrackLog.w("FirebaseRemoteConfig",
                            "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                }
            } else {
                TrackLog.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    public RemoteConfigCompleteListener(AuthHelper config) {
        this.config = config;
    }
}
