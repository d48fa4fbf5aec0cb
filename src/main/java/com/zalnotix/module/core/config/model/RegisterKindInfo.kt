/*
 * Carries a single mutable isSupportMobile flag that has to be supplied, since it has no default.
 */
package com.zalnotix.module.core.config.model

data class RegisterKindInfo(var isSupportMobile: Boolean)
