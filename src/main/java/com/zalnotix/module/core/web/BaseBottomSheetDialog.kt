/*
 * Gives bottom sheet dialogs a fixed lifecycle. onCreate applies themeResId as the style,
 * onCreateView inflates the binding the subclass supplies, and onViewCreated calls bindViews and
 * then setupData. show goes through UiUtils.showDialogForced instead of the standard path.
 * onDismiss passes the dismissal on to dismissListener. Because onCreate, onCreateView, show and
 * onDismiss are final, subclasses only supply the binding, the view lookups and the data setup.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.DialogRewardOptionsBinding

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    var dismissListener: DialogInterface.OnDismissListener ?= null


    open val themeResId: Int
        get() = R.style.TradeOperationDialog

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to take
        // effect; subclasses pick another theme by overriding themeResId.
        setStyle(STYLE_NORMAL, themeResId)
    }

    // 子类提供 ViewBinding 的 inflation 逻辑
    abstract fun createBinding(inflater: LayoutInflater): DialogRewardOptionsBinding?

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = createBinding(inflater)
        // A null binding yields a null view, and the fragment framework then skips onViewCreated,
        // so neither bindViews nor setupData runs.
        return binding?.root
    }

    abstract fun bindViews(view:View)

    abstract fun setupData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupData()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        UiUtils.showDialogForced(this, manager, tag)
    }

    final override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The listener receives null instead of the dialog interface, so it must not use its
        // argument.
        dismissListener?.onDismiss(null)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
