// Stand-in for the ixrerex SDK's document alignment states.
package com.ixrerex.core.processor.alignment

import com.ixrerex.core.processor.ProcessorState

sealed interface AlignmentProcessorState : ProcessorState {
    object Valid : AlignmentProcessorState
    object Invalid : AlignmentProcessorState
    object CenterId : AlignmentProcessorState
    object TooClose : AlignmentProcessorState
    object MoveCloser : AlignmentProcessorState
    object HoldStraight : AlignmentProcessorState
}
