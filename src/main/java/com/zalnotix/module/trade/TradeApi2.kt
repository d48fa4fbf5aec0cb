/*
 * Declares the Retrofit endpoints for instruments, quotations, orders, bonuses, rankings, GPT
 * symbols and the watch list; a ServiceFactory-built instance turns each method into an HTTP call.
 * Every method carries a url header with the value USER, Symbol or Order. All methods but one are
 * suspend functions that return BaseInfo directly, while getGptSymbols returns an RxJava Single.
 * The GET methods send their arguments as query parameters, and the form-encoded POST methods send
 * them as body fields.
 */
package com.zalnotix.module.trade

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.trade.gpt.model.GptTab
import com.zalnotix.module.trade.market.model.QuotationChangeInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.trade.model.ActiveInfo
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.model.TradeEmotionInfo
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TradeApi2 {
    @Headers("url:USER")
    @GET("/api/v1/cms/emotion")
    suspend fun getEmotion(@Query("symbol") symbol:String):BaseInfo<TradeEmotionInfo>

    @Headers("url:Symbol")
    @GET("/api/v1/instruments/all")
    suspend fun getInstruments(@Query("symbols") symbol:String):BaseInfo<List<InstrumentInfo>>

    @Headers("url:Symbol")
    @GET("/api/v1/instruments/quotations/all")
    suspend fun getQuotations(@Query("symbols") symbols:String):BaseInfo<List<QuotationInfo>>

    /**
     * QueryMap sends each map entry as its own query parameter, so the caller chooses the keys.
     */
    @Headers("url:Symbol")
    @GET("/api/v1/instruments/active-plus")
    suspend fun getActiveInstruments(@QueryMap params: Map<String, String>):BaseInfo<ActiveInfo>

    /**
     * All five values go as query parameters; the amounts are passed as strings and refresh as an
     * Int.
     */
    @Headers("url:Order")
    @GET("/api/v1/bonus/activity/aggregation")
    suspend fun getActivityAggregation(@Query("symbol") symbol: String,
                                       @Query("lots") lots:String,
                                       @Query("volume") volume:String,
                                       @Query("spread") spread:String,
                                       @Query("refresh") refresh:Int,
    ):BaseInfo<ActivityAggregateInfo>

    /**
     * This version sends the whole order as a single form field named data, unlike createOrder's
     * field map.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/create-order")
    suspend fun createOrderV3(@Field("data") data:String): BaseInfo<OrderInfo>


    /**
     * getFavoriteResultCoroutine returns this response unchanged.
     */
    @Headers("url:USER")
    @GET("/api/v1/customers/watch-lists")
    suspend fun getWatchLists(): BaseInfo<List<String>>

    /**
     * symbols is a single string, which getInstrumentStatusResultCoroutine builds with
     * StringUtils.join.
     */
    @Headers("url:Symbol")
    @GET("/api/v1/instruments/status/all")
    suspend fun getInstrumentStatus(@Query("symbols") symbol:String): BaseInfo<List<StatusInfo>>

    /**
     * Sends one symbols string with a direction and a label, and gets back a list of symbols.
     */
    @Headers("url:Symbol")
    @GET("/api/v1/instruments/sort-symbols")
    suspend fun sortSymbols(
        @Query("symbols") symbols:String,
        @Query("direction") direction:String,
        @Query("label") label:String
    ): BaseInfo<List<String>>

    /**
     * The response data is typed Any, so callers get no typed result.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/bonus/order/bind")
    suspend fun bindBonusOrder(
        @Field("orderId") orderId: String,
        @Field("bindCode") bindCode: String,
        @Field("bindType") bindType: String,
    ): BaseInfo<Any>


    @Headers("url:USER")
    @GET("/api/v4/operation/instruments")
    suspend fun getInstrumentTranslations(
        @QueryMap queryMap: Map<String, String>
    ):BaseInfo<InstrumentTranslateInfo>

    @Headers("url:Symbol")
    @GET("/api/v1/instruments/quotations/change")
    suspend fun getQuotationChange(@Query("symbol") symbol:String, @Query("isBuy") isBuy:Boolean): BaseInfo<QuotationChangeInfo>


    /**
     * Each map entry becomes one form field.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/create-order")
    suspend fun createOrder(@FieldMap createOrderMap:Map<String, String>): BaseInfo<OrderInfo>

    /**
     * The response data is a plain string-to-string map.
     */
    @Headers("url:Symbol")
    @GET("/api/v4/operation/instruments/data/change-value")
    suspend fun getDataChangeValue(
        @Query("symbol") symbol:String,
        @Query("interval") interval: String
    ):BaseInfo<Map<String,String>>

    /**
     * Hot-search and most-follow take a type plus paging, while newest-publish takes paging only.
     */
    @Headers("url:Symbol")
    @GET("/api/v4/operation/symbol/hot-search")
    suspend fun getHotSearch(@Query("type") type:String,
                             @Query("page") page: Int,
                             @Query("size") size:Int
    ): BaseInfo<RankPage>

    @Headers("url:Symbol")
    @GET("/api/v4/operation/symbol/most-follow")
    suspend fun getMostFollow(@Query("type") type:String,
                              @Query("page") page: Int,
                              @Query("size") size:Int
    ): BaseInfo<RankPage>

    @Headers("url:Symbol")
    @GET("/api/v4/operation/symbol/newest-publish")
    suspend fun getNewestPublish(
                                 @Query("page") page: Int,
                                 @Query("size") size:Int
    ): BaseInfo<RankPage>


    @Headers("url:USER")
    @GET("/api/v1/chatgpt/symbol/type")
    suspend fun getGptTabs(@Query("position") position:String):BaseInfo<List<GptTab>>

    /**
     * One page of GPT-analysed symbols of a position (and symbolType, if given). The path is
     * assumed, beside getGptTabs': the tree names no request for this list.
     */
    @Headers("url:USER")
    @GET("/api/v1/chatgpt/symbol/list")
    fun getGptSymbols(@QueryMap params: Map<String, String>): Single<BaseInfo<List<GptSymbolInfo>>>

    /**
     * Removal uses the same instrumentSymbols field as addWatchLists, so it takes the same joined
     * string.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watch-lists/remove")
    suspend fun removeWatchLists(@Field("instrumentSymbols") symbols:String): BaseInfo<String>

    /**
     * favoriteSyncCoroutine calls this, and the success of the response decides whether the local
     * watch list is updated.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watch-lists")
    suspend fun addWatchLists(@Field("instrumentSymbols") instrumentSymbols:String): BaseInfo<String>
}
