package api

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.core.model.StrategyModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The information module's strategy list: one page of strategies of a type.
 */
interface EconomicsApiService {
    @GET("/api/v4/operation/strategy/page")
    @Headers("url:USER")
    fun getStrategyList(@Query("type") type: String, @Query("size") size: Int, @Query("page") page: Int): Single<BaseInfo<BasePageInfo<StrategyModel>>>
}
