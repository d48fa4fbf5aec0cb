// Stand-in for the ixrerex SDK's default QA hook: writes the trace to the log.
package com.ixrerex.core.util

import com.ixrerex.commons.log.Log
import com.ixrerex.core.interfaces.QAInterface

internal class DefaultQA : QAInterface {
    @Volatile
    private var processor: String? = null

    override fun log(source: Any, message: () -> String) {
        Log.v("QA", "[${processor ?: "-"}] ${source.javaClass.simpleName}: ${message()}")
    }

    override fun setProcessor(classifier: String) {
        processor = classifier
    }
}
