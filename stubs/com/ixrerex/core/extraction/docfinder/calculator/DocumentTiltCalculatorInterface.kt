// Stand-in for the ixrerex SDK's interface of the document tilt calculator.
package com.ixrerex.core.extraction.docfinder.calculator

import com.ixrerex.core.data.document.CornerPoints

internal interface DocumentTiltCalculatorInterface {
    fun calculateTilt(corners: CornerPoints, referenceRatio: Float): DocumentTilt
}
