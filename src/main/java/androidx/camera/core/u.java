/*
 * A tagged Runnable holding three operands b, c and d, which run casts to the types its chosen
 * branch expects. Tags 0, 1, 2, 3 and 5 forward the operands to static methods of camera,
 * processing, analytics or gauge classes. Tag 4 builds a dynamic proxy listener for a billing
 * client wrapper inside a crash-shield check. Every other tag wraps a ProtoItem in a new
 * ProtoContainer builder and sends it with a listener.
 */
package androidx.camera.core;

import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.adjust.sdk.ActivityHandler;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Executor;

import transport.ProtoSender;
import proto.Listener;
import proto.ProtoContainer;
import proto.ProtoItem;

public final class u implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The tag is the second argument; b, c and d come from the first, third and fourth.
     */
    public u(Object obj, int i, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ImageCapture.d((ImageCapture) this.b, (Executor) this.c, (ImageCapture.OnImageCapturedCallback) this.d);
                return;
            case 1:
                InternalImageProcessor.b((InternalImageProcessor) this.b, (ImageProcessor.Request) this.c, (CallbackToFutureAdapter.Completer) this.d);
                return;
            case 2:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.b, (SurfaceEdge) this.c, (Map.Entry) this.d);
                return;
            case 3:
                {
                    // Operand order flips for this call: the two strings c and d go first and the
                    // handler b goes last.
                    ActivityHandler handler = (ActivityHandler) this.b;
                    ActivityHandler.G((String) this.c, (String) this.d, handler);
                    return;
                }
            case 4:
                {
                    InAppPurchaseBillingClientWrapperV5V7 wrapper = (InAppPurchaseBillingClientWrapperV5V7) this.b;
                    com.facebook.appevents.iap.f_2.b_2 request = (com.facebook.appevents.iap.f_2.b_2) this.c;
                    Runnable runnable = (Runnable) this.d;
                    // If the crash shield has already flagged the wrapper class, the whole billing
                    // step is skipped silently.
                    if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7.class)) {
                        try {
                            // Proxy the listener interface so the request and runnable reach the invocation handler
                            Class listenerClass = wrapper.o;
                            // The proxy implements only the interface class held in wrapper.o and
                            // is defined through that class's own loader, so it matches the type
                            // the client expects.
                            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass},
                                    wrapper.new a_2(new Object[]{request, runnable}));
                            Class clientClass = wrapper.b;
                            // The proxy built above is passed as the final argument, next to
                            // values the wrapper derives from the request.
                            com.facebook.appevents.iap.f_2.d(wrapper.q, clientClass, wrapper.d(), wrapper.g(request), listener);
                        } catch (Throwable e) {
                            // Any failure, including reflection errors, is handed to the crash
                            // shield instead of being rethrown, so run returns normally.
                            CrashShieldHandler.handleThrowable(e, InAppPurchaseBillingClientWrapperV5V7.class);
                        }
                    }
                    return;
                }
            case 5:
                // Tag 5 casts b, c and d to GaugeManager, String and Listener.
                GaugeManager.a((GaugeManager) this.b, (String) this.c, (Listener) this.d);
                return;
            default:
                {
                    ProtoSender sender = (ProtoSender) this.b;
                    ProtoItem item = (ProtoItem) this.c;
                    Listener listener = (Listener) this.d;
                    // A new builder is made on each run, so every item gets its own container;
                    // send receives the builder itself, not a built message.
                    ProtoContainer.Builder builder = ProtoContainer.newBuilder();
                    builder.setItem(item);
                    sender.send(builder, listener);
                    return;
                }
        }
    }
}
