/*
 * Holds three mutable, non-null string fields and implements Java Serializable, so instances can
 * be serialized.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

class ThirdRegisterInfo(
    var createTime: String,
    var type: String,
    var username: String
) : Serializable
