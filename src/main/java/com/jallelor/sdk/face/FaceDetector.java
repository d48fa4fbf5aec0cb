package com.jallelor.sdk.face;

import androidx.annotation.Keep;

/**
 * Marker interface for face detectors.
 */
@Keep
public interface FaceDetector {
}
