/*
 * Handles taps on the login form: type 0 drops focus from every input and hides the soft keyboard,
 * and any other type validates the form and sends the login request. The submit path reads the
 * on-screen views to decide which fields to validate, then reads the fragment's stored login type
 * to decide which request to send, so the two can differ. Requests go through the fragment's
 * LoginListener, which is cast to LoginActivity to reach its presenter. A pending flag on the
 * fragment, set together with disabling the login button, stops further submits while the flag
 * stays set.
 */
package app.clicklisteners;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.RegisterType;
import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.login.view.LoginFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.order.listener.LoginListener;
import ui.keyboard.KeyboardUtils;

public final class LoginSubmitClickListener implements View.OnClickListener {

	public final int type;
	public final LoginFragment fragment;

	public LoginSubmitClickListener(LoginFragment loginFragment, int type) {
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
				((FrgLoginBinding) fragment.binding).eivEmailView.clearInputFocus();
				// The code inputs may return no edit text, so each one is checked for null before
				// its focus is cleared.
				View editText = ((FrgLoginBinding) fragment.binding).emailLLRoot.rootInputView.getCodeEditText();
				if (editText != null) {
					editText.clearFocus();
				}

				((FrgLoginBinding) fragment.binding).pivPwdView.clearInputFocus();
				((FrgLoginBinding) fragment.binding).pivGetPhone.clearInputFocus();
				View editText2 = ((FrgLoginBinding) fragment.binding).phoneLLRoot.codeInput.getCodeEditText();
				if (editText2 != null) {
					editText2.clearFocus();
				}

				KeyboardUtils.hideSoftInput(view);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			default:
				LoginFragment.Companion companion2 = LoginFragment.Companion;
				FTAutoTrack.trackViewOnClick(view);
				label101:
				{
					// When isFastClick(500L, view) reports true, the whole labelled block is
					// skipped and only the final tracking call runs.
					if (!app.util.AppUtils.isFastClick(500L, view)) {
						KeyboardUtils.hideKeyboard(fragment.getActivity());
						// The fields to validate are read from what is on screen. A visible email
						// view means email, and a visible code input turns password login into code
						// login.
						RegisterType registerType = ((FrgLoginBinding) fragment.binding).eivEmailView.getVisibility() == View.VISIBLE ? (
								    ((FrgLoginBinding) fragment.binding).emailLLRoot.rootInputView.getVisibility() == View.VISIBLE
								    ? RegisterType.REGISTER_EMAIL_CODE
								    : RegisterType.REGISTER_EMAIL
							)
							                                       : (
							                                                   ((FrgLoginBinding) fragment.binding).phoneLLRoot.codeInput.getVisibility()
							                                                   == View.VISIBLE
							                                                   ? RegisterType.REGISTER_PHONE_CODE
							                                                   : RegisterType.REGISTER_PHONE
							                                   );

						// A pending request or a missing binding ends the tap here. The flag is
						// set below just before sending, so repeated taps while it stays set are
						// ignored.
						if (!fragment.getHasPendingResult() && fragment.binding != null) {
							boolean ready;
							switch (registerType) {
								case REGISTER_PHONE:
									// Password phone login checks only the phone number here; this
									// listener does not validate the password field.
									ready = ((FrgLoginBinding) fragment.binding).pivGetPhone.validatePhone();
									break;
								case REGISTER_PHONE_CODE:
									// && short-circuits, so the code input is validated only after
									// the phone passes. The email pair below works the same way.
									ready = ((FrgLoginBinding) fragment.binding).pivGetPhone.validatePhone()
									        && ((FrgLoginBinding) fragment.binding).phoneLLRoot.codeInput.validate();
									break;
								case REGISTER_EMAIL:
									ready = ((FrgLoginBinding) fragment.binding).eivEmailView.validate();
									break;
								case REGISTER_EMAIL_CODE:
									ready = ((FrgLoginBinding) fragment.binding).eivEmailView.validate()
									        && ((FrgLoginBinding) fragment.binding).emailLLRoot.rootInputView.validate();
									break;
								default:
									// Breaking out of the labelled block jumps straight to the
									// final tracking call.
									break label101;
							}

							// Example: the email view is shown and the email code input is hidden,
							// which gives REGISTER_EMAIL, so ready is just
							// eivEmailView.validate(). If that returns false, nothing is sent and
							// the button stays enabled.
							if (ready) {
								((FrgLoginBinding) fragment.binding).btnLogin.setEnabled(false);
								// The button is disabled and the flag is set before the request
								// call, so a tap that arrives meanwhile fails the pending check
								// above.
								fragment.setHasPendingResult(true);
								if (fragment.binding != null) {
									LoginListener loginListener = fragment.getLoginListener();
									if (loginListener != null) {
										com.google.android.gms.internal.fido.UserManager fidoClient = com.google.android.gms.internal.fido.UserManager.getInstance();
										RegisterType loginType = fragment.getLoginType();
										fidoClient.getClass();
										RegisterType localLoginType = null;
										// Third-party login types fall back to the email flow
										if (loginType != null && loginType.isThird()) {
											localLoginType = RegisterType.REGISTER_EMAIL;
										} else {
											localLoginType = fragment.getLoginType();
										}

										// The switch uses the stored type, not registerType. For
										// example, a third-party type becomes REGISTER_EMAIL, so
										// the request is an email password login with getEmail()
										// and the password field, even if an email code input is
										// visible.
										switch (localLoginType) {
											case REGISTER_PHONE:
												((FrgLoginBinding) fragment.binding).pivGetPhone.clearInputFocus();
												((FrgLoginBinding) fragment.binding).pivPwdView.clearInputFocus();
												String defaultCountryCode = fragment.getDefaultCountryCode();
												String phoneNumber = fragment.getPhoneNumber();
												String pwdNo = ((FrgLoginBinding) fragment.binding).pivPwdView.getInputPwd();
												// The listener must be a LoginActivity.
												// pendingLogin (a third-party login pending) is cleared before each request.
												LoginActivity loginActivity = (LoginActivity) loginListener;
												loginActivity.pendingLogin = false;
												// In both loginPhone and loginEmail, the first
												// argument is true for password login and false for
												// code login. The last argument carries the password
												// or the code to match.
												loginActivity.presenterHelper.get().loginPhone(true, defaultCountryCode, phoneNumber,
												                                  pwdNo
												);
												break;
											case REGISTER_PHONE_CODE:
												((FrgLoginBinding) fragment.binding).pivGetPhone.clearInputFocus();
												View phoneCodeInput = ((FrgLoginBinding) fragment.binding).phoneLLRoot.codeInput.getCodeEditText();
												if (phoneCodeInput != null) {
													phoneCodeInput.clearFocus();
												}

												String defaultCountryCode2 = fragment.getDefaultCountryCode();
												String phoneNumber2 = fragment.getPhoneNumber();
												// For phone code login, the code is read from the
												// phone code input.
												String smsCode = ((FrgLoginBinding) fragment.binding).phoneLLRoot.codeInput.getSmsCode();
												LoginActivity loginActivity2 = (LoginActivity) loginListener;
												loginActivity2.pendingLogin = false;
												loginActivity2.presenterHelper.get().loginPhone(false, defaultCountryCode2, phoneNumber2,
												                                  smsCode
												);
												break;
											case REGISTER_EMAIL:
												((FrgLoginBinding) fragment.binding).eivEmailView.clearInputFocus();
												((FrgLoginBinding) fragment.binding).pivPwdView.clearInputFocus();
												String email = fragment.getEmail();
												String pwdNo2 = ((FrgLoginBinding) fragment.binding).pivPwdView.getInputPwd();
												LoginActivity loginActivity3 = (LoginActivity) loginListener;
												loginActivity3.pendingLogin = false;
												loginActivity3.presenterHelper.get().loginEmail(true, email, pwdNo2);
												break;
											case REGISTER_EMAIL_CODE:
												((FrgLoginBinding) fragment.binding).eivEmailView.clearInputFocus();
												View emailCodeInput = ((FrgLoginBinding) fragment.binding).emailLLRoot.rootInputView.getCodeEditText();
												if (emailCodeInput != null) {
													emailCodeInput.clearFocus();
												}

												String email2 = fragment.getEmail();
												// For email code login, the code is read from the
												// email code input, through the same getSmsCode call
												// the phone case uses.
												String smsCode2 = ((FrgLoginBinding) fragment.binding).emailLLRoot.rootInputView.getSmsCode();
												LoginActivity loginActivity4 = (LoginActivity) loginListener;
												loginActivity4.pendingLogin = false;
												loginActivity4.presenterHelper.get().loginEmail(false, email2, smsCode2);
										}
									}
								}
							}
						}
					}
				}

				// Every default-branch path ends at this one tracking call, including fast clicks,
				// failed checks and early breaks from label101.
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}

}
