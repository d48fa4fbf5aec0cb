/*
 * Turns a flow of function-flag pairs into a flow of just the functions, through
 * FunctionExtractCollector, without filtering on the flag.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FunctionExtractFlow(private val source: Flow<Pair<suspend () -> Unit, Boolean>>) : Flow<suspend () -> Unit> {
    override suspend fun collect(collector: FlowCollector<suspend () -> Unit>) {
        source.collect(FunctionExtractCollector(collector))
    }
}
