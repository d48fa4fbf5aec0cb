/*
 * Hosts a web page in a bottom sheet, with the URL and the start-expanded flag passed in through
 * the fragment arguments that getInstance sets. Once the view exists, onViewCreated tunes the
 * sheet's behavior through its parent container and adds a WebViewFragment into flContainer.
 * onStart then hooks a ScrollChangeListener onto that fragment's WebView, so it depends on the
 * child having produced its webView by then. A listener registered through setOnDismissListener is
 * told when the sheet goes away.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnotix.module.base.utils.UiUtils.showDialogForced
import com.zalnotix.module.core.web.WebViewFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeOperationBinding
import app.dialog.ScrollChangeListener
import app.util.ViewUtils

class TradeOperationDialogFragment : BottomSheetDialogFragment() {
    private var webFragment: WebViewFragment? = null

    /**
     * Set only when the inflated view's parent is a ViewGroup, and null otherwise.
     */
    var behavior: BottomSheetBehavior<ViewGroup>? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        fun getInstance(url: String, expandWhenStart: Boolean = false): TradeOperationDialogFragment {
            return TradeOperationDialogFragment().apply {
                arguments = bundleOf().apply {
                    this.putString("url", url)
                    this.putBoolean("is_expand", expandWhenStart)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TradeOperationDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogTradeOperationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The listener receives null rather than the dialog interface, so it must not use its
        // argument.
        dismissListener?.onDismiss(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent
        val bottomSheet: ViewGroup? = if (parent is ViewGroup) { parent } else { null  }
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet).apply {
                val isExpandWhenStart = arguments?.getBoolean("is_expand") ?: false
                // The collapsed height is 65% of the screen's longer side: with a long side of
                // 2000 px, the sheet peeks at 1300 px.
                peekHeight = (ViewUtils.getScreenLongSide() * 0.65).toInt()
                if (isExpandWhenStart) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, dragging an expanded sheet down hides it instead of
                    // stopping at the peek height.
                    skipCollapsed = true
                }
            }
            // Filling the parent lets the expanded sheet take the full height instead of wrapping
            // its content.
            bottomSheet.layoutParams.width = MATCH_PARENT
            bottomSheet.layoutParams.height = MATCH_PARENT
        }

        val url = arguments?.getString("url") ?: ""
        webFragment = WebViewFragment.newInstance(url, false, false, false, false, true)
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, webFragment!!)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // If the child fragment has not created its WebView by now, no scroll listener is
        // attached.
        webFragment?.webView?.let { webView ->
            webView.setOnScrollChangeListener(ScrollChangeListener(webView, this))
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showDialogForced(this, manager, tag)
    }
}
