package action

import android.Manifest
import app.action.CalendarPermissionCallback
import app.action.DateRangeSingle
import app.util.ActivityStackManager
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * The economic-calendar reminders the app keeps in the device calendar (CalendarReminderEmitter
 * writes them, DateRangeSingle reads their ids back), run from the top activity.
 */
object CalendarEventsQuery {

    /**
     * Hands [callback] the ids of the events that have a reminder around [calendar]'s day
     * (DateRangeSingle: that day when [forward], else 60 days either side). Without the calendar
     * permission nothing can be read, so it gets an empty list and the caller's list still fills.
     */
    @JvmStatic
    fun query(hasPermission: Boolean, calendar: Calendar, forward: Boolean, callback: (List<String>) -> Unit) {
        val activity = ActivityStackManager.getInstance().topActivity
        if (!hasPermission || activity == null) {
            callback(emptyList())
            return
        }
        Single.create<Any>(DateRangeSingle(calendar, forward, activity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ids -> @Suppress("UNCHECKED_CAST") callback(ids as List<String>) }, { callback(emptyList()) })
    }

    /**
     * Adds the reminder of event [id] ([title], at [startTime] seconds; [type] picks its detail
     * page) to the device calendar, or removes it when [isAdded]; [callback] gets whether it
     * succeeded (CalendarPermissionCallback asks for the calendar permissions first).
     */
    @JvmStatic
    fun updateCalendarEvent(isAdded: Boolean, id: String, title: String, startTime: Long, type: String, callback: (Boolean) -> Unit) {
        val activity = ActivityStackManager.getInstance().topActivity ?: return
        val onPermission = CalendarPermissionCallback(callback, activity, isAdded, title, id, type, startTime)
        RxPermissions(activity).requestEach(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            .toList()
            .subscribe { each ->
                // One answer for both: granted only when both are.
                onPermission.invoke(
                    Permission(
                        Manifest.permission.WRITE_CALENDAR,
                        each.all { it.granted },
                        each.any { it.shouldShowRequestPermissionRationale }
                    )
                )
            }
    }
}
