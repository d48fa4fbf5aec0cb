/*
 * Wraps BackendManager.determineKeyPinning as a no-argument Function0 bound to one manager,
 * returning its Boolean result boxed as Any?.
 */
package com.ixrerex.core.api

import kotlin.jvm.functions.Function0 as Action
import kotlin.jvm.internal.FunctionReferenceImpl

class DetermineKeyPinningRef(receiver: BackendManager) : FunctionReferenceImpl(
        0, receiver,
        BackendManager::class.java, "determineKeyPinning", "determineKeyPinning()Z", 0
), Action<Any?> {
    override fun invoke(): Any? {
        return (receiver as BackendManager).determineKeyPinning()
    }
}
