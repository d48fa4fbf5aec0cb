/*
 * Forwards only values that are CompletedState instances to the wrapped collector; other values,
 * including null, are dropped.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import com.ixrevan.sns.internal.features.presentation.prooface.session.CompletedState
import kotlinx.coroutines.flow.FlowCollector

internal class SessionFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CompletedState) {
            collector.emit(value)
        }
    }
}
