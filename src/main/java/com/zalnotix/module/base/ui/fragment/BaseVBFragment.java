/*
 * Gives a ViewBinding-based fragment the same visibility-driven lazy initialization. onCreateView
 * inflates the VB binding, and onResume, setUserVisibleHint and onHiddenChanged call
 * dispatchVisible or dispatchInvisible. dispatchVisible runs initView, initListener and initData
 * once per created view, then resumeChildren clears paused, resumes each child and calls
 * onVisible. dispatchInvisible sets paused, pauses each child and calls onInvisible. onDestroyView
 * clears the binding and the flags, so a recreated view is initialized again. A loading dialog is
 * created on first use and dismissed in onDestroy.
 */
package com.zalnotix.module.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.utils.ViewBindingInflater;


import base.contract.InitContract;

import dialog.LoadingDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment implements InitContract {

    public boolean viewCreated = false;

    public boolean initialized = false;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public VB binding;

    public LoadingDialog loadingDialog;
    /**
     * Not assigned in this class. When set, it feeds isFragmentVisible and makes onResume skip
     * visibility dispatch while this fragment is not added.
     */
    public BaseVBFragment<? extends ViewBinding> parentFragment;

    /**
     * The dialog is built with the current context on first use and reused after that. Any
     * exception from creating or showing it is swallowed, so the call never throws.
     */
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
        // onPostCreate runs after ARouter injection, so overriding hooks can read the injected
        // fields.
        onPostCreate(savedInstanceState);
    }

    public void onPostCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * False only between resumeChildren and the next dispatchInvisible.
     */
    public boolean paused = true;  //控制fargment是否显示的标记

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflates the generic VB binding type through the given factory
        binding = new ViewBindingInflater(inflater, container).inflate(this);
        viewCreated = true;
        return binding.getRoot();
    }

    //获取父fragment是否可见
    public final boolean isFragmentVisible() {
        if (parentFragment != null) {
            // Without a parent this returns false. Otherwise the parent must be resumed (not
            // paused), have a view, be added, carry a true hint and not be hidden.
            return !parentFragment.paused && parentFragment.viewCreated && parentFragment.isAdded() && parentFragment.getUserVisibleHint() && !parentFragment.isHidden();
        }
        return false;
    }

    public void onInvisible() {

    }

    /**
     * Called when the fragment is visible.
     */
    public void onVisible() {

    }

    //当前fargment显示出来后，进行初始化操作，并分发onReusme方法给子Fragment并调用
    public final void dispatchVisible() {
        // Needs an attached activity that is not finishing and a context. Otherwise nothing is
        // initialized and paused stays unchanged.
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Init runs once per view. initialized is reset in onDestroyView, so a
        // recreated view is initialized again.
        if (initialized) {//初始化过，避免重新初始化
            this.paused = true;
            resumeChildren();
            return;
        }
        if ((getActivity() != null && getActivity().isFinishing()) || getContext() == null) {
            return;
        }

        // Set before the init calls, so a dispatchVisible reached from inside them takes the
        // resume-only branch.
        initialized = true;
        //初始化View
        initView();
        //初始化监听事件
        initListener();
        //初始化数据
        initData();
        paused = true;//初始化后，视为在onPause中，调用resumeChildren开始分发
        resumeChildren();
    }

    //当前fargment隐藏后，进行一些操作，分发给子Fragment调用
    public final void dispatchInvisible() {
        // A second call while already paused is a no-op, so children and onInvisible are notified
        // once per visible period.
        if (paused) {
            return;
        }
        paused = true;
        //fragment不可见了，调用子Fragment也onPause
        for (androidx.fragment.app.Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onPause();
        }
        onInvisible();
    }

    /**
     * 给子Fragment使用，控制onResume方法调用
     */
    public final void resumeChildren() {
        if (isAdded()) {
            paused = false;
            for (androidx.fragment.app.Fragment fragment : getChildFragmentManager().getFragments()) {
                //fragment所在的ViewPager显示了，并且fragment显示了
                if (fragment instanceof BaseVBFragment && ((BaseVBFragment<? extends ViewBinding>) fragment).isFragmentVisible()) {
                    fragment.onResume();
                } else {//没显示
                    fragment.onResume();
                }
            }
            // onVisible runs after every child has been resumed.
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewCreated = false;
        // Clearing these means the next view created for this instance goes through initView,
        // initListener and initData again.
        initialized = false;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and dropped before the fragment finishes destroying.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        dispatchInvisible();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // A child that is not added but has a parent skips visibility dispatch and only does the
        // framework resume and tracking.
        if (!isAdded() && parentFragment != null) {
            super.onResume();
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        // Example: a fragment shown again with paused true, a view, added, a true hint and not
        // hidden calls dispatchVisible. If it was already visible (paused false), it does not.
        if (paused && viewCreated && isAdded() && getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // paused is not required here, so each true hint on a visible fragment resumes its
        // children again.
        if (isAdded() && viewCreated && getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        } else if (viewCreated && isAdded()) {
            dispatchInvisible();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a paused fragment dispatches visibility. Hiding it, or any other change on an
        // added fragment with a view, dispatches invisibility.
        if (paused && viewCreated && isAdded() && getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        } else if (viewCreated && isAdded()) {
            dispatchInvisible();
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
