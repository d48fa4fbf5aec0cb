/*
 * Wraps the view model's reset call as a suspend action.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

internal class ResetSuspendAction(private val model: SNSLiveness3dFaceViewModel) {
    suspend fun invoke() {
        model.reset()
    }
}
