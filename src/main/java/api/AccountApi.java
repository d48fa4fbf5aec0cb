package api;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.EIDVVerifyStatus;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.model.QuizStatus;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.ToggleInfo;
import com.zalnotix.module.core.model.VerificationStatus;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ServiceFactory;
import repository.AccountRepository;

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

    @GET("/api/v1/customers/quiz/last")
    @Headers("url:USER")
    Single<BaseInfo<QuizStatus>> lastQuizStatus();

    @GET("/api/v1/customers/eidv/status")
    @Headers("url:USER")
    Single<BaseInfo<EIDVVerifyStatus>> eidvVerifyStatus();

    @GET("/api/v1/customers/verification/status")
    @Headers("url:USER")
    Observable<BaseInfo<JsonObject>> verificationStatus();

    @GET("/api/v1/customers/verification/status")
    @Headers("url:USER")
    Observable<BaseInfo<List<VerificationStatus>>> verificationStatusList();

    @GET("/api/v1/customers/settings")
    @Headers("url:USER")
    Observable<BaseInfo<JsonObject>> settings();

    /**
     * Sends a verification code (params: purpose, method EMAIL|SMS, the email or the calling code
     * and phone number, reCAPTCHA token and platform); the answer arrives on the main thread.
     */
    @SuppressWarnings("unchecked")
    static Single<BaseInfo<JsonObject>> sendVerifyCode(Map params) {
        return ServiceFactory.INSTANCE.create(UserInfoApi.class).sendSmsCode(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Reloads and stores the user; the result only says whether that succeeded. */
    static Observable<BaseInfo<Boolean>> refreshAccountInfo() {
        return AccountRepository.loadMemberInfo()
                .map(info -> new BaseInfo<Boolean>(info.isSuccessful(), false, info.getErrCode(), info.isSuccessful(), info.getMessage(), null))
                .toObservable().observeOn(AndroidSchedulers.mainThread());
    }

    static Single<BaseInfo<QuizStatus>> getLastQuizStatus() {
        return ServiceFactory.INSTANCE.create(AccountApi.class).lastQuizStatus()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static Single<BaseInfo<EIDVVerifyStatus>> getEIDVVerifyStatus() {
        return ServiceFactory.INSTANCE.create(AccountApi.class).eidvVerifyStatus()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The statuses' reply is a list (VerificationStatus), read as such; only its success is used. */
    static Observable<BaseInfo<List<VerificationStatus>>> getVerifyStatus() {
        return ServiceFactory.INSTANCE.create(AccountApi.class).verificationStatusList().subscribeOn(Schedulers.io());
    }

    /** The verification statuses as a list (IUserProvider.fetchVerificationStatus). */
    static Observable<BaseInfo<List<VerificationStatus>>> getVerificationStatus() {
        return ServiceFactory.INSTANCE.create(AccountApi.class).verificationStatusList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Drops what the app keeps of the last session's user (its quiz, eIDV and pro-verification
     * statuses), which the next loads fetch again for the user signed in now; the server's session
     * stays. The caller ignores the answer.
     */
    static Single<BaseInfo<Object>> clearSession() {
        return Single.fromCallable(() -> {
            AppState.quizStatus = null;
            AppState.eidvVerifyStatus = null;
            AppState.proVerifyStatus = null;
            BaseInfo<Object> cleared = new BaseInfo<>();
            cleared.setSuccessful(true);
            return cleared;
        });
    }

    static Observable<BaseInfo<JsonObject>> fetchSettings() {
        return ServiceFactory.INSTANCE.create(AccountApi.class).settings().subscribeOn(Schedulers.io());
    }
}
