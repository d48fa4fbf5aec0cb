package com.ixrerex.commons.log

/**
 * Declared from OFF, then VERBOSE up to ERROR; reordering changes each ordinal.
 */
enum class LogLevel {
    /** Disables logging altogether  */
    OFF,

    /** See [Log.v] */
    VERBOSE,

    /** See [Log.d] */
    DEBUG,

    /** See [Log.i] */
    INFO,

    /** See [Log.w] */
    WARN,

    /** See [Log.e] */
    ERROR
}
