/*
 * Base activity for MVP screens. It binds a presenter held in a PresenterHolder to the activity as
 * its view, and shows errors as toasts and work in progress in a loading dialog. The presenter is
 * created and attached in onCreate and reattached on resume only if the holder says it is
 * detached. Its state is saved with the activity's, and it is destroyed in onDestroy.
 */
package com.zalnotix.module.base.ui.activity;

import android.os.Bundle;
import android.view.View;

import mvp.BaseView;
import mvp.PresenterHolder;
import mvp.RxSchedulers;

import com.zalnotix.module.trade.R;

import app.util.ToastUtils;

import base.contract.ActivityContract;

import dialog.LoadingDialog;

/**
 * onCreate shows the trade-detail layout and hands initialisation to the subclass
 * (initView, initListener, initData). Lifecycle methods are final; subclasses hook in through
 * loadPause and loadResume.
 */
public abstract class MvpActivity<V extends BaseView, P extends RxSchedulers<V>> extends SuperActivity implements ActivityContract, View.OnClickListener, BaseView {
    /**
     * Built with the runtime class of the concrete screen, not MvpActivity itself.
     */
    public final PresenterHolder<V, P> presenterHelper = new PresenterHolder<>(this.getClass());
    public MvpActivity activity;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Cleared on every creation and set only when the system passes a saved Bundle, so the
        // holder sees either this restore's state or null.
        presenterHelper.savedState = null;
        if (savedInstanceState != null) presenterHelper.savedState = savedInstanceState;

        int layoutId = R.layout.activity_trade_detail;
        if (layoutId != -1) setContentView(layoutId);
        presenterHelper.ensurePresenter();
        presenterHelper.ensurePresenter();
        P presenter = presenterHelper.presenter;
        // The attached flag limits onAttachMvpView to one call per attach, since loadResume
        // repeats this same check right after onCreate.
        if (presenter != null && !presenterHelper.attached) {
            presenter.onAttachMvpView(this);
            presenterHelper.attached = true;
        }
        loadingDialog = new LoadingDialog(this);
        // 页面初始化交给子类 (ActivityContract)
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and dropped before the presenter is destroyed and before the
        // framework teardown runs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        presenterHelper.destroy();
        super.onDestroy();
    }

    public void loadPause() {

    }

    /**
     * An override that skips super also skips reattaching a presenter that was detached while
     * paused.
     */
    public void loadResume() {
        presenterHelper.ensurePresenter();
        P presenter = presenterHelper.presenter;
        if (presenter != null && !presenterHelper.attached) {
            presenter.onAttachMvpView(this);
            presenterHelper.attached = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        loadPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHelper.saveState(outState);
    }

    @Override
    public final void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public final void showLoading() {
        // Any exception while creating or showing the dialog is swallowed, so loading is simply
        // not shown. The dialog is recreated from the activity field if onDestroy already cleared
        // it.
        try {
            if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void dismissLoading() {
        // Does nothing when the dialog is null or already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

}
