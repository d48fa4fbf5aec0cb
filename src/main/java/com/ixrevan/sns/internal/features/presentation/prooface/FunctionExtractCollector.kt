/*
 * Forwards only the function part of each function-flag pair to the wrapped collector, discarding
 * the flag.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.FlowCollector

internal class FunctionExtractCollector(private val collector: FlowCollector<suspend () -> Unit>) :
    FlowCollector<Pair<suspend () -> Unit, Boolean>> {
    override suspend fun emit(value: Pair<suspend () -> Unit, Boolean>) {
        collector.emit(value.first)
    }
}
