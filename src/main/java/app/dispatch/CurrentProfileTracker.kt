/*
 * Listens, from the moment a subclass is constructed, for profile-change broadcasts sent through
 * the app's LocalBroadcastManager and hands each new profile to the subclass. The init block
 * checks that the SDK is initialized, builds an inner ProfileReceiver and registers it for the
 * profile-changed action. The receiver then calls the abstract callback, so a subclass only
 * implements onCurrentProfileChanged.
 */
package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.facebook.internal.Validate

/**
* A BroadcastReceiver wrapper class which notifies subclasses when the current
* profile changes. It starts listening when it is created.
*/
abstract class CurrentProfileTracker {

    /**
     * Receives the profile carried in the new-profile extra, which is null when the broadcast
     * carries none.
     */
    abstract fun onCurrentProfileChanged(currentProfile: Profile?)

    inner class ProfileReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent.action) {
                val oldProfile: Profile? = intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_PROFILE")
                val currentProfile: Profile? = intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_PROFILE")
                onCurrentProfileChanged(currentProfile)
            }
        }
    }

    private val profileReceiver: ProfileReceiver
    private val broadcastManager: LocalBroadcastManager
    private var isRegistered = false

    init {
        // Runs first so that the application context fetched below is available, which means
        // construction needs an initialized SDK.
        Validate.sdkInitialized()
        profileReceiver = ProfileReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())

        if (!isRegistered) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            broadcastManager.registerReceiver(profileReceiver, filter)
            isRegistered = true
        }
    }
}
