/*
 * Copies three boolean intent extras into a LoginActivity when ARouter injects it. Each field's
 * current value serves as the default, so a missing extra leaves that field unchanged.
 */
package com.zalnotix.module.user.login.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a LoginActivity fails with ClassCastException.
    LoginActivity substitute = (LoginActivity)target;
    substitute.closeDisabled = substitute.getIntent().getBooleanExtra("disableClose", substitute.closeDisabled);
    substitute.emailMode = substitute.getIntent().getBooleanExtra("is_email", substitute.emailMode);
    substitute.registerMode = substitute.getIntent().getBooleanExtra("is_register", substitute.registerMode);
  }
}
