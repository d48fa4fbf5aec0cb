// Stand-in for the ixrerex SDK's two-choice bottom sheet: a title and a primary and a secondary button; either button closes the sheet and runs its action.
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixrerex.defaultui.IxrerexViewModel

abstract class IxrerexBottomSheet<T> : BottomSheetDialogFragment() {

    protected val ixrerexViewModel: IxrerexViewModel by activityViewModels()

    private var title: String? = null
    private var primaryText: String? = null
    private var secondaryText: String? = null

    fun setTitle(text: String) {
        title = text
    }

    fun setPrimaryActionButtonText(text: String) {
        primaryText = text
    }

    fun setSecondaryActionButtonText(text: String) {
        secondaryText = text
    }

    abstract fun onPrimaryAction()

    abstract fun onSecondaryAction()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(Button(context).apply {
                text = primaryText
                setOnClickListener { dismiss(); onPrimaryAction() }
            })
            addView(Button(context).apply {
                text = secondaryText
                setOnClickListener { dismiss(); onSecondaryAction() }
            })
        }
    }
}
