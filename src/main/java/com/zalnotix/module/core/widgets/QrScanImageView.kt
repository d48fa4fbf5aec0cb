package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalnotix.module.user.dialog.ViewClickDispatcher3
import com.tbruyelle.rxpermissions2.RxPermissions

open class QrScanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The click listener is set in init, so a later setOnClickListener call on this view
        // replaces it.
        setOnClickListener(ViewClickDispatcher3(this, 19))
    }

    var permissionRequester: RxPermissions? = null

}
