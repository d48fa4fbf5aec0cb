/*
 * Initializes a fragment lazily, the first time it is really shown: added, view created,
 * user-visible hint set and not hidden. onCreateView inflates a base container once and adds the
 * layout from getLayout() inside it. onResume, onHiddenChanged and setUserVisibleHint all apply
 * that visibility test. They call lazyLoad when it passes and dispatchPause otherwise, though
 * onResume only ever loads. The paused flag is the shared state: dispatchResume clears it and
 * forwards onResume to every child fragment, and dispatchPause sets it and forwards onPause once.
 * Each lifecycle hook also reports to the analytics FragmentTrackHelper.
 */
package com.zalnotix.module.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnotix.module.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import base.contract.ActivityContract;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseFragment extends androidx.fragment.app.Fragment implements ActivityContract {

    public LayoutInflater layoutInflater;
    public ViewGroup rootView;
    public boolean viewCreated = false;
    /**
     * Set once the init sequence in lazyLoad has run and never cleared in this class, so initView,
     * initListener and initData run at most once per instance.
     */
    public boolean initialized = false;
    /**
     * Starts true and is true whenever the fragment counts as not shown. onResume and
     * onHiddenChanged load only while it is true, so a fragment already dispatched as visible is
     * not resumed a second time.
     */
    public boolean paused = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance();
        // ARouter fills this fragment's injected fields here, before any subclass onCreate code
        // reads them.
        ARouter.getInstance().inject(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // rootView survives view recreation: once set, the same container is returned, and content
        // inflation and viewCreated happen only on the first call.
        if (this.rootView == null) {
            this.rootView = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
            int layout = getLayout();
            // A layout of -1 leaves the base container empty. An exception while inflating the
            // content is swallowed and also leaves it empty.
            if (layout != -1) {
                try {
                    ViewGroup viewGroup = this.rootView;
                    // The container is passed so the child gets its layout params, but
                    // attachToRoot is false and the view is added explicitly on the next line.
                    View content = this.layoutInflater.inflate(layout, viewGroup, false);
                    viewGroup.addView(content);
                } catch (Exception unused) {
                }
            }
            this.viewCreated = true;
        }
        return this.rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        isAdded();
        // Example: a pager page resumed while its user-visible hint is false fails this test and
        // loads nothing until setUserVisibleHint(true) arrives.
        if (this.paused && this.viewCreated && isAdded() && getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a paused fragment loads it. Any other change on an added fragment with a view,
        // including being hidden, pauses the children.
        if (this.paused && this.viewCreated && isAdded() && getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        } else if (this.viewCreated && isAdded()) {
            dispatchPause();
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public final void onPause() {
        super.onPause();
        // Every pause of this fragment pauses its children, unless they are already marked paused.
        dispatchPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike onResume, this does not require paused, so a repeated true hint runs
        // dispatchResume again and calls onResume on the children again.
        if (isAdded() && this.viewCreated && getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        } else if (this.viewCreated && isAdded()) {
            dispatchPause();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void onVisible() {
    }

    public final void lazyLoad() {
        // Loads only with an attached activity that is not finishing and a non-null context.
        // Otherwise the call does nothing and paused is left as it was.
        if (getActivity() != null && (getActivity() == null || !getActivity().isFinishing())) {
            if (getContext() == null) {
                return;
            }
            // After the first load, a later call only resumes: it marks paused and lets
            // dispatchResume clear it and notify the children and onVisible.
            if (this.initialized) {
                this.paused = true;
                dispatchResume();
                return;
            }
            if ((getActivity() != null && getActivity().isFinishing()) || getContext() == null) {
                return;
            }
            // Set before the init calls, so a lazyLoad reached from inside them takes the
            // resume-only branch instead of initializing twice.
            this.initialized = true;
            //初始化View
            initView();
            //初始化监听事件
            initListener();
            //初始化数据
            initData();
            this.paused = true;
            dispatchResume();
        }
    }

    public final void dispatchResume() {
        if (isAdded()) {
            this.paused = false;
            // Calls onResume directly on each child rather than through the fragment manager. Each
            // child's own onResume then applies its own visibility test.
            for (androidx.fragment.app.Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onResume();
            }
            onVisible();
        }
    }

    public final void dispatchPause() {
        // A second call while already paused returns at once, so children get onPause only once
        // per visible period.
        if (!this.paused) {
            this.paused = true;
            for (androidx.fragment.app.Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onPause();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
