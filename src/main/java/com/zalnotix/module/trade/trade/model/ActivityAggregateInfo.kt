/*
 * Groups a nullable list of activities with a nullable summary, so callers must null-check both
 * before use.
 */
package com.zalnotix.module.trade.trade.model

data class ActivityAggregateInfo(
    var activities: List<Active>? = null,
    var summary: Summary?
) {

    /**
     * An entry may carry an activity id, a cash id, both or neither, because both wrappers are
     * nullable.
     */
    data class Active(
        val name: String="",
        val activityInfo: ActivityInfo?,
        val cashInfo: CashInfo?,
        val hintText: String,
        val isAvailable: Boolean,
        val isLastChoose: Boolean
    ) {
        data class ActivityInfo(
            val activityId: String
        )

        data class CashInfo(
            val cashId: String
        )
    }

    /**
     * totalCount is stored as given and is never checked against the size of the activities list.
     */
    data class Summary(
        val totalCount: Int,
        val isRememberLastChoose: Boolean
    )
}
