/*
 * Base activity for MVP screens whose layout comes from a ViewBinding. onCreate inflates the
 * binding through ViewBindingInflater, sets its root as the content, attaches the presenter from
 * PresenterHolder, then calls initView, initListener and initData in that order. Unlike
 * MvpActivity, its lifecycle methods are not final, so overrides must call super to keep presenter
 * attach, state saving and teardown. It also provides a static start helper and a loading dialog
 * used by showLoading2, dismissLoading and clearOrderForm.
 */
package com.zalnotix.module.base.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import mvp.BaseView;
import mvp.PresenterHolder;
import mvp.RxSchedulers;

import com.zalnotix.module.base.utils.ViewBindingInflater;

import app.util.ToastUtils;

import base.contract.InitContract;

import dialog.LoadingDialog;

public abstract class MvpVBActivity<VB extends ViewBinding, V extends BaseView, P extends RxSchedulers<V>> extends SuperActivity implements InitContract, View.OnClickListener, BaseView {
    public final PresenterHolder<V, P> presenterHelper = new PresenterHolder<>(this.getClass());
    public VB binding;
    public MvpVBActivity activity;
    public LoadingDialog loadingDialog;

    public static final int NO_FLAGS = 0;
    /**
     * The flag is added to the caller's Intent object itself, so reusing that Intent later keeps
     * it.
     */
    public static void start(Context context, Intent intent) {//注意：不是所有的context都有task,如果没有task那么intent必须加Intent.FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {//application和service没有任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Runs before the binding and presenter exist, so overrides may work only with the Bundle,
        // which is null on a first launch.
        restoreInstanceState(savedInstanceState);

        presenterHelper.savedState = null;
        if (savedInstanceState != null) presenterHelper.savedState = savedInstanceState;

        LayoutInflater layoutInflater = getLayoutInflater();
        // binding stays null until this line, so nothing earlier in onCreate, restoreInstanceState
        // included, may touch views.
        binding = new ViewBindingInflater(layoutInflater).inflate(this);
        setContentView(binding.getRoot());
        // From API 26 on, the whole window and every view under it is excluded from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        presenterHelper.ensurePresenter();
        presenterHelper.ensurePresenter();
        P presenter = presenterHelper.presenter;
        // Same attach-once rule as loadResume, guarded by the holder's attached flag.
        if (presenter != null && !presenterHelper.attached) {
            presenter.onAttachMvpView(this);
            presenterHelper.attached = true;
        }
        loadingDialog = new LoadingDialog(this);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        presenterHelper.destroy();
        super.onDestroy();
    }

    public void loadPause() {
    }

    public void loadResume() {
        presenterHelper.ensurePresenter();
        // Reattaches only when the holder reports the presenter detached, so repeated resumes do
        // not attach twice.
        P presenter = presenterHelper.presenter;
        if (presenter != null && !presenterHelper.attached) {
            presenter.onAttachMvpView(this);
            presenterHelper.attached = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        loadPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state goes into the same Bundle after the framework has written its own saved
        // state.
        presenterHelper.saveState(outState);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public final void showLoading2() {
        try {
            // If onDestroy already cleared the dialog, it is recreated from the activity field,
            // and any error while showing it is ignored.
            if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Shows the loading dialog; hiding it again is left to dismissLoading.
     */
    public void clearOrderForm(){
        showLoading2();

    }

}
