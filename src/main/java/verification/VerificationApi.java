/*
 * Retrofit interface for user verification calls. Each one is a form-encoded POST carrying the
 * header url:USER. submitVerification sends any field map and returns a Single. autoVerify sends
 * phone, code and type fields, and activateEmail sends an email field; both return Observables.
 */
package verification;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.user.setting.security.model.VerifyCodeInfo;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VerificationApi {

    @FormUrlEncoded
    @Headers({"url:USER"})
    @POST("/api/v1/customers/verification/submit")
    Single<BaseInfo<VerifyCodeInfo>> submitVerification(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers({"url:USER"})
    @POST("/api/v1/customers/verification/auto")
    Observable<BaseInfo<JsonObject>> autoVerify(
            @Field("countryCallingCode") String countryCallingCode,
            @Field("phoneNumber") String phoneNumber,
            @Field("code") String code,
            @Field("type") String type);

    @FormUrlEncoded
    @Headers({"url:USER"})
    @POST("/api/v1/customers/email/activate")
    Observable<BaseInfo<JsonObject>> activateEmail(
            @Field("email") String email);
}
