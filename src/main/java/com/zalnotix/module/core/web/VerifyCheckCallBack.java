/*
 * First step of a two-callback chain. When it completes, whatever the result, it starts a login
 * with false and hands itself to VerifiedRedirectCallBack, which later reads its activity and
 * action.
 */
package com.zalnotix.module.core.web;

import android.app.Activity;

import app.action.SessionLoader;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

public final class VerifyCheckCallBack extends CallBack<BaseInfo> {
    public final Activity activity;
    public final WebRouteUtil.ActivityAction callback;

    public VerifyCheckCallBack(Activity activity, WebRouteUtil.ActivityAction callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void complete(BaseInfo baseInfo) {
        SessionLoader.login(false, new VerifiedRedirectCallBack(this));
    }
}
