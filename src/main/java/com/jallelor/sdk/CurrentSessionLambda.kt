package com.jallelor.sdk

import kotlinx.coroutines.CoroutineScope

// Fetches the active session and maps it to the public JalleLor.Session, or null when there is none.
internal val currentSessionLambda: suspend CoroutineScope.() -> JalleLor.Session? = {
    val internalSession = SessionStore.currentSession()
    if (internalSession == null) {
        null
    } else {
        // Reached only when a session is stored, so the mapper never receives null.
        SessionMapper.toPublicSession(internalSession)
    }
}
