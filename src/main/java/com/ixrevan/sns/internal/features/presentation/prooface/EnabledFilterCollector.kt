/*
 * Forwards a function-flag pair to the wrapped collector only if its flag is true; pairs flagged
 * false are dropped.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFilterCollector(private val collector: FlowCollector<Pair<suspend () -> Unit, Boolean>>) :
    FlowCollector<Pair<suspend () -> Unit, Boolean>> {
    override suspend fun emit(value: Pair<suspend () -> Unit, Boolean>) {
        if (value.second) {
            collector.emit(value)
        }
    }
}
