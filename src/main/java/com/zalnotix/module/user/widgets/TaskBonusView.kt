package com.zalnotix.module.user.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.WebUrls
import app.popup.LoginFlow
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.VerificationValidity
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetTaskBonusViewBinding
import user.input.VerifyBonusInfo

/**
 * The mine page's newcomer task card (widget_task_bonus_view). MineFragment fills its views and
 * mVerifyBonusInfo for the current step; the action button runs that step and the info icon opens
 * the bonus page.
 */
class TaskBonusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WidgetTaskBonusViewBinding? = WidgetTaskBonusViewBinding.bind(inflate(context, R.layout.widget_task_bonus_view, this))

    var mVerifyBonusInfo: VerifyBonusInfo? = null

    init {
        binding?.actionText?.setOnClickListener { mVerifyBonusInfo?.let { runStep(this, it) } }
        binding?.infoIcon?.setOnClickListener { WebActivity.startActivity(context, WebUrls.getBonusUrl()) }
    }

    fun buildAuthenticationInfo(@StringRes buttonText: Int, giftText: String): VerifyBonusInfo =
        buildAuthenticationInfo(context, buttonText, giftText)

    companion object {

        /** The identity step: a pending check and a rejected one replace the button and add a tip. */
        @JvmStatic
        fun buildAuthenticationInfo(context: Context, @StringRes buttonText: Int, giftText: String): VerifyBonusInfo =
            when (UserManager.getInstance().getIdVerificationStatus()) {
                VerificationValidity.PENDING ->
                    VerifyBonusInfo(10, 2, giftText, R.string.btn_check_detail, context.getString(R.string.account_verify_pending))
                VerificationValidity.REJECTED, VerificationValidity.INVALID ->
                    VerifyBonusInfo(20, 2, giftText, R.string.btn_verify_again, context.getString(R.string.bonus_id_failed))
                else -> VerifyBonusInfo(10, 2, giftText, buttonText)
            }

        /** Opens what the card's step asks for: login, the live-account steps, deposit, or the activity link. */
        @JvmStatic
        fun runStep(view: View, info: VerifyBonusInfo) {
            val activity = ActivityStackManager.getInstance().topActivity ?: view.context as? Activity ?: return
            when (info.step) {
                -1 -> LoginFlow.navigateToLogin(activity)
                0, 1 -> OpenStreamDialog(activity, NavigationTarget.GO_TO_OPEN_LIVE).show()
                2 -> OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show()
                3 -> OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT).show()
                4 -> info.link?.takeIf { it.isNotEmpty() }?.let { WebActivity.startActivity(activity, it) }
            }
        }
    }
}
