/*
 * Declares the notification endpoints as a Retrofit interface whose calls return RxJava
 * Observables wrapping a BaseInfo response. The endpoints cover a paged list filtered by time
 * range and type, deletion, detail lookup and marking as read. Every endpoint sends the same "url:
 * Order" header.
 */
package app.notification;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo;
import com.zalnotix.module.user.message.notifications.model.NotificationState;
import com.zalnotix.module.user.message.notifications.model.NotifyDetailModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationApi {

    /**
     * Retrofit's string conversion turns the type enum into a query value. The leading slash makes
     * the path resolve from the base URL's host root.
     */
    @Headers("url:Order")
    @GET("/api/v1/notifications/page")
    Observable<BaseInfo<BasePageInfo<NotificationItemInfo>>> getNotificationPage(@Query("startDatetime") String startTime,
                                                             @Query("endDatetime") String endTime,
                                                             @Query("type") NotificationState type,
                                                             @Query("page") int page,
                                                             @Query("size") int size);

    /**
     * Because the request is form-encoded, the id travels in the body as field "id";
     * markNotificationRead has the same shape.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/notifications/del")
    Observable<BaseInfo<JsonObject>> deleteNotification(@Field("id") String id);

    @Headers("url:Order")
    @GET("/api/v1/notifications/detail/{noticeId}")
    Observable<BaseInfo<NotifyDetailModel>> getNotificationDetail(@Path("noticeId") String noticeId);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/notifications/read")
    Observable<BaseInfo<JsonObject>> markNotificationRead(@Field("id") String id);

}
