/*
 * Bundles a SessionBase with the JalleLorState it is currently in, as an immutable value.
 */
package com.jallelor.sdk

internal data class JalleLorSessionState(
    val session: SessionBase,
    val state: JalleLorState
)
