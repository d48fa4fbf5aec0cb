/*
 * Shows an AI-generated analysis for one symbol in a bottom sheet, with an opinion label, update
 * time and body text. The init block fills the views from GptSymbolInfo and wires the listeners.
 * Checking the translate box calls translate(), which either swaps in the translated text or
 * unchecks the box so the original text comes back. Like and unlike are kept exclusive, and
 * dismiss() logs whichever one is checked before closing.
 */
package com.zalnotix.module.trade.dialog

import analytics.Analytics
import android.app.Activity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import api.GptApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalnotix.module.base.models.BaseInfo
import app.util.DateUtils
import app.util.ViewUtils
import mvp.RxSchedulers
import app.util.StringUtils
import com.zalnotix.module.core.apis.ConfigStore
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.core.model.GptSymbolTranslate
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogBottomGptResult2Binding
import com.zalnotix.module.trade.trade.manager.TradeManager
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import network.RetrofitFactory
import tracking.track
import kotlin.math.abs

class GptResultDialog(
    private val activity: Activity,
    symbol: String,
    result: GptSymbolInfo,
    fromDetail: Boolean,
    hideOthersEntry: Boolean
) : BottomSheetDialog(activity, R.style.GptResultDialog) {
    /**
     * Inflated from the dialog's layoutInflater during construction, before init runs, so init can
     * pass its root to setContentView.
     */
    val binding: DialogBottomGptResult2Binding =
        DialogBottomGptResult2Binding.inflate(layoutInflater)
    private var symbol: String = ""
    /**
     * Sent as a string by translate(); init replaces the -1 with result.id.
     */
    private var resultId: Long = -1
    private var data: String = ""
    private var translatedData: String = ""

    init {
        setContentView(binding.rootLayout)
        val behavior = BottomSheetBehavior.from(binding.rootLayout.parent as ViewGroup)
        // The sheet peeks at 60% of the screen height, so a 2000 px screen peeks at 1200 px.
        behavior.peekHeight = (ViewUtils.screenHeight() * 0.6).toInt()
        // Opened from the detail page, the sheet starts expanded, and skipCollapsed makes a
        // downward drag dismiss it rather than stop at the peek height.
        if (fromDetail) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        (binding.rootLayout.parent as ViewGroup).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        (binding.rootLayout.parent as ViewGroup).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        this.symbol = symbol
        this.resultId = result.id
        val icon = TradeManager.instrumentManager.getMapping(symbol)?.icon
        binding.titleIcon.load(icon, symbol)
        binding.symbolIcon.load(icon, symbol)
        val names = TradeManager.instrumentManager.getNames(symbol)
        binding.titleText.text = names.first
        binding.symbolNameText.text = names.first

        // Lowercasing makes the match case-insensitive; a null or unknown opinion hides the label.
        when (result.opinion?.lowercase()) {
            "neutral" -> {
                binding.opinionText.text = "%s\uD83D\uDCCA".format(context.getString(R.string.view_opinion_middle))
            }
            "bullish" -> {
                binding.opinionText.text = "%s\uD83D\uDCC8".format(context.getString(R.string.view_opinion_up))
            }
            "bearish" -> {
                binding.opinionText.text = "%s\uD83D\uDCC9".format(context.getString(R.string.view_opinion_down))
            }
            else -> {
                binding.opinionText.visibility = View.GONE
            }
        }
        // The updated_at string is itself the format pattern that receives the formatted update
        // time.
        binding.timeText.text = context.getString(R.string.updated_at).format(DateUtils.formatDateTime(context, DateUtils.toDate(result.updateTime)))

        data = result.data ?: ""
        binding.contentText.text = StringUtils.normalize(data)

        // A missing locale becomes empty, and every string contains the empty string, so the box
        // is then hidden; a null language also hides it. For example, language zh with locale en
        // shows the box, while en-US with en hides it.
        val config = ConfigStore.get("locale")?: ""
        // Offer translation only when the result is in another language than the app locale
        binding.translateBox.visibility = if((result.language?.contains(config, true) == false)) View.VISIBLE else View.GONE

        binding.othersText.visibility = if(hideOthersEntry) View.GONE else View.VISIBLE
        binding.othersText.track("gpt_sum")
        binding.translateBox.track("gpt_translate")

        // Once a single scroll step moves further than the touch slop, the bottom tabs are hidden,
        // and nothing here shows them again.
        binding.scrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if( abs(scrollY - oldScrollY) > ViewConfiguration.get(context).scaledTouchSlop) {
                binding.bottomTabs.isVisible = false
            }
        }

        // Unchecking restores the original text, including when translate() unchecks the box after
        // a failed or empty result; each new check sends a new request.
        binding.translateBox?.setOnCheckedChangeListener { compoundButton: CompoundButton?, b ->
            if(b) {
                translate()
            } else {
                binding.contentText.text = StringUtils.normalize(data)
            }
        }
        // Checking one feedback box clears the other, so dismiss() sees at most one of them
        // checked; both may be unchecked.
        binding.likeBox?.setOnCheckedChangeListener { compoundButton: CompoundButton?, b ->
            if (b) {
                binding.unlikeBox?.isChecked = false
            }
        }
        binding.unlikeBox?.setOnCheckedChangeListener { compoundButton: CompoundButton?, b ->
            if (b) {
                binding.likeBox?.isChecked = false
            }
        }
        // Logs the click, and then dismiss() logs the feedback event as well.
        binding.othersText?.setOnClickListener {
            Analytics.logEvent("GPTcontent", "click_otherinfo", "", "", symbol)
            dismiss()
        }

        binding.closeIcon?.setOnClickListener {
            dismiss()
        }
    }


    private fun translate() {
        RxSchedulers.applySchedulers(RetrofitFactory.create(GptApi::class.java).translate(resultId.toString(), ConfigStore.get("locale")?:""))
            .subscribe(object : SingleObserver<BaseInfo<GptSymbolTranslate?>> {
                override fun onSubscribe(d: Disposable) {
                }

                // Only a successful response with non-null data counts; anything else leaves
                // translatedData empty and unchecks the box, which restores the original text.
                override fun onSuccess(t: BaseInfo<GptSymbolTranslate?>) {
                    translatedData = (if (t.isSuccessful) t.value?.data else null) ?: ""
                    if(translatedData.isNotEmpty()) {
                        binding.contentText.text = StringUtils.normalize(translatedData)
                    } else {
                        binding.translateBox.isChecked = false
                    }
                }

                override fun onError(e: Throwable) {
                    binding.translateBox.isChecked = false
                }
            })
    }

    override fun dismiss() {
        // The target is null when neither box is checked, and the event is logged even then.
        val target = when {
            binding.likeBox.isChecked -> "click_good"
            binding.unlikeBox.isChecked -> "click_bad"
            else -> null
        }
        Analytics.logEvent("GPTcontent", target, "", "", symbol)

        super.dismiss()
    }
}
