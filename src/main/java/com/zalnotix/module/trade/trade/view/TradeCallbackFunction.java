/*
 * A Kotlin two-argument callback whose behaviour is chosen by mode, with target cast to the type
 * that mode needs. Mode 0 opens a URL for a TradingPortraitFragment, either in a
 * TradeOperationDialogFragment that reloads the impression on dismiss or in WebActivity. Mode 1
 * saves a login flag through an IUserProvider, and mode 2 opens a native web page from a
 * BaseWebFragment's context. Other modes do nothing and return Unit.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.BaseWebFragment;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebRouteUtil;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;

import kotlin.jvm.functions.Function2;


public final class TradeCallbackFunction implements Function2 {
    public final int mode;
    public final Object target;

    public TradeCallbackFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // i stays 0 and becomes the DismissCallback mode, selecting its TradingPortraitFragment
        // branch.
        int i = 0;
        switch (this.mode) {
            case 0:
                String url = (String) obj;
                boolean showDialog = ((Boolean) obj2).booleanValue();
                TradingPortraitFragment.Companion companion = TradingPortraitFragment.Companion;
                TradingPortraitFragment tradingPortraitFragment = (TradingPortraitFragment) this.target;
                FragmentActivity activity = tradingPortraitFragment.getActivity();
                // A fragment without an activity opens nothing.
                if (activity != null) {
                    if (showDialog) {
                        DismissCallback dismissCallback = new DismissCallback(this.target, i);
                        // The dialog is shown only when the host is a SuperActivity; with
                        // showDialog true in any other activity, the call does nothing.
                        if (activity instanceof SuperActivity) {
                            TradeOperationDialogFragment instance = TradeOperationDialogFragment.Companion.getInstance(url, false);
                            instance.setOnDismissListener(dismissCallback);
                            // The dialog's class name doubles as its fragment tag.
                            UiUtils.showDialogForced(instance, ((SuperActivity) activity).getSupportFragmentManager(), "TradeOperationDialogFragment");
                        }
                    } else {
                        WebActivity.Companion.startActivity(activity, url);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                ((IUserProvider) this.target).saveLoginFlag((String) obj2, false);
                return "";
            case 2:
                String pageUrl = (String) obj;
                ResultCallBack resultCallBack = (ResultCallBack) obj2;
                Fragment fragment = (BaseWebFragment) this.target;
                Context context = fragment.getContext();
                // A fragment with no context skips opening the page.
                if (context != null) {
                    WebRouteUtil.openNativeWebPage(context, pageUrl);
                }
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
