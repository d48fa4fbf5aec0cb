/*
 * Implements BreadcrumbHandler without registering anything. The given handler is ignored, and a
 * debug message is logged only when debug logging is on for the FirebaseCrashlytics tag.
 */
package app.crashlytics.breadcrumbs;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ft.sdk.garble.utils.TrackLog;

public final class FallbackBreadcrumbHandler implements BreadcrumbHandler {

    @Override
    public void setHandler(@Nullable final com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler eventListener) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            TrackLog.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
