/*
 * Defers one of four calls behind Runnable. The constructor stores a type code and three untyped
 * arguments, and run casts them according to the type. Type 0 calls Recorder.e, type 1 registers a
 * proxy listener through f_2.d, type 2 completes a TaskCompletionSource2, and any other type feeds
 * a ConfigConsumer.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

import app.task.Continuation2;
import app.task.TaskCompletionSource2;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import config.ConfigConsumer;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.f_2;
import com.facebook.bolts.Task;

import java.lang.reflect.Proxy;
import java.util.concurrent.CancellationException;

public final class d_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int a;

    /**
     * The type code is the second parameter; first, second and third are stored in b, c and d.
     */
    public d_2(Object first, int type, Object second, Object third) {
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
                Recorder.e((Recorder) first, (SurfaceRequest) second, (Timebase) third);
                return;
            case 1:
                InAppPurchaseBillingClientWrapperV2V4 wrapper = (InAppPurchaseBillingClientWrapperV2V4) first;
                f_2.b_2 purchaseRecord = (f_2.b_2) second;
                Runnable completionHandler = (Runnable) third;
                // If the wrapper class is flagged as crashing, nothing is registered and the
                // completion handler is not passed on.
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4.class)) {
                    return;
                }
                try {
                    Class<?> listenerClass = wrapper.f;
                    // The proxy implements only the interface held in wrapper.f, and every call on
                    // it goes to a new wrapper.b_2 handler that holds the purchase record and the
                    // completion handler.
                    Object newProxyInstance = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, wrapper.new b_2(purchaseRecord, completionHandler));
                    Class<?> clientClass = wrapper.b;
                    f_2.d(wrapper.j, clientClass, wrapper.d(), purchaseRecord.getType(), newProxyInstance);
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, InAppPurchaseBillingClientWrapperV2V4.class);
                    return;
                }
            case 2:
                TaskCompletionSource2 taskCompletionSource = (TaskCompletionSource2) first;
                Continuation2 continuation = (Continuation2) second;
                Task task = (Task) third;
                try {
                    taskCompletionSource.setResult(continuation.run(task));
                    return;
                } catch (CancellationException e) {
                    taskCompletionSource.cancel();
                    return;
                } catch (Exception e2) {
                    // Any other Exception becomes the task's error. Errors are not caught here.
                    taskCompletionSource.setError(e2);
                    return;
                }
            default:
                ((ConfigConsumer) first).accept((String) second, (com.google.firebase.remoteconfig.internal.b_2) third);
                return;
        }
    }
}
