// The tick filter of MainActivity's 30 s operations loop, from another version: PresenterCallbackFunction1 has no tick predicate under kind 12 (its default returns Unit, which ViewActionHandler(condition, 19) would unbox as a Boolean), and the tree tells the predicate nowhere; moved out unchanged, so every tick reaches OpsLoopSubscriber. Not built.
        val condition = PresenterCallbackFunction1(12)
        lInterval.filter(
            ViewActionHandler(condition, 19)

// Imports that the moves below left unused in MainActivity.kt:
import app.popup.KycBackKeyListener
import app.popup.KycCloseClickListener
import app.popup.KycDismissKeyListener
import app.popup.KycSuccessClickListener
import com.zalnotix.module.base.utils.formatAmount
import com.zalnotix.module.core.model.getActivityRewardAmount
import com.zalnotix.module.core.model.getCompleteDepositTaskSize
import com.zalnotix.module.core.model.getCurrentNewComerTask
import com.zalnotix.module.core.model.getNewComerAccountTasks
import com.zalnotix.module.core.model.hasCompleteAllTasks
import com.zalnotix.module.trade.trade.view.TradingViewFunction
import com.zalnotix.module.user.databinding.DialogAllVerifiedNewcomerBinding
import com.zalnotix.module.user.databinding.DialogAllVerifiedOperationBBinding
import delay.DelayedTask
import rewards.TaskListBuilder
import format.TextFormatter

// MainActivity.initData: a delayed task and an activity hook of another version (delay.DelayedTask and BaseApplication.attachActivity exist nowhere).
        Handler().postDelayed(DelayedTask(4), 500)
        BaseApplication.attachActivity(this)

// MainActivity.showRatingDialog: the rating prompt androidx.appcompat.app.a_2(topActivity, 26) exists nowhere (the prompt is androidx/core/app/a_2 case 1, left out).
        val topActivity = ActivityStackManager.getInstance().topActivity
        if (topActivity != null) {
            // Shown on whichever activity is on top, three seconds later.
            Handler().postDelayed(androidx.appcompat.app.a_2(topActivity, 26), 3000L)
        }

// MainActivity.checkGuideFlow: with no dialog flagged, the follow-up task androidx.camera.core.e0_2(this, 22), which exists nowhere.
                Handler().postDelayed(androidx.camera.core.e0_2(this, 22), 500)

// MainActivity.showNewcomerVerifiedDialog, arm Type.OLD: the KYC reward dialog of another version (DialogAllVerifiedOperationBBinding has other views; rewards.TaskListBuilder, format.TextFormatter, formatAmount and snackbar.a_2(16, ..) exist nowhere).
                    val oldActivity = displayInfo.oldActivity
                    if (oldActivity != null && hostActivity != null) {
                        val taskInfo = oldActivity.taskInfo
                        val link = oldActivity.link
                        // The old activity dialog needs isShowActivity, task info and a non-empty
                        // link.
                        if (oldActivity.isShowActivity && taskInfo != null && link != null && link.length != 0) {
                            // platinum_variant, in any case, swaps the task progress view for the
                            // bonus progress view with a deadline.
                            val platinum = "platinum_variant".equals(oldActivity.theme, ignoreCase = true)
                            val finalActivityEndTime = oldActivity.finalActivityEndTime
                            val rewardTasks = TaskListBuilder.build(taskInfo)
                            TaskListBuilder.applyProgress(oldActivity, rewardTasks, taskInfo)
                            val binding = DialogAllVerifiedOperationBBinding.inflate(
                                LayoutInflater.from(hostActivity),
                                null,
                                false
                            )
                            val taskBg = binding.viewTaskBg
                            val taskProgress = binding.taskProgress
                            val bonusProgress = binding.bonusProgress
                            val tvDeadline = binding.tvDeadline
                            val dialog = DialogHelper.createCenterDialog(hostActivity, binding.root)
                            val lottieWallet = binding.lottieWallet
                            lottieWallet.setAnimation("animators/wallet.json")
                            lottieWallet.playAnimation()
                            val currency = c_2.N().c()
                            val firstTask = rewardTasks.firstOrNull()
                            // With no tasks the amount part is empty.
                            val amount = if (firstTask != null) firstTask.amount.toString() else ""
                            val reward = formatAmount(currency + amount)
                            binding.tvReward.text = String.format(
                                hostActivity.getString(UserR.string.kyc_success_reward),
                                reward
                            )
                            if (!platinum) {
                                taskBg.setBackgroundResource(android.R.color.transparent)
                                tvDeadline.visibility = View.GONE
                                bonusProgress.visibility = View.GONE
                                taskProgress.visibility = View.VISIBLE
                                taskProgress.bindTasks(rewardTasks.lastIndex, rewardTasks)
                            } else {
                                taskProgress.visibility = View.GONE
                                taskBg.setBackgroundResource(UserR.drawable.shape_bg_card_very_light_line_split_very_light_radius12)
                                tvDeadline.visibility = View.VISIBLE
                                tvDeadline.text = if (firstTask != null) TextFormatter.format(hostActivity, firstTask.value) else ""
                                bonusProgress.visibility = View.VISIBLE
                                bonusProgress.setTasks(rewardTasks.lastIndex, rewardTasks)
                            }
                            ImageLoader.loadImageWithDefaults(
                                "https://assets.example/operation/banner/20250620/kyc_banner_" +
                                        Language.fromTypeName(LanguageUtils.getSavedLanguage(hostActivity)).type + ".png",
                                null,
                                0,
                                UiUpdateFunction(binding, 2),
                                null,
                                0
                            )
                            binding.btnLater.setOnClickListener(
                                com.google.android.material.snackbar.a_2(16, hostActivity, dialog)
                            )
                            binding.btnClaim.setOnClickListener(
                                KycCloseClickListener(finalActivityEndTime, dialog, hostActivity, reward)
                            )
                            dialog.setOnKeyListener(
                                KycDismissKeyListener(finalActivityEndTime, dialog, hostActivity, reward)
                            )
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                            newcomerShown = true
                        }
                    }

// MainActivity.showNewcomerVerifiedDialog, arm Type.NEW: the newcomer reward dialog of another version (DialogAllVerifiedNewcomerBinding has other views; formatAmount and androidx.camera.core.e0_2(binding, 24) exist nowhere).
                    val newActivity = displayInfo.newActivity
                    if (newActivity != null && hostActivity != null) {
                        val accountTasks = newActivity.tasks.getNewComerAccountTasks()
                        // Nothing is shown once every account task is complete, or when there is
                        // no current task or no link.
                        if (!accountTasks.hasCompleteAllTasks()) {
                            val link = newActivity.link
                            val currentTask = accountTasks.getCurrentNewComerTask(newActivity.isApply)
                            if (!accountTasks.isEmpty() && currentTask != null && link != null && link.length != 0) {
                                val finalActivityEndTime = newActivity.finalActivityEndTime
                                val binding = DialogAllVerifiedNewcomerBinding.inflate(
                                    LayoutInflater.from(hostActivity),
                                    null,
                                    false
                                )
                                val root = binding.root
                                val dialog = DialogHelper.createCenterDialog(hostActivity, root)
                                ImageLoader.loadImage(
                                    binding.ivHead,
                                    UserR.drawable.bg_verify_head,
                                    ViewUtils.dimenToPixelSize(UserR.dimen.base24dp),
                                    ViewUtils.dimenToPixelSize(UserR.dimen.base24dp)
                                )
                                // The title shows the reward across all account tasks, while
                                // reward below covers the current task only.
                                val totalReward = formatAmount(c_2.N().c() + getActivityRewardAmount(accountTasks))
                                binding.tvTitle.text = String.format(
                                    hostActivity.getString(UserR.string.welcome_gift_profile),
                                    totalReward
                                )
                                binding.llTaskCard.setBackgroundResource(UserR.drawable.shape_bg_card_very_light_line_split_very_light_radius12)
                                val currency = c_2.N().c()
                                val countryCode = ServiceLocator2.getInstance().userProvider.getUserToken2()
                                val countryInfo = CountryConfigManager.getInstance().findLiveCountry(countryCode)
                                // Missing country info gives a maximum deposit of 0.
                                val maxDeposit = if (countryInfo == null) 0 else countryInfo.depositMaxiMum.toInt()
                                val reward = currency + getActivityRewardAmount(currentTask)
                                // With more than one deposit task, the condition template is used.
                                // *condidtion*, spelled as in the string resource, becomes the
                                // currency plus the maximum deposit, and *amount* becomes the
                                // reward. With currency "$", a maximum of 500 and a reward of
                                // "$20", the two read "$500" and "$20".
                                val depositDesc = if (accountTasks.getCompleteDepositTaskSize() > 1)
                                    hostActivity.getString(UserR.string.deposit_condition_get)
                                        .replace("*condidtion*", currency + maxDeposit, false)
                                        .replace("*amount*", reward, false)
                                else
                                    String.format(hostActivity.getString(UserR.string.deposit_get), reward)
                                binding.tvDepositDesc.text = SpanTextUtils.buildColoredText(
                                    ViewUtils.resolveColor(UserR.color.ct_temp_newcomer_c1),
                                    depositDesc,
                                    reward
                                )
                                val index = accountTasks.indexOf(currentTask)
                                val progressDots = binding.progressDots
                                val size = accountTasks.size
                                progressDots.total = size
                                val lastIndex = size - 1
                                // indexOf gives -1 for a task not in the list, and the range keeps
                                // the dot in bounds. With 4 tasks, -1 becomes 0 and 5 becomes 3.
                                // With no tasks the range is 0..0 and the dots are hidden.
                                progressDots.current = index.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
                                progressDots.visibility = if (size > 0) View.VISIBLE else View.GONE
                                progressDots.invalidate()
                                root.post(androidx.camera.core.e0_2(binding, 24))
                                ImageLoader.loadImageWithDefaults(
                                    "https://assets.example/operation/banner/20260601/kyc_banner_" +
                                            Language.fromTypeName(LanguageUtils.getSavedLanguage(hostActivity)).type + ".png",
                                    null,
                                    ViewUtils.dimenToPixelSize(UserR.dimen.base12dp),
                                    TradingViewFunction(binding, 3),
                                    null,
                                    0
                                )
                                binding.btnLater.setOnClickListener(
                                    com.ixrerex.defaultui.view.DialogActionClickListener(15, hostActivity, dialog)
                                )
                                binding.btnClaim.setOnClickListener(
                                    KycSuccessClickListener(finalActivityEndTime, dialog, hostActivity, totalReward)
                                )
                                dialog.setOnKeyListener(
                                    KycBackKeyListener(finalActivityEndTime, dialog, hostActivity, totalReward)
                                )
                                if (!dialog.isShowing) {
                                    dialog.show()
                                }
                                newcomerShown = true
                            }
                        }
                    }

// MainActivity.showAccountVerifyDialogs: the gate of the verification prompts names IUserProvider.isVerifyGuideEnabled(), which exists nowhere (no toggle of that role in the tree); the condition now reads `if (shouldCheckGuide) {`.
                if (shouldCheckGuide && userProvider.isVerifyGuideEnabled()) {
