/*
 * Runs as a dialog's positive action and opens the login route in register mode, passing on
 * whether the email form is wanted. Both type branches run the same steps.
 */
package app.clicklisteners;

import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.login.view.RegisterPwdActivity;

import app.action.CaptchaManager;
import app.util.DialogHelper;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RegisterNavigationListener implements DialogHelper.PositiveCallback {

	public final int type;
	public final boolean isEmail;

	public RegisterNavigationListener(boolean isEmail, int type) {
		this.type = type;
		this.isEmail = isEmail;
	}

	@Override
	public final void onAction() {
		boolean isEmail = this.isEmail;
		switch (this.type) {
			case 0:
				ManualRegisterActivity.Companion companion = ManualRegisterActivity.Companion;
				CaptchaManager captchaManager = CaptchaManager.INSTANCE;
				captchaManager.getClass();
				// Captcha state is reset before the route is built and opened.
				CaptchaManager.reset();
				ARouter.getInstance().getClass();
				// The target screen gets is_email from the constructor and is_register fixed to
				// true. For example, new RegisterNavigationListener(true, 1) opens it with
				// is_email true.
				ARouter.getInstance().build("/user/loginActivity").withBoolean("is_email",
				                                                         isEmail
						).withBoolean("is_register", true)
				                                         .navigation();
				return;
			default:
				// Any type other than 0 lands here, and these steps match case 0.
				RegisterPwdActivity.Companion companion2 = RegisterPwdActivity.Companion;
				CaptchaManager captchaManager2 = CaptchaManager.INSTANCE;
				captchaManager2.getClass();
				CaptchaManager.reset();
				ARouter.getInstance().getClass();
				ARouter.getInstance().build("/user/loginActivity").withBoolean("is_email", isEmail).withBoolean("is_register", true)
				             .navigation();
		}
	}
}
