/*
 * A popup that slides in from the top to confirm a registration and then closes itself.
 * onViewCreated sets the title, picks the body text from the current user's account type and
 * starts a timer that dismisses it after 2.1 seconds. A tap on the root layout also dismisses it,
 * and so does a swipe that ends higher than it began.
 */
package com.zalnotix.module.user.dialog

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.user.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class RegisterSuccessPopup protected constructor(): BasePopupWindow(null as Dialog?) {

    var titleView: TextView? = null
    var contentTextView:TextView?=null
    var rootLayout:RelativeLayout?=null
    /**
     * The raw y of the last ACTION_DOWN on the root layout, compared against the finger's position
     * on ACTION_UP.
     */
    var startY = 0f

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        FTAutoTrack.trackViewOnClick(RegisterSuccessPopup::class.java, contentView)
        super.onViewCreated(contentView)
        titleView =contentView.findViewById(R.id.tvTitle)
        contentTextView =contentView.findViewById(R.id.tvContent)
        rootLayout =contentView.findViewById(R.id.rlRoot)
        titleView?.text=context.getString(R.string.register_success_title)
        // The 30-day content is for a DAY30 (30-day trial) account.
        contentTextView?.text=if ("DAY30".equals(UserManager.getInstance().getUserInfo().accountType, ignoreCase = true)) context.getString(R.string.register_success_content_30) else context.getString(R.string.register_success_content)
        // The timer is posted on the root view, so it runs 2.1 s after the view is created,
        // whether or not the user has touched the popup.
        rootLayout?.postDelayed({
            dismiss()
        }, 2100L)
        rootLayout?.setOnClickListener {
            dismiss()
        }
        // Swiping up on the banner dismisses it
        rootLayout?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startY = event.rawY
                // Any upward movement counts here, even a single pixel between down and up.
                MotionEvent.ACTION_UP -> if (event.rawY < startY) dismiss()
            }
            // Returning false leaves the event unconsumed, so the click listener on the same view
            // still receives taps.
            false
        }
    }


    companion object{
        const val NONE = 0
    }
}
