package com.zalnotix.module.trade;

import io.reactivex.Single;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.MockTradeInfo;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;
import com.zalnotix.module.trade.coupon.CouponInfo;
import com.zalnotix.module.trade.funds.model.BonusAttendInfo;
import com.zalnotix.module.trade.trade.model.AccountStatusInfo;

import java.util.List;

import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call carries the "url:Order" header and yields a single result.
 */
public interface BonusApi {
    @Headers({
            "url:Order"
    })
    @GET("/api/v1/bonus/mocktrade/info")
    Single<BaseInfo<MockTradeInfo>> getMockTradeInfo();

    @Headers({
            "url:Order"
    })
    @GET("/api/v1/bonus/cash/status")
    Single<BaseInfo<AccountCouponInfo>> getCashStatus();

    @Headers({
            "url:Order"
    })
    @GET("/api/v1/bonus/user-info")
    Single<BaseInfo<AccountStatusInfo>> getUserInfo();

    @Headers({
            "url:Order"
    })
    @GET("/api/v2/activity/bonus/detail")
    Single<BaseInfo<BonusAttendInfo>> getBonusDetail();

    /**
     * The cash coupons usable for an order of symbol in a scene ("TRADE"). The path and query names are assumed:
     * no such request stands elsewhere in the tree; a failed request leaves the coupons unshown.
     */
    @Headers({
            "url:Order"
    })
    @GET("/api/v1/bonus/cash/list")
    Single<BaseInfo<List<CouponInfo>>> getBonusCashList(@Query("symbol") String symbol, @Query("scene") String scene);

    /**
     * Binds a chosen coupon to the order just opened (the bonus order bind of TradeApi2.bindBonusOrder, the
     * coupon as its bind code).
     */
    @Headers({
            "url:Order"
    })
    @FormUrlEncoded
    @POST("/api/v1/bonus/order/bind")
    Single<BaseInfo<JsonObject>> bindCashCoupon(@Field("bindCode") String couponId, @Field("orderId") String orderId);
}
