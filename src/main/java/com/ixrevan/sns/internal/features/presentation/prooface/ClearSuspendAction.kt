/*
 * Wraps the view model's camera permission check as a suspend call.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

internal class ClearSuspendAction(private val model: SNSLiveness3dFaceViewModel) {
    suspend fun invoke() {
        model.checkCameraPermission()
    }
}
