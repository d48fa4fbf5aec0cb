/*
 * Retrofit suspend GET for instrument trends, sending symbol and isBuy as query parameters plus
 * the fixed url:Symbol header.
 */
package app.appinfo

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.TrendModel

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TrendApi {
    @Headers("url:Symbol")
    @GET("/api/v1/instruments/trend")
    suspend fun getTrend(
        @Query("symbol") symbols:String,@Query("isBuy") isBuy:Boolean
    ): BaseInfo<List<TrendModel>>
}
