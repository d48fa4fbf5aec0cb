package app.clicklisteners;

import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.login.view.RegisterPwdActivity;

import app.action.CaptchaManager;
import app.util.DialogHelper;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Both types behave the same: they reset captcha state, then open the login route in register mode
 * with is_email set to the constructor flag.
 */
public final class RegisterNavigationListener implements DialogHelper.PositiveCallback {

	public final int type;
	public final boolean isEmail;

	public RegisterNavigationListener(boolean z, int i) {
		this.type = i;
		this.isEmail = z;
	}

	@Override
	public final void onAction() {
		int i = this.type;
		boolean z = this.isEmail;
		switch (i) {
			case 0:
				ManualRegisterActivity.Companion companion = ManualRegisterActivity.Companion;
				CaptchaManager captchaManager = CaptchaManager.INSTANCE;
				captchaManager.getClass();
				// The reset happens before navigation, so the login screen opens with captcha
				// state already cleared.
				CaptchaManager.reset();
				ARouter.getInstance().getClass();
				ARouter.getInstance().build("/user/loginActivity").withBoolean("is_email",
				                                                         z
						).withBoolean("is_register", true)
				                                         .navigation();
				return;
			default:
				RegisterPwdActivity.Companion companion2 = RegisterPwdActivity.Companion;
				CaptchaManager captchaManager2 = CaptchaManager.INSTANCE;
				captchaManager2.getClass();
				CaptchaManager.reset();
				ARouter.getInstance().getClass();
				ARouter.getInstance().build("/user/loginActivity").withBoolean("is_email", z).withBoolean("is_register", true)
				             .navigation();
		}
	}
}
