/*
 * Forwards session-state updates for one session UUID to the launcher's listener, skipping null
 * and other sessions, and on a final state cancels that session's job.
 */
package com.jallelor.sdk

import java.util.UUID

import kotlinx.coroutines.flow.FlowCollector

internal class ListenerCollector(private val uuid: UUID, private val launcher: JalleLorCallbackLauncher) : FlowCollector<JalleLor.JalleLorSessionState?> {
    override suspend fun emit(value: JalleLor.JalleLorSessionState?) {
        // Ignore updates that belong to other sessions
        if (value == null || value.session.uuid != uuid) return

        launcher.dispatchToListener(value.state)
        // A final state ends the session, so its entry in jobs is cancelled and then removed.
        if (value.state.isFinal) {
            launcher.jobs[value.session.uuid]?.cancel()
            launcher.jobs.remove(value.session.uuid)
        }
    }
}
