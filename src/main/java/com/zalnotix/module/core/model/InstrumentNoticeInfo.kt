/*
 * Serializable notice entry whose title can also be read through a non-null accessor.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

/**
 * 类型-公告
 */
data class InstrumentNoticeInfo(
    var title: String?,
    var content: String?,
    var link: String?,
    var infoDesc: String?,
    var isHeadInfo: Boolean = false
): Serializable {

    /**
     * A null or empty title yields an empty string.
     */
    val safeTitle: String
        get() = if (title.isNullOrEmpty()) {
            ""
        } else {
            title!!
        }

}
