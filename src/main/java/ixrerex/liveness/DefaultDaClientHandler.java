/*
 * Event handler for the analysis client that routes its callbacks to injected functions. Forwarded
 * event values go straight to forwardCallback. Each response is copied once and logged at debug
 * level, and that same copy goes to responseCallback and then, if one is set, to the mutable
 * responseObserver.
 */
package ixrerex.liveness;

import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.log.LogLevel;
import com.ixrerex.liveness.DaClient2;

public final class DefaultDaClientHandler implements DaClient2.EventHandler {
    public ResponseObserver responseObserver;
    public final ForwardEventCallback forwardCallback;
    public final ResponseCallback responseCallback;

    public DefaultDaClientHandler(ForwardEventCallback forwardCallback, ResponseCallback responseCallback) {
        this.forwardCallback = forwardCallback;
        this.responseCallback = responseCallback;
    }

    @Override
    public final void onEventForForwarding(long l) {
        forwardCallback.invoke(l);
    }

    @Override
    public final void onResponse(DaClient2.EventView eventview) {
        DaClient2.Event event = eventview.copy();
        Log.INSTANCE.logThreadInfoWithMessage("onResponse: " + event, "DefaultDaClient", LogLevel.DEBUG);
        responseCallback.invoke(event);
        ResponseObserver observer = this.responseObserver;
        if (observer != null) {
            observer.invoke(event);
        }
    }
}
