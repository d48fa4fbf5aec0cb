/*
 * Carries a kind and up to three untyped arguments, and run() sends them to one of six jobs. The
 * jobs are a guarded surface-processor call, an encoder callback after buffers are released, a
 * messaging intent whose task is then completed, a task continuation that settles a completion
 * source, sending a trace metric, and refreshing cached gate keepers. The three-argument
 * constructor always sets kind 1. With the general constructor, each kind expects its arguments in
 * the order its case casts them.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.content.Intent;

import androidx.camera.video.internal.encoder.EncoderImpl;

import com.facebook.bolts.Task;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import metrics.Listener;
import metrics.ProtoContainer;
import metrics.TraceMetric;

import org.json.JSONObject;

import app.task.Continuation2;
import tasks.ForwardingContinuation;
import app.task.TaskCompletionSource2;

import transport.ProtoSender;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(EncoderImpl encoderImpl, ArrayList arrayList, Runnable runnable) {
        this.kind = 1;
        this.first = encoderImpl;
        this.second = arrayList;
        this.third = runnable;
    }

    public TaskRunnable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DefaultSurfaceProcessor.runSafely((DefaultSurfaceProcessor) first, (Runnable) second, (Runnable) third);
                return;
            case 1:
                EncoderImpl.runAfterBuffersReleased((EncoderImpl) first, (ArrayList) second, (Runnable) third);
                return;
            case 2:
                EnhancedIntentService enhancedIntentService = (EnhancedIntentService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                int serviceCount = EnhancedIntentService.serviceCount;
                // setResult sits in a finally block, so the task completes even when handleIntent
                // throws, and that exception still propagates out of run().
                try {
                    enhancedIntentService.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 3:
                TaskCompletionSource2 taskCompletionSource2 = (TaskCompletionSource2) first;
                Continuation2 continuation2 = (Continuation2) second;
                Task task = (Task) third;
                try {
                    Task task2 = (Task) continuation2.run(task);
                    // If the continuation returns null, or continueWith returns null, the source
                    // completes with null right away. Otherwise its completion is left to the
                    // ForwardingContinuation attached to the returned task.
                    if (!(task2 != null && ((Task) task2.continueWith(new ForwardingContinuation(taskCompletionSource2))) != null)) {
                        taskCompletionSource2.setResult(null);
                        Unit unit = Unit.INSTANCE;
                        return;
                    }
                    return;
                } catch (CancellationException unused) {
                    taskCompletionSource2.cancel();
                    return;
                } catch (Exception e) {
                    taskCompletionSource2.setError(e);
                    return;
                }
            case 4:
                ProtoSender protoSender = (ProtoSender) first;
                TraceMetric traceMetric = (TraceMetric) second;
                Listener listener = (Listener) third;
                // The metric is wrapped in a new container before it is sent with the given
                // listener.
                ProtoContainer.Builder builder = ProtoContainer.newBuilder();
                builder.setTraceMetric(traceMetric);
                protoSender.send(builder, listener);
                return;
            default:
                String applicationId = (String) first;
                Context context = (Context) second;
                String gateKeepersKey = (String) third;
                JSONObject gateKeepers = FetchedAppGateKeepersManager.fetchGateKeepers();
                // An empty result skips parsing, caching and the timestamp update, but callbacks
                // are still polled and isLoading is still cleared.
                if (gateKeepers.length() != 0) {
                    FetchedAppGateKeepersManager.parseGateKeepers(applicationId, gateKeepers);
                    // The raw JSON is stored under the given key in a private preferences file,
                    // and the timestamp records when this cache was refreshed.
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", Context.MODE_PRIVATE).edit().putString(gateKeepersKey, gateKeepers.toString()).apply();
                    FetchedAppGateKeepersManager.timestamp = System.currentTimeMillis();
                }
                FetchedAppGateKeepersManager.pollCallbacks();
                // isLoading is cleared only after the waiting callbacks have been polled.
                FetchedAppGateKeepersManager.isLoading.set(false);
                return;
        }
    }
}
