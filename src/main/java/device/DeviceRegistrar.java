/*
 * Builds RxJava streams for device registration. registerDevice first checks a 2000 ms throttle.
 * With no stored deviceId header, it passes the token through MonitorInfoListener(token, 2),
 * stores the returned deviceId, connects the web socket and continues with fetchDeviceId. With a
 * stored deviceId, it goes straight to fetchDeviceId. fetchDeviceId runs DeviceIdZeroCheck and
 * hands its boolean to ModeDispatcher(23). Both methods emit "" when they stop early.
 */
package device;

import app.appinfo.RequestHeaders;
import app.picker.MonitorInfoListener;
import app.util.RequestThrottle;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class DeviceRegistrar {

    public static Observable<Object> registerDevice(String token) {
        String deviceId = RequestHeaders.getHeader("deviceId");
        String deviceToken = RequestHeaders.getHeader("deviceToken");
        // While RequestThrottle reports the "registerToken" key throttled for 2000 ms, a single ""
        // is emitted and nothing else runs.
        if (RequestThrottle.isThrottled(2000L, "registerToken")) {
            return Observable.just("");
        }

        if (!RequestHeaders.hasHeader("deviceId")) {
            return Observable.just(token)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new MonitorInfoListener(token, 2))
                    .flatMap(obj -> {
                        BaseInfo info = (BaseInfo) obj;
                        // On success the deviceId header is stored and the socket connected before
                        // fetchDeviceId; a failed response emits "" rather than an error.
                        if (!info.isSuccessful()) {
                            return Observable.<Object>just("");
                        }
                        // Assumes a successful value is a JsonObject with a string deviceId.
                        // Storing it first means fetchDeviceId's header check passes instead of
                        // returning "".
                        RequestHeaders.putHeader("deviceId", ((JsonObject) info.getValue()).get("deviceId").getAsString());
                        WebSocketManager.getInstance().connect(true);
                        return fetchDeviceId();
                    })
                    .observeOn(Schedulers.io());
        } else {
            // With a deviceId already stored, registration is skipped; subscription and delivery
            // both happen on the io scheduler.
            return fetchDeviceId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()
            );
        }
    }

    public static Observable<Object> fetchDeviceId() {
        if (!RequestHeaders.hasHeader("deviceId")) {
            return Observable.just("");
        }
        final String deviceId = RequestHeaders.getHeader("deviceId");
        String deviceToken = RequestHeaders.getHeader("deviceToken");
        // fromCallable defers the Play services check until subscription, so it runs on the io
        // thread set up by registerDevice.
        return Observable.fromCallable(new DeviceIdZeroCheck())
                .flatMap(new ModeDispatcher(23));
    }
}
