// Stand-in for the ixrerex SDK's view store of the ID scan screen: the card animation, the card outline and the chip guideline.
package com.ixrerex.defaultui.view.scan.animationhandler.viewstores

import android.view.View
import androidx.constraintlayout.widget.Guideline
import com.ixrerex.sdk.views.IxrerexAnimationView

open class IDViewStore : ViewStore() {
    var cardAnimationView: IxrerexAnimationView? = null
    var cardOutlineOverlay: View? = null
    var chipGuideline: Guideline? = null
}
