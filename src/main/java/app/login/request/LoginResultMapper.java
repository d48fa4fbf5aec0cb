package app.login.request;

import com.zalnotix.module.base.models.BaseInfo;

import analytics.EventTracker;

import java.util.Map;

import io.reactivex.Observable;


/**
 * Tracks the login outcome, then turns the response into a single-item stream. Only the success
 * flag, value, message and error code are carried forward.
 */
public final class LoginResultMapper implements io.reactivex.functions.Function {
    public final boolean isEmailLogin;
    public final Map params;

    public LoginResultMapper(Map map, boolean z) {
        this.params = map;
        this.isEmailLogin = z;
    }

    @Override
    public final Object apply(Object o) {
        BaseInfo baseInfo = (BaseInfo) o;
        // True when the request carried either a ticket or an SMS code. It is tracked alongside
        // the result.
        boolean containsKey = this.params.containsKey("ticket") || this.params.containsKey("smsCode");
        String str = this.isEmailLogin ? "email" : "phone";
        boolean isSuccessful = baseInfo.isSuccessful();
        EventTracker.trackLoginResult(str, baseInfo.getErrCode(), isSuccessful, containsKey);
        if (!baseInfo.isSuccessful()) {
            // On failure, a fresh object copies only value, message and error code, so the failure
            // stays visible downstream.
            BaseInfo baseInfo2 = new BaseInfo();
            baseInfo2.setValue(baseInfo.getValue());
            baseInfo2.setMessage(baseInfo.getMessage());
            baseInfo2.setErrCode(baseInfo.getErrCode());
            return Observable.just(baseInfo2);
        }
        // On success, only the success flag is set. The response value is not passed on.
        BaseInfo baseInfo3 = new BaseInfo();
        baseInfo3.setSuccessful(true);
        return Observable.just(baseInfo3);
    }
}
