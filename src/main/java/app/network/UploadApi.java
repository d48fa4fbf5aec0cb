/*
 * Retrofit service for user-side uploads and the KYC form. Three multipart endpoints send files
 * and one form-encoded endpoint sends KYC fields. Each response comes wrapped in BaseInfo as an
 * RxJava Observable or Single.
 */
package app.network;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.models.UploadInfo;
import com.zalnotix.module.core.model.UploadImageInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UploadApi {

    /**
     * The url:USER entry and the three 30000 timeout entries are attached as static headers on
     * each upload call; submitKyc carries only url:USER.
     */
    @Headers({"url:USER", "CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    @Multipart
    @POST("/api/op/resource/v1/file/upload")
    Observable<BaseInfo<List<UploadImageInfo>>> uploadImage(
            @Part MultipartBody.Part img);

    /**
     * type and startDatetime go in the query string, not in the multipart body.
     */
    @Headers({"url:USER", "CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    @Multipart
    @POST("/api/v1/misc/upload")
    Observable<BaseInfo<UploadInfo>> uploadMisc(@Query("type") String type, @Query("startDatetime") String startDatetime, @Part MultipartBody.Part img);

    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v2/customers/verification/kyc")
    Single<BaseInfo<String>> submitKyc(@FieldMap Map<String, Object> map);

    /**
     * The file goes as one part, and each map entry becomes a further named part.
     */
    @Headers({"url:USER", "CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    @Multipart
    @POST("/api/op/resource/v1/stuff/upload")
    Single<BaseInfo<Object>> uploadFileWithParams(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> map);

}
