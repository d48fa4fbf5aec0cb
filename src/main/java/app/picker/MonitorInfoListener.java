/*
 * Carries out three callback roles that share one string key. As a Consumer it stores monitor
 * responses in the TradeDataManager map under that key, adding one monitor when kind is 0 and
 * replacing the whole list for any other kind. As a Function it builds a first-open report request
 * from device, language and header data, passing the key as the identity. As a dialog negative
 * callback it clears the KYC flag and dismisses the upgrade dialog for the key.
 */
package app.picker;

import android.os.Build;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.alert.model.MonitorInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import analytics.AdjustTrackingInfo;
import network.ServiceFactory;
import app.appinfo.RequestHeaders;
import com.zalnotix.module.base.BaseApplication;
import app.launch.UpgradeDialogHelper;
import app.locale.Language;
import app.util.DialogHelper;
import app.util.LanguageUtils;
import app.widget.DeviceApi;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MonitorInfoListener implements Consumer, Function, DialogHelper.NegativeCallback {
    /**
     * 0 means the response holds a single monitor; every other value means it holds a list.
     */
    public final int kind;

    /**
     * Serves as a symbol for the monitor map, an identity for the report, or a dialog key,
     * depending on which callback runs.
     */
    public final String key;

    public MonitorInfoListener(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override // app.util.DialogHelper.NegativeCallback
    public final void onAction() {
        // Clears the global flag first, then dismisses the dialog registered under this key.
        AppState.isKycRequired = false;
        UpgradeDialogHelper.dismissDialog(this.key);
    }

    @Override // functions.Consumer
    public final void accept(Object value) {
        String key = this.key;
        BaseInfo info = (BaseInfo) value;
        switch (this.kind) {
            case 0:
                if (info.isSuccessful() && info.getValue() != null) {
                    TradeDataManager manager = TradeDataManager.Companion.shareManager();
                    MonitorInfo monitorInfo = (MonitorInfo) info.getValue();
                    LinkedHashMap linkedHashMap = manager.getMonitorsBySymbol();
                    // A new key gets a fresh mutable list so later kind-0 results can append to
                    // it; an existing key gets the monitor appended, but if its list is null the
                    // monitor is dropped.
                    if (!linkedHashMap.containsKey(key)) {
                        linkedHashMap.put(key, kotlin.collections.CollectionsKt.mutableListOf(monitorInfo));
                    } else {
                        List list = (List) linkedHashMap.get(key);
                        if (list != null) {
                            list.add(monitorInfo);
                        }
                    }
                }
                break;
            default:
                // A null or empty list is ignored, so an empty response never clears an existing
                // entry; a non-empty list replaces whatever was stored.
                if (info.isSuccessful()) {
                    TradeDataManager manager2 = TradeDataManager.Companion.shareManager();
                    List monitors = (List) info.getValue();
                    if (monitors != null && !monitors.isEmpty()) {
                        manager2.getMonitorsBySymbol().put(key, monitors);
                        break;
                    }
                }
                break;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        String channelIdentity = AdjustTrackingInfo.channelIdentity;
        DeviceApi deviceApi = ServiceFactory.INSTANCE.create(DeviceApi.class);
        // The language type comes from the saved language setting, mapped through Language.
        String type = Language.fromTypeName(LanguageUtils.getSavedLanguage(BaseApplication.instance)).getType();
        String RELEASE = Build.VERSION.RELEASE;
        String packageName = BaseApplication.instance.getPackageName();
        // Joins brand and model with a hyphen, e.g. brand B and model M give B-M.
        String deviceName = Build.BRAND + '-' + Build.MODEL;
        LinkedHashMap linkedHashMap = RequestHeaders.headerCache;
        String header = RequestHeaders.getHeader("sign");
        String identity = this.key;
        // Returns whatever reportFirstOpen returns, with android as a fixed platform and the
        // header stored under sign.
        return deviceApi.reportFirstOpen(type, "android", RELEASE, packageName, deviceName, header, identity, channelIdentity);
    }
}
