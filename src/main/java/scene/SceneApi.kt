package scene

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.PageRouteInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

/**
 * The start-up scene's server configuration (scene ANDROID_GLOBAL, ANDROID_EU or ANDROID_LITE, and the
 * user's nationality code when known): the native page route table of that scene.
 */
interface SceneApi {
    @GET("/api/v1/misc/scene-config")
    @Headers("url:USER")
    fun getSceneConfig(@QueryMap params: Map<String, String>): Single<BaseInfo<List<PageRouteInfo>>>
}
