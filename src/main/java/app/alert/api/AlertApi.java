package app.alert.api;

import alert.AlertCondition;
import order.OrderDirection;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.alert.model.MonitorInfo;

import java.util.List;
import java.util.Map;

import lh.l_2;
import lh.u;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every endpoint sends the "url:USER" header. Reads return l_2 and writes return u, each wrapping
 * a BaseInfo body.
 */
public interface AlertApi {

    @Headers("url:USER")
    @GET("/api/v1/customers/alerts-by-symbol")
    l_2<BaseInfo<List<AlertInfo>>> getAlertsBySymbol(@Query("instrumentSymbol") String symbol);

    @Headers("url:USER")
    @GET("/api/v1/customers/alerts")
    l_2<BaseInfo<List<AlertInfo>>> getAlerts();

    /**
     * The reminder id is sent as form field "id", the same field name deleteAlert uses.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watching-reminder/delete")
    u<BaseInfo<String>> deleteWatchingReminder(@Field("id") String alertId);

    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/alerts/delete")
    u<BaseInfo<String>> deleteAlert(@Field("id") String id);

    @Headers("url:USER")
    @GET("/api/v1/customers/watching-reminder/list")
    l_2<BaseInfo<List<MonitorInfo>>> getWatchingReminders();

    /**
     * Here trigger is a plain String, while addAlert takes an AlertCondition, so the two endpoints
     * encode trigger differently.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watching-reminder/add")
    u<BaseInfo<MonitorInfo>> addWatchingReminder(@Field("instrumentSymbol") String instrumentSymbol,
                                                      @Field("type") OrderDirection type,
                                                      @Field("rate") String rate,
                                                      @Field("trigger")String trigger);

    /**
     * Each map entry becomes one form field named by its key. Retrofit rejects null keys or values
     * in a FieldMap.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/watching-reminder/update")
    u<BaseInfo<String>> updateWatchingReminder(@FieldMap Map<String, String> params);

    @Headers("url:USER")
    @GET("/api/v1/customers/watching-reminder/list-by-symbol")
    l_2<BaseInfo<List<MonitorInfo>>> getWatchingRemindersBySymbol(@Query("instrumentSymbol") String symbol);

    /**
     * Non-String fields such as type, trigger and value are sent in their converted string form.
     */
    @Headers("url:USER")
    @FormUrlEncoded
    @POST("/api/v1/customers/alerts/add")
    u<BaseInfo<AlertInfo>> addAlert(@Field("rate") String rate,
                                         @Field("instrumentSymbol") String instrumentSymbol,
                                         @Field("type") OrderDirection type,
                                         @Field("trigger") AlertCondition trigger,
                                         @Field("value") double value);


}
