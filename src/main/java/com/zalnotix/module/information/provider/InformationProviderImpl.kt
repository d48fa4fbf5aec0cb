package com.zalnotix.module.information.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnotix.module.core.provider.IInformationProvider
import com.zalnotix.module.information.news.view.InstrumentNewsFragment

/**
 * The information module's provider, registered under "/information/provider"; other modules
 * reach it through IInformationProvider (ServiceLocator2.informationProvider).
 */
@Route(name = "information", path = "/information/provider")
class InformationProviderImpl : IInformationProvider {

    override fun init(context: Context?) {
    }

    /** The instrument's news page: its symbol, translated name and instrument type. */
    override fun createNewsFragment(param1: String?, param2: String?, param3: String?): Fragment =
        InstrumentNewsFragment.newInstance(param1, param2, param3)
}
