// Stand-in for the ixrerex SDK's QA hook: a trace of what the processors decide, for testing builds.
package com.ixrerex.core.interfaces

import com.ixrerex.core.Injected

@Injected
interface QAInterface {
    fun log(source: Any, message: () -> String)
    fun setProcessor(classifier: String)
}
