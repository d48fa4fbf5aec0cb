// The (c_2.b_2, FetchedAppSettings) constructor and cases 0-9, 11, 12, 15, 18, 19, 20 of app.callbacks.DispatchingRunnable from another version: nothing constructs them and they name what exists nowhere (R8 members of CameraX (CameraXManager.d, DualSurfaceProcessor.d, ProcessCameraProvider.b, AudioSource.g, BufferedAudioStream.f, CameraRenderer.b), core ContentLoadingProgressBar.c, window WindowAreaControllerImpl.a, Facebook (com.facebook.appevents.c_2, com.facebook.internal.c_2.b_2), firebase installations a_2 and AppStartTrace fields, the SNS SDK copy (g, mrtd b_2, _e), ObservableNestedScrollView.touching/scrollHandler, ActBuySellSettingsBinding.scrollView); moved out unchanged so that DispatchingRunnable compiles. Not built.
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.dispatch.RunnableTask;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaSessionCallback;
import com.facebook.internal.FetchedAppSettings;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.commons.camera.renderer.CameraRenderer;
import com.zalnotix.module.base.ui.activity.BaseVBActivity;
import com.zalnotix.module.core.widgets.ObservableNestedScrollView;
import com.zalnotix.module.trade.databinding.ActBuySellSettingsBinding;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;
import com.ixrevan.sns.core.presentation.base.g;
import events.FlushCause;
import metrics.TraceRecord;
    /**
     * This constructor fixes id 20, so run() calls onSuccess on the given callback. Only the
     * callback is kept.
     */
    public DispatchingRunnable(com.facebook.internal.c_2.b_2 callback, FetchedAppSettings settings) {
        this.switchId = 20;
        this.target = callback;
    }

            case 0:
                CameraXManager.d((CameraXManager) target);
                return;
            case 1:
                DualSurfaceProcessor.d((DualSurfaceProcessor) target);
                return;
            case 2:
                ProcessCameraProvider.b((ProcessCameraProvider) target);
                return;
            case 3:
                AudioSource.g((AudioSource) target);
                return;
            case 4:
                BufferedAudioStream.f((BufferedAudioStream) target);
                return;
            case 5:
                ContentLoadingProgressBar.c((ContentLoadingProgressBar) target);
                return;
            case 6:
                WindowAreaControllerImpl.a((WindowAreaSessionCallback) target);
                return;
            case 7:
                {
                    FlushCause reason = (FlushCause) target;
                    // skip when the event queue class has already been marked as crashing
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.c_2.class)) {
                        // Any Throwable is handed to the crash shield with the class, so it never
                        // escapes run().
                        try {
                            com.facebook.appevents.c_2.d(reason);
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, com.facebook.appevents.c_2.class);
                        }
                    }
                    return;
                }
            case 8:
                ((com.google.firebase.installations.a_2) target).b();
                return;
            case 9:
                CameraRenderer.b((CameraRenderer) target);
                return;
            case 11:
                g.a((g) target);
                return;
            case 12:
                com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2.a((_e) target);
                return;
            case 15:
                {
                    ObservableNestedScrollView view = (ObservableNestedScrollView) target;
                    // The follow-up is posted 50 ms later only while no touch is in progress.
                    // During a touch nothing is scheduled.
                    if (!view.touching) {
                        view.scrollHandler.postDelayed(new RunnableTask(view, 17), 50L);
                    }
                    return;
                }
            case 18:
                {
                    BaseVBActivity activity = (QuotationSettingActivity) target;
                    ((ActBuySellSettingsBinding) activity.getBinding()).scrollView.scrollTo(0, 0);
                    return;
                }
            case 19:
                {
                    AppStartTrace trace = (AppStartTrace) target;
                    TraceRecord.Builder metric = trace.d;
                    // record the first draw only once
                    if (trace.p == null) {
                        // Setting the field before recording makes every later run skip this
                        // block, so the subtraces are added at most once.
                        trace.p = new Timer();
                        TraceRecord.Builder onDrawMetric = TraceRecord.newBuilder();
                        onDrawMetric.setName("_experiment_onDrawFoQ");
                        onDrawMetric.setStartTimeUs(trace.c().a);
                        onDrawMetric.setDurationUs(trace.c().b(trace.p));
                        metric.addSubtrace(onDrawMetric.build());
                        // The second subtrace is added only when that field is set.
                        if (trace.g != null) {
                            TraceRecord.Builder classLoadMetric = TraceRecord.newBuilder();
                            classLoadMetric.setName("_experiment_procStart_to_classLoad");
                            classLoadMetric.setStartTimeUs(trace.c().a);
                            classLoadMetric.setDurationUs(trace.c().b(trace.a()));
                            metric.addSubtrace(classLoadMetric.build());
                        }
                        metric.putFlag(trace.u ? "true" : "false");
                        metric.putCounter(trace.s, "onDrawCount");
                        metric.addSessions(trace.q.a());
                        // The metric is handed on only after all subtraces, flags, counters and
                        // sessions are in place.
                        trace.e(metric);
                    }
                    return;
                }
            case 20:
                ((com.facebook.internal.c_2.b_2) target).onSuccess();
                return;

// Case 16 (constructed by OpenStreamDialog GO_TO_CARD on first launch): its dismiss() stays in
// DispatchingRunnable; this statement of another version names what exists nowhere
// (app.action.DialogHelper.onDialogClosed, OpenStreamDialog.payload), job not readable.
import app.action.DialogHelper;
            case 16:
                {
                    OpenStreamDialog dialog = (OpenStreamDialog) target;
                    // The dialog is dismissed before the helper is told, and the helper gets the
                    // dialog's payload.
                    dialog.dismiss();
                    DialogHelper.onDialogClosed(dialog.payload);
                    return;
                }
