// Stand-in for the FT SDK (com.ft.sdk) auto-track hooks: analytics records nothing; network builders pass through.
package com.ft.sdk;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class FTAutoTrack {
    private FTAutoTrack() {
    }

    public static void startApp(Object app) {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackViewOnClick(Object clazz, View view) {
    }

    public static void trackViewOnTouch(View view, MotionEvent event) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackViewPagerChange(Object clazz, int position) {
    }

    /**
     * This stub builds the client with nothing added, while the FT SDK hook adds its tracing
     * interceptors to the builder first.
     */
    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static Request trackRequestBuilder(Request.Builder builder) {
        return builder.build();
    }
}
