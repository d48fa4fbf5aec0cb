// Stand-in for the ixrerex SDK's accessibility helpers: headings, title focus and spoken announcements through the platform's accessibility service.
package ixrerex.defaultui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.ViewCompat

object AccessibilityUtils {
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean =
        (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true

    /** Marks a screen title as a heading for screen readers. */
    @JvmStatic
    fun markAsHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }

    /** Moves the screen reader's focus to the title. */
    @JvmStatic
    fun focusTitle(view: View) {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    @JvmStatic
    fun announceSearchResult(view: View, message: String) {
        view.announceForAccessibility(message)
    }
}
