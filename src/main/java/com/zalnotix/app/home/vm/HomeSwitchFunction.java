/*
 * Supplies small stateless Function1 callbacks, selected by the kind passed to the constructor.
 * Each kind casts the argument to one type and then either maps it to a value, or runs a side
 * effect and returns Unit.INSTANCE. The mappings include reading a field, testing a type or a
 * character, formatting a byte as hex, returning the argument itself, and passing it to other
 * helpers. No target is held, so all context comes from the argument or from singletons such as
 * HostPinger, EventBus and ServiceLocator2.
 */
package com.zalnotix.app.home.vm;

import app.util.AppUtils;

import android.view.View;
import android.widget.TextView;

import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.commons.camera.ExposureLevel;
import com.ixrerex.core.camera.DefaultCameraConnection;
import com.ixrerex.core.data.document.DocumentPart;
import com.ixrerex.core.models.DocumentModel;
import com.ixrerex.core.models.SupplementalImageConfig;
import com.ixrerex.core.models.i_2;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog;
import com.zalnotix.module.core.model.CountryRecommendInfo;
import com.zalnotix.module.core.model.PingNetEntity;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.dialog.TradeTabsManageDialog;
import com.zalnotix.module.trade.trade.vm.TradeDispatchFunction;
import com.zalnotix.module.trade.widgets.ChildIndicatorTabView;
import com.zalnotix.module.user.mine.view.TestActivity;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;

import app.dialog.TabItem;

import app.action.WebUrls;
import app.action.HostPinger;

import app.config.NetworkConfig;

import org.greenrobot.eventbus.EventBus;

import locator.ServiceLocator2;

import event.AccountUrlEvent;

import java.util.Arrays;

import ixrerex.defaultui.Y;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;

public final class HomeSwitchFunction implements Function1 {
    /**
     * Fixed per instance. Any value not listed in invoke takes the default branch, which needs a
     * StackTraceElement argument.
     */
    public final int kind;

    public HomeSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CountryRecommendInfo.RecommendItemInfo) obj).getCode();
            case 1:
                // The Throwable is dropped.
                Throwable ignored = (Throwable) obj;
                return Unit.INSTANCE;
            case 2:
                View view = (View) obj;
                int i = ChildIndicatorTabView.DEFAULT_TAB_INDEX;
                // The result is autoboxed to Boolean. It is true only for a TextView or a
                // subclass, and null gives false.
                return view instanceof TextView;
            case 3:
                TabItem tabItem = (TabItem) obj;
                TradeTabsManageDialog.Companion dialogCompanion = TradeTabsManageDialog.Companion;
                return tabItem.getName();
            case 4:
                JSONObject jSONObject = (JSONObject) obj;
                TestActivity.Companion companion = TestActivity.Companion;
                // Nothing is done with the JSON beyond the cast.
                return Unit.INSTANCE;
            case 5:
                PingNetEntity pingNetEntity = (PingNetEntity) obj;
                HostPinger hostPinger = HostPinger.instance;
                // A successful ping saves the host. A failed one starts a new ping with the
                // current session id, using a TradeDispatchFunction of kind 4 as its callback.
                if (pingNetEntity.isSuccess()) {
                    hostPinger.getClass();
                    HostPinger.saveAvailableHost(pingNetEntity);
                } else {
                    hostPinger.getClass();
                    HostPinger.pingHostEntry(NetworkConfig.getInstance().sessionId, new TradeDispatchFunction(4));
                }
                return Unit.INSTANCE;
            case 6:
                return DefaultCameraConnection.a((StackTraceElement) obj);
            case 7:
                String url = (String) obj;
                WebActivity.Companion companion2 = WebActivity.Companion;
                // Only account URLs have an effect. An AccountUrlEvent is posted, and the user
                // service is started if a user provider is registered.
                if (WebUrls.isAccountUrl(url)) {
                    EventBus.getDefault().post(new AccountUrlEvent());
                    IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                    if (userProvider != null) {
                        userProvider.startUserService();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                return com.ixrerex.core.camerachallenge.a_2.a((ExposureLevel) obj);
            case 9:
                // Converts a byte to two lowercase hex digits. Formatter treats a negative Byte as
                // unsigned, so 10 gives "0a" and -1 gives "ff".
                Object[] formatArgs = {(Byte) obj};
                return String.format("%02x", Arrays.copyOf(formatArgs, formatArgs.length));
            case 10:
                return DocumentPart.a((String) obj);
            case 11:
                return DocumentModel.Companion.a((JSONObject) obj);
            case 12:
                return SupplementalImageConfig.Companion.a((JSONObject) obj);
            case 13:
                return i_2.a((String) obj);
            case 14:
                // Identity: the argument is returned unchanged.
                return obj;
            case 15:
                // A null Character throws NullPointerException when unboxed.
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 16:
                SimpleBottomSheetDialog simpleBottomSheetDialog = (SimpleBottomSheetDialog) obj;
                int i2 = MineNewComerActivityView.DEFAULT_FLAG;
                // When isWithinInterval(300L) reports true, the dialog is left open. Only an
                // unthrottled call dismisses it.
                if (AppUtils.isWithinInterval(300L)) {
                    return Unit.INSTANCE;
                }
                simpleBottomSheetDialog.dismiss();
                return Unit.INSTANCE;
            case 17:
                return Y.a((IxrerexCredentialPart) obj);
            default:
                // Reached by any kind below 0 or above 17.
                return MobileEvents.a((StackTraceElement) obj);
        }
    }
}
