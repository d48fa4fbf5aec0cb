/*
 * Handles two taps on the login screen, chosen by type: type 0 flips the fragment between password
 * and code login for the current phone or email account, and any other value opens help for a
 * verification code that did not arrive. Both paths read and change state held by the shared
 * LoginFragment, mainly its login type and view binding. Each tap is reported to two auto-track
 * helpers, one on entry and one just before the branch ends.
 */
package app.clicklisteners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.dialog.SwitchVerifyDialog;
import com.zalnotix.module.user.login.view.LoginFragment;
import com.zalnotix.module.user.login.view.LoginFragment.CaptchaCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.channel.CountryConfigManager;
import app.popup.VerifyDialogs;
import app.util.AppUtils;
import app.util.ToastUtils;

public final class LoginModeClickListener implements View.OnClickListener {

	/**
	 * Only 0 is handled on its own; every other value goes to the default branch.
	 */
	public final int type;
	public final LoginFragment fragment;

	public LoginModeClickListener(LoginFragment loginFragment, int type) {
		this.type = type;
		this.fragment = loginFragment;
	}

	@Override
	public final void onClick(View view) {
		LoginFragment fragment = this.fragment;
		switch (this.type) {
			case 0:
				LoginFragment.Companion companion = LoginFragment.Companion;
				FTAutoTrack.trackViewOnClick(view);
				if (AppUtils.isDoubleClick(view)) {
					RegisterType loginType;
					// A third-party login type has no password/code pair to flip, so it is first
					// replaced with the type the visible views imply: a shown email view means
					// email, and a shown code input means the code variant.
					if (fragment.getLoginType().isThird()) {
						fragment.setLoginType(
								((FrgLoginBinding) fragment.binding).eivEmailView.getVisibility() == View.VISIBLE ? (
										((FrgLoginBinding) fragment.binding).emailLLRoot.rootInputView.getVisibility()
										== View.VISIBLE ? RegisterType.REGISTER_EMAIL_CODE
										     : RegisterType.REGISTER_EMAIL
								) : (
										((FrgLoginBinding) fragment.binding).phoneLLRoot.codeInput.getVisibility()
										== View.VISIBLE ? RegisterType.REGISTER_PHONE_CODE
										     : RegisterType.REGISTER_PHONE
								));
					}

					// Toggle between password and code login for the current account type
					RegisterType loginType2 = fragment.getLoginType();
					switch (loginType2) {
						case REGISTER_PHONE:
							loginType = RegisterType.REGISTER_PHONE_CODE;
							break;
						case REGISTER_PHONE_CODE:
							loginType = RegisterType.REGISTER_PHONE;
							break;
						case REGISTER_EMAIL:
							loginType = RegisterType.REGISTER_EMAIL_CODE;
							break;
						case REGISTER_EMAIL_CODE:
							loginType = RegisterType.REGISTER_EMAIL;
							break;
						// Any other type is kept as it is, so the views below are refreshed
						// without a mode change.
						default:
							loginType = fragment.getLoginType();
					}

					fragment.setLoginType(loginType);

					// The label below is picked from the type stored just above. For example,
					// REGISTER_PHONE_CODE flips to REGISTER_PHONE and the label becomes
					// code_login, REGISTER_EMAIL gets otp_login, and either code type gets
					// pwd_login.
					fragment.updateSubmitButton();
					fragment.updateLoginViews();
					((FrgLoginBinding) fragment.binding).tvSwitchLoginMethod.setText(
							fragment.getText(
									(int) (
										fragment.getLoginType() == RegisterType.REGISTER_EMAIL
										? R.string.otp_login
										: fragment.getLoginType()
										  == RegisterType.REGISTER_PHONE
										? R.string.code_login
										: R.string.pwd_login
								)
							));
				}

				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			default:
				LoginFragment.Companion companion2 = LoginFragment.Companion;
				FTAutoTrack.trackViewOnClick(view);
				// When isFastClick, called with 500L and the view, reports true, the tap is only
				// tracked.
				if (app.util.AppUtils.isFastClick(500L, view)) {
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				} else if (!((FrgLoginBinding) fragment.binding).pivGetPhone.isInputComplete()) {
					// An incomplete phone entry stops here with a toast and opens no dialog.
					ToastUtils.show(fragment.getString(R.string.login_msg_phone_empty));
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				} else {
					// The country toggle picks which dialog appears. The WhatsApp one gets the
					// fragment's current WhatsApp mode and a CaptchaCallback bound to the
					// fragment.
					if (CountryConfigManager.getInstance().toggleInfo.isWhatsAppVerifyOpen()) {
						VerifyDialogs.showNoReceiveCodeDialog(
								fragment.getActivity(),
								fragment.isWhatsAppMode(),
								new LoginFragment.CaptchaCallback(fragment)
						);
					} else {
						FragmentActivity activity = fragment.getActivity();
						Boolean isWhatsApp = Boolean.FALSE;
						// getActivity() is null when the fragment is not attached, so in that case
						// the SwitchVerifyDialog and its noPhoneReceived event are both skipped.
						if (activity != null) {
							UiUtils.showDialogForced(new SwitchVerifyDialog(activity, false, false, isWhatsApp),
									activity.getSupportFragmentManager(), "SwitchVerifyDialog");
							EventTracker.trackEvent("noPhoneReceived", "show", "none", "none");
						}
					}

					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
		}
	}

}
