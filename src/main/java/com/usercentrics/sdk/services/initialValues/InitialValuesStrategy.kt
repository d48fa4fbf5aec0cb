/*
 * Declares how a consent variant is chosen at startup, and how the chosen variant and initial view
 * are reported afterwards.
 */
package com.usercentrics.sdk.services.initialValues

import com.usercentrics.sdk.models.common.InitialView
import com.usercentrics.sdk.models.common.UsercentricsVariant

interface InitialValuesStrategy {
    fun initialize(controllerId: String, isFirstLoad: Boolean): Unit?
    fun getInitialView(): InitialView
    fun getVariant(): UsercentricsVariant?
}
