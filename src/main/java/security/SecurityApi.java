package security;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo;
import com.zalnotix.module.user.setting.security.model.Security2FAStatus;
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface definition for services to operate user's security-related data.
 */
public interface SecurityApi {

    /**
     * The GET reads the 2FA status and the POST below writes it. Both use the same path and differ
     * only by HTTP method.
     */
    @GET("/api/v1/customers/2fa-status")
    @Headers("url:USER")
    Single<BaseInfo<Security2FAStatus>> get2faStatus();

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/2fa-status")
    Single<BaseInfo<Security2FAStatus>> set2faStatus(@FieldMap Map<String, Object> map);

    @GET("/api/v1/customers/devices")
    @Headers("url:USER")
    Single<BaseInfo<List<LoginDevicesInfo>>> getDevices();

    @GET("/api/v1/customers/signin/history")
    @Headers("url:USER")
    Single<BaseInfo<List<LoginDevicesInfo>>> getSigninHistory();

    /**
     * Removes a login device from the user's device list.
     *
     * @param deviceId Unique identifier for the device to be removed.
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/devices/remove")
    Single<BaseInfo<Object>> removeDevice(@Field("deviceId") String deviceId);

    /**
     * Verifies user's password.
     *
     * @param password User's password
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/verification/password")
    Single<BaseInfo<VerifyCodeInfo>> verifyPassword(@Field("password") String password);

    /**
     * Returns Observable rather than Single, as does resetPassword.
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/verify-password-reset-code")
    Observable<BaseInfo<VerifyCodeInfo>> verifyPasswordResetCode(@FieldMap Map<String, String> map);

    /**
     * Resets user's password.
     *
     * @param password New password
     * @param ticket Ticket for the reset
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/reset-password")
    Observable<BaseInfo<String>> resetPassword(
            @Field("password") String password,
            @Field("ticket") String ticket
    );

    /**
     * Changes user's password.
     */
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/change-password")
    Single<BaseInfo<String>> changePassword(@FieldMap Map<String, String> map);


    /**
     * The status value is sent as a query parameter. A null status leaves it off.
     */
    @GET("/api/v2/instruments/mixed-data")
    @Headers("url:USER")
    Single<BaseInfo<Object>> getMixedInstruments(@Query("status") String status);

    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/verification/submit")
    Single<BaseInfo<VerifyCodeInfo>> submitVerification(@FieldMap Map<String, String> params);

}
