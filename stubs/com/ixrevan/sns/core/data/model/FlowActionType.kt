// Stand-in for the ID-verification SDK's (com.ixrevan.sns) flow action type, carried as its string value.
package com.ixrevan.sns.core.data.model

data class FlowActionType(val value: String) {
    companion object {
        @JvmStatic
        fun get(value: String): FlowActionType = FlowActionType(value)
    }
}
