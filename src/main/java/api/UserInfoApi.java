package api;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.QRCodeInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.login.model.LoginResultInfo;
import com.zalnotix.module.user.login.model.ThirdInfo;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The signed-in customer: sign-in, registration, codes and the customer details. Every request carries
 * the header url:USER.
 */
public interface UserInfoApi {
    /**
     * The customer details read at start-up to check the stored session.
     */
    @GET("/api/v1/customers/details/more")
    @Headers("url:USER")
    Single<BaseInfo<UserInfo>> getUserInfo();

    @GET("/api/v1/customers/details")
    @Headers("url:USER")
    Single<BaseInfo<JsonObject>> fetchInfo();

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/signin")
    Observable<BaseInfo<LoginResultInfo>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/signin/code")
    Observable<BaseInfo<LoginResultInfo>> submitLogin(@FieldMap Map<String, Object> map);

    /**
     * Sign-in with a third-party (OAuth) token.
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/signin/oauth")
    Observable<BaseInfo<ThirdInfo>> fetchAccountInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/signin/2fa")
    Observable<BaseInfo<JsonObject>> verify2Fa(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/register")
    Observable<BaseInfo<LoginResultInfo>> register(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/sms-code")
    Single<BaseInfo<JsonObject>> sendSmsCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/whatsapp-code")
    Single<BaseInfo<JsonObject>> sendWhatsApp(@FieldMap Map<String, String> map);

    @POST("/api/v1/customers/signout")
    @Headers("url:USER")
    Single<BaseInfo<Object>> logout();

    /**
     * QR sign-in of another device (ScanQrActivity, ConfirmQrLoginActivity): the scanned code is
     * applied for (the answer carries the code's key and expiry), then confirmed. Both paths are
     * assumed: the tree holds no such request.
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/signin/qrcode/scan")
    Single<BaseInfo<QRCodeInfo>> applyQrCode(@Field("qrCode") String qrCode, @Field("time") long time);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/signin/qrcode/confirm")
    Single<BaseInfo<Object>> confirmQrCode(@Field("qrCode") String qrCode, @Field("time") long time);
}
