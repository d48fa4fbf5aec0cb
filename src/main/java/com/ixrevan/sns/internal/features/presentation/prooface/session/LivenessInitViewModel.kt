/*
 * Buffers repository results in a replaying shared flow and waits in turn for a Finished event and
 * then a Progress event, each within 120 seconds. The Finished event's session must give a
 * positive requiredFragments and a sessionKey, and its fastConnection sets the slow-connection
 * flag. Any missing event or field is logged and yields InitResult.Error; otherwise the InitParams
 * are returned as Success.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.presentation.prooface.utils.logMessage
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the session start and progress events from the liveness repository
 * and builds the init parameters from them.
 */
internal class LivenessInitViewModel(): LivenessSession {

    /**
     * The state stays InitialState, since this class never writes another value into it.
     */
    override val state: StateFlow<ProofaceState> = MutableStateFlow(InitialState)
    /**
     * Replay of 7 lets awaitInitialization see results emitted before it starts collecting; past
     * seven, the oldest are no longer replayed.
     */
    private val eventChannel =  MutableSharedFlow<LivenessRepositoryResult>(replay = 7)

    override suspend fun handleResult(result: LivenessRepositoryResult) {
        eventChannel.emit(result)
    }

    suspend fun awaitInitialization(): InitResult {
        val finished = withTimeoutOrNull(initTimeout) {
            eventChannel.filterIsInstance<LivenessRepositoryResult.Finished>()
                .first()
        } ?: run {
            logMessage("Init phase: OnStarted event timeout: ${initTimeout}")
            return InitResult.Error
        }

        val session = finished.session ?: run {
            logMessage("Init phase: session not received")
            return InitResult.Error
        }
        // A null, zero or negative count fails, e.g. 0 gives Error.
        val requiredFragments = session.requiredFragments?.takeIf { it > 0 } ?: run {
            logMessage("Init phase: illegal requiredFragments: ${session.requiredFragments}")
            return InitResult.Error
        }
        val sessionKey = session.sessionKey ?: run {
            logMessage("Init phase: sessionKey not received")
            return InitResult.Error
        }
        // Both null and false count as slow, e.g. null gives slowConnection = true.
        val slowConnection = session.fastConnection != true

        // This collection replays the buffer too, so a Progress emitted before Finished is still
        // found while it is among the last seven results.
        val progress = withTimeoutOrNull(initTimeout) {
            eventChannel.filterIsInstance<LivenessRepositoryResult.Progress>()
                .first()
        } ?: run {
            logMessage("Init phase: OnProgress event timeout: ${initTimeout}")
            return InitResult.Error
        }

        // The parsed answer is only logged and does not go into InitParams.
        progress.session?.answer?.let {
            AnswerType.fromValue(it)
        }.also { answer ->
            logMessage("Init phase: session.answer: $answer")
        }

        InitParams(sessionKey = sessionKey, slowConnection = slowConnection, requiredFragments = requiredFragments)
            .also { params ->
                logMessage("Init phase: finished: $params")
                return InitResult.Success(params)
            }
    }

    sealed interface InitResult {
        data class Success(val params: InitParams): InitResult
        data object Error: InitResult
    }

    companion object {
        private val initTimeout = 120.seconds
    }
}
