/*
 * Declares the Retrofit endpoints for two kinds of customer records: price alerts (AlertInfo) and
 * watching reminders (MonitorInfo). Each kind has calls to list all, list by symbol, add and
 * delete, and reminders also have an update that takes an open field map. Add calls send form
 * fields and return the created record, while deletes and the update return a String body.
 */
package app.alert.api;

import app.alertparams.AlertCondition;
import order.OrderDirection;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;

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
 * Every endpoint sends the "url:USER" header. Reads return Observable and writes return Single, each wrapping
 * a BaseInfo body.
 */
public interface AlertApi {

    /**
     * Retrofit leaves out the instrumentSymbol query parameter when symbol is null, so the request
     * then goes out without it.
     */
    @Headers("url:USER")
    @GET("/api/v1/customers/alerts-by-symbol")
    Observable<BaseInfo<List<AlertInfo>>> getAlertsBySymbol(@Query("instrumentSymbol") String symbol);

    @Headers("url:USER")
    @GET("/api/v1/customers/alerts")
    Observable<BaseInfo<List<AlertInfo>>> getAlerts();

    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watching-reminder/delete")
    Single<BaseInfo<String>> deleteWatchingReminder(@Field("id") String alertId);

    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/alerts/delete")
    Single<BaseInfo<String>> deleteAlert(@Field("id") String id);

    @Headers("url:USER")
    @GET("/api/v1/customers/watching-reminder/list")
    Observable<BaseInfo<List<MonitorInfo>>> getWatchingReminders();

    /**
     * Retrofit turns the OrderDirection into form text through its string conversion, by default
     * toString(). Here trigger is sent as plain text, while addAlert sends an AlertCondition.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watching-reminder/add")
    Single<BaseInfo<MonitorInfo>> addWatchingReminder(@Field("instrumentSymbol") String instrumentSymbol,
                                                      @Field("type") OrderDirection type,
                                                      @Field("rate") String rate,
                                                      @Field("trigger")String trigger);

    /**
     * Each map entry becomes one form field. Retrofit throws on a null map, key or value, so
     * callers must leave absent fields out of the map instead of mapping them to null.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watching-reminder/update")
    Single<BaseInfo<String>> updateWatchingReminder(@FieldMap Map<String, String> params);

    @Headers("url:USER")
    @GET("/api/v1/customers/watching-reminder/list-by-symbol")
    Observable<BaseInfo<List<MonitorInfo>>> getWatchingRemindersBySymbol(@Query("instrumentSymbol") String symbol);

    /**
     * By default value is written with Double.toString. For example, 1.25 goes as "1.25", but
     * 0.0001 goes as "1.0E-4".
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/alerts/add")
    Single<BaseInfo<AlertInfo>> addAlert(@Field("rate") String rate,
                                         @Field("instrumentSymbol") String instrumentSymbol,
                                         @Field("type") OrderDirection type,
                                         @Field("trigger") AlertCondition trigger,
                                         @Field("value") double value);


}
