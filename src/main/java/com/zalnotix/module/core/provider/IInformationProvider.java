/*
 * Lets other modules obtain the news page as a plain Fragment through an ARouter provider.
 */
package com.zalnotix.module.core.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import androidx.fragment.app.Fragment;

public interface IInformationProvider extends IProvider {
    /** The instrument news page (InstrumentNewsFragment). */
    Fragment createNewsFragment(String param1, String param2, String param3);
}
