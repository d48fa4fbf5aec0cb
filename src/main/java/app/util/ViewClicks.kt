package app.util

import android.view.View
import app.util.AppUtils

/**
 * Sets a click listener that ignores a second click on the same view within AppUtils' double-click
 * window.
 */
fun View.setUnDoubleClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        if (AppUtils.isDoubleClick(view)) {
            action(view)
        }
    }
}
