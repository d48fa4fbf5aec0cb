/*
 * Builds the app's prompt dialogs: a gift tip, an operation skip prompt, a review prompt and an
 * upgrade dialog, plus a list adapter for language choices. Each builder inflates a layout into a
 * new Dialog and sizes its window through the inherited applyWindowLayout. It then sets how the
 * dialog can be cancelled and fills its text, often colouring one substring with a
 * ForegroundColorSpan. Its buttons dismiss the dialog first and then call the caller's callback,
 * and show and click events go to EventTracker. Three builders show their dialog themselves, while
 * createUpgradeDialog returns it unshown so the caller decides when to show it.
 */
package com.zalnotix.app.splash.utils

import analytics.EventTracker
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalnotix.module.base.BaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.mobile.R
import com.zalnotix.module.base.R as BaseR
import com.zalnotix.module.base.ui.activity.SuperActivity
import com.zalnotix.module.core.databinding.DialogBottomExitBinding
import com.zalnotix.module.core.databinding.DialogObSkipBinding
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.upgrade.model.UpgradeInfo
import com.zalnotix.module.trade.gpt.GptActionClickListener
import com.zalnotix.module.user.setting.language.model.LanguageInfo
import app.main.ReleaseDormantListener
import app.action.DialogActionClickListener
import app.action.WebUrls
import app.dialog.DismissAndNotifyClickListener
import app.io.BigDecimalUtils
import app.picker.MonitorInfoListener
import app.startup.ExitGiftLoadListener
import app.util.DialogHelper
import app.util.DialogHelper.DialogActionListener
import app.util.DialogHelper.PositiveCallback
import app.util.DialogUtils
import app.util.DialogKeyListener
import app.util.LanguageUtils
import app.util.ViewUtils
import app.util.SpanTextUtils

