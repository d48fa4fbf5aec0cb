package api;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Saves the language the user picked (its language type, e.g. "en") on the account. */
public interface LanguageApi {
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/language")
    Observable<BaseInfo<JsonObject>> setLanguage(@Field("language") String language);
}
