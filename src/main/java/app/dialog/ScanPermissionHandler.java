package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.QrScanImageView;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.view.FeatureMultiAdapter;
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding;

import kotlin.jvm.functions.Function1;

import app.action.DialogHelper;
import analytics.EventTracker;
import kotlin.Unit;
import com.tbruyelle.rxpermissions2.Permission;
import app.util2.ToastUtils;

public final class ScanPermissionHandler implements Function1 {
    public final int mode;
    public final Object provider;
    public final Object scanView;
    public final KeyEvent.Callback activity;

    /**
     * This constructor always selects mode 1, the permission-result branch.
     */
    public ScanPermissionHandler(IUserProvider provider, QrScanImageView scanView, Activity activity) {
        this.mode = 1;
        this.provider = provider;
        this.scanView = scanView;
        this.activity = activity;
    }

    public ScanPermissionHandler(Object provider, KeyEvent.Callback activity, Object scanView, int mode) {
        this.mode = mode;
        this.provider = provider;
        this.activity = activity;
        this.scanView = scanView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Field roles change with mode. In mode 0, provider is the margin warning binding and
        // scanView is a Dialog. Otherwise, provider is the adapter, scanView is the EconomicsInfo
        // and activity is an ImageView.
        switch (mode) {
            case 0: {
                // The check box state is logged before the margin level dialog opens.
                EventTracker.trackEventWithExtras("margin_low", "click", "app", "margin_level", null, null, ((DialogBottomMarginLevelWarningBinding) provider).ivCheck.isSelected(), null, null, null, null, 1968);
                TradeDialogs.showMarginLevelDialog((Activity) activity, new androidx.camera.camera2.interop.c_2((Dialog) scanView, 17));
                return Unit.INSTANCE;
            }
            case 1: {
                QrScanImageView qrScanImageView = (QrScanImageView) scanView;
                Permission it = (Permission) obj;
                int i = QrScanImageView.FLAG_DEFAULT;
                // Granted opens the profile. Denied with a rationale shows a toast. Denied without
                // one shows the camera permission dialog.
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
                // Only this branch returns the adapter's result instead of Unit.
                return FeatureMultiAdapter.updateCalendarIcon(featureMultiAdapter,(ImageView) activity,economicsInfo,(Boolean) obj);
            }
        }
    }
}
