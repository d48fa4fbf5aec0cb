/*
 * Base for Material bottom sheet dialogs that inflate the subclass's binding into flContainer of a
 * shared layout whose flContent gets a rounded top background. onViewCreated sets the sheet's
 * BottomSheetBehavior to open fully expanded and to hide without stopping at a collapsed state. It
 * then lets setupBottomSheet adjust that behavior and applies the optional top padding. Only after
 * that does it run initView, initData and initListener.
 */
package com.zalnotix.module.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnotix.module.base.R
import com.zalnotix.module.base.databinding.DialogFrgBaseBottomSheetBinding
import com.zalnotix.module.base.utils.UiUtils
import app.ui.dialog.BottomSheetCollapseCallback
import app.ui.dialog.DismissOnTouchListener
import com.zalnotix.module.base.utils.ViewBindingInflater

/**
 * 全局通用底部弹框
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    var viewBinding: VB? = null
    var baseBinding: DialogFrgBaseBottomSheetBinding? = null

    open fun getTopPadding(): Int = 0
    open fun setupBottomSheet(bottomSheet: ViewGroup?) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val outerBinding = DialogFrgBaseBottomSheetBinding.inflate(inflater, container, false)
        baseBinding = outerBinding
        // 创建内容区域的 ViewBinding，放入 containerFrame
        val contentBinding = ViewBindingInflater(inflater, outerBinding.flContainer).inflate<ViewBinding>(this)
        viewBinding = contentBinding as VB?

        if (contentBinding != null) {
            baseBinding?.flContainer?.addView(contentBinding.root)
        }

        baseBinding?.flContent?.setBackgroundResource(R.drawable.shape_bg_pop_radius24_top)
        return baseBinding?.rootView
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clears the content binding once its views are gone, so it is not used after
        // onDestroyView.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment view's parent is expected to be the sheet container;
        // BottomSheetBehavior.from throws if it carries no BottomSheetBehavior, and a parent that
        // is not a ViewGroup skips the whole block.
        val bottomSheet = view.parent as? ViewGroup
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)

            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.state = BottomSheetBehavior.STATE_EXPANDED // 直接展开

            behavior.skipCollapsed = true // 隐藏时跳过折叠状态
            behavior.isHideable = true

            behavior.addBottomSheetCallback(BottomSheetCollapseCallback(behavior))

            // Runs after the defaults, so a subclass can change the peek height, the state or
            // whether the sheet can be hidden.
            setupBottomSheet(it)
        }

        val topPaddingToApply = getTopPadding()
        // Zero or negative padding leaves rootView untouched; a positive value pads its top by
        // that many pixels and passes the same value and this fragment to the touch listener.
        if (topPaddingToApply > 0) {
            baseBinding?.rootView?.let { root ->
                root.setPadding(0, topPaddingToApply, 0, 0)
                root.setOnTouchListener(DismissOnTouchListener(topPaddingToApply, this))
            }
        }
        initView()
        initData()
        initListener()


    }

    final override fun show(manager: FragmentManager, tag: String?) {
        UiUtils.showDialogForced(this, manager, tag)
    }

    //--- Abstract ---
    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()
}
