package com.zalnotix.module.core.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.github.jalvitra.klinechart.interfaces.a_2;
import com.github.jalvitra.klinechart.interfaces.b_2;
import com.zalnotix.module.core.provider.IUserProvider;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) a_2.i(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    substitute.userProvider = (IUserProvider) b_2.g("/user/provider");
  }
}
