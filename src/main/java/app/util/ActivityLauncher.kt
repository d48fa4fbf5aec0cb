package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.zalnotix.module.base.BaseApplication

/**
 * The system pages the app sends the user to: its notification settings and its app details page.
 */
object ActivityLauncher {

    /** Whether the user lets the app post notifications (push switch shown as on). */
    @JvmStatic
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(BaseApplication.instance).areNotificationsEnabled()

    /** Opens the app's notification settings, or its details page where that screen is missing. */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startDetails(context)
        }
    }

    /** Opens the app's details page in the system settings (permissions are granted there). */
    @JvmStatic
    fun openSettingPage(activity: Activity) {
        startDetails(activity)
    }

    private fun startDetails(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
