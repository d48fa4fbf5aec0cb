/*
 * Serializable enum that mirrors UsercentricsConsentAction value for value, with toConsentAction
 * and fromConsentAction converting one-to-one in both directions, so a round trip returns the same
 * constant.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import kotlinx.serialization.Serializable

@Serializable
enum class StorageConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    SESSION_RESTORED,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES;

    /**
     * The when has no else branch, so adding a constant to this enum without a matching branch
     * here stops compilation.
     */
    fun toConsentAction(): UsercentricsConsentAction {
        return when(this) {
            ACCEPT_ALL_SERVICES -> UsercentricsConsentAction.ACCEPT_ALL_SERVICES
            DENY_ALL_SERVICES -> UsercentricsConsentAction.DENY_ALL_SERVICES
            ESSENTIAL_CHANGE -> UsercentricsConsentAction.ESSENTIAL_CHANGE
            INITIAL_PAGE_LOAD -> UsercentricsConsentAction.INITIAL_PAGE_LOAD
            NON_EU_REGION -> UsercentricsConsentAction.NON_EU_REGION
            SESSION_RESTORED -> UsercentricsConsentAction.SESSION_RESTORED
            TCF_STRING_CHANGE -> UsercentricsConsentAction.TCF_STRING_CHANGE
            UPDATE_SERVICES -> UsercentricsConsentAction.UPDATE_SERVICES
        }
    }

    companion object {
        /**
         * This when is exhaustive over UsercentricsConsentAction, so any new value there needs a
         * counterpart here; for example, TCF_STRING_CHANGE maps to TCF_STRING_CHANGE.
         */
        fun fromConsentAction(action: UsercentricsConsentAction): StorageConsentAction {
            return when(action) {
                UsercentricsConsentAction.ACCEPT_ALL_SERVICES -> ACCEPT_ALL_SERVICES
                UsercentricsConsentAction.DENY_ALL_SERVICES -> DENY_ALL_SERVICES
                UsercentricsConsentAction.ESSENTIAL_CHANGE -> ESSENTIAL_CHANGE
                UsercentricsConsentAction.INITIAL_PAGE_LOAD -> INITIAL_PAGE_LOAD
                UsercentricsConsentAction.NON_EU_REGION -> NON_EU_REGION
                UsercentricsConsentAction.SESSION_RESTORED -> SESSION_RESTORED
                UsercentricsConsentAction.TCF_STRING_CHANGE -> TCF_STRING_CHANGE
                UsercentricsConsentAction.UPDATE_SERVICES -> UPDATE_SERVICES
            }
        }
    }
}
