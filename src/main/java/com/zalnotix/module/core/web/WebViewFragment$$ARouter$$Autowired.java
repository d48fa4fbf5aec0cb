/*
 * Performs ARouter field injection for WebViewFragment: inject fetches the SerializationService,
 * casts the target and sets its userProvider to the object ARouter navigates to at the
 * "/user/provider" route.
 */
package com.zalnotix.module.core.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnotix.module.core.provider.IUserProvider;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WebViewFragment, or this cast throws.
    WebViewFragment substitute = (WebViewFragment)target;
    substitute.userProvider = (IUserProvider) ARouter.getInstance().build("/user/provider").navigation();
  }
}
