/*
 * Builds and shows the trade flow's dialogs: margin-level warnings, an insufficient-funds prompt
 * and a quick-open animation sheet. showMarginLevelWarning compares the margin proportion with
 * fixed bounds. It builds the two severest warnings inline and hands the mild band, and every EU
 * proportion below 2, to createMarginWarningDialog. That dialog can be suppressed by a boolean
 * stored under not_show_open_mmain. Wherever a button runs a caller callback, the dialog is
 * dismissed first, and the margin and insufficient-funds paths log a tracking event just before
 * showing.
 */
package com.zalnotix.module.trade.dialog

import analytics.EventTracker
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.DialogInterface
import com.zalnotix.module.base.utils.UiUtils.wrapRtlText
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding
import com.zalnotix.module.trade.databinding.DialogBottomQuickOpenBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.util.DialogHelper
import app.util.DialogUtils
import app.dialog.MarginCheckState
import androidx.fragment.app.FragmentActivity
import locator.ServiceLocator2
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util.SpanTextUtils
import app.channel.CountryConfigManager
import app.action.ViewActionHandler
import app.dialog.LottieErrorFallbackListener
import app.appinfo.RequestHeaders
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref

/**
 * 保证金预警等交易相关弹窗。
 */
object MarginWarningDialogs : DialogHelper() {

