/*
 * Adds a presenter layer to BaseFragment through a PresenterHolder built from this fragment's
 * runtime class. onCreate hands it the saved bundle and binds this fragment as the view. onVisible
 * rebinds it each time BaseFragment's dispatchResume runs, onSaveInstanceState stores presenter
 * state, and onDestroy destroys it after the framework teardown. The BaseView methods show a
 * dialog that is created on first use, and show error messages as toasts.
 */
package com.zalnotix.module.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import mvp.RxSchedulers;
import mvp.BaseView;
import mvp.PresenterHolder;

import dialog.LoadingDialog;

import app.util.ToastUtils;

public abstract class MvpFragment<V extends BaseView, P extends RxSchedulers<V>> extends BaseFragment implements BaseView {

    /**
     * Built from getClass(), so it receives the concrete subclass rather than MvpFragment.
     */
    public final PresenterHolder<V, P> mvpDelegate = new PresenterHolder<>(this.getClass());

    /*
     *获取当前的activity
     */
    public FragmentActivity activity;

    public Context context;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is set before onCreate runs.
        this.context = context;
    }

    @Override // com.zalnotix.module.base.ui.fragment.BaseFragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        //presenter绑定View,并作一些初始化操作
        PresenterHolder<V, P> delegate = mvpDelegate;
        // Net effect: savedState is the incoming bundle when restoring and null on a fresh create,
        // before bindView runs.
        delegate.savedState = null;
        if (savedInstanceState != null) {
            delegate.savedState = savedInstanceState;
        }
        delegate.bindView(this);
    }

    //presenter取消绑定并执行回收
    @Override // com.zalnotix.module.base.ui.fragment.BaseFragment
    public final void onDestroy() {
        if (loadingDialog!=null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        //presenter取消绑定View 执行回收
        super.onDestroy();
        // The holder is destroyed after super.onDestroy, once the dialog is already dismissed.
        mvpDelegate.destroy();
    }

    /**
     * Fragment销毁时，presenter存储数据
     *
     * @param outState Bundle
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate.saveState(outState);
    }

    @Override // com.zalnotix.module.base.ui.fragment.BaseFragment
    public void onVisible() {
        // Overrides BaseFragment's hook, so every dispatchResume (first load or later re-show)
        // binds this view again.
        mvpDelegate.bindView(this);
    }

    public LoadingDialog loadingDialog;

    @Override // BaseView
    public final void showLoading() {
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

    @Override // BaseView
    public final void hideLoading() {
        if (loadingDialog!=null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override // BaseView
    public final void showError(@Nullable String message) {
        // A message containing that exception class name is toasted as an empty string, for
        // example "java.lang.IllegalStateException: x" becomes "". Null or empty messages pass
        // through unchanged.
        if (!TextUtils.isEmpty(message) &&
                message.contains("java.lang.IllegalStateException")) {
            message="";
        }
        ToastUtils.show(message);
    }
}
