package localeapi

import com.zalnotix.module.base.models.BaseInfo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Reports the app's locale (the "locale" request header) for the signed-in customer.
 */
interface LocaleApi {
    @FormUrlEncoded
    @Headers("url:USER")
    @POST("/api/v1/customers/locale")
    fun uploadLocale(@Field("locale") locale: String): Observable<BaseInfo<Any>>
}
