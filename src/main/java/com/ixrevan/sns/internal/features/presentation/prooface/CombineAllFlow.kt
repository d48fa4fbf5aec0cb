package com.ixrevan.sns.internal.features.presentation.prooface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CombineAllFlow(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
    // Emits true only while the latest value of every source flow is true.
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every source has produced a value; later emissions from any
        // source re-evaluate, e.g. [true, false] then second true gives true.
        combineTransform<Boolean, Boolean>(*flows) { values ->
            AllTrueCombiner().combine(this, values)
        }.collect(collector)
    }
}
