package app.api;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The app's upgrade check (AboutActivity asks with scene "setting"). The path is assumed: the tree
 * holds no such request.
 */
public interface UpgradeApi {
    @GET("/api/v1/app/upgrade")
    @Headers("url:USER")
    Observable<BaseInfo<UpgradeInfo>> checkUpgrade(@Query("scene") String scene);
}
