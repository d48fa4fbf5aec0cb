/*
 * Second step of the verify-check chain. Once the login started by VerifyCheckCallBack completes,
 * it reopens the app page with no position, then after 800 ms passes the source's activity to its
 * ActivityAction.
 */
package com.zalnotix.module.core.web;

import android.os.Handler;

import locator.ServiceLocator2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.provider.IAppProvider;

public final class VerifiedRedirectCallBack extends CallBack<BaseInfo<Boolean>> {
    public final VerifyCheckCallBack source;

    public VerifiedRedirectCallBack(VerifyCheckCallBack src) {
        source = src;
    }

    @Override
    public final void complete(BaseInfo<Boolean> baseInfo) {
        (ServiceLocator2.getInstance().appProvider).openPage(source.activity, 0, null);
        new Handler().postDelayed(() -> source.callback.onReady(source.activity), 800L);
    }
}
