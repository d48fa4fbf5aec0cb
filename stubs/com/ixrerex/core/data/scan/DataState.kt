// Stand-in for the ixrerex SDK's state of a scanned file: to do, saved, uploaded.
package com.ixrerex.core.data.scan

enum class DataState {
    TODO, SAVED, UPLOADED;

    /** States only move forward (or stay); going back to TODO is a reset, not a transition. */
    fun canTransitionTo(next: DataState): Boolean = next.ordinal >= ordinal
}
