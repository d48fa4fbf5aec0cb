/*
 * Shows one child at a time in flUniteRoot: a PositionsFragment when userProvider reports a login,
 * otherwise a GuideLoginFragment. refreshChildFragment picks the child again each time the
 * fragment becomes visible and on each login-status event. That event also reloads operation info
 * through the presenter, which comes back through showOperationInfo to the floating view. The
 * chosen child is saved to the state bundle and restored in onPostCreate, so a recreated fragment
 * keeps it.
 */
package com.zalnotix.module.trade.position.view

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import androidx.fragment.app.Fragment
import mvp.PresenterBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgPositionsUniteBinding
import com.zalnotix.module.trade.position.presenter.PositionUnionPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.order.edit.OperationInfoPresenter
import app.order.edit.OperationInfoView
import org.greenrobot.eventbus.ThreadMode

/**
 * 持仓合并Fragment
 */
@PresenterBinding(PositionUnionPresenter::class)
class PositionsUniteFragment : MvpVBFragment<FrgPositionsUniteBinding, OperationInfoView, OperationInfoPresenter>(),
    OperationInfoView {

    var currentFragment: Fragment? = null

    /**
     * Filled in by the ARouter syringe. refreshChildFragment dereferences it with !!, so injection
     * must happen before the first visibility or login event.
     */
    @Autowired(name = "/user/provider")
    @JvmField
    var userProvider: IUserProvider? = null

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        mvpDelegate.getPresenter()?.loadOperationInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        mvpDelegate.getPresenter()?.loadOperationInfo()
        refreshChildFragment()
    }

    /**
     * 可见时刷新子Fragment
     */
    override fun onVisible() {
        super.onVisible()
        refreshChildFragment()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            currentFragment = childFragmentManager.getFragment(savedInstanceState, "CurrentFragment")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentFragment = this.currentFragment ?: return
        if(currentFragment.isAdded){
            childFragmentManager.putFragment(outState, "CurrentFragment", currentFragment)
        }
    }

    // 根据登录状态切换持仓页或登录引导页
    fun refreshChildFragment(){
        // Worked cases: a null child or the guide while logged in gives a new PositionsFragment,
        // and positions while logged out gives a new GuideLoginFragment. A child that already
        // matches the login state is kept, and any other type is left as is.
        currentFragment = when (val frg = currentFragment) {
            null -> if (userProvider!!.isLoggedIn()) PositionsFragment() else GuideLoginFragment()
            is GuideLoginFragment -> if (userProvider!!.isLoggedIn()) PositionsFragment() else frg
            is PositionsFragment -> if (userProvider!!.isLoggedIn()) frg else GuideLoginFragment()
            else -> frg
        }
        val mFragment = currentFragment ?: return
        // The replace runs even when the same instance is kept. commitAllowingStateLoss lets it
        // run after state has been saved instead of throwing.
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.flUniteRoot, mFragment)
            .commitAllowingStateLoss()
    }

    fun selectPosition(index: Int) {
        val currentFragment = currentFragment
        if (currentFragment is PositionsFragment) {
            // With no binding or pager yet, the method returns before storing the index. The else
            // branch always stores it as text, for example 2 becomes "2".
            val binding = currentFragment.binding ?: return
            val viewPager = binding.vpPositions ?: return
            TradeDataManager.shareManager().seventhText = index.toString()
            viewPager.currentItem = index
        } else {
            TradeDataManager.shareManager().seventhText = index.toString()
        }
    }

    override fun initListener() {
    }

    override fun showOperationInfo(matchOperation: OperationImpressionInfo) {
        binding?.positionFloatView?.setFloatInfo(matchOperation)
    }
}
