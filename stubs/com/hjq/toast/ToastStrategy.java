// Stand-in for Toaster (com.hjq.toast): decides how long a toast stays shown.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastStrategy {
    private final Application mApplication;

    public ToastStrategy(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** A Toast duration: Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public int computeShowDuration(CharSequence text) {
        return text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }
}
