// Stand-in for Toaster (com.hjq.toast): shows a styled android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {
    private static Application sApplication;
    private static BlackToastStyle sStyle = new BlackToastStyle();
    private static ToastStrategy sStrategy;
    private static Toast sToast;
    private static int[] sGravity;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application, BlackToastStyle style) {
        sApplication = application;
        if (style != null) {
            sStyle = style;
        }
        if (sStrategy == null) {
            sStrategy = new ToastStrategy(application);
        }
    }

    public static void setStrategy(ToastStrategy strategy) {
        sStrategy = strategy;
    }

    /** Where the next toasts show: gravity and offsets, as Toast.setGravity takes them. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = new int[]{gravity, xOffset, yOffset};
    }

    public static void show(CharSequence text) {
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        HANDLER.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            View view = sStyle.createView(sApplication);
            ((android.widget.TextView) view).setText(text);
            Toast toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(sStrategy.computeShowDuration(text));
            if (sGravity != null) {
                toast.setGravity(sGravity[0], sGravity[1], sGravity[2]);
            }
            try {
                toast.show();
            } catch (NullPointerException ended) {
                return; // asked for by a process that has ended (a host starting the next one): nothing shows it
            }
            sToast = toast;
        });
    }
}
