/*
 * Wraps a flow of function-flag pairs so that collecting it passes on only the pairs flagged true,
 * by routing each value through EnabledFilterCollector.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFilterFlow(private val source: Flow<Pair<suspend () -> Unit, Boolean>>) : Flow<Pair<suspend () -> Unit, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<suspend () -> Unit, Boolean>>) {
        source.collect(EnabledFilterCollector(collector))
    }
}
