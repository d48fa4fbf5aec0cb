// Stand-in for the ixrerex SDK's interface of processor results that make their own extraction result.
package com.ixrerex.core.extraction.result

interface ExtractionResultProvider {
    fun getExtractionResult(side: String?, classifier: String?, batchId: String?): ExtractionResult
}
