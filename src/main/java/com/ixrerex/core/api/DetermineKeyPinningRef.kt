package com.ixrerex.core.api

import functions.Action
import kotlin.jvm.internal.h

class DetermineKeyPinningRef(receiver: BackendManager) : h(
        0, receiver,
        BackendManager::class.java, "determineKeyPinning", "determineKeyPinning()Z", 0
), Action {
    override fun invoke(): Any {
        return (receiver as BackendManager).determineKeyPinning()
    }
}
