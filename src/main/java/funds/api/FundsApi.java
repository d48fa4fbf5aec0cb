/*
 * Declares Retrofit endpoints for deposit history, balances, and deposit and withdrawal limits,
 * each wrapped in BaseInfo. The two v1 calls send the header "url:Order"; the v2 limit checks send
 * none.
 */
package funds.api;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.WithdrawLimitInfo;
import com.zalnotix.module.trade.funds.model.DepositHistoryInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface FundsApi {

    /**
     * Single yields one result, unlike the Observable return types of the other three calls.
     */
    @GET("/api/v1/funds/deposits/last-histories")
    @Headers("url:Order")
    Single<BaseInfo<List<DepositHistoryInfo>>> getDepositHistories();

    @GET("/api/v2/funds/withdraw/check")
    Observable<BaseInfo<WithdrawLimitInfo>> getWithdrawLimit();

    @GET("/api/v1/funds/balances")
    @Headers("url:Order")
    Observable<BaseInfo<BalanceInfo>> getBalances();

    @GET("/api/v2/funds/deposits/check")
    Observable<BaseInfo<DepositLimitInfo>> getDepositLimit();
}
