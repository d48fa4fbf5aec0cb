/*
 * Shows a new-user bonus card that points the user to the next unfinished onboarding task, such as
 * filling in information, risk assessment, identity or address checks, a deposit or a trade, above
 * a progress strip of reward steps. update builds cumulative reward steps from the activity's task
 * amounts. It works out how much the account has already earned from its deposit flag and account
 * status, then picks the step after the one that amount matches. That step, together with the user
 * provider's verification and deposit state, selects a BonusCard, which is stored in currentBonus
 * along with a tracking key. The click listeners set in init read that stored card, so taps do
 * nothing until update has produced one.
 */
package com.zalnotix.module.user.mine.view

import com.google.android.gms.internal.fido.UserManager
import ab.SymbolRepository
import ra.ConfigManager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.zalnotix.module.core.model.ActivitiesNewComerInfo
import com.zalnotix.module.core.model.QuestionData
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.router.RouterManager
import com.zalnotix.module.core.utils.TimeUtils
import com.zalnotix.module.core.utils.track.TrackUtils
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetVerifyBonusViewBinding
import com.zalnotix.module.user.widgets.BonusProgressView
import com.zalnotix.module.user.widgets.BonusStep

import java.math.BigDecimal

/**
 * Card view that inflates its layout into itself when constructed, and is hidden by update
 * whenever the activity data yields no card.
 */
class VerifyBonusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use, so the repository is not reached until a click, a track key or update
     * needs the provider.
     */
    private val mUserProvider: IUserProvider by lazy { SymbolRepository.getInstance().userProvider }

    /**
     * Inflates the layout with this view as parent and binds it once; every later update rewrites
     * these same child views.
     */
    private val binding = WidgetVerifyBonusViewBinding.bind(
        inflate(context, R.layout.widget_verify_bonus_view, this))

    /**
     * Tracking label for the current card; update clears it and sets it per step, and the action
     * click sends it with its event.
     */
    private var trackKey = ""

    /**
     * Card chosen by the latest update, or null when none was chosen; both click listeners do
     * nothing while it is null.
     */
    private var currentBonus: BonusCard? = null

    init {
        // Tapping the info text opens the current card's link through the router.
        binding?.tvInfo?.let {
            it.setOnClickListener {
                currentBonus?.let{
                    RouterManager.router(context, it.link)
                }
            }
        }

        binding?.tvAction?.let {
            // Tapping the action button logs a click with the button's text and the current track
            // key, then dispatches on the card's action code.
            it.setOnClickListener {
                currentBonus?.let{
                    TrackUtils.trackEvent("appCLK", context.getString(it.buttonTextRes), trackKey)
                    // Codes 0 to 4 match the BonusCard action constants, and ACTION_VERIFY_ADDRESS
                    // (2) opens identity verification; 10 routes to the card's link; 20 and 21
                    // open address verification, 21 being ACTION_POA_VERIFY_ADDRESS. Any other
                    // code does nothing after the click is tracked.
                    when(it.action){
                        0-> mUserProvider.toCompleteInformation() //身份信息
                        1-> mUserProvider.toRiskAssessment() //风险评测
                        2-> mUserProvider.toVerifyIdentity() //身份验证
                        3-> mUserProvider.toDeposit() //充值
                        4-> mUserProvider.toTrade() //交易
                        10->RouterManager.router(context, it.link)
                        20,21->{
                            // Address verification receives the register info and the KYC info
                            // bundled together as QuestionData.
                            val registerInfo = QuestionData(
                                mUserProvider.getRegisterInfo(),
                                mUserProvider.getKycInfo(),
                            )
                            mUserProvider.toVerifyAddress(registerInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracking label for the verification stage, read fresh from the provider on each access. The
     * checks run in order, so address states win over identity states: a rejected address gives
     * address_reject even while identity is pending. When nothing matches, the result is an empty
     * string.
     */
    private val verifyTrackKey: String
        get() = when{
            mUserProvider.isAddressRejected()-> "address_reject"
            mUserProvider.isAddressPending()-> "address_pending"
            mUserProvider.isIdvRejected()-> "idv_reject"
            mUserProvider.isIdvPending()-> "idv_pending"
            mUserProvider.isIdvSuccess()-> "idv_success"
            mUserProvider.needIdv()-> "go_idv"
            else->""
        }

    /**
     * Builds the card for the proof-of-address flow, or returns null when there is nothing to
     * show. With POA config on, an approved address gives null, no deposit yet gives a deposit
     * card, and after a deposit the card depends on whether the address needs verifying, is
     * pending or was rejected. With POA config off, only the plain address cards using
     * ACTION_VERIFY_ADDRESS are possible.
     */
    fun createPoaBonusCard(title: String, info: ActivitiesNewComerInfo): BonusCard?{
        var bonusCard: BonusCard? = null
        if(ConfigManager.getInstance().appConfig.isPoaConfig){
            if(!mUserProvider.isAddressApproved()){
                if(mUserProvider.hasDeposited()){
                    // Reward line: the currency symbol plus the award amount fills the money
                    // string, and without task info the generic activity text is used instead.
                    val moneyInfo = info.taskInfo?.run {
                        val currency = UserManager.getInstance().getCurrencySymbol()
                        // Strips zeros and prints without an exponent, so an award of 50.00
                        // becomes 50 (stripTrailingZeros alone would print 5E+1) and 12.50 becomes
                        // 12.5.
                        val amount = BigDecimal(awardAmount.toString()).stripTrailingZeros().toPlainString()
                        String.format(context.getString(R.string.check_activity_money), "$currency$amount")
                    } ?: context.getString(R.string.check_activity)
                    // The expiry tip is set only when the formatted date is non-null and at most
                    // 30 days remain; 31 days leaves time null and the tip hidden.
                    val expireDays = mUserProvider.getAccountInfo().expireDays
                    val time = TimeUtils.formatExpireDate(expireDays)?.run {
                        if(expireDays <= 30){
                            val timeInfo = context.getString(R.string.account_expiration_time_date)
                            String.format(timeInfo, this)
                        }else null
                    }
                    // needVerifyAddress is checked before pending and rejected; an address in none
                    // of the three states gives null even after a deposit.
                    bonusCard =  when{
                        mUserProvider.needVerifyAddress()->{
                            BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_POA_VERIFY_ADDRESS,
                                context.getString(R.string.unlimit_deposit_title), context.getString(R.string.address_deposited_desc),
                                R.string.funds_verify_now, moneyInfo, info.link, time)
                        }
                        //待审核
                        mUserProvider.isAddressPending()->{
                            BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_POA_VERIFY_ADDRESS,
                                context.getString(R.string.unlimit_deposit_title), context.getString(R.string.address_verify_pending),
                                R.string.btn_check_detail, moneyInfo, info.link, time)
                        }
                        //审核拒绝
                        mUserProvider.isAddressRejected()->{
                            // A rejected address gets the error style and a verify-again button.
                            BonusCard(BonusCard.STYLE_ERROR, BonusCard.ACTION_POA_VERIFY_ADDRESS,
                                context.getString(R.string.unlimit_deposit_title), context.getString(R.string.limit_address_fail_desc),
                                R.string.btn_verify_again, moneyInfo, info.link, time)
                        }
                        else->{
                            null
                        }
                    }
                }else{
                    // Not yet deposited, so the card asks for a first deposit and its action
                    // opens the deposit screen.
                    bonusCard = BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_DEPOSIT,
                        title, context.getString(R.string.deposit_first),
                        R.string.trade_deposit_now, context.getString(R.string.check_activity), info.link, null)
                }
            }
        }else{
            // Without POA config the deposit state is ignored and only the address state decides
            // the card.
            bonusCard = when{
                mUserProvider.needVerifyAddress()->{
                    BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                        title, context.getString(R.string.verify_address),
                        R.string.funds_verify_now, context.getString(R.string.check_activity), info.link, null)
                }
                //待审核
                mUserProvider.isAddressPending()->{
                    BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                        title, context.getString(R.string.address_verify_pending),
                        R.string.btn_check_detail, context.getString(R.string.check_activity), info.link, null)
                }
                //审核拒绝
                mUserProvider.isAddressRejected()->{
                    BonusCard(BonusCard.STYLE_ERROR, BonusCard.ACTION_VERIFY_ADDRESS,
                        title, context.getString(R.string.bonus_address_failed),
                        R.string.btn_verify_again, context.getString(R.string.check_activity), info.link, null)
                }
                else->{
                    null
                }
            }
        }
        return bonusCard
    }

    /**
     * Rebuilds the card and progress strip from the activity info. The view is hidden when there
     * is no task info or when the chosen step yields no card. Otherwise it shows the card, tracks
     * a show event, and restyles every child for the normal or error style.
     */
    @SuppressLint("SetTextI18n")
    fun update(info: ActivitiesNewComerInfo){
        // Cleared first so that a step which sets no key cannot leave the previous update's key in
        // use for tracking.
        trackKey = ""
        val taskInfo = info.taskInfo
        if (taskInfo == null) { //未参加活动，不显示
            isVisible = false
        } else {
            val binding = binding ?: return
            val progressList = arrayListOf<BonusStep>()
            // Order matters here, because createStep reads the last step already in the list, so
            // each step must be added before the next one is created. With register 10,
            // information empty, riskAssessment 20, authentication 30 and deposited 40, the list
            // becomes register 10, riskAssessment 30, authentication 60 and deposited 100, and
            // information is left out.
            createStep(taskInfo.register, "register", progressList)?.let { progressList.add(it) }
            createStep(taskInfo.information, "information", progressList)?.let { progressList.add(it) }
            createStep(taskInfo.riskAssessment, "riskAssessment", progressList)?.let { progressList.add(it) }
            createStep(taskInfo.authentication, "authentication", progressList)?.let { progressList.add(it) }
            createStep(taskInfo.deposited, "deposited", progressList)?.let { progressList.add(it) }

            // Reward earned so far: all five task amounts once deposited, otherwise the amounts of
            // the tasks the account status implies are done. Zero-amount tasks add nothing here
            // and have no step, so this sum lines up with a cumulative step amount.
            val completeAmount = if (info.isDeposited) {
                parseAmount(taskInfo.register) +
                        parseAmount(taskInfo.information) +
                        parseAmount(taskInfo.riskAssessment) +
                        parseAmount(taskInfo.authentication) +
                        parseAmount(taskInfo.deposited)
            } else {
                // Status is compared ignoring case; an unrecognised status counts as nothing
                // earned.
                when {
                    //已VALID
                    "VALID".equals(info.accountStatus, ignoreCase = true) -> {
                        parseAmount(taskInfo.register) +
                                parseAmount(taskInfo.information) +
                                parseAmount(taskInfo.riskAssessment) +
                                parseAmount(taskInfo.authentication)
                    }
                    //未完成认证
                    "NOT_KYC".equals(info.accountStatus, ignoreCase = true) -> {
                        parseAmount(taskInfo.register) +
                                parseAmount(taskInfo.information) +
                                parseAmount(taskInfo.riskAssessment)
                    }
                    //kyc未填写
                    "NOT_OPEN".equals(info.accountStatus, ignoreCase = true) -> {
                        parseAmount(taskInfo.register) +
                                parseAmount(taskInfo.information)
                    }
                    //信息未填写
                    "NOT_INFORMATION".equals(info.accountStatus, ignoreCase = true) -> {
                        parseAmount(taskInfo.register)
                    }
                    else -> {
                        0
                    }
                }
            }

            // Finds the last completed step by its cumulative amount. With the list above and
            // status NOT_KYC, the sum is 10+0+20 = 30, which matches index 1.
            var nowIdx = progressList.indexOfFirst { completeAmount == it.amount }
            val title =
                String.format(context.getString(R.string.new_user_bonus_title), "${UserManager.getInstance().getCurrencySymbol()}${BigDecimal(taskInfo.awardAmount.toString()).stripTrailingZeros().toPlainString()}")
            // Moves to the step after the completed one, capped at the last step. Index 1 becomes
            // 2 (authentication), a fully deposited 100 at index 4 stays 4, and no match (-1)
            // becomes 0, the first step. An empty list leaves -1.
            if (nowIdx < progressList.size - 1) nowIdx++
            // no steps at all leaves nothing to show
            val currentStep = progressList.getOrNull(nowIdx)
            // Each step key picks a card and sets its own track key; register has no branch, so
            // when it is the current step the card is null.
            currentBonus = when (currentStep?.key) {
                "information" -> {
                    trackKey = "information"
                    BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_COMPLETE_INFO,
                        title, context.getString(R.string.complete_info),
                        R.string.complete_now, context.getString(R.string.check_activity), info.link, null)
                }
                "riskAssessment" -> {
                    trackKey = "risk_assessment"
                    BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_ASSESS_RISK,
                        title, context.getString(R.string.complete_info),
                        R.string.complete_now, context.getString(R.string.check_activity), info.link, null)
                }
                "authentication" -> {
                    /**
                     * go_idv
                     * idv_pending
                     * idv_reject
                     * idv_success
                     * address_pending
                     * address_reject
                     */
                    trackKey = verifyTrackKey
                    // Identity checks run first as pending, then rejected, then success; any other
                    // identity state asks the user to verify identity.
                    when {
                        //身份信息审核中
                        mUserProvider.isIdvPending() -> {
                            // While identity is under review, the user is still asked to verify
                            // the address unless the address is pending or approved; otherwise a
                            // pending-review card is shown.
                            if (!mUserProvider.isAddressPending() && !mUserProvider.isAddressApproved()) {
                                BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                                    title, context.getString(R.string.verify_address),
                                    R.string.funds_verify_now, context.getString(R.string.check_activity), info.link, null)
                            } else {
                                BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                                    title, context.getString(R.string.account_verify_pending),
                                    R.string.btn_check_detail, context.getString(R.string.check_activity), info.link, null)
                            }
                        }
                        //身份信息审核拒绝
                        mUserProvider.isIdvRejected() -> {
                            BonusCard(BonusCard.STYLE_ERROR, BonusCard.ACTION_VERIFY_ADDRESS,
                                title, context.getString(R.string.bonus_id_failed),
                            R.string.btn_verify_again, context.getString(R.string.check_activity), info.link, null)
                        }
                        //身份信息审核通过
                        mUserProvider.isIdvSuccess() -> {
                            // After identity passes, a POA activity uses createPoaBonusCard, whose
                            // null result hides the view. Otherwise the plain address cards apply,
                            // and an address in none of the three states gives null.
                            when{
                                //poa活动
                                mUserProvider.isPoaActivity()-> {
                                    createPoaBonusCard(title, info)
                                }
                                else -> {
                                    when {
                                        mUserProvider.needVerifyAddress() -> {
                                            BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                                                title, context.getString(R.string.verify_address),
                                                R.string.funds_verify_now, context.getString(R.string.check_activity), info.link, null)
                                        }
                                        //待审核
                                        mUserProvider.isAddressPending() -> {
                                            BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                                                title, context.getString(R.string.address_verify_pending),
                                                R.string.btn_check_detail, context.getString(R.string.check_activity), info.link, null)
                                        }
                                        //审核拒绝
                                        mUserProvider.isAddressRejected() -> {
                                            BonusCard(BonusCard.STYLE_ERROR, BonusCard.ACTION_VERIFY_ADDRESS,
                                                title, context.getString(R.string.bonus_address_failed),
                                                R.string.btn_verify_again, context.getString(R.string.check_activity), info.link, null)
                                        }
                                        else -> null
                                    }
                                }
                            }
                        }
                        else -> {
                            BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_VERIFY_ADDRESS,
                                title, context.getString(R.string.verify_id),
                                R.string.funds_verify_now, context.getString(R.string.check_activity), info.link, null
                            )
                        }

                    }
                }
                "deposited" -> {
                    // Until the first deposit the card asks for one; after it, the card moves on
                    // to trading.
                    if(!mUserProvider.hasDeposited()){
                        trackKey = "first_deposit"
                        BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_DEPOSIT,
                            title, context.getString(R.string.deposit_first),
                            R.string.trade_deposit_now, context.getString(R.string.check_activity), info.link, null)
                    }else{
                        trackKey = "finish_trade"
                        // A POA activity with POA config on may still need address steps, so
                        // createPoaBonusCard is tried first and the trade card is used when it
                        // returns null.
                        var bonusCard: BonusCard? = null
                        //poa活动
                        if(mUserProvider.isPoaActivity() && ConfigManager.getInstance().appConfig.isPoaConfig){
                            bonusCard = createPoaBonusCard(title, info)
                        }
                        if(bonusCard == null){
                            bonusCard = BonusCard(BonusCard.STYLE_NORMAL, BonusCard.ACTION_TRADE,
                                title, context.getString(R.string.trade_get_award),
                                R.string.trade_now, context.getString(R.string.check_activity), info.link, null)
                        }
                        bonusCard
                    }
                }
                else -> {
                    null
                }
            }
            // Steps with no card, such as register, hide the view and return here.
            val bonus = currentBonus ?: run {
                isVisible = false
                return
            }
            isVisible = true
            // Logs a show event with the button text and the track key set above.
            TrackUtils.trackEvent("show", context.getString(bonus.buttonTextRes), trackKey)
            // The extra icon is shown only for the trade card.
            binding.ivIcon.isVisible = bonus.action == BonusCard.ACTION_TRADE
            binding.tvTitle.text = bonus.titleStr
            binding.tvContent.text = bonus.contentStr
            binding.tvAction.setText(bonus.buttonTextRes)
            // Appends >> to the info text, which is the tap target that opens the card's link.
            binding.tvInfo.text = "${bonus.infoStr}>>"
            // The tip line appears only when tipText has content; only POA cards within 30 days of
            // expiry set one.
            binding.tvTip.isVisible = !bonus.tipText.isNullOrEmpty()
            binding.tvTip.text = bonus.tipText ?: ""

            // Error style is used for rejected verifications and switches background, text and
            // button colours. Each branch sets every one of these, so a reused view never keeps
            // the other style's colours.
            val isError = bonus.style == BonusCard.STYLE_ERROR
            if (isError) {
                binding.ivBg.setImageResource(R.drawable.shape_r3_stroke05_corner10)
                binding.tvTitle.setTextColor(context.getColor(R.color.color_R1))
                binding.tvContent.setTextColor(context.getColor(R.color.color_R1))
                binding.tvInfo.setTextColor(context.getColor(R.color.color_T2))
                binding.tvAction.setBackgroundResource(R.drawable.shape_r2_corner8)
                binding.tvAction.setTextColor(context.getColor(R.color.color_R1))
            } else {
                binding.ivBg.setImageResource(R.drawable.bg_mine_verify_bonus)
                binding.tvTitle.setTextColor(context.getColor(R.color.color_T0))
                binding.tvContent.setTextColor(context.getColor(R.color.color_T0))
                binding.tvInfo.setTextColor(context.getColor(R.color.color_T0))
                binding.tvAction.setBackgroundResource(R.drawable.shape_t0_corner8)
                binding.tvAction.setTextColor(context.getColor(R.color.color_B1))
            }

            // Trade and POA address cards hide the progress strip; every other card shows it.
            if (bonus.action == BonusCard.ACTION_TRADE || bonus.action == BonusCard.ACTION_POA_VERIFY_ADDRESS) {
                binding.progressStep.isVisible = false
            } else {
                binding.progressStep.isVisible = true
                if (progressList.isEmpty()) return
                if (nowIdx == -1) {
                    binding.progressStep.isVisible = false
                    return
                }
                // The final cumulative amount is the full-scale point for icon positions and for
                // the bar.
                val maxAmount = progressList[progressList.size - 1].amount

                // Steps before the current one are drawn complete, the current one as now and
                // later ones as next, each in its normal or error variant.
                progressList.forEachIndexed { index, bonusStep ->
                    val (resId, textColorId) = when {
                        isError -> {
                            when {
                                index == nowIdx -> {
                                    Pair(R.drawable.ic_step_now_error, R.color.color_R1)
                                }
                                index > nowIdx -> {
                                    Pair(R.drawable.ic_step_next_error, R.color.color_T2)
                                }
                                else -> {
                                    Pair(R.drawable.ic_step_complete_error, R.color.color_T2)
                                }
                            }
                        }
                        else -> {
                            when {
                                index == nowIdx -> {
                                    Pair(R.drawable.ic_step_now, R.color.color_T0)
                                }
                                index > nowIdx -> {
                                    Pair(R.drawable.ic_step_next, R.color.color_T9)
                                }
                                else -> {
                                    Pair(R.drawable.ic_step_complete, R.color.color_T9)
                                }
                            }
                        }
                    }
                    // Icons and labels are found by tag (iv_ or tv_ plus the key) and created only
                    // when missing, so repeated updates reuse them. A new icon is placed at its
                    // share of the total, so 30 of 100 gives 0.3.
                    val iv = binding.progressStep.findViewWithTag<ImageView>("iv_${bonusStep.key}")
                        ?: BonusProgressView.createIcon(binding.progressStep.context, bonusStep.amount.toFloat() / maxAmount, bonusStep.key).also {
                            binding.progressStep.addView(it)
                        }
                    iv.setImageResource(resId)

                    // The label is created against its icon and is told whether it belongs to the
                    // last step; its text is the cumulative amount.
                    val tv = binding.progressStep.findViewWithTag<TextView>("tv_${bonusStep.key}")
                        ?: BonusProgressView.createLabel(binding.progressStep.context, iv, bonusStep.key, index == progressList.size - 1).also {
                            binding.progressStep.addView(it)
                        }
                    tv.setTextColor(binding.progressStep.context.getColor(textColorId))
                    tv.text = bonusStep.amount.toString()
                }

                binding.progressStep.binding?.let { progressBinding ->
                    val progressDrawable = AppCompatResources.getDrawable(
                        binding.progressStep.context,
                        if (isError) R.drawable.style_progress_step_error else R.drawable.style_progress_step_normal
                    )
                    progressBinding.progressBar.progressDrawable = progressDrawable
                    // The bar fills to the step before the current one using integer math. At
                    // index 2, with step 1 at 30 and a total of 100, this gives 30; at index 0 it
                    // uses step 0 itself.
                    progressBinding.progressBar.progress = progressList[if (nowIdx - 1 < 0) 0 else nowIdx - 1].amount * 100 / maxAmount
                }
            }
        }
    }
    /**
     * Helpers without view state, used only by update.
     */
    companion object{

        /**
         * Reads a task amount as a whole number; empty or non-integer text such as 12.5 counts as
         * 0.
         */
        private fun parseAmount(raw: String): Int {
            if (raw.isEmpty()) return 0
            return raw.toIntOrNull() ?: 0
        }

        /**
         * Returns null for a zero amount, so that task gets no step. Otherwise the step's amount
         * is this task's amount added to the last step in the list, so 20 after a last step of 10
         * gives 30.
         */
        private fun createStep(raw: String, key: String, progressList: ArrayList<BonusStep>): BonusStep? {
            val amount = parseAmount(raw)
            return if (amount == 0) {
                null
            } else {
                return BonusStep(key, if (progressList.isNotEmpty()) {
                    progressList[progressList.size - 1].amount + amount
                } else amount)
            }
        }
    }

    /**
     * Holds everything update needs to draw a card and the click handler needs to act on it;
     * tipText is the only optional field.
     */
    class BonusCard(
        val style: Int,
        val action: Int,
        val titleStr: CharSequence,
        val contentStr: String,
        @StringRes val buttonTextRes: Int,
        val infoStr: String,
        val link: String,
        val tipText: CharSequence?
    ) {
        companion object {
            /**
             * Style values are only compared in update: STYLE_ERROR selects the error colours and
             * icons, and any other value selects the normal ones.
             */
            const val STYLE_NORMAL = 10
            const val STYLE_ERROR = 20

            /**
             * Action codes read by the action button's click handler and by update, which hides
             * the progress strip for ACTION_TRADE and ACTION_POA_VERIFY_ADDRESS.
             */
            const val ACTION_COMPLETE_INFO = 0
            const val ACTION_ASSESS_RISK = 1
            const val ACTION_VERIFY_ADDRESS = 2
            const val ACTION_DEPOSIT = 3
            const val ACTION_TRADE = 4

            /**
             * Matched by the click handler together with 20 to open address verification with the
             * register and KYC info.
             */
            const val ACTION_POA_VERIFY_ADDRESS = 21
        }
    }
}
