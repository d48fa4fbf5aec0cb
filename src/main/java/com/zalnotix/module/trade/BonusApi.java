package com.zalnotix.module.trade;

import io.reactivex.Single;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.MockTradeInfo;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;
import com.zalnotix.module.trade.funds.model.BonusAttendInfo;
import com.zalnotix.module.trade.trade.model.AccountStatusInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Every call carries the "url:Order" header, takes no parameters and yields a single result.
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
}
