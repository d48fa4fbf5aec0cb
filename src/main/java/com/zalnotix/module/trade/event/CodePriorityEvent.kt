package com.zalnotix.module.trade.event

import ak.c_2

/**
 * Carries no data, so receivers react to the event type alone.
 */
class CodePriorityEvent {
    companion object {
        fun post() {
            c_2.b().f(CodePriorityEvent())
        }
    }
}
