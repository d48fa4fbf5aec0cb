/*
 * Base for bottom-anchored dialogs that place the subclass's content binding inside the frame of a
 * shared outer layout with a head bar. onCreateView builds the outer layout and puts the content
 * in flContainer. It then applies the overridable background, top margin, head bar visibility and
 * head bar image width. onStart pins the window to the bottom at full width, takes its height from
 * getDialogHeight and reapplies the cancel rules. onViewCreated runs initView, initData and
 * initListener in that order, then turns the head bar into a drag handle that dismisses the
 * dialog.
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
import androidx.viewbinding.ViewBinding
import com.zalnotix.module.base.R
import com.zalnotix.module.base.databinding.DialogFrgBaseBottomBinding
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.utils.ViewBindingInflater
import app.util.DialogUtils
import app.util.ActivityStackManager

/**
 * 全局通用底部弹框
 */
abstract class BaseBottomDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Content binding of the subclass; it stays null when the inflater returns nothing, and then
     * flContainer is left empty.
     */
    var viewBinding: VB? = null
    var baseBinding: DialogFrgBaseBottomBinding? = null

    /** 子类可覆盖：控制是否可取消 */
    @JvmField
    var cancelable = true
    /**
     * Read in onCreateView and again on every onStart. By default a subclass can be cancelled by
     * back press and outside touch (OrderTimePickerDialog answers false).
     */
    open fun isCancelableByUser(): Boolean = true

    /** Whether the head bar (headBarRoot) shows; OrderTimePickerDialog hides it. */
    open fun isHeadBarShown(): Boolean = true


    /**
     * 子类可选覆写：设置弹窗背景样式资源 ID。
     * 若子类未覆写，默认使用 [R.drawable.shape_bg_pop_radius24_top]（圆角顶部背景）。
     *
     * @return 背景资源 ID，或空表示不设置背景
     */
    open fun getBackgroundResId(): Int? = R.drawable.shape_bg_pop_radius24_top

    /**
     * 子类可选覆写：设置弹窗内容区域（containerFrame）顶部外边距（单位：像素）。
     * 默认返回 null 表示不做调整。
     */
    open fun getTopMargin(): Int? = null

    /**
     * 子类可选覆写：设置顶部拖动条图片（headBarImage）宽度（单位：像素）。
     * 默认返回 null 表示不做调整。
     */
    open fun getDialogWidth(): Int? = null

    /**
     * Used as the window height in onStart; a pixel value or MATCH_PARENT can be returned instead.
     */
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    // ---- 模板方法 ----
    /** 视图初始化 */
    abstract fun initView()

    /** 初始化数据或接口请求 */
    abstract fun initData()

    /** 设置监听器 */
    abstract fun initListener()

    // ----  恢复状态时的 hook ----
    open fun restoreViewState(savedInstanceState: Bundle?) {}


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the no-title style and BaseBottomDialog theme are in place before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BaseBottomDialog)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation and before isCancelableByUser is read, so restored state can
        // change the cancel rule and the layout hooks.
        restoreViewState(savedInstanceState)
        cancelable = isCancelableByUser()

        val outerBinding = DialogFrgBaseBottomBinding.inflate(inflater, container, false)
        baseBinding = outerBinding

        // 创建内容区域的 ViewBinding，放入 containerFrame
        val contentBinding = ViewBindingInflater(inflater, outerBinding.flContainer).inflate<ViewBinding>(this)
        viewBinding = contentBinding as VB?
        if (contentBinding != null) {
            baseBinding?.flContainer?.addView(contentBinding.root)
        }

        // === 应用自定义背景 ===
        val bgResId = getBackgroundResId()
        bgResId?.let {
            baseBinding?.rootView?.setBackgroundResource(bgResId)
        }

        // === 应用内容区域顶部外边距 ===
        baseBinding?.flContainer?.let { frame ->
            getTopMargin()?.let { margin ->
                val lp = frame.layoutParams as ConstraintLayout.LayoutParams
                // Requires flContainer to be a direct child of a ConstraintLayout; reassigning
                // layoutParams makes the new margin take effect.
                lp.topMargin = margin
                frame.layoutParams = lp
            }

            // === 控制 headBarRoot 显示逻辑 ===
            // 仅当 this 是 OrderTimePickerDialog 时隐藏 head_bar_root
            baseBinding?.clHeadBarRoot?.visibility =
                if (isHeadBarShown()) View.VISIBLE else View.GONE

            // === ★ 设置 headBarImage 宽度（默认保持原来的宽度） ★ ===
            val widthValue = getDialogWidth()
            widthValue?.let {
                val headBar = baseBinding?.ivHeadBar
                headBar?.let { iv ->
                    val lp = iv.layoutParams
                    lp.width = it        // 用户指定的宽度（像素）
                    iv.layoutParams = lp
                }
            }
        }

        return baseBinding?.rootView
    }

    override fun onStart() {
        super.onStart()
        val activity = activity
        if (activity != null && ActivityStackManager.isActivityAlive(activity) && dialog != null) {
            val win = dialog?.window
            if (win != null) {
                // A transparent window lets the rounded background set on rootView show at the
                // corners.
                win.setBackgroundDrawableResource(android.R.color.transparent)

                val attrs = win.attributes
                // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard
                // opens.
                win.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
                attrs.gravity = Gravity.BOTTOM
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT
                attrs.height = getDialogHeight()

                win.attributes = attrs
                win.setWindowAnimations(R.style.DialogBottomAnim)
            }

            // Reapplied on every start, so a changed isCancelableByUser answer takes effect at the
            // next onStart; when the activity is not alive this is skipped.
            setCancelable(isCancelableByUser())

            dialog?.setCanceledOnTouchOutside(isCancelableByUser())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hooks run once views exist, in this fixed order, so initData can rely on initView
        // and listeners attach last.
        initView()
        initData()
        initListener()

        // 自定义实现 滑动展开收起
        val base = baseBinding ?: return
        // Dragging clHeadBarRoot moves rootView, and the callback dismisses this fragment; skipped
        // only when baseBinding is null.
        DialogUtils.attachDismissDrag(
            base.clHeadBarRoot,     // 拖拽的拖动区域
            base.rootView           // 弹框 移动区域
        ) { dismiss() }
    }


    /**
     * 重写 show(FragmentManager, tag) 方法，通过 UiUtils.showDialogForced 显示弹框
     */
    override fun show(manager: FragmentManager, tag: String?) {
        UiUtils.showDialogForced(this, manager, tag)
    }

    override fun onResume() {
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }


}
