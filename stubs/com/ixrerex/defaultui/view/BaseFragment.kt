// Stand-in for the ixrerex SDK's base screen fragment: the subclass builds its layout, and may ask for a screen
// orientation while it is shown.
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View?

    /** The orientation this screen needs (ActivityInfo.SCREEN_ORIENTATION_*), or null to keep the activity's. */
    open fun getRequestedOrientation(): Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createLayout(inflater, container)

    override fun onResume() {
        super.onResume()
        getRequestedOrientation()?.let { activity?.requestedOrientation = it }
    }
}
