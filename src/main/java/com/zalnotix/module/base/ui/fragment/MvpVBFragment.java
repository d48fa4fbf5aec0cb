/*
 * Adds a presenter layer to BaseVBFragment through a PresenterHolder built from this fragment's
 * runtime class. The holder is bound in onCreate with the saved bundle, rebound in onVisible at
 * the end of each resumeChildren, saved in onSaveInstanceState and destroyed in onDestroy. Loading
 * is shown with its own loadingDialog2, which replaces the inherited showLoading and hideLoading.
 * Errors are shown as toasts.
 */
package com.zalnotix.module.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import mvp.RxSchedulers;
import mvp.BaseView;
import mvp.PresenterHolder;

import dialog.LoadingDialog;

import app.util.ToastUtils;

public abstract class MvpVBFragment<VB extends ViewBinding,V extends BaseView, P extends RxSchedulers<V>> extends BaseVBFragment<VB> implements BaseView {

    /**
     * Built from getClass(), so it receives the concrete subclass type.
     */
    public final PresenterHolder<V, P> mvpDelegate =new PresenterHolder<>(this.getClass());

/*
 *获取当前的activity
 */
    public FragmentActivity activity;

    public Context context;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity=getActivity();
        PresenterHolder<V, P> delegate = mvpDelegate;
        // Net effect: savedState is the incoming bundle when restoring and null on a fresh create.
        delegate.savedState = null;
        if (savedInstanceState != null) {
            delegate.savedState = savedInstanceState;
        }
        delegate.bindView(this);
    }

    //presenter取消绑定并执行回收
    @Override // com.zalnotix.module.base.ui.fragment.BaseVBFragment
    public void onDestroy() {
        // This class's dialog is dismissed first. super.onDestroy then handles the inherited
        // loadingDialog, and the presenter is destroyed last.
        if (loadingDialog2!=null) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
        super.onDestroy();
        mvpDelegate.destroy();
    }


    /**
     * Fragment销毁时，presenter存储数据
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate.saveState(outState);
    }

    @Override // com.zalnotix.module.base.ui.fragment.BaseVBFragment
    public void onVisible(){
        // resumeChildren calls this after resuming the children, so the presenter is rebound on
        // every visible dispatch.
        mvpDelegate.bindView(this);
    }

    /**
     * A separate field from the inherited loadingDialog. showLoading and hideLoading here use only
     * this one.
     */
    public LoadingDialog loadingDialog2;

    @Override
    public final void showLoading() {
        try {
            if (loadingDialog2 == null) {
                loadingDialog2 = new LoadingDialog(getContext());
            }
            if (!loadingDialog2.isShowing()) {
                loadingDialog2.show();
            }
        } catch (Exception ignored) {
        }
    }


    @Override // BaseView
    public final void hideLoading() {
        if (loadingDialog2!=null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    @Override // BaseView
    public  void showError(@Nullable String message) {
        // A message containing that exception class name becomes an empty toast. Null or empty
        // messages are passed to ToastUtils unchanged. This method is not final, so subclasses may
        // replace the handling.
        if (!TextUtils.isEmpty(message) &&
                message.contains("java.lang.IllegalStateException")) {
            message="";
        }
        ToastUtils.show(message);
    }
}
