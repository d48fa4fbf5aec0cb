/*
 * Retrofit service declaration whose methods each return an RxJava Observable or Single, mostly
 * wrapping the parsed payload in BaseInfo. It covers misc configs, countries, language texts,
 * promotion deeplinks, marketing data upload, app links, unread reply counts and URL
 * customization. Every method sends the header "url:USER" with its request.
 */
package api;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.models.ConfigTextsInfo;
import com.zalnotix.module.core.config.model.AppLinkInfo;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.QRCodeInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppApi {
    /**
     * Same path and query as getMiscConfigs, but the body is returned unparsed so callers can read
     * it themselves.
     */
    @GET("/api/v1/misc/configs")
    @Headers("url:USER")
    Observable<ResponseBody> getMiscConfigsBody(@Query("type") String type);

    @GET("/api/v1/misc/configs")
    @Headers("url:USER")
    Observable<BaseInfo<List<LiveCountryInfo>>> getMiscConfigs(@Query("type") String type);

    @GET("/api/v3/cms/countries")
    @Headers("url:USER")
    Observable<BaseInfo<List<RealCountryInfo>>> getCountries();

    @GET("/api/v3/cms/language/update")
    @Headers("url:USER")
    Single<BaseInfo<ConfigTextsInfo>> updateLanguage(@Query("version") String version);

    @GET("/api/v1/growth/promotion/deeplink")
    @Headers("url:USER")
    Single<BaseInfo<AppLinkInfo>> getPromotionDeeplink(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST; each map entry becomes one form field.
     */
    @POST("/api/v1/app/device/marketing-data")
    @Headers("url:USER")
    @FormUrlEncoded
    Single<BaseInfo<String>> postMarketingData(@FieldMap Map<String, String> params);

    @GET("/api/v3/cms/applink")
    @Headers("url:USER")
    Single<BaseInfo<AppLinkInfo>> getAppLink(@Query("code") String code);

    @GET("/chat/http/reply/not-read-num")
    @Headers("url:USER")
    Observable<BaseInfo<Integer>> getUnreadReplyNum(@QueryMap HashMap<String, String> params);

    /**
     * An absolute URL is used as given by Retrofit rather than being resolved against the base
     * URL.
     */
    @POST("https://links.example/customize/url")
    @Headers("url:USER")
    @FormUrlEncoded
    Single<BaseInfo<QRCodeInfo>> postCustomizeUrl(@Field("symbol") String symbol, @Field("page") String page, @Field("source") String source);
}