    /**
     * Returns true when a dialog was built for the proportion, and false when activity is null,
     * the proportion is 2 or more, or the mild warning is suppressed. Outside the EU app, a
     * proportion at or below 0.5 gets a red dialog with only OK and close. Above 0.5 and up to 0.6
     * it gets an orange dialog whose continue button runs callback, and below 2 the shared
     * warning. For example, 0.55 takes the orange branch and 1.2 the shared one. The EU app skips
     * the first two bands.
     */
    @JvmStatic
    fun showMarginLevelWarning(
        activity: Activity?,
        marginProportion: BigDecimal,
        isBuy: Boolean,
        callback: DialogHelper.PositiveCallback?
    ): Boolean {
        if (activity == null) return false

        // A nullable var declared before the branches so the click lambdas can capture it; they
        // read it at click time, after createBottomDialog has assigned it.
        var dialog: Dialog? = null

        if (CountryConfigManager.isEuApp()) {
            if (marginProportion < BigDecimal("2")) {
                dialog = createMarginWarningDialog(activity, marginProportion, isBuy, callback)
            }
        } else {
            when {
                // The when arms are tested top-down, so each later band only sees proportions
                // above the earlier bounds.
                marginProportion <= BigDecimal("0.5") -> {
                    // 50% 断仓风险
                    val binding = DialogBottomMarginLevelWarningBinding.inflate(LayoutInflater.from(activity), null, false)
                    val rootLayout = binding.rootView
                    dialog = createBottomDialog(activity, rootLayout)

                    binding.ivState.setImageResource(R.drawable.ic_tip_red_large)

                    binding.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = activity.getString(R.string.margin_warning_high)
                    }

                    // The proportion is multiplied by 100 and formatted with two decimals and
                    // HALF_UP, so 0.45678 becomes 45.678 and is shown as 45.68 before the percent
                    // sign is added and the text goes through wrapRtlText.
                    val marginLevel = NumberFormatter.formatRounded(marginProportion.multiply(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP, false)
                    val marginLevelStr = wrapRtlText("$marginLevel%")

                    val contentText = activity.getString(R.string.margin_disable_desc)
                    // parseHighlight splits the resource text into a leading part and an optional
                    // trailing part. The leading part serves as the format string for the level,
                    // and the trailing part, when not null, is also made red and bold.
                    val (beforeContent, afterContent) = SpanTextUtils.parseHighlight(contentText)

                    val formattedTag = String.format(beforeContent, marginLevelStr)

                    // The span helpers take both the full text and the substring to mark, so
                    // marginLevelStr must be exactly the text that format inserted.
                    val contentSpannable = SpanTextUtils.buildColoredText(activity.getColor(R.color.color_R1), formattedTag, marginLevelStr)
                    SpanTextUtils.applyStyleSpan(contentSpannable, formattedTag, marginLevelStr, StyleSpan(Typeface.BOLD))

                    binding.tvContent.apply {
                        if (afterContent != null) {
                            SpanTextUtils.applyColorSpan(contentSpannable, formattedTag, afterContent, activity.getColor(R.color.color_R1))
                            SpanTextUtils.applyStyleSpan(contentSpannable, formattedTag, afterContent, StyleSpan(Typeface.BOLD))
                        }
                        text = contentSpannable
                    }

                    // The declaration line is hidden only in this band.
                    binding.tvDeclaration.visibility = View.GONE

                    val tipText = activity.getString(R.string.learn_margin)
                    val (beforeTip, afterTip) = SpanTextUtils.parseHighlight(tipText)

                    // Without a trailing part the tip is plain text. With one, that part becomes
                    // bold, Y1-colored and clickable, and a click here only dismisses the dialog.
                    var spannable: CharSequence = beforeTip
                    if (afterTip != null) {
                        val risk_dialog = SpanTextUtils.buildStyledText(beforeTip, afterTip, StyleSpan(Typeface.BOLD))

                        SpanTextUtils.setClickSpan(risk_dialog, beforeTip, afterTip,
                            { textPaint -> textPaint.color = activity.getColor(R.color.color_Y1) },
                            { dialog?.dismiss() })

                        spannable = risk_dialog
                    }

                    binding.tvTip.apply {
                        text = spannable
                        // LinkMovementMethod lets the click span receive taps, and the transparent
                        // highlight color hides the tap background.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }

                    // This band hides both the don't-show row and the negative button, so OK and
                    // close are the only exits, and neither calls callback.
                    binding.clNotShow.visibility = View.GONE
                    binding.btnNegative.visibility = View.GONE

                    binding.btnPositive.apply {
                        setText(R.string.verify_ok_btn)

                        setOnClickListener {
                            dialog?.dismiss()
                        }
                    }

                    binding.ivClose.setOnClickListener {
                        dialog?.dismiss()
                    }

                }

                // Reached only for proportions above 0.5 and up to 0.6; for example, 0.55 is shown
                // as 55.00%.
                marginProportion <= BigDecimal("0.6") -> {
                    // 追保预警
                    val binding = DialogBottomMarginLevelWarningBinding.inflate(LayoutInflater.from(activity), null, false)
                    dialog = createBottomDialog(activity, binding.rootView)

                    binding.ivState.setImageResource(R.drawable.ic_tip_orange_large)

                    binding.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = activity.getString(R.string.margin_warning_middle)
                    }

                    val marginLevel = NumberFormatter.formatRounded(marginProportion.multiply(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP, false)
                    val marginLevelStr = wrapRtlText("$marginLevel%")

                    // The 50% maintenance figure is fixed text, not derived from the input.
                    val maintainMargin = wrapRtlText("50%")

                    // The description takes the current level first and the 50% threshold second,
                    // and both are then made red and bold.
                    val formattedTag = String.format(activity.getString(R.string.margin_warning_desc), marginLevelStr, maintainMargin)

                    val contentSpannable = SpanTextUtils.buildColoredText(activity.getColor(R.color.color_R1),formattedTag, marginLevelStr)
                    SpanTextUtils.applyStyleSpan(contentSpannable, formattedTag, marginLevelStr, StyleSpan(Typeface.BOLD))
                    SpanTextUtils.applyColorSpan(contentSpannable, formattedTag, maintainMargin, activity.getColor(R.color.color_R1))
                    SpanTextUtils.applyStyleSpan(contentSpannable, formattedTag, maintainMargin, StyleSpan(Typeface.BOLD))

                    binding.tvContent.apply {
                        text = contentSpannable
                    }

                    val tipText = activity.getString(R.string.learn_margin)
                    val (beforeTip, afterTip) = SpanTextUtils.parseHighlight(tipText)

                    var spannable: CharSequence = beforeTip
                    if (afterTip != null) {
                        spannable = SpanTextUtils.buildStyledText(beforeTip, afterTip, StyleSpan(Typeface.BOLD))

                        SpanTextUtils.setClickSpan(spannable, beforeTip, afterTip,
                            { textPaint -> textPaint.color = activity.getColor(R.color.color_Y1) },
                            { dialog?.dismiss() }
                        )
                    }

                    binding.tvTip.apply {
                        text = spannable
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }

                    // With the don't-show row hidden, the stored flag cannot suppress this band.
                    binding.clNotShow.visibility = View.GONE

                    // The labels are the reverse of createMarginWarningDialog's: negative reads
                    // continue and runs callback, while positive reads cancel and only dismisses.
                    binding.btnNegative.setText(if (isBuy)  R.string.continue_buy else R.string.continue_sell)

                    binding.btnPositive.setText(if(isBuy) R.string.cancel_buy else R.string.cancel_sell)

                    binding.ivClose.setOnClickListener {
                        dialog?.dismiss()
                    }

                    binding.btnNegative.setOnClickListener {
                        dialog?.dismiss()
                        callback?.onAction()
                    }

                    binding.btnPositive.setOnClickListener {
                        dialog?.dismiss()
                    }
                }

                // Covers proportions above 0.6 and below 2. At 2 or more no arm matches, and
                // dialog stays null.
                marginProportion < BigDecimal("2") -> {
                    dialog = createMarginWarningDialog(activity, marginProportion, isBuy, callback)
                }
            }
        }

        // Only a non-null dialog counts. The event is logged and show is called only when the
        // dialog is not already visible, yet true is returned either way.
        dialog?.let {
            if (!it.isShowing) {
                EventTracker.trackEvent("margin_low", "show", "", "")
                it.show()
            }
            return true
        }

        return false
    }

    /**
     * Builds the mild warning without showing it and returns null when the stored
     * not_show_open_mmain value reads true, which makes showMarginLevelWarning return false. Here
     * the level is Y1 and the threshold R1. Negative cancels, and positive continues and runs
     * callback. The tip's clickable part only logs an event and does not dismiss.
     */
    @JvmStatic
    fun createMarginWarningDialog(activity: Activity, marginProportion: BigDecimal, isBuy: Boolean, callback: DialogHelper.PositiveCallback?): Dialog? {
        if (KeyValueStore.getBooleanOr("not_show_open_mmain", false, true)) {
            return null
        }

        val binding = DialogBottomMarginLevelWarningBinding.inflate(LayoutInflater.from(activity), null, false)
        val rootLayout = binding.rootView
        val btnConfirm = binding.btnPositive
        val btnNegative = binding.btnNegative
        val dialog = createBottomDialog(activity, rootLayout)

        val marginLevel = NumberFormatter.formatRounded(marginProportion.multiply(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP, false)
        val marginLevelStr = wrapRtlText("$marginLevel%")//保证金水平
        val maintainMargin = wrapRtlText("50%")//追保值

        // Same two placeholders as the orange band, first the level and then the 50% threshold.
        val contentText = String.format(activity.getString(R.string.margin_warning_desc), marginLevelStr, maintainMargin)
        binding.tvContent.apply {
            val spannable = SpanTextUtils.buildColoredText(activity.getColor(R.color.color_Y1),contentText, marginLevelStr)
            SpanTextUtils.applyStyleSpan(spannable, contentText, marginLevelStr, StyleSpan(Typeface.BOLD))
            SpanTextUtils.applyColorSpan(spannable, contentText, maintainMargin, activity.getColor(R.color.color_R1))
            SpanTextUtils.applyStyleSpan(spannable, contentText, maintainMargin, StyleSpan(Typeface.BOLD))
            text = spannable
        }

        val tipText = activity.getString(R.string.learn_margin)
        val (beforeTip, afterTip) = SpanTextUtils.parseHighlight(tipText)

        var spannable: CharSequence = beforeTip
        if (afterTip != null) {
            spannable = SpanTextUtils.buildStyledText(beforeTip, afterTip, StyleSpan(Typeface.BOLD))

            SpanTextUtils.setClickSpan(spannable, beforeTip, afterTip,
                { textPaint -> textPaint.color = activity.getColor(R.color.color_Y1) },
                {
                    EventTracker.trackEvent("margin_wallet", "guide_click", "", "")
                }
            )
        }

        binding.tvTip.apply {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.btnNegative.setText(if (isBuy)  R.string.cancel_buy else R.string.cancel_sell)

        binding.btnPositive.setText(if(isBuy) R.string.continue_buy else R.string.continue_sell)

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }

        // Continue dismisses the dialog, then runs the callback.
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            callback?.onAction()
        }

        // Each tap flips the check icon and persists the new state immediately, before any
        // dismissal.
        binding.clNotShow.setOnClickListener {
            binding.ivCheck.run {
                isSelected = !isSelected
                KeyValueStore.putBoolean("not_show_open_mmain", isSelected, true)
            }
        }

        // Every dismissal stores the checkbox state and then resets the checkbox.
        dialog.setOnDismissListener {
            binding.ivCheck.run {
                KeyValueStore.putBoolean("not_show_open_mmain", isSelected, true)
                isSelected = false
            }
        }

        return dialog
    }

    // 资金不足弹窗
    @JvmStatic
    fun showInsufficientFundsDialog(activity: Activity?, userProvider: IUserProvider?, dismissListener: DialogInterface.OnDismissListener?) {
        // Returns without showing anything when either argument is null. The verified flag picks
        // both the message and the positive label. Only in that state does the positive click try
        // to open the deposit page, and only when activity is a FragmentActivity and the locator
        // yields a trade provider.
        if (activity == null || userProvider == null) {
            return
        }

        val sumsubVerified = userProvider.isSmsVerified()

        // 默认体验金是否可用
        val mockTrade = sumsubVerified && TradeDataManager.shareManager().mockTradeInfo != null

        val holder = Ref.ObjectRef<Dialog>()

        // The highlighted positive background requires verification and non-null mock trade info;
        // otherwise 0 is passed and no custom background is applied.
        val dialog = DialogUtils.showAlertDialog(
            activity,
            null,
            if (sumsubVerified) activity.getString(R.string.no_enough_margin) else activity.getString(R.string.tip_take_in_money_message),
            false,
            activity.getString(R.string.all_cancel),
            if (sumsubVerified) activity.getString(R.string.adjust_funds) else activity.getString(R.string.tip_take_in_money),
            if (mockTrade) R.drawable.shape_bg_highlight_40p_radius12 //  体验金可用时, Positive 按钮弹窗高亮
            else 0,
            object : MarginCheckState {
                override fun onClickPositive() {
                    if (sumsubVerified) {  // 跳转到充值页面
                        (activity as? FragmentActivity)?.let { ServiceLocator2.getInstance().tradeProvider?.showDepositPage(it) }
                    }
                }
            })
        // The holder takes whatever showAlertDialog returns; when that is null, the dismiss
        // listener, the event and show are all skipped.
        holder.element = dialog

        // The caller's dismiss listener is attached after the dialog is built and before show is
        // called.
        dialog?.setOnDismissListener(dismissListener)

        holder.element?.let {
            if (!it.isShowing) {
                EventTracker.trackEvent("undermargined", "show", "none", "none")
                it.show()
            }
        }
    }

    // Quick Open 弹窗
    @JvmStatic
    fun showQuickOpenDialog(activity: Activity, isVideoAd: Boolean, dispatchCallback: (() -> Unit)?, actionHandler: (() -> Unit)?) {
        // Creates a dialog styled FullDialogStyle. Its window is anchored to the bottom, matches
        // the parent in both dimensions and uses DialogBottomAnim for its window animations.
        val dialog = Dialog(activity, R.style.FullDialogStyle)
        val binding = DialogBottomQuickOpenBinding.inflate(LayoutInflater.from(activity), null, false)
        val scrollView = binding.scrollview
        val btnNegative = binding.btnNegative
        val btnPositive = binding.btnPositive
        val btnCommit = binding.btnCommit
        dialog.setContentView(binding.rootView)

        dialog.window?.let {
            applyWindowLayout(it, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }

        // Video-ad mode lets back presses and outside taps cancel the dialog; otherwise neither
        // does, so the user must press a button.
        if (isVideoAd) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        } else {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }

        binding.lottieView.apply {
            // Falls back to en-US when the locale header is missing. The locale selects a
            // per-locale animation JSON, and LottieErrorFallbackListener handles load failures.
            val locale = RequestHeaders.resolveHeader("locale") ?: "en-US"
            val url = "https://resource.tradeapp.example/operation/app/trade/quick_open/quick_open_$locale.json"
            setFailureListener(LottieErrorFallbackListener(this))
            setAnimationFromUrl(url)
            playAnimation()
        }

        // 动画区域高度为屏幕长边的 0.65 倍
        val lottieHeight = ViewUtils.getScreenLongSide() * 0.65f

        scrollView.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // For example, a 2400 px long side gives 1560.0, which toInt truncates to 1560. The
            // cast requires the scroll view to sit in a ConstraintLayout, and assigning
            // layoutParams back applies the new height.
            layoutParams.height = lottieHeight.toInt()
            scrollView.layoutParams = layoutParams
        }

        // Video-ad mode shows only the commit button and lets a tap on the placeholder view
        // dismiss. The other mode shows the two action buttons. Listeners for all three buttons
        // are attached whatever their visibility.
        if (isVideoAd) {
            btnCommit.visibility = View.VISIBLE
            btnPositive.visibility = View.GONE
            btnNegative.visibility = View.GONE

            val viewPlaceHolder = binding.viewPlaceHolder
            viewPlaceHolder.setOnClickListener {
                dialog.dismiss()
            }

        } else {
            btnCommit.visibility = View.GONE
            btnPositive.visibility = View.VISIBLE
            btnNegative.visibility = View.VISIBLE
        }

        btnCommit.setOnClickListener {
            dialog.dismiss()
        }

        // Negative dismisses first, then runs the confirming callback.
        btnNegative.setOnClickListener {
            dialog.dismiss()
            dispatchCallback?.invoke()
        }

        // Positive dismisses the dialog, then runs actionHandler if one was given.
        btnPositive.setOnClickListener{
            dialog.dismiss()
            actionHandler?.invoke()
        }

        // Unlike the margin dialogs, no tracking event is logged before showing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
