/*
 * Retrofit interface for two form-encoded POST calls to the device endpoints. Each returns the
 * server's BaseInfo wrapper around a JSON object as an RxJava Observable, and no request is sent
 * until that Observable is subscribed.
 */
package app.widget;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DeviceApi {

    /**
     * Each method sends a fixed url header with value USER along with its form fields.
     */
    @Headers({"url:USER"})
    @FormUrlEncoded
    @POST("/api/v1/app/device/bind-deviceToken")
    Observable<BaseInfo<JsonObject>> bindDeviceToken(
            @Field("locale") String locale,
            @Field("deviceId") String deviceId,
            @Field("deviceToken") String deviceToken
    );

    /**
     * The adjustId form key is sent exactly as written, including its trailing space.
     */
    @Headers({"url:USER"})
    @FormUrlEncoded
    @POST("/api/v1/app/device/first-open")
    Observable<BaseInfo<JsonObject>> reportFirstOpen(
            @Field("locale") String locale,
            @Field("system") String system,
            @Field("systemVersion") String systemVersion,
            @Field("appIdentifier") String appIdentifier,
            @Field("deviceName") String deviceName,
            @Field("sign") String sign,
            @Field("firebaseInstanceId") String firebaseInstanceId,
            @Field("adjustId ") String adjustId
    );
}
