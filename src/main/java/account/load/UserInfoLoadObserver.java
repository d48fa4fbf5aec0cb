/*
 * Receives the refreshed account info and decides whether the CallBack can have it at once. Errors
 * become a failed BaseInfo with error code 110, the Throwable attached and its message when that
 * is non-null. A successful reply is passed straight through unless the profile check below marks
 * it as needing a profile; then fetchUserProfile() runs on the io scheduler, reports on the main
 * thread, and RealMoneyCallback carries the flow on from there.
 */
package account.load;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import api.ApiService;
import io.reactivex.schedulers.Schedulers;
import network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UserInfoLoadObserver extends io.reactivex.observers.DisposableObserver {
    public final CallBack back;

    public UserInfoLoadObserver(CallBack callBack) {
        this.back = callBack;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        BaseInfo baseInfo = new BaseInfo();
        if (error.getMessage() != null) {
            baseInfo.setMessage(error.getMessage());
        }
        baseInfo.setSuccessful(false);
        baseInfo.setErrCode(110);
        baseInfo.setThrowable(error);
        this.back.complete(baseInfo);
    }

    @Override
    public void onNext(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        boolean needsProfile = false;
        if (UserManager.getInstance().hasAppliedRealAccount()) {
            UserManager manager = UserManager.getInstance();
            // The profile is fetched first only when hasAppliedRealAccount() holds, the user info has post data and
            // hasRealAccount() is false. RealMoneyCallback then gets the original response.
            if ((manager.getUserInfo() == null ? false : manager.getUserInfo().hasPostUserInfo()) && !UserManager.getInstance().hasRealAccount()) {
                needsProfile = true;
            }
        }
        // A failed reply is returned as is even when needsProfile is true, so no profile request
        // ever follows a failure.
        if (!baseInfo.isSuccessful() || !needsProfile) {
            this.back.complete(baseInfo);
        } else {
            ServiceFactory.INSTANCE.create(ApiService.class).fetchUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealMoneyCallback(this, baseInfo));
        }
    }
}
