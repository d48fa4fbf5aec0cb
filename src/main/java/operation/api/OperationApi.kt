package operation.api

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.core.model.CountryRecommendInfo
import com.zalnotix.module.core.model.ForYouInfo
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.core.model.GptSymbolTranslate
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.core.model.OneDollarRecommendInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationThemeInfo
import com.zalnotix.module.core.model.QuestionnaireInfo
import com.zalnotix.module.core.popup.model.NewUserActivityInfo
import io.reactivex.Observable
import io.reactivex.Single
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every endpoint here sends the header url:USER. Keep it on new methods so they are sent the same
 * way as the rest.
 */
interface OperationApi {

    /**
     * 个股推荐
     */
    @GET("/api/v4/operation/instruments/recommend/one-dollar")
    @Headers("url:USER")
    suspend fun fetchOneDollarRecommends(@QueryMap queryMap: Map<String, String>): BaseInfo<BasePageInfo<OneDollarRecommendInfo>>


    /**
     * 国家、地区信息
     */
    @GET("/api/v4/operation/instruments/recommend/country")
    @Headers("url:USER")
    suspend fun fetchCountryRecommends(@QueryMap queryMap: Map<String, String>): BaseInfo<CountryRecommendInfo>

    /**
     * 获取 for you 板块个股数据
     */
    @GET("/api/v4/operation/recommand/page")
    @Headers("url:USER")
    suspend fun fetchForYouRecommends(@QueryMap queryMap: Map<String, String>): BaseInfo<BasePageInfo<ForYouInfo>>

    /**
     * 获取入金指引步骤
     */
    @GET("/api/v4/operation/instruments/data/deposit-guide")
    @Headers("url:USER")
    suspend fun fetchDepositGuide(): BaseInfo<DepositGuideInfo>

    /**
     * This is the only v3 endpoint in this interface. It returns a plain list rather than a page
     * of results.
     */
    @GET("/api/v3/operation/impression")
    @Headers("url:USER")
    suspend fun fetchOperationImpressions(@QueryMap queryMap: Map<String, String>): BaseInfo<List<OperationImpressionInfo>>

    /**
     * 获取素材效果配置内容
     */
    @Headers("url:USER")
    @POST("/api/v4/operation/material/effect-configs/get-content")
    suspend fun fetchMaterialEffectConfigs(@Body jsonBody: RequestBody): BaseInfo<MaterialResponseInfo>


    /**
     * The same endpoint as fetchMaterialEffectConfigs, for Rx callers.
     */
    @Headers("url:USER")
    @POST("/api/v4/operation/material/effect-configs/get-content")
    fun postMaterial(@Body jsonBody: RequestBody): Single<BaseInfo<MaterialResponseInfo>>

    /**
     * 调查问卷详情
     */
    @GET("/api/v4/operation/questionnaire")
    @Headers("url:USER")
    fun getQuestionnaire(@Query("voteId") voteId: String): Single<BaseInfo<QuestionnaireInfo>>

    /**
     * 提交调查问卷答案 (the QuestionAnswerInfo JSON). The path is assumed: the tree has no submit
     * request; it posts to the questionnaire resource getQuestionnaire reads.
     */
    @POST("/api/v4/operation/questionnaire")
    @Headers("url:USER")
    fun submitQuestionnaireAnswer(@Body jsonBody: RequestBody): Single<BaseInfo<Any>>

    /**
     * 新用户活动弹窗
     */
    @GET("/api/v4/operation/new-user-activity")
    @Headers("url:USER")
    fun getNewUserActivity(@Query("activityName") activityName: String): Single<BaseInfo<List<NewUserActivityInfo.PopupConfig>>>

    /**
     * The operation theme of a scene (ONBOARDING: the start-up theme and its impressions).
     */
    @GET("/api/v4/operation/theme")
    @Headers("url:USER")
    fun getOperationTheme(@QueryMap queryMap: Map<String, String>): Single<BaseInfo<OperationThemeInfo>>

    /**
     * The GPT summary of one instrument (params: AccountRepository.paramsFor plus "symbol"). The path
     * is assumed, beside TradeApi2's /api/v1/chatgpt/symbol/list: the tree names no request for it.
     */
    @Headers("url:USER")
    @GET("/api/v1/chatgpt/symbol")
    fun fetchGptSymbol(@QueryMap params: Map<String, String>): Observable<BaseInfo<GptSymbolInfo?>>

    /**
     * The notices of one instrument, newest first (params: AccountRepository.paramsFor plus
     * "symbol"). The path is assumed, beside the other operation/instruments requests: the tree
     * names no request for it.
     */
    @Headers("url:USER")
    @GET("/api/v4/operation/instruments/notices")
    fun fetchNotices(@QueryMap params: Map<String, String>): Observable<BaseInfo<List<InstrumentNoticeInfo>>>

    /**
     * A GPT summary in the app's language (GptResultDialog's translate toggle: the summary's id and
     * the request locale). The path is assumed, beside fetchGptSymbol: the tree names no request for
     * it.
     */
    @Headers("url:USER")
    @GET("/api/v1/chatgpt/symbol/translate")
    fun getSymbolTranslation(@Query("id") infoId: String, @Query("locale") locale: String?): Single<BaseInfo<GptSymbolTranslate>>
}
