/*
 * Fragment that inflates its blank layout resource without attaching it to the container.
 * Attachment is left to the fragment system.
 */
package com.ixrerex.defaultui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrerex.defaultui.R

internal class BlankFragment() : BaseFragment() {

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.ixrerex_fragment_blank, container, false)
    }

}
