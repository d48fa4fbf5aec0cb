/*
 * Declares the Retrofit calls for orders and positions, each sent with the "url:Order" header.
 * Most write operations come in pairs. The v3 form posts the whole request as one JSON string in
 * the "data" field, and an older v1 or v2 form posts the same request as separate form fields
 * taken from a map. The page and id lookups return Observable, and the paired writes return
 * Single.
 */
package com.zalnotix.module.trade;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.trade.trade.model.ClosePositionResultInfo;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateResult;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.model.OrderUpdateResult;
import com.zalnotix.module.trade.trade.model.QuickCloseResult;

import order.OrderDirection;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {
    /**
     * Each map entry becomes a query parameter, its value turned into text by Retrofit's string
     * conversion. Retrofit rejects a null value in the map when the call is made.
     */
    @Headers({
            "url:Order"
    })
    @GET("/api/v1/orders/page")
    Observable<BaseInfo<BasePageInfo<OrderInfo>>> getOrderPage(
            @QueryMap Map<String, Object> params
    );

    /**
     * Uses the same page path as getOrderPage with only a status filter; a null status sends no
     * parameter.
     */
    @Headers("url:Order")
    @GET("/api/v1/orders/page")
    Observable<BaseInfo<BasePageInfo<OrderInfo>>> getOrderPageByStatus(
            @Query("status") String status
    );

    /**
     * The caller serializes the request to JSON first. A null string leaves out the data field.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/cancel-order")
    Single<BaseInfo<com.google.gson.JsonObject>> cancelOrder(@Field("data") String requestJson);

    /**
     * Retrofit refuses a null key or value in a field map, so every entry must be set before
     * calling.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/cancel-order")
    Single<BaseInfo<com.google.gson.JsonObject>> cancelOrderByFields(@FieldMap Map<String, String> fields);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/update-order")
    Single<BaseInfo<OrderUpdateResult>> updateOrderV3(@Field("data") String requestJson);

    /**
     * The v2 counterpart of updateOrderV3, which takes the same request as separate form fields.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v2/orders/update-order")
    Single<BaseInfo<OrderUpdateResult>> updateOrderV2(@FieldMap Map<String, String> fields);

    /**
     * The v3 position update; like the other v3 calls, it sends its JSON in the single data field.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/update-position")
    Single<BaseInfo<OrderUpdateResult>> updatePositionV3(@Field("data") String requestJson);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v2/orders/update-position")
    Single<BaseInfo<OrderUpdateResult>> updatePositionV2(@FieldMap Map<String, String> fields);

    /**
     * The v3 close of one position. Its field-map twin is closePositionByFields on the v1 path.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/close-position")
    Single<BaseInfo<ClosePositionResultInfo>> closePosition(@Field("data") String requestJson);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/close-position")
    Single<BaseInfo<ClosePositionResultInfo>> closePositionByFields(@FieldMap Map<String, String> fields);

    /**
     * Closes several positions in one request and returns a single QuickCloseResult for the batch.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/close-position-batch")
    Single<BaseInfo<QuickCloseResult>> closePositionBatch(@Field("data") String requestJson);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/close-position-batch")
    Single<BaseInfo<QuickCloseResult>> closePositionBatchByFields(@FieldMap Map<String, String> fields);

    /**
     * The batch reply is a list of OrderBatchUpdateResult rather than a single object.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v3/orders/update-sp-batch")
    Single<BaseInfo<List<OrderBatchUpdateResult>>> updateSpBatchV3(@Field("data") String requestJson);

    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/update-sp-batch")
    Single<BaseInfo<List<OrderBatchUpdateResult>>> updateSpBatchByFields(@FieldMap Map<String, String> fields);

    /**
     * All ids travel in one orderIds query value, so the caller joins them into a single string.
     */
    @Headers("url:Order")
    @GET("/api/v1/orders/all")
    Observable<BaseInfo<List<OrderInfo>>> getOrdersByIds(@Query("orderIds") String orderIds);

    /**
     * The int value is sent as decimal text next to orderId, and the reply body is a plain string.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/update-cancel-sl-tp")
    Observable<BaseInfo<String>> cancelStopLossTakeProfit(@Field("orderId") String orderId, @Field("value") int value);

    /**
     * Opens an order with its fields as separate form fields (the v1 twin of TradeApi2.createOrderV3; the same
     * field names as CreateOrderCoroutine's). A null field (no pending price, take profit, stop loss or trailing
     * stop) is not sent.
     */
    @Headers("url:Order")
    @FormUrlEncoded
    @POST("/api/v1/orders/create-order")
    Single<BaseInfo<OrderInfo>> createOrder(@Field("marketPrice") String marketPrice,
                                            @Field("instrumentSymbol") String symbol,
                                            @Field("type") OrderDirection type,
                                            @Field("quantity") String quantity,
                                            @Field("orderPrice") String orderPrice,
                                            @Field("orderPriceType") String orderPriceType,
                                            @Field("takeProfitPrice") String takeProfitPrice,
                                            @Field("stopLossPrice") String stopLossPrice,
                                            @Field("trailingStopLossPips") String trailingStopLossPips,
                                            @Field("leverage") String leverage);
}
