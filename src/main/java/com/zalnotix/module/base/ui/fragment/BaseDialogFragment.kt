/*
 * Base for plain dialogs whose content the subclass builds in code as a ConstraintLayout.
 * onCreateView creates it and calls setupContentView, initData and initListener in that order
 * before returning it, so all three run before the view is attached. onStart then sizes the window
 * to full width, takes its gravity and height from overridable methods, and always makes the
 * dialog cancelable.
 */
package com.zalnotix.module.base.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.UiUtils
import app.util.ActivityStackManager

/**
 * 全局通用底部弹框
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Window gravity applied in onStart; for example, Gravity.CENTER moves the dialog while its
     * width stays MATCH_PARENT.
     */
    open fun getGravity(): Int = Gravity.BOTTOM

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    //--- Abstract ---
    abstract fun createContentLayout(inflater: LayoutInflater): ConstraintLayout
    abstract fun initData()
    abstract fun setupContentView(view: View)
    abstract fun initListener()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = createContentLayout(inflater)
        setupContentView(view)
        initData()
        initListener()
        return view
    }

    final override fun onStart() {
        super.onStart()
        val activity = activity
        // Window setup and the cancel flags are skipped when the activity is not alive or no
        // dialog exists.
        if (activity != null && ActivityStackManager.isActivityAlive(activity) && dialog != null) {
            val win = dialog?.window
            if (win != null) {
                win.setBackgroundDrawableResource(android.R.color.transparent)

                val attrs = win.attributes

                win.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
                attrs.gravity = getGravity()
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT
                attrs.height = getDialogHeight()

                win.attributes = attrs
                // The bottom slide animation is used whatever getGravity returns.
                win.setWindowAnimations(R.style.DialogBottomAnim)
            }

            // 所有弹框都默认允许取消
            setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
    }


    /**
     * 重写 show(FragmentManager, tag) 方法，通过 UiUtils.showDialogForced 显示弹框
     */
    override fun show(manager: FragmentManager, tag: String?) {
        UiUtils.showDialogForced(this, manager, tag)
    }


}
