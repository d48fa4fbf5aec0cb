/*
 * Builds a new vertical LinearLayoutCompat from the given context on each call, without setting
 * layout params.
 */
package com.usercentrics.sdk.ui.firstLayer

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat

internal class VerticalLayoutFactory(private val context: Context) : Function0<LinearLayoutCompat> {
    override fun invoke(): LinearLayoutCompat =
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
}
