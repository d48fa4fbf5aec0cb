/*
 * Mutable holder for one string value, empty until something assigns it.
 */
package com.zalnotix.module.core.model

/**
 * @Description :上传图片返回data
 */
class UploadImageInfo {
    /**
     * Starts null and stays null unless assigned, so readers must null-check it.
     */
    var url: String? = null
}
