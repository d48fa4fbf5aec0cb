/*
 * Material BottomSheetDialog subclass whose two-argument constructor passes the context and theme
 * straight through.
 */
package com.zalnotix.module.base.ui.fragment

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class SimpleBottomSheetDialog : BottomSheetDialog {
    constructor() : super(throw NullPointerException())
    constructor(context: Context, theme: Int) : super(context, theme)

    companion object {
        const val defaultValue = 0
    }
}
