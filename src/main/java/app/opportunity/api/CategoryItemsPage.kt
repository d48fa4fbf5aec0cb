package app.opportunity.api

import com.zalnotix.app.opportunity.model.StrategyPage
import com.zalnotix.app.opportunity.model.TecIndicatorPage
import com.zalnotix.module.base.models.BaseInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 策略列表 / 技术指标的数据接口。
 */
interface CategoryItemsPage {

    /**
     * 获取技术指标分页数据。
     *
     * @param watchList 自选列表
     * @param direction 方向
     * @param type 类型
     * @param page 页码
     * @param size 每页条数
     */
    @Headers(value = ["url:Symbol"])
    @FormUrlEncoded
    @POST("/api/v4/operation/tech-indicator/page/list")
    suspend fun getTecIndicatorPage(
        @Field("watchList") watchList: String,
        @Field("direction") direction: String,
        @Field("type") type: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): BaseInfo<TecIndicatorPage>

    /**
     * 获取策略列表分页数据。
     *
     * @param watchList 自选列表
     * @param type 策略类型
     * @param page 页码
     * @param size 每页条数
     */
    @Headers(value = ["url:Symbol"])
    @FormUrlEncoded
    @POST("/api/v4/operation/strategy/page/list")
    suspend fun getStrategyPage(
        @Field("watchList") watchList: String,
        @Field("type") type: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): BaseInfo<StrategyPage>

    /**
     * 获取技术指标聚合数据。
     *
     * @param watchList 自选列表
     */
    @Headers(value = ["url:Symbol"])
    @FormUrlEncoded
    @POST("/api/v4/operation/tech-indicator/agg-data/list")
    suspend fun getTecIndicatorAggData(
        @Field("watchList") watchList: String
    ): BaseInfo<TecIndicatorPage>

    /**
     * 获取策略聚合数据。
     *
     * @param watchList 自选列表
     */
    @Headers(value = ["url:Symbol"])
    @FormUrlEncoded
    @POST("/api/v4/operation/strategy/agg-data/list")
    suspend fun getStrategyAggData(
        @Field("watchList") watchList: String
    ): BaseInfo<StrategyPage>
}
