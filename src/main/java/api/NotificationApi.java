package api;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.NotificationInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The push/notification settings: the option list with each switch's state, turning one switch
 * (code and channel) on or off, and the margin-call notice level. The paths follow
 * app.notification.NotificationApi's /api/v1/notifications/ style; the tree has none for these.
 */
public interface NotificationApi {
    @Headers("url:Order")
    @GET("/api/v1/notifications/settings")
    Observable<BaseInfo<List<NotificationInfo>>> getNotificationOptions();

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/notifications/settings/switch")
    Observable<BaseInfo<JsonObject>> updateSwitch(@Field("code") String code, @Field("channel") String channel, @Field("open") boolean open);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/notifications/settings/margin-call-degree")
    Observable<BaseInfo<JsonObject>> updateMarginCallDegree(@Field("degree") int degree);
}
