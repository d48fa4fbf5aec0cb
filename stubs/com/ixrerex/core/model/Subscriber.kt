// Stand-in for the ixrerex SDK's result subscribers (a result or an error, and optionally updates on the way).
package com.ixrerex.core.model

interface Subscriber<R> {
    fun onResult(t: R)
    fun onError(t: Throwable)
}

interface SubscriberWithUpdate<U, R> : Subscriber<R> {
    fun onUpdate(u: U)
}
