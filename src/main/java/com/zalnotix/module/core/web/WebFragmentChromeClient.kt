/*
 * Passes WebView chrome events to the WebFragment it was given. Progress drives the fragment's
 * bar, fullscreen video is shown in a container added to the activity's decor view, page titles go
 * to the title bar, and file inputs get a three-option chooser. The fragment's customView and
 * fullscreenContainer hold the fullscreen state between show and hide. The page's file callback is
 * stored on the fragment and is answered later by the fragment's onCameraPermission or
 * onActivityResult, or here when the dialog is dismissed.
 */
package com.zalnotix.module.core.web

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.module.core.R

import java.util.regex.Pattern

import com.gyf.immersionbar.ImmersionBar
import app.util.ViewUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class WebFragmentChromeClient(val fragment: WebFragment, webView: EasyBridgeWebView?) :
    BaseWebFragment.WebChromeHandler(fragment, webView) {


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val activity = fragment.activity
        // Progress is ignored once the activity is gone or finishing, and the base handler is
        // skipped too.
        if (activity != null && !activity.isFinishing) {
            fragment.binding!!.progressBar.progress = newProgress
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        val fragment = fragment
        val activity = fragment.activity
        if (activity != null) {
            // The status bar turns black while the video fills the screen; onHideCustomView
            // restores the page colour.
            ImmersionBar.with(activity).statusBarColorInt(Color.BLACK).init()
            fragment.fullscreenContainer = FrameLayout(activity)
            val lpDialog = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Top and bottom margins both equal the navigation bar height.
            lpDialog.topMargin = ViewUtils.getNavigationBarHeight(activity)
            lpDialog.bottomMargin = ViewUtils.getNavigationBarHeight(activity)
            if (fragment.fullscreenContainer != null) {
                fragment.fullscreenContainer!!.layoutParams = lpDialog
            }
            fragment.customView = view
            if (fragment.fullscreenContainer != null) {
                fragment.fullscreenContainer!!.addView(view)
            }
            val decor = activity.window.decorView as FrameLayout
            // The container covers the whole decor view; onHideCustomView removes it and clears
            // both fragment fields.
            decor.addView(fragment.fullscreenContainer)
        }
    }

    override fun onHideCustomView() {
        val fragment = fragment
        // Does nothing unless onShowCustomView stored both the view and its container.
        if (fragment.customView != null && fragment.fullscreenContainer != null) {
            val activity = fragment.activity
            if (activity != null) {
                ImmersionBar.with(activity).statusBarColorInt(ContextCompat.getColor(activity, R.color.color_FFF6F8FA)).init()
                fragment.fullscreenContainer?.removeView(fragment.customView)
                val decor = activity.window.decorView as FrameLayout
                decor.removeView(fragment.fullscreenContainer)
                fragment.fullscreenContainer = null
                fragment.customView = null
            }
        }
    }

    /**
     * @param webView
     * @param filePathCallback upload上传后的结果
     * @param fileChooserParams
     * @return
     */
    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        // The order of these options must match the indices handled in the item listener below.
        val options = arrayOfNulls<CharSequence>(3)
        val fragment = fragment
        // The callback is stored before the dialog opens, and -1 marks that no option has been
        // chosen yet.
        fragment.filePathCallback = filePathCallback
        fragment.pendingRequestCode = -1
        options[0] = fragment.getString(R.string.web_camera)
        options[1] = fragment.getString(R.string.web_gallery)
        options[2] = fragment.getString(R.string.web_file)
        // 显示自定义对话框
        val builder = AlertDialog.Builder(fragment.context)
        // 0 asks for the camera (the photo then comes back as request code 6), 1 picks images
        // (request code 0), 2 picks documents (request code 2).
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> {
                    fragment.pendingRequestCode = 0
                    RxPermissions(fragment).requestEach(Manifest.permission.CAMERA).subscribe { fragment.onCameraPermission(it) }
                }
                1 -> {
                    fragment.pendingRequestCode = 1
                    fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0)
                }
                2 -> {
                    fragment.pendingRequestCode = 2
                    val mimeTypes = arrayOf("image/*", "application/pdf", "video/*", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel", "application/msword")
                    fragment.startActivityForResult(
                        Intent(Intent.ACTION_GET_CONTENT).setType(mimeTypes.joinToString("|"))
                            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).addCategory(Intent.CATEGORY_OPENABLE), 2
                    )
                }
            }
        }
        // A dismissal without a pick answers the pending chooser with null, once.
        builder.setOnDismissListener {
            // Picking an item sets pendingRequestCode before the dialog dismisses, so this branch
            // runs only when the dialog is closed without a choice.
            if (fragment.pendingRequestCode == -1) {
                fragment.filePathCallback?.let {
                    it.onReceiveValue(null)
                    fragment.filePathCallback = null
                }
            }
        }
        builder.show()
        // Returning true tells the WebView that the app handles the chooser and will answer the
        // callback.
        return true
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        // Titles containing "zalnotix" (a case-sensitive match) leave the title bar unchanged.
        if (title != null && !title.contains("zalnotix")) {
            WebFragment.DEFAULT_CODE
            (fragment.titleView)?.apply {
                var displayTitle = title
                // Image-like titles are cleaned up. "photo_one.png" splits into two parts and
                // becomes "photo one", while "a.b_c.png" splits into three, so it keeps its dots
                // and only becomes "a.b c.png".
                if (Pattern.compile("^.*\\.(jpg|jpeg|gif|png|webp).*$").matcher(displayTitle).matches()) {
                    val simpleName = displayTitle.split(".").toTypedArray()
                    if (simpleName.size == 2) {
                        displayTitle = simpleName[0]
                    }
                    displayTitle = displayTitle.replace("_", " ")
                }
                setTitleName(displayTitle)
            }
        }
    }
}
