/*
 * Uses one key string for two jobs. As an Rx Consumer it stores successful list responses in the
 * shared manager's cache under that key. As an activity action it reads the key as a URI whose
 * query parameters open an SMS dialog.
 */
package com.zalnotix.module.trade.trade.presenter;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import locator.ServiceLocator2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebRouteUtil;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.Collection;
import java.util.List;


public final class TradeListCacheHandler implements io.reactivex.functions.Consumer, WebRouteUtil.ActivityAction {
    public final String key;
    
    public TradeListCacheHandler(String key) {
        this.key = key;
    }
    
    /**
     * Only a successful response with a non-empty list is cached; failures and empty lists leave
     * any earlier entry under the key in place. The value must be a List, or the cast throws.
     */
    @Override
    public final void accept(Object p1) {
        BaseInfo baseInfo = (BaseInfo) p1;
        if (baseInfo.isSuccessful()) {
            TradeDataManager manager = TradeDataManager.Companion.shareManager();
            Collection value = (List) baseInfo.getValue();
            if (value != null && !value.isEmpty()) {
                manager.cachedMap.put(key, value);
            }
        }
    }
    
    /**
     * The presence checks test the whole key text, not only parameter names. Without a type
     * parameter nothing happens, and avatar and nickname default to empty. Any exception, such as
     * one from an activity that is not a FragmentActivity, is swallowed.
     */
    @Override
    public void onReady(Activity activity) {
        String key = this.key;
        String type;
        String avatar;
        String nickname;

        try {
            Uri uri = Uri.parse(key);
            type = key.contains("type") ? uri.getQueryParameter("type") : null;
            if ((type != null)) {
                 avatar = key.contains("avatar") ? uri.getQueryParameter("avatar") : "";
                nickname = key.contains("nickname") ? uri.getQueryParameter("nickname") : "";
                (ServiceLocator2.getInstance().userProvider)
                        .showSmsDialog(avatar, nickname, type,
                        ((FragmentActivity)activity).getSupportFragmentManager());
            }
        } catch (Exception ignore) {
        }

    }


}
