/*
 * Retrofit declarations of news and economic-calendar HTTP endpoints, each returning an RxJava
 * Single that emits one BaseInfo-wrapped response or an error. Every method sends the header
 * url:USER. Methods taking a QueryMap send every map entry as a query parameter, so callers choose
 * the keys, while getEconomicsPage and getAiSummary name each parameter.
 */
package app.news.api;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.EconomicsPage;
import com.zalnotix.module.information.news.model.AiSummaryInfo;
import com.zalnotix.module.information.news.model.NewCategoryInfo;
import com.zalnotix.module.information.news.model.NewInfo;
import com.zalnotix.module.information.news.model.NewInfo2;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Named String query arguments passed as null are left out of the request, so getEconomicsPage
 * always sends size, page and sort but may omit the date range or type.
 */
public interface NewsApi {

    /**
     * 获取新闻列表分类
     */
    @Headers("url:USER")
    @GET("/api/v3/cms/news/topic-all")
    Single<BaseInfo<List<NewCategoryInfo>>> getNewsTopics();

    /**
     * @param params 请求参数
     */
    @Headers("url:USER")
    @GET("/api/v3/cms/news/page")
    Single<BaseInfo<List<NewInfo>>> getNewsPage(@QueryMap Map<String, Object> params);

    /**
     * @param params 请求参数
     */
    @Headers("url:USER")
    @GET("/api/v4/operation/news/page")
    Single<BaseInfo<BasePageInfo<NewInfo2>>> getNewsPageInfo(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and emits the calendar feature data.
     */
    @Headers("url:USER")
    @GET("/api/v3/cms/calendar/feature")
    Single<BaseInfo<EconomicsFeatureInfo>> getEconomicsFeature();

    /**
     * 数据日历系列接口
     * V3
     * @param params 请求参数
     */
    @Headers("url:USER")
    @GET("/api/v3/cms/calendar/page/country")
    Single<BaseInfo<List<EconomicsInfo>>> getCountryCalendar(@QueryMap Map<String, Object> params);

    /**
     * 数据日历系列接口
     * V4
     */
    @Headers("url:USER")
    @GET("/api/v4/operation/calendar/page")
    Single<BaseInfo<EconomicsPage>> getEconomicsPage(@Query("size") int size,
                                                @Query("page") int page,
                                                @Query("startDatetime") String startDate,
                                                @Query("endDatetime") String endDate,
                                                @Query("type") String type,
                                                @Query("sort") int emportance);



    /**
     * Same map-based request and list result as getNewsPage, against the SEO news page path.
     */
    @Headers("url:USER")
    @GET("/api/v3/cms/news/seo/page")
    Single<BaseInfo<List<NewInfo>>> getSeoNews(@QueryMap Map<String,Object> params);

    /**
     * 查询AI摘要
     */
    @Headers("url:USER")
    @GET("/api/v4/operation/news/ai-summary")
    Single<BaseInfo<AiSummaryInfo>> getAiSummary(@Query("symbol") String symbol);
}
