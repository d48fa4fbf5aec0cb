package com.zalnotix.module.trade.trade.view;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.EventTracker;
import app.picker.CloseTimeType;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.BaseWebFragment;
import com.zalnotix.module.core.web.LiteWebView;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebRouteUtil;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.widgets.TradeTimeSettingView;
import trade.position.listeners.ScrollToBottomTask;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Behaviour depends on mode, and target is cast to a different type in each mode, so mode and
 * target must be paired; a mismatch throws ClassCastException inside invoke.
 */
public final class TradeCallbackFunction implements Function2 {
    public final int mode;
    public final Object target;

    /**
     * Argument order is target first, then mode.
     */
    public TradeCallbackFunction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 0;
        switch (this.mode) {
            case 0:
                // Mode 0: obj2 chooses between the operation dialog and a WebActivity; nothing
                // happens once the fragment has no activity.
                String str = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                TradingPortraitFragment.Companion companion = TradingPortraitFragment.Companion;
                TradingPortraitFragment tradingPortraitFragment = (TradingPortraitFragment) this.target;
                FragmentActivity activity = tradingPortraitFragment.getActivity();
                if (activity != null) {
                    if (booleanValue) {
                        Object obj3 = this.target;
                        // With i still 0, DismissCallback runs its mode 0 on dismiss.
                        DismissCallback dismissCallback = new DismissCallback(obj3, i);
                        // The dialog is shown only from a SuperActivity; in any other activity a
                        // true flag does nothing.
                        if (activity instanceof SuperActivity) {
                            TradeOperationDialogFragment instance = TradeOperationDialogFragment.Companion.getInstance(str, false);
                            instance.setOnDismissListener(dismissCallback);
                            UiUtils.showDialogForced(instance, ((SuperActivity) activity).getSupportFragmentManager(), "TradeOperationDialogFragment");
                        }
                    } else {
                        WebActivity.INSTANCE.startActivity(activity, str);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Mode 1: obj is cast but never read, and the return is "" rather than the shared
                // result of the other modes.
                Boolean bool = (Boolean) obj;
                ((IUserProvider) this.target).saveLoginFlag((String) obj2, false);
                return "";
            case 2:
                // Modes 2 and 3: the callback argument is never invoked, and nothing opens when
                // getContext() is null.
                String str2 = (String) obj;
                ResultCallBack resultCallBack = (ResultCallBack) obj2;
                Fragment fragment = (BaseWebFragment) this.target;
                Context context = fragment.getContext();
                if (context != null) {
                    WebRouteUtil.openNativeWebPage(context, str2);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                String url = (String) obj;
                ResultCallBack resultCallBack2 = (ResultCallBack) obj2;
                int flag = LiteWebView.staticFlag;
                LiteWebView liteWebView = (LiteWebView) this.target;
                Context context2 = liteWebView.getContext();
                if (context2 != null) {
                    // The current page URL is passed on as the navigation source.
                    PageRouteManager2.Companion.getInstance().navigateWithSource(context2, url, "web", liteWebView.getUrl());
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Mode 4: null when n0 gives a negative index, otherwise a pair of that index and
                // 1.
                int intValue = ((Integer) obj2).intValue();
                CharSequence charSequence = (CharSequence) obj;
                char[] cArr = (char[]) this.target;
                int index = kotlin.text.q_2.n0(charSequence, cArr, Integer.valueOf(intValue), false);
                if (index < 0) {
                    return null;
                }
                Integer valueOf = index;
                Integer valueOf2 = 1;
                return new Pair(valueOf, valueOf2);
            default:
                long longValue = ((Long) obj).longValue();
                CloseTimeType closeTimeType = (CloseTimeType) obj2;
                OpenPositionActivity.Companion companion2 = OpenPositionActivity.Companion;
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) this.target;
                ActivityOpenPositionBinding activityOpenPositionBinding = openPositionActivity.binding;
                if (activityOpenPositionBinding != null) {
                    int settingFlag = TradeTimeSettingView.staticFlag;
                    activityOpenPositionBinding.pendingExpireView.showTimeText(longValue, false);
                }
                // The field is set even when binding is null, so the activity state is updated
                // without a view.
                openPositionActivity.pendingExpireTime = longValue;
                openPositionActivity.onExpireTimeChanged();
                // Handler() uses the calling thread's looper, so this must run on a looper thread;
                // the scroll fires 200 ms later.
                new Handler().postDelayed(new ScrollToBottomTask(openPositionActivity, 0), 200);
                // A type other than DAY, WEEK or HOUR_24, including null, is tracked as
                // "customize".
                if (closeTimeType == CloseTimeType.DAY) {
                    str = "end_of_day";
                } else if (closeTimeType == CloseTimeType.WEEK) {
                    str = "end_of_week";
                } else {
                    str = closeTimeType == CloseTimeType.HOUR_24 ? "24h" : "customize";
                }
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("element_type", "open");
                    jSONObject.put("element_content", str);
                    EventTracker.sendEvent("TimeInForce", jSONObject);
                } catch (Exception e) {
                    // Tracking failures are ignored.
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