object AppDialogUtils : DialogHelper() {
    @JvmStatic
    fun showGiftTipDialog(activity: MainActivity, cdnImage: String?, actionListener: DialogActionListener?) {
        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val binding = DialogBottomExitBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(binding.root)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(R.style.DialogBottomAnim)
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Text mode is used unless cdnImage is non-empty and begins with "http", so null, "" or a
        // relative path like "/img/a.png" all show the title and content text instead of an image.
        if (TextUtils.isEmpty(cdnImage) || !(cdnImage?.startsWith("http") ?: false)) {
            binding.tvTitle.setVisibility(View.VISIBLE)
            binding.tvContent.setVisibility(View.VISIBLE)
            val giftContent: String = activity.getString(R.string.tip_get_gift_amount)
            var content: CharSequence = String.format(activity.getString(R.string.tip_get_gift), giftContent)
            // Finds the amount inside the formatted sentence so only that part is coloured; if a
            // translation's format leaves it out, indexOf gives -1 and the plain sentence is
            // shown. For example, a 5-character amount found at index 10 is coloured from 10 to
            // 15.
            val start: Int = content.indexOf(giftContent)
            if (start >= 0) {
                val span = SpannableString(content)
                val foregroundColorSpan = ForegroundColorSpan(activity.getColor(R.color.color_O1))
                // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the span's start
                // but not at its end.
                span.setSpan(foregroundColorSpan, start, start + giftContent.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                content = span
            }
            binding.tvTitle.setText(content)
        } else {
            val mLoadListener: RequestListener<Drawable> = ExitGiftLoadListener(binding, activity)
            // Loads with the application instance, so the request is not bound to the activity's
            // lifecycle; DiskCacheStrategy.ALL keeps both source and transformed data on disk, and
            // the load result goes to the ExitGiftLoadListener built with this binding and
            // activity.
            Glide.with(BaseApplication.instance).load(cdnImage).diskCacheStrategy(DiskCacheStrategy.ALL).listener(mLoadListener).into(binding.ivState)
        }
        //确认按钮
        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            // The positive button only routes to the login path and never calls actionListener;
            // only the negative button reaches the caller.
            ARouter.getInstance().build("/user/loginActivity").navigation(activity)
        }
        //取消按钮
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
            actionListener?.onAction()
        }
        // Key events go through DialogKeyListener, here built with 1 where showReviewDialog passes
        // 0.
        dialog.setOnKeyListener(DialogKeyListener(1))
        // The dialog was just created, so isShowing is false here and the show event is logged
        // exactly once before it appears.
        if (!dialog.isShowing) {
            EventTracker.trackEvent("regDetentio", "show", "none", "none", "home_page")
            dialog.show()
        }
    }

    @JvmStatic
    fun showOperationSkipDialog(activity: Activity?, impressionInfo: OperationImpressionInfo, onDormantListener: ReleaseDormantListener?, mActionListener: DialogActionListener?, fromPage: String?, isImpressionTracked: Boolean): Boolean {
        if (activity == null) {
            return false
        }
        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val binding = DialogObSkipBinding.inflate(LayoutInflater.from(activity), null, false)
        // rootView is the positive button, not the layout root; it is the view that receives the
        // tracking id and the positive click handler.
        val rootView: View = binding.btnPositive
        dialog.setContentView(binding.root)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(R.style.DialogBottomAnim)
        }
        // Neither back-cancel nor an outside touch closes it, so only the two buttons do.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val displayTitle: String = impressionInfo.title
        var highlightedText: String? = null
        val tagStart = "<hgl>"
        val tagEnd = "</hgl>"
        // The end tag is searched only after the start tag. For "Get <hgl>bonus</hgl> now",
        // highlightedText becomes "bonus"; if the end tag is missing, highlightedText stays null
        // and the plain title is shown.
        val tagStartIdx: Int = displayTitle.indexOf(tagStart)
        if (tagStartIdx != -1) {
            val tagEndIdx: Int = displayTitle.indexOf(tagEnd, tagStartIdx + tagStart.length)
            if (tagEndIdx != -1) {
                highlightedText = displayTitle.substring(tagStartIdx + tagStart.length, tagEndIdx)
            }
        }
        // replace removes every occurrence of both tags, so tags never reach the screen even when
        // repeated, although only the first pair is highlighted.
        val cleanTitle: String = displayTitle.replace(tagStart, "").replace(tagEnd, "")
        binding.tvTitle.setText(if (highlightedText != null) SpanTextUtils.buildColoredText(activity.getColor(R.color.color_B1), cleanTitle, highlightedText) else cleanTitle)

        binding.tvContent.setText(impressionInfo.content)
        // The tip row appears only for activity impressions.
        binding.tvTip.setVisibility(if (impressionInfo.isActivity) View.VISIBLE else View.GONE)
        val image: String = impressionInfo.image
        if (!TextUtils.isEmpty(image) && image.startsWith("http")) {
            val imageView: ImageView = binding.ivState
            // The image URL's host is rewritten by WebUrls.replaceHost before loading; an empty or
            // non-http image leaves ivState as the layout defines it.
            Glide.with(BaseApplication.instance).load(WebUrls.replaceHost(image)).into(imageView)
        }

        if (isImpressionTracked) {
            // The view id is set only when the caller asks for impression tracking, and its name
            // follows isActivity the same way eventName does.
            BigDecimalUtils.setViewId(rootView, if (impressionInfo.isActivity) "main_register_guide_activity" else "main_register_guide_noactivity")
        }

        // The same name is used for the show event and both click events, so all three report
        // under one activity or non-activity name.
        val eventName: String = if (impressionInfo.isActivity) "register_guide_activity" else "register_guide_noactivity"
        // Either button closes the dialog, reports its click under the show event's name and page,
        // then hands on to its listener.
        rootView.setOnClickListener {
            dialog.dismiss()
            EventTracker.trackEvent(eventName, "click", "none", "positive", fromPage)
            // The positive button hands on to onDormantListener and the negative button to
            // mActionListener; either listener may be null, in which case only the dismiss and the
            // event happen.
            onDormantListener?.onAction()
        }
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
            EventTracker.trackEvent(eventName, "click", "none", "negative", fromPage)
            mActionListener?.onAction()
        }
        if (!dialog.isShowing) {
            EventTracker.trackEvent(eventName, "show", "none", "none", fromPage)
            dialog.show()
        }
        return true
    }

    @JvmStatic
    fun showReviewDialog(activity: Activity?, cancelCallback: DialogUtils.CancelCallback?, rateCallback: PositiveCallback?, feedbackCallback: PositiveCallback?) {
        if (activity == null) {
            return
        }
        val contentText: String = activity.getString(R.string.propmt_review_title)
        val btnCancel: String = activity.getString(R.string.review_next_time)
        val btnCommit1: String = activity.getString(R.string.review_5_stars)
        val btnCommit2: String = activity.getString(R.string.review_feedback)
        // FullDialogStyle with a MATCH_PARENT height makes the window cover the screen, so the
        // layout itself places the content.
        val dialog = Dialog(activity, BaseR.style.FullDialogStyle)
        val rootView: View = LayoutInflater.from(activity).inflate(BaseR.layout.dialog_triple_center_vertical, null, false)
        dialog.setContentView(rootView)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            applyWindowLayout(window, Gravity.BOTTOM, dialog, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(BaseR.style.DialogBottomAnim)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // These later calls override the two before them, so the dialog ends up cancellable by
        // touching outside.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnKeyListener(DialogKeyListener(0))
        val tvCenterContent: TextView = rootView.findViewById(BaseR.id.tvCenterContent)
        val tvCancel: TextView = rootView.findViewById(BaseR.id.tvCancel)
        val tvCommit1: TextView = rootView.findViewById(BaseR.id.tvCommit1)
        val tvCommit2: TextView = rootView.findViewById(BaseR.id.tvCommit2)
        tvCenterContent.setText(contentText)
        tvCancel.setText(btnCancel)
        tvCommit1.setText(btnCommit1)
        tvCommit2.setText(btnCommit2)

        tvCancel.setOnClickListener {
            dialog.dismiss()
            cancelCallback?.onCancel()
        }
        // Rate and feedback are handled by listener classes that receive the dialog and the
        // callback, rather than by inline lambdas like cancel.
        tvCommit1.setOnClickListener(DialogActionClickListener(dialog, rateCallback,1))
        tvCommit2.setOnClickListener(GptActionClickListener(12, dialog,feedbackCallback ))

        // No dismiss or cancel listener is set, so closing the dialog by touching outside reaches
        // none of the three callbacks.
        dialog.setOnDismissListener(null)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    @JvmStatic
    fun createUpgradeDialog(activity: SuperActivity, upgradeInfo: UpgradeInfo, monitor: MonitorInfoListener?, selectListener: PositiveCallback?): Dialog {
        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val rootView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_check_version, null, false)
        dialog.setContentView(rootView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val window: Window? = dialog.getWindow()
        if (window != null) {
            // The transparent window background means only the layout's own background is drawn
            // around the content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is the screen's short side minus R.dimen.base64dp, so it stays the same in
            // landscape; for example a 1080 px short side and a 168 px dimension give 912 px.
            applyWindowLayout(window, Gravity.CENTER, dialog, (ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base64dp)), RelativeLayout.LayoutParams.WRAP_CONTENT)
        }

        val iconLogo: ImageView = rootView.findViewById(R.id.ivLogo)
        val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
        val tvVersion: TextView = rootView.findViewById(R.id.tvVersion)
        val tvContent: TextView = rootView.findViewById(R.id.tvContent)
        val tvUpdatePercent: TextView = rootView.findViewById(R.id.tvUpdatePercent)
        val tvUpdateNow: TextView = rootView.findViewById(R.id.tvUpdateNow)
        val tvUpdateLater: TextView = rootView.findViewById(R.id.tvUpdateLater)

        // The logo variant follows the current language: the Chinese logo for Chinese, the English
        // one otherwise.
        iconLogo.setImageResource(if (LanguageUtils.isChineseLanguage(activity)) R.drawable.ic_update_logo_cn else R.drawable.ic_update_logo_en)

        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(upgradeInfo.title)) {
            tvTitle.setText(upgradeInfo.title)
        }
        tvVersion.setText(String.format("V%s", upgradeInfo.version))

        tvContent.setText(upgradeInfo.content)

        val updatePercent: String? = upgradeInfo.updatedPercent
        // For "80", targetText is "80%", which is found inside the formatted description and
        // coloured; a null or empty value hides the whole row.
        if (!TextUtils.isEmpty(updatePercent)) {
            val filledContent: String =
                String.format(activity.getString(R.string.upgraded_progress_desc), updatePercent + "%")
            val targetText = updatePercent + "%"
            val start: Int = filledContent.indexOf(targetText)
            val contentSpan = SpannableString(filledContent)
            val foregroundColorSpan: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_R1))
            if (start >= 0) {
                // SPAN_EXCLUSIVE_INCLUSIVE extends the colour to text appended at the end of "80%"
                // but not to text inserted before it.
                contentSpan.setSpan(foregroundColorSpan, start, start + targetText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            tvUpdatePercent.setText(contentSpan)
        } else {
            tvUpdatePercent.setVisibility(View.GONE)
        }

        // With a forced update, the later button is gone and the dialog cannot be cancelled, so
        // update now is the only choice offered.
        if (upgradeInfo.isForceUpdate) {
            tvUpdateLater.setVisibility(View.GONE)
        }
        // Update now does not dismiss the dialog; what happens next is left to selectListener.
        tvUpdateNow.setOnClickListener { selectListener?.onAction() }
        // Later is handled by DismissAndNotifyClickListener, given the dialog, the monitor and 2.
        tvUpdateLater.setOnClickListener(DismissAndNotifyClickListener(dialog, monitor, 2))
        return dialog
    }

    /**
     * Binds each language's type name and checked state to its row; data may hold nulls by type,
     * but a null item throws at the !! when its row is bound.
     */
    class LanguageAdapter(layoutResId: Int, data: MutableList<LanguageInfo?>?) : BaseQuickAdapter<LanguageInfo?, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: LanguageInfo?) {
            holder.setText(R.id.tvName, item?.type?.getTypeName())
            holder.setChecked(R.id.rbtnChoice, item!!.isChecked)
        }
    }
}
