/*
 * Declares the Retrofit calls for instrument market data, the user's watch list, account and
 * agreement status, and CMS and strategy lookups. Each call carries a "url:" header whose value is
 * Symbol, Order or USER. That value does not always match the path: getAutoCloseAgreement, on a
 * customers path, sends Symbol, and autoCloseAgreement sends Order. The agreement calls, the trend
 * lookup and the translations return Single, and the rest return Observable. Lists of symbols are
 * passed as one string per parameter.
 */
package com.zalnotix.module.trade;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.InstrumentTypeInfo;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.model.info.StrategyDetailsInfo;
import com.zalnotix.module.core.popup.model.PopupConfigInfo;
import com.zalnotix.module.trade.agreement.model.AccountCheckInfo;
import com.zalnotix.module.trade.agreement.model.AgreementDetailInfo;
import com.zalnotix.module.trade.agreement.model.BossAgreement;
import com.zalnotix.module.trade.market.model.ChartBaseInfo;
import com.zalnotix.module.trade.market.model.KLineInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo;
import com.zalnotix.module.trade.trade.model.MixOrder;
import com.zalnotix.module.trade.trade.model.StatusInfo;
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo;
import com.zalnotix.module.trade.trade.model.TradeSortMixModel;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Map;

import chart.ChartEvent;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TradeApi {
    /**
     * symbols is one query value holding every requested symbol; a null value leaves out the
     * parameter.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/all")
    Observable<BaseInfo<List<InstrumentInfo>>> getInstruments(@Query("symbols") String symbols);

    /**
     * Takes the same single symbols string as getInstruments and returns one status entry type per
     * instrument list.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/status/all")
    Observable<BaseInfo<List<StatusInfo>>> getInstrumentStatuses(@Query("symbols") String symbols);

    /**
     * interval is turned into text by Retrofit's string conversion, which by default calls
     * toString on the ChartEvent. size and isBuy go out as decimal text and as true or false.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/klines")
    Observable<BaseInfo<ChartBaseInfo>> getKLines(@Query("symbol") String symbol,
                                              @Query("interval") ChartEvent interval,
                                              @Query("datetime") String datetime,
                                              @Query("size") int size,
                                              @Query("isBuy") boolean isBuy);

    /**
     * Quotations for many instruments come from one comma-style symbols value, like
     * getInstruments.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/quotations/all")
    Observable<BaseInfo<List<QuotationInfo>>> getQuotations(
            @Query("symbols") String symbols);

    /**
     * Sends the Order header even though the path sits under instruments.
     */
    @Headers({
            "url:Order"
    })
    @GET("/api/v2/instruments/mixed-data")
    Observable<BaseInfo<MixOrder>> getMixedOrderData(@Query("status") String status);

    /**
     * level is typed Object, so any value is sent in its toString form and a null leaves the
     * parameter out. The page items stay as raw JSON objects.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/volatility/page-indicator")
    Observable<BaseInfo<BasePageInfo<com.google.gson.JsonObject>>> getVolatilityPageIndicator(@Query("code") String instrumentCode,
                                                                                  @Query("level") Object level,
                                                                                  @Query("isBuy") boolean isBuy);

    /**
     * Takes one symbol per call and returns a Single, unlike the other instrument reads.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/trend")
    Single<BaseInfo<List<TrendModel>>> getInstrumentTrend(@Query("symbol") String symbol);

    /**
     * Returns the stored watch list as plain symbol strings.
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v1/customers/watch-lists")
    Observable<BaseInfo<List<String>>> getWatchLists();

    @FormUrlEncoded
    @Headers({
            "url:USER"
    })
    @POST("/api/v1/customers/watch-lists")
    Observable<BaseInfo<String>> addWatchLists(@Field(value = "instrumentSymbols") String symbols);

    /**
     * Posts the same single instrumentSymbols field as addWatchLists, to the replace path.
     */
    @FormUrlEncoded
    @Headers({
            "url:USER"
    })
    @POST("/api/v1/customers/watch-lists/replace")
    Observable<BaseInfo<String>> replaceWatchLists(@Field(value = "instrumentSymbols") String symbols);

    /**
     * Posts the same single instrumentSymbols field, to the remove path.
     */
    @FormUrlEncoded
    @Headers({
            "url:USER"
    })
    @POST("/api/v1/customers/watch-lists/remove")
    Observable<BaseInfo<String>> removeWatchLists(@Field(value = "instrumentSymbols") String symbols);

    /**
     * code and period are sent as given, and isBuy as true or false.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v1/instruments/timeline")
    Observable<BaseInfo<List<KLineInfo>>> getKLineTimeline(@Query("code") String code,
                                                       @Query("period") String period,
                                                       @Query("isBuy") boolean isBuy);

    /**
     * Takes no parameters.
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v1/customers/status")
    Observable<BaseInfo<AccountCheckInfo>> getAccountCheckStatus();

    /**
     * Each map entry becomes a query parameter, and Retrofit rejects a null value in the map.
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v3/cms/agreement")
    Single<BaseInfo<AgreementDetailInfo>> getAgreementDetail(@QueryMap Map<String, Object> param);

    /**
     * Reads under the Symbol header although the path is under customers.
     */
    @Headers({
            "url:Symbol"
    })
    @GET("/api/v2/customers/get-auto-close-agreement")
    Single<BaseInfo<List<Object>>> getAutoCloseAgreement();

    /**
     * A POST without form encoding or parameters, so the request sends no fields.
     */
    @Headers({
            "url:Order"
    })
    @POST("/api/v2/customers/agreement-auto-close")
    Single<BaseInfo<String>> autoCloseAgreement();


    /**
     * The whole agreement payload travels as one data string.
     */
    @Headers({
            "url:USER"
    })
    @FormUrlEncoded
    @POST("/api/v2/customers/agreement")
    Single<BaseInfo<Object>> signAgreement(@Field("data") String data);

    /**
     * 获取合作协议
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v2/customers/agreement")
    Single<BaseInfo<BossAgreement>> getBossAgreement();

    /**
     * 获取弹窗数据
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v3/cms/getDispText")
    Observable<BaseInfo<List<PopupConfigInfo>>> getPopupConfig(@QueryMap Map<String, String> params);

    /**
     * Any of the three values left null is left out of the query string.
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v3/cms/mixed-data")
    Observable<BaseInfo<TradeSortMixModel>> getSortMixData(@Query("nationalityCode") String nationalityCode, @Query("license") String license, @Query("account") String account);

    /**
     * 获取策略期
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v4/operation/strategy/period")
    Observable<BaseInfo<StrategyPeriodInfo>> getStrategyPeriod(@Query("symbol") String symbol);

    /**
     * 策略详情
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v4/operation/strategy/detail")
    Observable<BaseInfo<StrategyDetailsInfo>> getStrategyDetail(@Query("id") long id);

    /**
     * 获取系统交易类型
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v4/operation/instrument-types")
    Observable<BaseInfo<InstrumentTypeInfo>> getInstrumentTypes(@QueryMap Map<String, String> map);

    /**
     * 获取多语言字段映射
     */
    @Headers({
            "url:USER"
    })
    @GET("/api/v4/operation/instruments")
    Single<BaseInfo<InstrumentTranslateInfo>> getInstrumentTranslations(@QueryMap Map<String, String> params);
}
