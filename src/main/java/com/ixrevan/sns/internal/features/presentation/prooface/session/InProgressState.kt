/*
 * Liveness state during capture, pairing the session's face status with the answer type; toString
 * prints both.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.common.AnswerType

internal data class InProgressState(val status: ImageGatheringSession.FaceState, val answer: AnswerType) : ProofaceState {
    override fun toString(): String = "InProgress(status=$status, answer=$answer)"
}
