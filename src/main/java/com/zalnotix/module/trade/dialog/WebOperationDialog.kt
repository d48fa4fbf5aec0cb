/*
 * Declares a bottom sheet dialog whose constructor only subclasses can call.
 */
package com.zalnotix.module.trade.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class WebOperationDialog protected constructor(context: Context) : BottomSheetDialog(context)
