/*
 * Declares five getters, each marked non-null, through which a component hands out a CharSource, a
 * FaceHistorySource, an Android Context, a CaptureRequest and SessionFlows.
 */
package com.jallelor.sdk.else_;

import android.content.Context;

import com.jallelor.sdk.request.CaptureRequest;
import com.jallelor.sdk.events.FaceHistorySource;
import com.jallelor.sdk.events.SessionFlows;
import com.jallelor.sdk.source.CharSource;

import org.jetbrains.annotations.NotNull;

public interface ComponentProvider {
    @NotNull
    CharSource getCharSource();

    @NotNull
    FaceHistorySource getSettings();

    @NotNull
    Context getContext();

    @NotNull
    CaptureRequest getConfig();

    @NotNull
    SessionFlows getSensor();
}
