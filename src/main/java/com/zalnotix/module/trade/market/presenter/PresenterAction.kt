/*
 * Serves as three unrelated callbacks, with the meaning of target and arg set by which interface
 * method runs: list results go to BaseChartPresenter, a Long test reads a lot or point flag, and a
 * dialog action opens login.
 */
package com.zalnotix.module.trade.market.presenter

import app.util.DialogUtils
import com.zalnotix.module.core.utils.CaptchaHelper
import com.zalnotix.module.trade.widgets.ZalnotixLotPointView2
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import functions.Predicate
import functions.ResultCombiner
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Each method casts target to its own type, so a mismatched target throws ClassCastException
 * there.
 */
class PresenterAction(val target: Any, val arg: Boolean) : ResultCombiner<List<*>>, Predicate<Long>, DialogUtils.ActionListener {
    override fun accept(o: List<*>) {
        BaseChartPresenter.onListLoaded(target as BaseChartPresenter, arg, o)
    }

    /**
     * The Long value is ignored; true arg checks the lot flag, false the point flag.
     */
    override fun test(o: Long): Boolean {
        val lotPointView = target as ZalnotixLotPointView2
        return if (arg) lotPointView.isLotEnabled else lotPointView.isPointEnabled
    }

    override fun onAction() {
        val manualRegisterActivity = target as ManualRegisterActivity
        CaptchaHelper.release(manualRegisterActivity.javaClass.simpleName)
        ARouter.getInstance()
        // arg becomes the is_email extra.
        ARouter.getInstance().build("/user/loginActivity").withBoolean("is_email", arg)
            .withSerializable("country_param", manualRegisterActivity.countryInfo).navigation()
    }
}
