/*
 * Inflates a view binding for the fragment and drives a pair of lazy visible/invisible callbacks
 * from the framework's resume, pause, hidden-state and user-visible-hint events. The resume,
 * hidden-change and hint events call lazyLoad when the fragment has a view, is added, has the hint
 * and is not hidden. Otherwise the hidden-change and hint events call dispatchLazyPause. lazyLoad
 * runs one-time init per view and then dispatchLazyResume, which clears paused, resumes child
 * fragments and calls onLazyResume; dispatchLazyPause mirrors it. onDestroyView resets the flags
 * so the next view is initialized again, and each overridden lifecycle callback also reports to
 * FragmentTrackHelper.
 */
package com.zalnotix.module.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalnotix.module.base.utils.ViewBindingParentInflater
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import common.TradeStatusUtils
import lazyload.LazyLoadable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Description:提供fragment的懒加载
 */
abstract class BaseVBFragment<VB : ViewBinding?> : Fragment(),
                                                   LazyLoadable {
    /**
     * Read only by isParentVisible; while it stays null, that check returns false.
     */
    protected var parentLazyFragment : BaseVBFragment<*>? = null
    protected var binding : VB? = null
    /**
     * Starts true, so the first visible event passes the paused gate in onResume and
     * onHiddenChanged.
     */
    protected var paused = true
    var viewCreated = false
    var initialized = false

    /**
     * 每次可见时触发回调
     * called each time the fragment becomes visible
     */
    protected open fun onLazyResume() {}

    /**
     * 每次不可见时触发回调
     * called each time the fragment becomes invisible
     */
    protected open fun onLazyPause() {}

    /**
     * Returns with no effect while the activity is null or finishing, or the context is null.
     * initView, initListener and initData run once per view, and every call then dispatches a resume.
     */
    fun lazyLoad() {
        when {
            activity == null               -> {
                return
            }
            activity?.isFinishing == true  -> {
                return
            }
            context == null                -> {
                return
            }
        }
        //没有初始化过
        if (!initialized) {
            when {
                activity == null               -> {
                    return
                }
                activity?.isFinishing == true  -> {
                    return
                }
                context == null                -> {
                    return
                }
            }
            initialized = true
            initView()
            initListener()
            initData()
            // Set to true ahead of dispatchLazyResume, which resets it to false only when the
            // fragment is added; a fragment that is not added stays paused.
            paused = true
            dispatchLazyResume()
            return
        }
        paused = true
        dispatchLazyResume()
    }

    protected fun dispatchLazyPause() {
        // Makes repeated pause events no-ops: onPause arriving after onHiddenChanged(true) already
        // paused the fragment calls onLazyPause only once.
        if (paused) {
            return
        }
        paused = true
        // Children get a direct onPause call here, on top of their own lifecycle calls.
        for (fragment in childFragmentManager.fragments) {
            fragment.onPause()
        }
        onLazyPause()
    }

    /**
     * dispatch [onLazyResume]
     */
    protected fun dispatchLazyResume() {
        // Returns before touching paused, so onLazyResume never fires for a fragment that is not
        // added.
        if (!isAdded) {
            return
        }
        paused = false
        for (fragment in childFragmentManager.fragments) {
            // Each child receives onResume whichever branch is taken; a BaseVBFragment child then
            // applies its own gate inside onResume.
            if (fragment is BaseVBFragment<*> && fragment.isParentVisible()) {
                fragment.onResume()
            }
            else {
                fragment.onResume()
            }
        }
        onLazyResume()
    }

    protected open fun onLazyCreate(savedInstanceState : Bundle?) {}

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onLazyCreate, so subclasses can read injected fields there.
        ARouter.getInstance().inject(this)
        onLazyCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?)
                                 : View {
        // The result is cast to VB without a check; viewCreated is set only after this, so
        // visibility events before inflation never load.
        binding =
            TradeStatusUtils.inflateBindingWithGeneric(ViewBindingParentInflater(inflater,
                                                                                 container,
                                                                                 false),
                                                       this) as VB
        viewCreated = true
        return binding!!.root
    }


    /**
     * check the parent fragment is visible to user
     */
    private fun isParentVisible() : Boolean {
        // True only when a parent is set, unpaused, has a view, is added, has the user-visible
        // hint and is not hidden.
        return !(parentLazyFragment == null
                 || parentLazyFragment!!.paused
                 || !parentLazyFragment!!.viewCreated
                 || !parentLazyFragment!!.isAdded
                 || !parentLazyFragment!!.userVisibleHint
                 || parentLazyFragment!!.isHidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references; resetting both flags makes the next
        // lazyLoad redo init.
        binding = null
        viewCreated = false
        initialized = false
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden : Boolean) {
        super.onHiddenChanged(hidden)
        // For example, onHiddenChanged(false) on a paused fragment with a view calls lazyLoad, and
        // onHiddenChanged(true) pauses it.
        if (paused
            && viewCreated
            && isAdded
            && userVisibleHint
            && !isHidden) {
            lazyLoad()
        }
        else if (viewCreated && isAdded) {
            dispatchLazyPause()
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser : Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Unlike onHiddenChanged, this has no paused check, so setting the hint to true while
        // already resumed calls onLazyResume again.
        if (isAdded && viewCreated && userVisibleHint && !isHidden) {
            lazyLoad()
        }
        else if (viewCreated && isAdded) {
            dispatchLazyPause()
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    final override fun onPause() {
        super.onPause()
        dispatchLazyPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        // A detached fragment that has a parent set skips lazy loading and only does the framework
        // resume and tracking.
        if (!isAdded && parentLazyFragment != null) {
            super.onResume()
            FragmentTrackHelper.trackFragmentResume(this)
            return
        }
        if (paused && viewCreated && isAdded && userVisibleHint && !isHidden) {
            lazyLoad()
        }
        // super.onResume runs after lazyLoad, so onLazyResume fires before the framework resume
        // completes.
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }
}
