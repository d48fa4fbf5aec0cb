/*
 * A quick-close switch row whose checked state is loaded from KeyValueStore under
 * AppState.quickCloseKey() when the view is built. Switch changes and taps on the label go to
 * external handlers. showCloseDialog builds a bottom dialog from DialogQuickCloseDescBinding. Its
 * wording, picture, buttons and cancel rules depend on two things: whether quick close is being
 * enabled, and the isFromTradeSet layout attribute held in fromTradeSet.
 */
package com.zalnotix.module.trade.widgets

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.base.BaseApplication
import app.click.ClickDispatcher2
import com.bumptech.glide.Glide
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogQuickCloseDescBinding
import com.zalnotix.module.trade.databinding.WidgetQuickCloseBinding
import app.dialog.DialogKeepClickListener
import app.dialog.DismissAndNotifyClickListener
import app.dialog.DismissOnClickListener
import app.appinfo.RequestHeaders
import listener.CheckedChangeHandler
import app.util.ActivityStackManager
import app.util.DialogHelper
import app.util.KeyValueStore
import app.util.ViewUtils
import java.util.Locale

class QuickCloseView : RelativeLayout {

    /**
     * A snapshot of the stored switch state, taken once in the constructor; it is false when
     * nothing is stored.
     */
    var savedFlag: Boolean
    var source: String? = null

    /** 在交易设置中 */
    val fromTradeSet: Boolean
    val binding: WidgetQuickCloseBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding =
            inflate(context, R.layout.widget_quick_close, this).let {
                WidgetQuickCloseBinding.bind(
                    it
                )
            }

        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.QuickCloseView)
        fromTradeSet = typeArray.getBoolean(R.styleable.QuickCloseView_isFromTradeSet, false)
        // The styled attribute array must be recycled after reading; isFromTradeSet is false when
        // the layout omits it.
        typeArray.recycle()

        // 本地存储获取开启状态
        savedFlag = KeyValueStore.getBooleanFlag(
            AppState.quickCloseKey(),
            false
        )
        val isChecked = savedFlag

        // 切换状态
        binding?.tradeQuickClose?.isChecked = isChecked
        // isChecked is set before the listener is attached, so restoring the stored state does not
        // reach the handler.
        binding?.tradeQuickClose?.setOnCheckedChangeListener(CheckedChangeHandler(this, 4))

        binding?.tvQuickClose?.setOnClickListener(ClickDispatcher2(this, 23))
    }

    /** @param enableQuickClose 是否打开一键平仓 */
    fun showCloseDialog(enableQuickClose: Boolean) {
        // Without a top activity there is nothing to host the dialog, so nothing is shown.
        val activity = ActivityStackManager.getInstance().topActivity ?: return
        // When enabling, the confirm button is hidden, so it needs no callback. On the trade
        // settings page no close follows to store the switch, so confirming stores it.
        val enableCallback =
            if (enableQuickClose) null else DialogHelper.PositiveCallback {
                if (fromTradeSet) KeyValueStore.putBoolean(AppState.quickCloseKey(), true, false)
            }
        val disableCallback =
            QuickCloseCallback(enableQuickClose, this)
        val dialog = Dialog(activity, com.zalnotix.module.core.R.style.FullDialogStyle)
        val dialogBinding = DialogQuickCloseDescBinding.inflate(LayoutInflater.from(activity), null, false)
        val rootView = dialogBinding.rootView
        val confirmBtn = dialogBinding.btnConfirm
        val ivSetQuickClose = dialogBinding.ivSetQuickClose
        val dismissBtn = dialogBinding.btnDismiss
        dialog.setContentView(rootView)
        dialog.window?.let {
            DialogHelper.applyWindowLayout(it, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(com.zalnotix.module.core.R.style.DialogBottomAnim)
        }

        // Back press and outside taps can cancel the dialog only when enabling; when disabling,
        // the user has to act through its views.
        dialog.setCancelable(enableQuickClose)
        dialog.setCanceledOnTouchOutside(enableQuickClose)

        // 开启时或来自交易设置时隐藏标题与内容
        val hideWording = enableQuickClose || fromTradeSet
        val visibility = if (hideWording) View.GONE else View.VISIBLE
        dialogBinding.tvEnableTitle.visibility = visibility
        dialogBinding.tvEnableContent.visibility = visibility

        //配图
        if (!enableQuickClose && !fromTradeSet) {
            // The static picture is chosen by locale. A header such as "en-US" becomes "en_us",
            // which names ic_set_quick_close_en_us. A missing header counts as "en-US".
            // getIdentifier returns 0 when no drawable has that name, and then the en_us picture
            // is used.
            val locale = RequestHeaders.resolveHeader("locale") ?: "en-US"
            val localeStr = locale.replace("-", "_").lowercase(Locale.getDefault())
            val resourceId = activity.resources.getIdentifier(
                "ic_set_quick_close_${localeStr}",
                "drawable",
                activity.packageName
            )
            if (resourceId != 0) {
                ivSetQuickClose.setImageResource(resourceId)
            } else {
                ivSetQuickClose.setImageResource(R.drawable.ic_set_quick_close_en_us)
            }
        } else {
            // In the other cases Glide loads an animated GIF, choosing the night variant when
            // ThemeUtils reports night mode.
            val gifId =
                if (ThemeUtils.isNight()) R.drawable.ic_close_anim_night else R.drawable.ic_close_anim
            Glide.with(BaseApplication.instance)
                .asGif()
                .load(gifId)
                .into(ivSetQuickClose)
        }

        // When enabling, the confirm button is hidden and dismiss becomes a filled
        // txt_jump_to_next button with the base32dp top margin. When disabling, confirm is shown
        // and dismiss is a transparent cancel button with the base12dp margin.
        val buttonVisibility = if (enableQuickClose) View.GONE else View.VISIBLE
        confirmBtn.visibility = buttonVisibility
        // The cast holds only while btnDismiss sits in a ConstraintLayout, and the params must be
        // assigned back for the new margin to take effect.
        val params = dismissBtn.layoutParams as ConstraintLayout.LayoutParams
        val topMargin = if (enableQuickClose) R.dimen.base32dp else R.dimen.base12dp
        params.topMargin = ViewUtils.dimenToPixelSize(topMargin)
        dismissBtn.layoutParams = params

        val bottomTextId = if (enableQuickClose) R.string.txt_jump_to_next else R.string.all_cancel
        dismissBtn.text = activity.getString(bottomTextId)
        val bottomBg =
            if (enableQuickClose) R.drawable.shape_w3_corner8 else android.R.color.transparent
        dismissBtn.setBackgroundResource(bottomBg)

        //点击响应
        dialogBinding.viewPlaceHolder.setOnClickListener(
            DismissOnClickListener(enableQuickClose, dialog)
        )
        // Confirm receives enableCallback, which is null when enabling; dismiss receives
        // disableCallback, built with the same flag.
        confirmBtn.setOnClickListener(DialogKeepClickListener(dialog, enableCallback, 1))
        dismissBtn.setOnClickListener(
            DismissAndNotifyClickListener(
                dialog,
                disableCallback,
                0
            )
        )

        //显示弹窗
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun setViewEnable(isEnable: Boolean) {
        binding?.tvQuickClose?.isEnabled = isEnable
        binding?.tradeQuickClose?.isEnabled = isEnable
    }

    /** 设置来源 */
    fun setElementSize(fromSet: Boolean) {
        // Only records the source tag: "setting_page" when fromSet is true, otherwise "none".
        source = if (fromSet) "setting_page" else "none"
    }
}
