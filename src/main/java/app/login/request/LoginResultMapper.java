/*
 * Maps a login response into a one-item Observable for flatMap in LoginApi.login and submitLogin,
 * after recording the outcome with EventTracker.
 */
package app.login.request;

import com.zalnotix.module.base.models.BaseInfo;

import analytics.EventTracker;

import java.util.Map;

import io.reactivex.Observable;


public final class LoginResultMapper implements io.reactivex.functions.Function {
    public final boolean isEmailLogin;
    public final Map params;

    public LoginResultMapper(Map params, boolean isEmailLogin) {
        this.params = params;
        this.isEmailLogin = isEmailLogin;
    }

    @Override
    public final Object apply(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        // params is the request map itself, so this reflects whether the caller sent a ticket or
        // an SMS code; a map holding smsCode gives true.
        boolean hasTicketOrSmsCode = this.params.containsKey("ticket") || this.params.containsKey("smsCode");
        String loginType = this.isEmailLogin ? "email" : "phone";
        boolean isSuccessful = baseInfo.isSuccessful();
        EventTracker.trackLoginResult(loginType, baseInfo.getErrCode(), isSuccessful, hasTicketOrSmsCode);
        if (!baseInfo.isSuccessful()) {
            // A new BaseInfo is returned in both branches: a failure keeps value, message and
            // errCode, while success carries only the flag and drops the response payload.
            BaseInfo failure = new BaseInfo();
            failure.setValue(baseInfo.getValue());
            failure.setMessage(baseInfo.getMessage());
            failure.setErrCode(baseInfo.getErrCode());
            return Observable.just(failure);
        }
        BaseInfo success = new BaseInfo();
        success.setSuccessful(true);
        return Observable.just(success);
    }
}
