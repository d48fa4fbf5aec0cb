// Stand-in for the ixrerex SDK's order of tilted images (the name is the copy's): smaller tilt angles first.
package com.ixrerex.core.models

import com.ixrerex.core.processor.ProcessorImage

class TabSelectedListener : Comparator<ProcessorImage.TiltedImage> {
    override fun compare(a: ProcessorImage.TiltedImage, b: ProcessorImage.TiltedImage): Int =
        compareValuesBy(a, b, { it.tiltRange.minAngle + it.tiltRange.maxAngle }, { it.classifier })
}
