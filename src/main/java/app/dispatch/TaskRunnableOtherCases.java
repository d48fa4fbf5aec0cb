// Cases 0-6, 8, 9, 11-18 and the default of app.dispatch.TaskRunnable from another version: nothing constructs them (only 7 and 10 are) and they name what exists nowhere (R8 members of Facebook (GraphRequest, ViewIndexer, iap f_2/b_2), Adjust ActivityHandler.q, firebase perf internals, the made-up gauges/readings/reporting/sending/transport/logging packages (SessionTraceList, PerfCollector, ProtoSender, Record, DataEvent, DispatchEvent), WorkQueue.a_2, TaskCompletionSource2, a countdownLatch field); moved out unchanged so that TaskRunnable compiles. Not built.
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.widget.EditText;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAdRevenue;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$b;
import com.facebook.internal.WorkQueue;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zhpan.bannerview.BannerViewPager;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import ui.keyboard.KeyboardUtils;
import app.task.TaskCompletionSource2;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import delivery.RequestParams;
import delivery.TransportImpl;
import delivery.TransportRegistry;
import events.DataEvent;
import events.DispatchEvent;
import gauges.PerfCollector;
import gauges.SessionTraceList;
import logging.LogTags;
import readings.NetworkEvent;
import readings.RecordedItem;
import reporting.ReportSenderTask;
import sending.ProtoSender;
import sending.Record;
import transport.Priority;
import transport.Task2;
            case 0:
                /**
                 * The target holds callback/response pairs and the argument is the batch. The loop
                 * counter i is shared with the batch loop below.
                 */
                ArrayList callbackPairs = (ArrayList) target;
                GraphRequestBatch batch = (GraphRequestBatch) argument;
                i = 0;
                int size = callbackPairs.size();
                /**
                 * Each pair's callback receives its own response, in list order. This all happens
                 * before any batch-level callback runs.
                 */
                while (i < size) {
                    Pair pair = (Pair) callbackPairs.get(i);
                    ((GraphRequest.Callback) pair.first).onCompleted((GraphResponse) pair.second);
                    i++;
                }
                /**
                 * The batch's own callbacks in batch.d run last, once every per-request callback
                 * has completed.
                 */
                ArrayList batchCallbacks = batch.d;
                int callbackCount = batchCallbacks.size();
                for (i = 0; i < callbackCount; i++) {
                    ((GraphRequestBatch.a_2) batchCallbacks.get(i)).a();
                }
                return;

            case 1:
                /**
                 * Forwards the control and its completer to Camera2CameraControl.f.
                 */
                Camera2CameraControl.f((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) argument);
                break;

            case 2:
                /**
                 * Hands the consumer and the surface to SurfaceRequest.e.
                 */
                SurfaceRequest.e((Consumer) target, (Surface) argument);
                break;

            case 3:
                /**
                 * Passes the processor and the surface output to SurfaceProcessorWithExecutor.a.
                 */
                SurfaceProcessorWithExecutor.a(
                        (SurfaceProcessorWithExecutor) target, (SurfaceOutput) argument);
                break;

            case 4:
                /**
                 * The wrapper and the new layout info go to the wrapper's static a.
                 */
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                        (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target,
                        (WindowLayoutInfo) argument);
                break;

            case 5:
                Context applicationContext = (Context)target;
                AppEventsLoggerImpl appEventsLogger = (AppEventsLoggerImpl)argument;
                Bundle parameters = new Bundle();
                /**
                 * classNames and kitParameters are parallel arrays of 11 entries. Index i in one
                 * matches index i in the other, and i is also the bit position in the bitmask.
                 */
                String[] classNames = {
                        "com.facebook.core.Core", "com.facebook.login.Login",
                        "com.facebook.share.Share", "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All", "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"
                };
                String[] kitParameters = {
                        "core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included",
                        "all_lib_included", "billing_client_lib_included",
                        "billing_service_lib_included"
                };

                int bitmask = 0;
                for (i = 0; i < classNames.length; i++) {
                    String className = classNames[i];
                    String kitParameter = kitParameters[i];
                    try {
                        // Class.forName succeeds only if the class is present at runtime. A
                        // ClassNotFoundException leaves both the bundle and the bitmask unchanged
                        // for that kit.
                        Class.forName(className);
                        parameters.putInt(kitParameter, 1);
                        // Example: if only Core (i=0) and Login (i=1) are found, bitmask = 1 | 2 =
                        // 3, and the bundle holds those two keys with value 1.
                        bitmask = bitmask | (1 << i);
                    } catch (ClassNotFoundException ignored) {
                    }
                }

                SharedPreferences preferences = applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                /**
                 * The stored value defaults to 0. On a first run where no kit is found, the
                 * bitmask is also 0, so nothing is stored or logged.
                 */
                int previousBitmask = preferences.getInt("kitsBitmask", 0);
                /**
                 * The event is logged only when the set of kits differs from the stored one. The
                 * new bitmask is saved with apply, which writes asynchronously, so an unchanged
                 * set logs nothing on later runs.
                 */
                if (previousBitmask != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply();
                    appEventsLogger.i(parameters, "fb_sdk_initialize");
                }
                break;

            case 6:
                /**
                 * Forwards the handler and the ad revenue object to ActivityHandler.q.
                 */
                ActivityHandler.q(
                        (ActivityHandler) target, (AdjustAdRevenue) argument);
                break;

            case 8:
                ViewIndexer viewIndexer = (ViewIndexer)target;
                TimerTask indexingTask = (ViewIndexer$b)argument;
                /**
                 * While ViewIndexer is marked as crashing, the reschedule is skipped entirely.
                 * Other Throwables fall to the outer catch.
                 */
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer.class)) {
                    try {
                        try {
                            // The old timer is cancelled first, so only one indexing timer keeps
                            // running after a reschedule.
                            if (viewIndexer.c != null) {
                                viewIndexer.c.cancel();
                            }

                            viewIndexer.d = null;
                            Timer timer = new Timer();
                            // The task runs on the Timer's thread, once at once (delay 0) and then
                            // every 1000 ms. The timer is stored only after scheduling succeeds.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            viewIndexer.c = timer;
                        } catch (Exception e) {
                            // A scheduling Exception is logged and swallowed. If that happens
                            // after the old timer was cancelled, c still holds the cancelled
                            // timer.
                            TrackLog.e(ViewIndexer.f, "Error scheduling indexing job", e);
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, ViewIndexer.class);
                    }
                }

                break;

            case 9:
                com.facebook.appevents.iap.f_2.a_2 listener = (com.facebook.appevents.iap.f_2.a_2)target;
                Context currentActivity = (Context)argument;
                /**
                 * The crash-shield guard covers b_2. A Throwable from the call is passed to
                 * handleThrowable and does not reach the caller.
                 */
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.b_2.class)) {
                    try {
                        // The listener is passed together with the package name of the given
                        // context.
                        com.facebook.appevents.iap.b_2.a.a(listener, currentActivity.getPackageName());
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, com.facebook.appevents.iap.b_2.class);
                    }
                }

                break;

            case 11: {
                BannerViewPager bannerViewPager = (BannerViewPager)this.target;
                List<?> data = (List<?>)this.argument;
                // Nothing changes unless the pager is attached, data is non-null and the adapter is
                // set. The adapter's list is refilled in place, so the adapter keeps the same list
                // object.
                if (bannerViewPager.isAttachedToWindow() && data != null && bannerViewPager.getAdapter() != null) {
                    bannerViewPager.refreshData((List) data);
                }
                break;
            }

            /**
             * Forces a send through the report transport at Priority.HIGHEST. This is the path
             * used when the transport is a TransportImpl.
             */
            case 12:
                ReportSenderTask senderTask = (ReportSenderTask)this.target;
                CountDownLatch countdownLatch = (CountDownLatch)this.argument;

                try {
                    Task2<CrashlyticsReport> task = senderTask.reportTransport;
                    Priority priority = Priority.HIGHEST;
                    // Only a TransportImpl can be uploaded from here. Any other transport type
                    // just logs a warning at level 5 (Log.WARN) if that tag is loggable.
                    if (task instanceof TransportImpl) {
                        TransportImpl transportImpl = (TransportImpl)task;
                        RequestParams request = transportImpl.backend.createRequest(priority);
                        TransportRegistry registry = TransportRegistry.getInstance();

                        // The request is built from the transport's backend at the chosen
                        // priority. It is then handed to the shared registry's uploader together
                        // with the count 1.
                        registry.uploader.upload(request, 1);
                    } else {
                        String str = LogTags.getTag("ForcedSender");
                        if (Log.isLoggable(str, 5)) {
                            Log.w(str, String.format("Expected instance of `TransportImpl`, got `%s`.", new Object[]{task}));
                        }
                    }
                } catch (Exception unused) {
                }
                /**
                 * Every Exception above is swallowed, so the latch is counted down whether the
                 * upload succeeded, failed or was skipped. A thread waiting on it is released
                 * either way.
                 */
                countdownLatch.countDown();
                break;

            case 13: {
                TaskCompletionSource2 completionSource = (TaskCompletionSource2)target;
                Callable callable = (Callable)argument;
                // Exactly one of setResult, setCancelled or setException is called per run.
                try {
                    completionSource.setResult(callable.call());
                } catch (CancellationException e) {
                    completionSource.setCancelled();
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                break;
            }
            case 14: {
                final ManualRegisterActivity activity = (ManualRegisterActivity) target;
                final EditText editText = (EditText)argument;
                ManualRegisterActivity.Companion companion = ManualRegisterActivity.Companion;
                // Shows the soft keyboard for the given field in that activity.
                KeyboardUtils.showSoftInput(activity, editText);
                return;
            }
            case 15: {
                SessionTraceList traceList = (SessionTraceList)target;
                // The reading is taken with the given Timer. Only a non-null reading is appended
                // to the list.
                final NetworkEvent networkRequestMetric = traceList.readEvent((com.google.firebase.perf.util.Timer)argument);
                if (networkRequestMetric != null) {
                    traceList.events.add(networkRequestMetric);
                }
                return;
            }
            case 16: {
                PerfCollector collector = (PerfCollector)target;
                // Same pattern as case 15: a null reading from readItem leaves items unchanged.
                final RecordedItem polledGaugeData = collector.readItem((com.google.firebase.perf.util.Timer)argument);
                if (polledGaugeData != null) {
                    collector.items.add(polledGaugeData);
                }
                return;
            }
            case 17: {
                ProtoSender sender = (ProtoSender)target;
                Record record = (Record)argument;
                // getClass() throws NullPointerException when the target is null, before send is
                // reached.
                sender.getClass();
                sender.send(record.payload, record.state);
                return;
            }
            case 18: {
                WorkQueue.a_2 workItem = (WorkQueue.a_2)target;
                WorkQueue queue = (WorkQueue)argument;
                // The finally block hands the item to queue.a even when its runnable throws. The
                // exception still propagates after that call.
                try {
                    workItem.a.run();
                } finally {
                    queue.a(workItem);
                }
                return;
            }

            default: {
                // The target event handles the DispatchEvent passed as the argument.
                DataEvent dataEvent = (DataEvent)target;
                dataEvent.handle((DispatchEvent)argument);
                return;
            }
