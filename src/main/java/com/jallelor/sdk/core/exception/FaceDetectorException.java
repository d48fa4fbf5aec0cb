/*
 * Signals a face-detector failure: the localized face-detector error text becomes the reason, and
 * the caller's text becomes the message.
 */
package com.jallelor.sdk.core.exception;

import android.content.Context;

import androidx.annotation.Keep;

import com.jallelor.sdk.R;

@Keep
public class FaceDetectorException extends JalleLorException {
    public FaceDetectorException(Context context, String reason) {
        super(context.getString(R.string.jallelor__error_face_detector), reason);
    }
}
