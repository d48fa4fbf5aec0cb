/*
 * Resolves the QAInterface implementation through ServiceLocator, passing a factory that builds a
 * DefaultQA.
 */
package com.ixrerex.core.util

import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.interfaces.QAInterface

fun getQA(): QAInterface =
    ServiceLocator.getServiceImplementation(QAInterface::class.java) { createQA() }

internal fun createQA(): QAInterface {
    return DefaultQA()
}
