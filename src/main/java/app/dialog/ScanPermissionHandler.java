/*
 * Kotlin function reused for two callbacks, selected by mode. Mode 1 reacts to a camera permission
 * result from a scan button: a grant opens the profile through the user provider, a denial that
 * allows a rationale shows a toast, and any other denial shows the camera-permission dialog. Other
 * modes pass a Boolean result to the economics adapter so it updates one item's calendar icon.
 */
package app.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.QrScanImageView;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.view.FeatureMultiAdapter;

import kotlin.jvm.functions.Function1;

import app.action.DialogHelper;
import kotlin.Unit;
import com.tbruyelle.rxpermissions2.Permission;
import app.util.ToastUtils;

public final class ScanPermissionHandler implements Function1 {
    public final int mode;
    public final Object provider;
    public final Object scanView;
    public final KeyEvent.Callback activity;

    /**
     * Fixes mode 1 and keeps the activity for the fallback camera dialog.
     */
    public ScanPermissionHandler(IUserProvider provider, QrScanImageView scanView, Activity activity) {
        this.mode = 1;
        this.provider = provider;
        this.scanView = scanView;
        this.activity = activity;
    }

    /**
     * Parameter order differs from field order: activity comes second and scanView third, so
     * callers must pass them in those positions.
     */
    public ScanPermissionHandler(Object provider, KeyEvent.Callback activity, Object scanView, int mode) {
        this.mode = mode;
        this.provider = provider;
        this.activity = activity;
        this.scanView = scanView;
    }

    @Override
    public final Object invoke(Object value) {
        // Field roles change with mode (mode 0 is in ScanPermissionHandlerOtherCases.java). In
        // mode 1 provider is the user provider and scanView the scan view; otherwise provider is
        // the adapter, scanView is the EconomicsInfo and activity is an ImageView.
        switch (mode) {
            case 1: {
                QrScanImageView qrScanImageView = (QrScanImageView) scanView;
                Permission it = (Permission) value;
                // A denial without the rationale flag, as after a "don't ask again" choice, skips
                // the toast and goes to the camera dialog.
                if (it.granted) {
                    ((IUserProvider) provider).openProfile(qrScanImageView.getContext());
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.show(qrScanImageView.getContext().getString(R.string.tip_permission_scan));
                } else {
                    DialogHelper.showCameraApplyDialog((Activity) activity);
                }
                return Unit.INSTANCE;
            }
            default: {
                EconomicsInfo economicsInfo = (EconomicsInfo) scanView;
                FeatureMultiAdapter featureMultiAdapter = (FeatureMultiAdapter) provider;
                FeatureMultiAdapter.updateCalendarIcon(featureMultiAdapter,(ImageView) activity,economicsInfo,(Boolean) value);
                return Unit.INSTANCE;
            }
        }
    }
}
