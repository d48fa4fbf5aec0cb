// Stand-in for the ixrerex SDK's base screen fragment: the subclass builds its layout, and may ask for a screen
// orientation while it is shown; its host activity (when it is a Callback) shows the loading overlay and hosts the
// file picker.
package com.ixrerex.defaultui.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton

abstract class BaseFragment : Fragment() {

    /** What a screen asks of its host activity. */
    interface Callback {
        fun updateLoadingState(state: LoadingView.State)
        fun hideLoading()
        fun retakeImage()
        val launcher: ActivityResultLauncher<Intent>?
        val lastActivityResult: LiveData<ActivityResult>?
    }

    val callback: Callback?
        get() = activity as? Callback

    abstract fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View?

    /** The orientation this screen needs (ActivityInfo.SCREEN_ORIENTATION_*), or null to keep the activity's. */
    open fun getRequestedOrientation(): Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createLayout(inflater, container)

    override fun onResume() {
        super.onResume()
        getRequestedOrientation()?.let { activity?.requestedOrientation = it }
    }

    fun isTabletDevice(): Boolean =
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** The button shows it is busy: no label, not clickable. */
    fun showLoading(button: MaterialButton?) {
        button?.apply {
            text = null
            isEnabled = false
        }
    }

    fun hideLoadingAndShowText(button: MaterialButton?, @StringRes textResId: Int) {
        button?.apply {
            setText(textResId)
            isEnabled = true
        }
    }
}
