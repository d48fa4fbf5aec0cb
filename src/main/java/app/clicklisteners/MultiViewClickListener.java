/*
 * Routes one shared click handler by type and casts target to the class that type expects. The
 * targets are the QR confirm screen, the QR scan screen, the login fragment's email/mobile
 * verification, a phone input to clear, a welcome-gift tip, and the zoom image screen. Type and
 * target must be paired as in the switch, because a mismatch throws ClassCastException at the
 * cast. Every branch reports the click once to each auto-track helper.
 */
package app.clicklisteners;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.trade.strategy.ZoomImageActivity;
import com.zalnotix.module.user.login.view.ConfirmQrLoginActivity;
import com.zalnotix.module.user.login.view.LoginFragment;
import com.zalnotix.module.user.login.view.ScanQrActivity;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.order.listener.OrderActionListener;
import app.util.AppUtils;
import app.util.DialogUtils;

/**
 * Click listener shared by several screens; {@code type} selects which target handles the click.
 */
public final class MultiViewClickListener implements View.OnClickListener {

	public final int type;
	public final Object target;

	public MultiViewClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.type) {
		case 0:
			ConfirmQrLoginActivity.Companion confirmCompanion = ConfirmQrLoginActivity.Companion;
			FTAutoTrack.trackViewOnClick(view);
			((ConfirmQrLoginActivity) this.target).finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		case 1:
			LoginFragment.Companion loginCompanion = LoginFragment.Companion;
			FTAutoTrack.trackViewOnClick(view);
			// Verification opens only when isFastClick(500L, view) reports false; otherwise the
			// tap is only tracked.
			if (!app.util.AppUtils.isFastClick(500L, view)) {
				((LoginFragment) this.target).openVerifyEmailMobile();
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		case 2:
			ScanQrActivity.Companion scanCompanion = ScanQrActivity.Companion;
			FTAutoTrack.trackViewOnClick(view);
			((ScanQrActivity) this.target).finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		// Type 3 has no case of its own and, like any other unlisted value, reaches the default
		// branch.
		case 4:
			PhoneInputView phoneInputView = (PhoneInputView) this.target;
			FTAutoTrack.trackViewOnClick(view);
			TextView inputText = phoneInputView.phoneEditText;
			if (inputText != null) {
				inputText.setText("");
			}
			OrderActionListener listener = phoneInputView.inputListener;
			if (listener != null) {
				// The listener gets the unchanged country and dialing codes with an empty number,
				// so its state matches the text just cleared.
				listener.onOrderUpdated(phoneInputView.countryCode, phoneInputView.dialingCode, "");
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		case 5:
			HomeOperationBaseView operationView = (HomeOperationBaseView) this.target;
			FTAutoTrack.trackViewOnClick(view);
			// When isWithinInterval(300L) returns true, the dialog is not shown. Otherwise the
			// view's context is cast to Activity, so this view must sit in an Activity context.
			if (AppUtils.isWithinInterval(300L)) {
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			} else {
				app.action.DialogHelper.showSimpleBottomTipDialog((Activity) operationView.getContext(),
						operationView.getContext().getString(R.string.welcome_gift),
						operationView.getContext().getString(R.string.welcome_gift_require));
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
			return;
		default:
			ZoomImageActivity.Companion companion = ZoomImageActivity.Companion;
			FTAutoTrack.trackViewOnClick(view);
			// If onBackPressed throws any exception, finish() closes the screen instead, so the
			// tap always leaves it.
			try {
				((ZoomImageActivity) this.target).onBackPressed();
			} catch (Exception e) {
				((ZoomImageActivity) this.target).finish();
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
	}
}
