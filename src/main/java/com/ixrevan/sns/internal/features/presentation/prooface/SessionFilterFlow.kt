/*
 * Wraps a source flow so that collecting it yields only its CompletedState values, via
 * SessionFilterCollector.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SessionFilterCollector(collector))
    }
}
