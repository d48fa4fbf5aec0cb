/*
 * Serializable holder of link fields; auth defaults to false and every string to empty.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

class DeeplinkInfo(
    var url: String = "",
    var key: String = "",
    var activity: String = "",
    var fragment: String = "",
    var auth: Boolean = false,
    var title: String = ""
): Serializable
