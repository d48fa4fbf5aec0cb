/*
 * Fills DemoFundsActivity's two provider fields by looking each one up through ARouter by its
 * route path. ARouter.getInstance().inject in that activity's initView finds this class by its
 * name.
 */
package com.zalnotix.module.user.mine.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider

class `DemoFundsActivity$$ARouter$$Autowired` : ISyringe {

    /**
     *  Ignore warning "not been used"
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val rawTarget = target as DemoFundsActivity
        rawTarget.userProvider =
            ARouter.getInstance().build("/user/provider").navigation() as IUserProvider?
        rawTarget.tradeProvider =
            ARouter.getInstance().build("/trade/provider").navigation() as ITradeProvider?
    }
}
