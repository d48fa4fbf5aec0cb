/*
 * Shows a verification-guide card whose title, icon, texts and buttons depend on the user's
 * account state, and hides itself when no state applies. refresh() asks getVerifyInfo for the
 * state, copies its resources into the binding, stores its level in the public level property and
 * sends an OpenAccountGuide event with the state's status code. getVerifyInfo reads flags from the
 * user provider returned by ServiceLocator2 and walks a fixed chain of checks in which the first
 * match wins. The card changes only when refresh() is called.
 */
package com.zalnotix.module.trade.position.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import analytics.EventTracker
import locator.ServiceLocator2
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPositionVerifyViewBinding
import org.json.JSONObject

class PositionVerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * One card state: string and drawable resources for each slot, an optional level, and the
     * status code sent with the analytics event.
     */
    data class VerifyInfo(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val subtitleRes: Int,
        @StringRes val contentRes: Int,
        @StringRes val actionRes: Int,
        @StringRes val helpRes: Int,
        val level: Int? = null,
        val statusCode: String
    )

    val binding: WidgetPositionVerifyViewBinding =
        WidgetPositionVerifyViewBinding.bind(
            View.inflate(
                context, R.layout.widget_position_verify_view, this
            )
        )

    /**
     * Copied from the chosen state on each refresh and null for the reviewing states, which set no
     * level. It is left unchanged when the card is hidden.
     */
    var level: Int? = null

    init {
        isFillViewport = true
        binding.btnPositive.setOnClickListener(com.zalnotix.module.user.dialog.ViewClickDispatcher(this, 26))
        binding.btnNegative.setOnClickListener(app.dialog.ClickDispatcher(this, 16))
    }

    private fun getVerifyInfo(): VerifyInfo? {
        val userProvider =
            ServiceLocator2.getInstance().userProvider

        // Checked first, so an active session always yields auth_not_submit with level 0, whatever
        // the later flags say.
        if (userProvider.isSessionActive()) {
            return VerifyInfo(
                R.string.verify_guide_2,
                R.drawable.img_position_id_unverify,
                R.string.verify_guide_id_title,
                R.string.verify_guide_id_content,
                R.string.funds_verify_now,
                R.string.open_account_qa,
                level = 0,
                statusCode = "auth_not_submit"
            )
        }

        if (userProvider.isVerified()) {
            // A locked user or the fixed account name, matched ignoring case, always gets
            // auth_reviewing. Example: a verified user who is not locked, has another account
            // name, an unsigned agreement and is not dormant gets addr_not_submit with level 2;
            // signing or being dormant gives auth_reviewing.
            return if (userProvider.isLocked() || "CySEC".equals(
                    userProvider.getAccountName(),
                    ignoreCase = true
                )
            ) {
                VerifyInfo(
                    R.string.label_processing,
                    R.drawable.img_position_id_pending,
                    R.string.guide_id_processing_title,
                    R.string.guide_id_processing_content,
                    R.string.start_demo_trading,
                    R.string.open_account_qa,
                    statusCode = "auth_reviewing"
                )
            } else if (!userProvider.isAgreementSigned() && !userProvider.isDormant()) {
                VerifyInfo(
                    R.string.verify_guide_adress_title,
                    R.drawable.img_position_address_unverify,
                    R.string.verify_guide_adress_title,
                    R.string.verify_guide_adress_content,
                    R.string.funds_verify_now,
                    R.string.open_account_qa,
                    level = 2,
                    statusCode = "addr_not_submit"
                )
            } else {
                VerifyInfo(
                    R.string.label_processing,
                    R.drawable.img_position_id_pending,
                    R.string.guide_id_processing_title,
                    R.string.guide_id_processing_content,
                    R.string.start_demo_trading,
                    R.string.open_account_qa,
                    statusCode = "auth_reviewing"
                )
            }
        }

        // Rejected auth
        if (userProvider.isExpired()) {
            return VerifyInfo(
                R.string.label_failed,
                R.drawable.img_position_id_failed,
                R.string.guide_id_fail_title,
                R.string.guide_id_fail_content,
                R.string.btn_verify_again,
                R.string.open_account_qa,
                level = 1,
                statusCode = "auth_fail"
            )
        }

        // Reached only when the user is not session-active, not verified and not expired. Here KYC
        // approval wins over a signed agreement, and offline mode decides between addr_fail and no
        // card at all.
        if (userProvider.isPhoneVerified()) {
            return if (userProvider.isKycApproved()) {
                VerifyInfo(
                    R.string.verify_guide_adress_title,
                    R.drawable.img_position_address_unverify,
                    R.string.verify_guide_adress_title,
                    R.string.verify_guide_adress_content,
                    R.string.funds_verify_now,
                    R.string.open_account_qa,
                    level = 0,
                    statusCode = "addr_not_submit"
                )
            } else if (userProvider.isAgreementSigned()) {
                VerifyInfo(
                    R.string.label_processing,
                    R.drawable.img_position_address_pending,
                    R.string.guide_adress_processing_title,
                    R.string.guide_adress_processing_content,
                    R.string.start_demo_trading,
                    R.string.open_account_qa,
                    statusCode = "addr_reviewing"
                )
            } else {
                if (userProvider.isOfflineMode()) {
                    VerifyInfo(
                        R.string.label_failed,
                        R.drawable.img_position_address_failed,
                        R.string.guide_adress_fail_title,
                        R.string.guide_adress_fail_content,
                        R.string.btn_verify_again,
                        R.string.open_account_qa,
                        level = 1,
                        statusCode = "addr_fail"
                    )
                } else {
                    null
                }
            }
        }


        // No state matched, so refresh() hides the card.
        return null
    }

    fun refresh() {
        val verifyInfo = getVerifyInfo()
        // A hidden card skips the resource updates and the analytics event.
        if (verifyInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        level = verifyInfo.level
        binding.tvStep2Desc?.setText(verifyInfo.titleRes)
        binding.ivState?.setImageResource(verifyInfo.iconRes)
        binding.tvStateTitle?.setText(verifyInfo.subtitleRes)
        binding.tvStateDesc?.setText(verifyInfo.contentRes)
        binding.btnPositive?.setText(verifyInfo.actionRes)
        binding.btnNegative?.setText(verifyInfo.helpRes)

        // Blank or empty codes are reported as none, so the event always carries a status_code
        // value.
        var statusCode = verifyInfo.statusCode

        // Exceptions from building the JSON or sending the event are swallowed; the card has
        // already been updated by then.
        try {
            val data = JSONObject()
            if (statusCode.isNullOrEmpty() || statusCode.isBlank() || statusCode == "none") {
                statusCode = "none"
            }
            data.put("status_code", statusCode)
            EventTracker.sendEvent("OpenAccountGuide", data)
        } catch (ignore: Exception){
        }
    }
}
