/*
 * Emits true to the collector only when every given value is true.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.FlowCollector

internal class AllTrueCombiner {
    suspend fun combine(flowCollector: FlowCollector<Boolean>, values: Array<Boolean>) {
        // An empty array emits true.
        flowCollector.emit(values.all { it })
    }
}
