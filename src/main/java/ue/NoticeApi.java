/*
 * Declares the Retrofit calls for announcements: fetching a paged list and marking one
 * announcement read. Both return Observables of BaseInfo.
 */
package ue;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The announcements list (paged, for the user's license) and marking one read, in the style of
 * NotificationApi.
 */
public interface NoticeApi {
    /**
     * A GET with page, size, license and userToken as query parameters. Both calls carry the
     * url:Order header.
     */
    @Headers("url:Order")
    @GET("/api/v1/announcements/page")
    Observable<BaseInfo<BasePageInfo<AnnouncementsInfo>>> getAnnouncements(@Query("page") int page,
                                                                            @Query("size") int size,
                                                                            @Query("license") String license,
                                                                            @Query("userToken") String userToken);

    /**
     * A form-encoded POST whose only field is id.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/announcements/read")
    Observable<BaseInfo<String>> markAsRead(@Field("id") String id);
}
