package repository

import api.AccountApi
import api.AppApi
import api.UserInfoApi
import app.channel.CountryConfigManager
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.models.BaseInfo
import app.util.KeyValueStore
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.NewComerInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.ToggleInfo
import com.zalnotix.module.core.model.UserInfo
import com.zalnotix.module.core.source.CoreRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import network.ServiceFactory

/**
 * The signed-in account's data: operation content per scene, the toggles, the member info and the
 * install attribution.
 */
object AccountRepository {

    /**
     * The request parameters of an operation position: the position and the user's license and
     * nationality. Callers add their own entries to the returned map.
     */
    @JvmStatic
    fun paramsFor(showPosition: String): HashMap<String, String> {
        val user = UserManager.getInstance()
        return hashMapOf(
            "showPosition" to showPosition,
            "license" to user.getFinancialLicense(),
            "nationalityCode" to user.getUserInfo().nationalityCode
        )
    }

    /** The operation content (popups, banners, ...) of a scene, as CoreRepository assembles it. */
    @JvmStatic
    fun getOperationInfo(scene: String, extra: Map<String, String>?): Observable<BaseInfo<OperationInfo>> =
        Observable.fromCallable { runBlocking { CoreRepository().loadOperationImpression(scene, extra) } }
            .subscribeOn(Schedulers.io())

    /**
     * The operation item of an instrument's page (show position INSTRUMENT_DETAIL with the symbol):
     * the first text or image banner, handed to [callback] on the main thread; null when there is
     * none or the request fails.
     */
    @JvmStatic
    fun getOperationImpression(symbol: String, callback: CallBack<*>) {
        @Suppress("UNCHECKED_CAST")
        val target = callback as CallBack<OperationImpressionInfo?>
        getOperationInfo("INSTRUMENT_DETAIL", mapOf("symbol" to symbol))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info -> target.complete(if (info.isSuccessful) info.value?.textAndImageBanners?.firstOrNull() else null) },
                { target.complete(null) })
    }

    /** The operation entries of a scene, answered on the main thread: the callers hand them to their views. */
    @JvmStatic
    fun fetchOperationEntry(scene: String): Observable<BaseInfo<OperationEntryInfo>> =
        ServiceFactory.INSTANCE.create(AccountApi::class.java).getOperationEntry(scene)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The toggles; a successful answer is kept in CountryConfigManager as read, then handed to the
     * caller on the main thread.
     */
    @JvmStatic
    fun fetchToggle(): Observable<BaseInfo<ToggleInfo>> =
        ServiceFactory.INSTANCE.create(AccountApi::class.java).getToggle()
            .subscribeOn(Schedulers.io())
            .doOnNext { info ->
                val toggle = info.value
                if (info.isSuccessful && toggle != null) {
                    toggle.hasInit = true
                    CountryConfigManager.getInstance().toggleInfo = toggle
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun fetchNewComerActivity(): Single<BaseInfo<NewComerInfo>> =
        ServiceFactory.INSTANCE.create(AccountApi::class.java).getNewComerActivity()
            .subscribeOn(Schedulers.io())

    /** The member (customer) info; a successful answer is kept as the signed-in user, its account mode as loginType. */
    @JvmStatic
    fun loadMemberInfo(): Single<BaseInfo<UserInfo>> =
        ServiceFactory.INSTANCE.create(UserInfoApi::class.java).getUserInfo()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { info ->
                val user = info.value
                if (info.isSuccessful && user != null) {
                    user.bindUserType()
                    UserManager.getInstance().saveUserInfo(user)
                }
            }

    /** Loads the member info after a sign-in; the result only updates the stored user. */
    @JvmStatic
    fun updateAccountInfo() {
        loadMemberInfo().subscribe({ }, { })
    }

    /** Keeps the install's attribution campaign (AdjustTrackingInfo.campaign) in the store. */
    @JvmStatic
    fun saveCampaign(campaign: String?) {
        KeyValueStore.putString("campaign", campaign)
    }

    /** Sends the install attribution (Facebook login id and install referrer). */
    @JvmStatic
    fun saveMarketData(fbLoginId: String?, referrer: String?) {
        val params = HashMap<String, String>()
        params["fbLoginId"] = fbLoginId ?: ""
        params["referrer"] = referrer ?: ""
        ServiceFactory.INSTANCE.create(AppApi::class.java).postMarketingData(params)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }
}
