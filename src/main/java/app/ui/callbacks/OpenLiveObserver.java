/*
 * Observes the live-country list and continues the open-live or id-verification flow. onNext
 * stores a non-empty list in CountryConfigManager. It then either opens the open-account or
 * deposit page, or queries user status, whose answer goes to IdVerifyCallBack with the same
 * action.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import app.action.WebUrls;
import app.channel.CountryConfigManager;
import app.util.ActivityStackManager;
import app.util.ToastUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public final class OpenLiveObserver extends DisposableObserver<BaseInfo<List<LiveCountryInfo>>> {

    public final OpenStreamDialog presenter;
    public final NavigationTarget action;

    public OpenLiveObserver(OpenStreamDialog presenter, NavigationTarget action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onNext(BaseInfo<List<LiveCountryInfo>> listBaseInfo) {
        OpenStreamDialog p = presenter;
        // When the activity is gone, the response is dropped without dismissing the presenter.
        if (!ActivityStackManager.isActivityAlive(p.activity)) return;

        if (!listBaseInfo.isSuccessful() || listBaseInfo.getValue() == null) {
            ToastUtils.show(listBaseInfo.getMessage());
            p.dismiss();
            return;
        }

        // An empty list keeps the previously stored countries, but the flow still continues.
        if (!listBaseInfo.getValue().isEmpty()) {
            CountryConfigManager.getInstance().liveCountries = listBaseInfo.getValue();
        }
        boolean isOpenLiveAction = action == NavigationTarget.GO_TO_OPEN_LIVE;
        if (isOpenLiveAction || action == NavigationTarget.GO_TO_OPEN_LIVE_DEPOSIT) {
            String url = isOpenLiveAction ? WebUrls.getOpenAccountUrl() : WebUrls.getDepositEnterUrl();
            // Only the open-live page gets the presenter url as a query. The deposit page opens
            // unchanged.
            if (isOpenLiveAction && !TextUtils.isEmpty(p.url))
                url = WebUrls.appendQuery(url, p.url);
            WebActivity.Companion.startOpenLiveActivity(p.activity, url);
            p.dismiss();
        } else if (action == NavigationTarget.GO_TO_ID_VERIFICATION || action == NavigationTarget.GO_TO_ID_VERIFICATION_POA ||
                action == NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT) {
            // The presenter is not dismissed here; IdVerifyCallBack does that. Any other action
            // does nothing and leaves the presenter open.
            p.userProvider.queryUserStatus(new IdVerifyCallBack(p, action));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The toast is shown before the alive check, so it appears even when the activity is gone.
        ToastUtils.show(ThrowableMessages.getMessage(e));
        OpenStreamDialog p = presenter;
        if (!ActivityStackManager.isActivityAlive(p.activity)) return;
        p.dismiss();
    }

    @Override
    public void onComplete() {
    }
}
