/*
 * Inflates the ViewBinding for the subclass's binding type, sets its root as the content view,
 * then runs the restore, view, listener and data hooks in that order. Pause and resume are
 * forwarded to overridable hooks. The companion start helper lets any Context launch an Activity.
 */
package com.zalnotix.module.base.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalnotix.module.base.utils.ViewBindingInflater
import base.contract.InitContract

/**
 * BaseVBActivity.kt
 *
 *
 *
 */
abstract class BaseVBActivity<VB : ViewBinding>: SuperActivity(), InitContract, View.OnClickListener {

    private var _binding: VB? = null
    /**
     * Throws a NullPointerException if read before onCreate has assigned _binding.
     */
    open val binding: VB get() = _binding!!

    /**
     * 统一 Intent 启动 Activity 的处理
     */
    companion object {
        @JvmStatic
        fun start(context: Context, intent: Intent) {
            // Launching from a non-Activity context, such as an application or service, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    open val activity: Activity get() = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bindingInflater = ViewBindingInflater(layoutInflater)
        _binding = bindingInflater.inflate(this)
        setContentView(binding!!.root)

        // Saved state is restored before initView so views can use the restored values. Listeners
        // and data are set up only after the views exist.
        restoreInstanceState(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        clearActivityRef()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        loadPause()
    }

    override fun onResume() {
        super.onResume()
        loadResume()
    }

    open fun loadPause() {
        clearActivityRef()
    }

    open fun restoreInstanceState(savedInstanceState: Bundle?) {}

    open fun loadResume() {}

    private fun clearActivityRef() {}
}
