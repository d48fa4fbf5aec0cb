package api

import com.google.gson.JsonObject
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.DormantStatus
import com.zalnotix.module.core.model.OpenRealInfo
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.model.UserInfo
import com.zalnotix.module.user.mine.model.AccountCloseInfo
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The customer's account states (pro verification, closing, dormancy, live profile, trade mode) and
 * the demo balance. Every request carries the header url:USER, like UserInfoApi.
 */
interface ApiService {
    @GET("/api/v1/customers/details/more")
    @Headers("url:USER")
    fun fetchUserInfo(): Observable<BaseInfo<UserInfo>>

    /** The live (REAL_MONEY) account opened for the customer. */
    @GET("/api/v1/customers/profile")
    @Headers("url:USER")
    fun fetchUserProfile(): Single<BaseInfo<OpenRealInfo>>

    @GET("/api/v1/customers/pro/status")
    @Headers("url:USER")
    fun getProVerifyStatus(): Single<BaseInfo<ProVerifyStatus>>

    @GET("/api/v1/customers/close/status")
    @Headers("url:USER")
    fun getAccountCloseStatus(): Single<BaseInfo<AccountCloseInfo>>

    @POST("/api/v1/customers/close/cancel")
    @Headers("url:USER")
    fun cancelAccountClose(): Single<BaseInfo<String>>

    @GET("/api/v1/customers/dormant/status")
    @Headers("url:USER")
    fun getDormantStatus(): Single<BaseInfo<DormantStatus>>

    @GET("/api/v1/customers/exists")
    @Headers("url:USER")
    fun checkAccountExists(@Query("account") account: String): Single<BaseInfo<Boolean>>

    /** Switches the account mode ("DEMO", "REAL_MONEY"); the reply holds the new "mode". */
    @FormUrlEncoded
    @POST("/api/v1/customers/mode")
    @Headers("url:USER")
    fun fetchLoginMode(@Field("mode") mode: String): Observable<BaseInfo<JsonObject>>

    @POST("/api/v1/customers/demo/reset")
    @Headers("url:USER")
    fun resetDemoBalance(): Single<BaseInfo<String>>

    /** Sets the demo account's balance to the amount given. */
    @FormUrlEncoded
    @POST("/api/v1/customers/demo/balance")
    @Headers("url:USER")
    suspend fun requestDemoFunds(@Field("balance") balance: String): BaseInfo<String>

    /**
     * Asks to change the account's email to the address given (the server sends it a code). The
     * path is assumed (no email-change request is in the tree), in the style of the customer requests.
     */
    @FormUrlEncoded
    @POST("/api/v1/customers/email/change")
    @Headers("url:USER")
    suspend fun changeEmail(@Field("email") email: String): BaseInfo<Any>

    /**
     * Submits a Google Pay payment: the amount, the wallet's payment id and the payment channel; the
     * reply's value is the message shown. The path is assumed (no payment-submit request is in the
     * tree), in the style of the deposit requests of funds.api.FundsApi.
     */
    @FormUrlEncoded
    @POST("/api/v1/funds/deposits/googlepay")
    @Headers("url:Order")
    fun submitPayment(
        @Field("amount") amount: String,
        @Field("paymentId") paymentId: String,
        @Field("channel") channel: String
    ): Single<BaseInfo<String>>
}
