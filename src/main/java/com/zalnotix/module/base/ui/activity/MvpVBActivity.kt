/*
 * Base MVP activity with ViewBinding. onCreate stores itself as hostActivity and passes any saved
 * bundle to PresenterHolder. It then inflates and sets the binding and creates the presenter. The
 * view is attached at most once, guarded by the holder's isViewAttached flag, before the init
 * hooks run. onResume repeats the attach check, and onSaveInstanceState hands the bundle to the
 * holder. onDestroy dismisses the loading dialog and destroys the presenter.
 */
package com.zalnotix.module.base.ui.activity

import helper.TradeStatusUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.callback.dispatch.NotificationChannelHelper
import app.util.ToastUtils
import com.zalnotix.module.base.utils.ViewBindingInflater
import mvp.BaseView
import mvp.PresenterHolder
import mvp.RxSchedulers
import lazyload.LazyLoadable
import dialog.LoadingDialog

/**
 * MvpVBActivity.kt
 *
 * Activity基类，融合MVP架构和ViewBinding
 */
abstract class MvpVBActivity<VB : ViewBinding, V : BaseView, P : RxSchedulers<V>> :
    SuperActivity(),
    LazyLoadable,
    View.OnClickListener,
    BaseView {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    @JvmField
    val presenterHolder: PresenterHolder<V, P> = PresenterHolder(this.javaClass)
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * Creates the dialog lazily on hostActivity if it is missing. Any exception is swallowed,
     * including an unset hostActivity, so a failed show stays silent.
     */
    final override fun showLoading2() {
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(hostActivity)
            }
            // A null dialog yields null, not false, so it is skipped. The check also prevents
            // showing the dialog twice.
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    final override fun hideLoading3() {
        // The dialog is only dismissed here and kept for reuse. It is released in onDestroy.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    lateinit var hostActivity: MvpVBActivity<*, *, *>

    companion object {
        const val DEFAULT_FLAGS = 0
        @JvmStatic
        fun start(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = this
        restoreInstanceState(savedInstanceState)
        presenterHolder.savedState = null
        // Only a non-null bundle is passed to the holder. The field was reset just before, so
        // state from an earlier create does not linger.
        if (savedInstanceState != null) {
            presenterHolder.savedState = savedInstanceState
        }

        // The binding is inflated after restoreInstanceState, so that hook cannot touch views.
        binding = TradeStatusUtils.inflateBinding(ViewBindingInflater(layoutInflater), this)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.setupDecorView(window.decorView)
        }

        // MVP
        presenterHolder.initPresenter()

        presenterHolder.initPresenter()
        val presenter = presenterHolder.presenter
        // Attaches only when a presenter exists and no view is attached yet. The cast relies on
        // the subclass implementing V.
        if (presenter != null && !presenterHolder.isViewAttached) {
            presenter.onAttachMvpView(this as V)
            presenterHolder.isViewAttached = true
        }
        // Replaces any dialog that showLoading2 may have created earlier.
        loadingDialog = LoadingDialog(this)

        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        loadingDialog?.let { dialog ->
            dialog.dismiss()
            loadingDialog = null
        }
        // The presenter is destroyed before super.onDestroy, while the activity is still valid.
        presenterHolder.destroyPresenter()
        super.onDestroy()
    }

    /**
     * 服务端错误提示
     */
    override fun showError(message: String) {
        ToastUtils.show(message)
    }

    override fun onPause() {
        super.onPause()
        loadPause()
    }

    override fun onResume() {
        super.onResume()
        loadResume()
    }

    open fun loadPause() {}

    /**
     * Reattaches on every resume if the presenter appeared late or was detached. Overrides must
     * call super to keep this.
     */
    open fun loadResume() {
        presenterHolder.initPresenter()
        val presenter = presenterHolder.presenter
        if (presenter != null && !presenterHolder.isViewAttached) {
            presenter.onAttachMvpView(this as V)
            presenterHolder.isViewAttached = true
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the holder's data goes into the same bundle that onCreate later
        // receives.
        presenterHolder.saveState(outState)
    }

    /**
     * 恢复实例状态
     *
     * @param savedInstanceState
     */
    open fun restoreInstanceState(savedInstanceState: Bundle?) {

    }

}
