// Stand-in for the ixrerex SDK's view store of the ID scan screen: the card animation, the card outline and the chip guideline.
package com.ixrerex.defaultui.view.scan.animationhandler.viewstores

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline

open class IDViewStore : ViewStore() {
    var cardAnimationView: AppCompatImageView? = null
    var cardOutlineOverlay: View? = null
    var chipGuideline: Guideline? = null
}
