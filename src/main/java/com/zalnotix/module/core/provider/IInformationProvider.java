package com.zalnotix.module.core.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalnotix.module.information.news.view.InstrumentNewsFragment;

/**
 * Gives other modules the news fragment through ARouter without a direct dependency.
 */
public interface IInformationProvider extends IProvider {
    InstrumentNewsFragment createNewsFragment(String param1, String param2, String param3);
}
