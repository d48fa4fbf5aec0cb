package stats

import com.zalnotix.module.base.models.BaseInfo
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * App statistics: the splash reports each launch as the "launch" event.
 */
interface StatsApi {
    @FormUrlEncoded
    @POST("/api/v3/cms/event")
    @Headers("url:USER")
    fun report(@Field("event") event: String): Single<BaseInfo<Any>>
}
