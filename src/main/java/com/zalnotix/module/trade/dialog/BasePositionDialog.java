/*
 * Bottom-anchored dialog fragment that sets a fixed creation order and window style for its
 * subclasses. onCreateView calls restoreViewState, inflates getLayoutResId, and then runs
 * initViews, initListener and initData in that order. Subclasses can therefore rely on views
 * existing before listeners and data are set. onStart pins the window to the bottom at full
 * display width, with the height taken from getDialogHeight. show adds the fragment with its own
 * transaction instead of calling the framework's show, and the lifecycle overrides forward
 * visibility changes to the analytics helper.
 */
package com.zalnotix.module.trade.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ToastUtils;

import com.zalnotix.module.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public abstract class BasePositionDialog extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // super.show is never called, so these two private flags are set by hand to the values
        // DialogFragment.show() would set; if either field cannot be found, the error is printed
        // and showing continues anyway.
        try {
            // 反射修改父类的显示标志位
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);
            mDismissed.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        
        // The fragment is added only when no fragment already holds this tag, so a second show
        // with the same tag does nothing. commitAllowingStateLoss lets the commit go through after
        // state has been saved, and any exception from the transaction is dropped.
        if (manager.findFragmentByTag(tag) == null) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A message that contains IllegalStateException text is replaced with an empty string before
     * the toast, so that raw exception text is not shown. Null and empty messages are passed
     * through unchanged.
     */
    public final void showError(String message) {
        if (!TextUtils.isEmpty(message) && message.contains("java.lang.IllegalStateException")) {
            message = "";
        }
        ToastUtils.show(message);
    }

    @Override
    @Nullable
    public View onCreateView(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup container, 
        @Nullable Bundle savedInstanceState
    ) {
        restoreViewState(savedInstanceState);
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to the root; the window size is set later in onStart.
        View view = inflater.inflate(getLayoutResId(), null);
        initViews(view);
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Touches outside the window do not cancel the dialog.
            getDialog().setCanceledOnTouchOutside(false);
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.main_menu_anim_style);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // ADJUST_NOTHING keeps the window where it is when the soft keyboard opens, so a
                // bottom sheet with an input is not pushed up or resized.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                wlp.gravity = Gravity.BOTTOM;
                // The width is the full display width in pixels, and the height comes from
                // getDialogHeight, which defaults to WRAP_CONTENT.
                wlp.width = getResources().getDisplayMetrics().widthPixels;
                wlp.height = getDialogHeight();

                window.setAttributes(wlp);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape closes the dialog instead of laying it out again; a change to
        // portrait leaves it open.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismiss();
        }
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * This is called first in onCreateView with the saved state, before any view exists; the
     * default does nothing.
     */
    public void restoreViewState(@Nullable Bundle savedInstanceState) {

    }

    public abstract int getLayoutResId();

    public abstract void initViews(View view);

    public abstract void initListener();

    public abstract void initData();

    /**
     * This override and the ones below call through to the framework first and then report the
     * same event to FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

}
