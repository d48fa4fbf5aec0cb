// The no-verify-task arm of MineNewComerActivityView.updateWithInfo's step choice, from another version: it reads IUserProvider.selectedAmount and isSMS, which exist nowhere (no user deposit amount or SMS flag of that role is in the tree), and helpers.ResourceUtils; moved out unchanged, so a list without a verify task reaches the deposit arm. Not built.

// Imports that the move left unused in MineNewComerActivityView.kt:
import com.zalnotix.module.core.model.getCompleteDepositTaskSize
import com.zalnotix.module.core.model.getCurrentAndPreviousDepositCondition
import com.zalnotix.module.core.model.hasCompleteDepositTask
import com.zalnotix.module.core.model.hasVerifyTask
import helpers.ResourceUtils

// MineNewComerActivityView.updateWithInfo, the when over currentTask, between the isInfoTask and isVerifyTask arms:
                    !hasVerifyTask(newComerAccountTasks) -> {
                        // Read once here and used in the SMS condition text and in
                        // finishedCondition below.
                        val selectedAmount = userProvider.selectedAmount
                        // On the SMS path the step is always code 3 with the deposit button,
                        // whatever the deposit progress.
                        if (userProvider.isSMS) {
                            // With no completed deposit task the plain deposit text is used;
                            // otherwise the text names the amount already chosen.
                            val string = if (!hasCompleteDepositTask(newComerAccountTasks)) {
                                String.format(context.getString(R.string.deposit_get), body)
                            } else {
                                // The "*condidtion*" placeholder gets the symbol and amount
                                // wrapped for right-to-left text, "*amount*" gets body; with
                                // symbol "$" and selectedAmount 100 the condition reads "$100".
                                context.getString(R.string.deposit_condition_get)
                                    .replace(
                                        "*condidtion*",
                                        UiUtils.wrapRtlText("$symbol$selectedAmount"),
                                        false
                                    )
                                    .replace("*amount*", body, false)
                            }
                            // The body inside the text is coloured, then the same span of text is
                            // made bold.
                            SpanTextUtils.buildColoredText(
                                ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), string, body
                            ).also {
                                SpanTextUtils.applyStyleSpan(
                                    it,
                                    string,
                                    body,
                                    StyleSpan(Typeface.BOLD)
                                )
                            }.let {
                                // Code 3, the styled text, the deposit_n label, null where the
                                // other arms pass a tip, and "go_deposit".
                                TaskStep(
                                    3,
                                    it,
                                    context.getString(R.string.deposit_n),
                                    null,
                                    "go_deposit"
                                )
                            }
                        } else {
                            // True only when an amount is chosen and it reaches what
                            // getCurrentAndPreviousDepositCondition returns: with a condition of
                            // 100, an amount of 0 or 50 gives false and 150 gives true.
                            val finishedCondition =
                                selectedAmount > 0 && selectedAmount >= getCurrentAndPreviousDepositCondition(
                                    newComerAccountTasks
                                )
                            // Only zero or one completed deposit task gives a step; any other
                            // count gives null from this arm.
                            when (getCompleteDepositTaskSize(newComerAccountTasks)) {
                                0 -> {
                                    val string = String.format(context.getString(R.string.deposit_get), body)
                                    // The tip stays null unless the chosen amount already meets
                                    // the condition.
                                    var tip: SpannableStringBuilder? = null
                                    if (finishedCondition) {
                                        // The tip names the chosen amount, wrapped for
                                        // right-to-left text.
                                        val tipText = String.format(
                                            context.getString(R.string.deposit_no_verification),
                                            UiUtils.wrapRtlText("$symbol$selectedAmount")
                                        )
                                        val drawable = ResourceUtils.getDrawable(context, R.drawable.svg_icon_info_f)
                                        // The info icon is put into the tip at 12dp by 12dp, and
                                        // countdownCallback is handed on with it.
                                        tip = SpanTextUtils.insertIconWithDefaults(
                                            tipText,
                                            drawable,
                                            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                                            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                                            this.countdownCallback
                                        )
                                    }
                                    // Same colouring and bold span on body as in the SMS arm.
                                    val string2 = SpanTextUtils.buildColoredText(
                                        ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1),
                                        string,
                                        body
                                    ).also {
                                        SpanTextUtils.applyStyleSpan(
                                            it,
                                            string,
                                            body,
                                            StyleSpan(Typeface.BOLD)
                                        )
                                    }
                                    // Code 3 in both cases; only the tip differs with
                                    // finishedCondition.
                                    TaskStep(
                                        3,
                                        string2,
                                        context.getString(R.string.deposit_n),
                                        tip,
                                        "go_deposit"
                                    )
                                }

                                // The condition text here carries the symbol and amount without
                                // the right-to-left wrapping the SMS arm uses.
                                1 -> {
                                    val string = context.getString(R.string.deposit_condition_get)
                                        .replace("*condidtion*", "$symbol$selectedAmount", false)
                                        .replace("*amount*", body, false)
                                    if (userProvider.isSMS) {
                                        SpanTextUtils.buildColoredText(
                                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), string, body
                                        )
                                            .also { SpanTextUtils.applyStyleSpan(it, string, body, StyleSpan(Typeface.BOLD)) }
                                            .let {
                                                TaskStep(
                                                    3,
                                                    it,
                                                    context.getString(R.string.btn_deposit),
                                                    null,
                                                    "go_deposit"
                                                )
                                            }
                                    } else if (userProvider.isDeviceTrusted) {
                                        // isDeviceTrusted is checked before isTokenValid, so a
                                        // user with both gets this reviewing step. Example:
                                        // finishedCondition false gives code 21, tip
                                        // newcomer_verify_to_complete and action "reviewing"; true
                                        // gives code 3 and no tip.
                                        val code = if (finishedCondition) 3 else 21
                                        val tip = if (!finishedCondition) {
                                            context.getString(R.string.newcomer_verify_to_complete)
                                        } else {
                                            null
                                        }
                                        SpanTextUtils.buildColoredText(
                                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), string, body
                                        )
                                            .also { SpanTextUtils.applyStyleSpan(it, string, body, StyleSpan(Typeface.BOLD)) }
                                            .let {
                                                TaskStep(
                                                    code,
                                                    it,
                                                    context.getString(R.string.label_processing),
                                                    tip,
                                                    "reviewing"
                                                )
                                            }
                                    } else if (userProvider.isTokenValid) {
                                        // Reached only when the device is not trusted; an unmet
                                        // condition gives code 22 with the
                                        // kyc_failed_continue_task tip.
                                        val code = if (finishedCondition) 3 else 22
                                        val tip = if (!finishedCondition) {
                                            context.getString(R.string.kyc_failed_continue_task)
                                        } else {
                                            null
                                        }
                                        SpanTextUtils.buildColoredText(
                                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), string, body
                                        )
                                            .also { SpanTextUtils.applyStyleSpan(it, string, body, StyleSpan(Typeface.BOLD)) }
                                            .let {
                                                TaskStep(
                                                    code,
                                                    it,
                                                    context.getString(R.string.complete_right_now),
                                                    tip,
                                                    "go_complete"
                                                )
                                            }
                                    } else {
                                        // Neither trusted device nor valid token: an unmet
                                        // condition gives code 2, a met one code 3, both with the
                                        // complete_right_now button and "go_complete".
                                        val code = if (finishedCondition) 3 else 2
                                        val tip = if (!finishedCondition) {
                                            context.getString(R.string.newcomer_verify_to_complete)
                                        } else {
                                            null
                                        }
                                        SpanTextUtils.buildColoredText(
                                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), string, body
                                        )
                                            .also { SpanTextUtils.applyStyleSpan(it, string, body, StyleSpan(Typeface.BOLD)) }
                                            .let {
                                                TaskStep(
                                                    code,
                                                    it,
                                                    context.getString(R.string.complete_right_now),
                                                    tip,
                                                    "go_complete"
                                                )
                                            }
                                    }
                                }

                                else -> null
                            }
                        }
                    }
