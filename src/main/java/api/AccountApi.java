package api;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.model.ToggleInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The account's operation entries, toggles and newcomer activity. Every request
 * carries the header url:USER.
 */
public interface AccountApi {
    @GET("/api/v3/operation/entry")
    @Headers("url:USER")
    Observable<BaseInfo<OperationEntryInfo>> getOperationEntry(@Query("scene") String scene);

    @GET("/api/v3/operation/toggle")
    @Headers("url:USER")
    Observable<BaseInfo<ToggleInfo>> getToggle();

    @GET("/api/v3/operation/newcomer-activity")
    @Headers("url:USER")
    Single<BaseInfo<NewComerInfo>> getNewComerActivity();
}
