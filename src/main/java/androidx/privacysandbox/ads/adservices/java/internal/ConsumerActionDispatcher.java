/*
 * Runs callbacks from permission prompts, server responses and dialogs, choosing the work by an
 * integer kind fixed at construction. accept handles kind 4 by answering a WebView permission
 * request from a runtime-permission result, and every other kind by opening an order screen that
 * matches the status of the first order in a response. execute handles kind 3 by swapping which of
 * two launcher components is enabled and then restarting the settings screen. The fields are
 * final, so one instance always takes the same branch.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.Permission;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.R;
import com.zalnotix.module.trade.position.view.PositionsInfoActivity;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity;
import com.zalnotix.module.user.databinding.ActivitySwitchIconBinding;
import com.zalnotix.module.user.setting.SettingsActivity;
import com.zalnotix.module.user.setting.SwitchIconActivity;


import app.web.bridge.WebViewChromeClient;


import app.util.ToastUtils;

import app.action.DialogHelper;

import app.kline.ChartSettings;




import java.util.List;



import callback.ActionCallback;
import io.reactivex.functions.Consumer;


/**
 * Each instance carries one callback for many interfaces, and kind picks the branch. The types of target
 * and extra depend on that value, so a wrong pairing of kind and arguments fails with
 * ClassCastException only when the callback runs.
 */
public final class ConsumerActionDispatcher implements ChartSettings.ChartSettingsListener, Consumer, ActionCallback {
    /**
     * Read by both accept and execute, which test different values, so a given kind does
     * meaningful work in only one of them.
     */
    public final int kind;
    /**
     * A WebViewChromeClient for kind 4, a SwitchIconActivity for kind 3, otherwise the Activity
     * that launches order screens.
     */
    public final Object target;
    /**
     * The pending PermissionRequest for kind 4, the screen's binding for kind 3, otherwise a
     * string passed to the executed and closed order screens.
     */
    public final Object extra;

    /**
     * Stores the values without checks; the casts in accept and execute are the only validation.
     */
    public ConsumerActionDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object input) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // Kind 4 has its own branch. Every other kind falls to default and is treated as the
        // order-lookup callback.
        switch (kind) {
            case 4:
                {
                    WebViewChromeClient chromeClient = (WebViewChromeClient) target;
                    PermissionRequest request = (PermissionRequest) extra;
                    Permission result = (Permission) input;
                    Fragment fragment = chromeClient.fragment;
                    // A grant hands the WebView every resource it asked for; a refusal that may
                    // still show a rationale denies at once with a toast; any other refusal goes
                    // through the dialog.
                    if (result.granted) {
                        request.grant(request.getResources());
                    } else if (result.shouldShowRequestPermissionRationale) {
                        ToastUtils.show(fragment.getString(R.string.tip_camera_permission_pay));
                        request.deny();
                    } else {
                        // The request is denied once the dialog closes, by either button (the
                        // camera can only be granted in the system settings).
                        DialogHelper.showCameraApplyDialogWithCallback(fragment.getActivity(), request::deny);
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 4 lands here; input must be a BaseInfo or null, and a
                    // null response, a null or empty list, or a null first element all end with no
                    // navigation.
                    Activity activity = (Activity) target;
                    String s = (String) extra;
                    BaseInfo info = (BaseInfo) input;
                    if (info != null) {
                        List value = (List) info.getValue();
                        if (value != null && value.size() > 0) {
                            OrderInfo orderInfo = (OrderInfo) value.get(0);
                            if (orderInfo != null) {
                                // Only the first order counts. Example: a first order with status
                                // PENDING opens the pending-order screen with its order id, while
                                // EXECUTED and CLOSED pass the string extra and the instrument
                                // symbol; any other status does nothing.
                                switch (orderInfo.getStatus()) {
                                    case EXECUTED:
                                        PositionsInfoActivity.Companion.startActivity(activity, s, orderInfo.getInstrumentSymbol());
                                        break;
                                    case PENDING:
                                        PositionsOrderInfoActivity.Companion.startActivity(activity, orderInfo.getOrderId());
                                        break;
                                    case CLOSED:
                                        PositionsCloseInfoActivity.Companion.startActivity(activity, s, orderInfo.getInstrumentSymbol());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void execute() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // Only kind 3 has a branch here; every other kind returns having done nothing.
        switch (kind) {
            case 3:
                {
                    SwitchIconActivity activity = (SwitchIconActivity) target;
                    ActivitySwitchIconBinding binding = (ActivitySwitchIconBinding) extra;
                    SwitchIconActivity.Companion companion = SwitchIconActivity.Companion;
                    // An unselected normal-icon text makes the pro component the one to enable; a
                    // selected one makes it the lite component.
                    boolean selected = binding.iconNormalText.isSelected();
                    ComponentName liteComponent = activity.getLiteComponent();
                    ComponentName proComponent = activity.getProComponent();
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null) {
                        // Enable the chosen launcher component and disable the other one
                        if (!selected) {
                            int componentEnabledSetting = packageManager.getComponentEnabledSetting(proComponent);
                            int otherComponentSetting = packageManager.getComponentEnabledSetting(liteComponent);
                            // When the wanted component already reports state 1 and the other
                            // reports state 2, the method returns before any write, so the
                            // settings screen is neither restarted nor finished.
                            if (1 == componentEnabledSetting && 2 == otherComponentSetting) {
                                return;
                            }
                            packageManager.setComponentEnabledSetting(proComponent, 1, 1);
                            packageManager.setComponentEnabledSetting(liteComponent, 2, 1);
                        } else {
                            int componentEnabledSetting = packageManager.getComponentEnabledSetting(liteComponent);
                            int otherComponentSetting = packageManager.getComponentEnabledSetting(proComponent);
                            if (1 == componentEnabledSetting && 2 == otherComponentSetting) {
                                return;
                            }
                            packageManager.setComponentEnabledSetting(liteComponent, 1, 1);
                            packageManager.setComponentEnabledSetting(proComponent, 2, 1);
                        }
                        // Reached only after a switch; a null PackageManager skips both the switch
                        // and this restart, which reopens settings with back2Main set and then
                        // finishes this activity.
                        Intent intent = new Intent(activity, SettingsActivity.class);
                        intent.putExtra("back2Main", true);
                        intent.addFlags(134742016);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    return;
                }
        }
    }

}
