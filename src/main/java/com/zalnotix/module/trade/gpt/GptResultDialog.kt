/*
 * A bottom sheet showing one GPT analysis for a symbol. The constructor sizes the sheet and fills
 * in the title, opinion, update time, HTML content and up to three related news items. It also
 * fills optional quotation views, then wires listeners that route events back to this dialog.
 * loadTranslation swaps the content for a translation of infoId in the request locale.
 * bindQuotation paints the price and change and requests trend data. Rx work goes into one
 * CompositeDisposable, which is disposed on detach. dismiss reports the like or unlike state
 * before closing.
 */
package com.zalnotix.module.trade.gpt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.core.model.GptSymbolTranslate
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogBottomGptResultBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.action.MarketColorUtils
import app.appinfo.RequestHeaders
import app.click.ClickDispatcher2
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import listeners.DispatchingClickListener
import app.io.BigDecimalUtils
import app.picker.TradeRequests
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ViewUtils
import analytics.EventTracker
import network.ServiceFactory
import operation.api.OperationApi
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import listener.CheckedChangeHandler
import java.math.BigDecimal
import java.util.Locale

class GptResultDialog(
    val activity: Activity,
    symbolName: String,
    info: GptSymbolInfo,
    hideShadowAndBorder: Boolean,
    private val showQuotation: Boolean // 是否显示行情
) : BottomSheetDialog(activity, R.style.GptResultDialog) {

    /**
     * Copied from symbolName in init. It is used for mapping and quotation lookups, filtering
     * trend models and tracking.
     */
    private var symbol: String = ""
    /**
     * Holds -1 until init copies info.id. loadTranslation sends it as the request id.
     */
    var infoId: Long = -1
    /**
     * The original HTML content, never null: a null info.data becomes "".
     */
    var data: String = ""
    /**
     * Empty until loadTranslation gets a non-empty translation.
     */
    var translatedData = ""
    val binding = DialogBottomGptResultBinding.inflate(
        layoutInflater
    )
    private val disposables = CompositeDisposable()


    init {
        // The parent only exists after setContentView. BottomSheetBehavior.from throws if the view
        // carries no BottomSheetBehavior, so this order matters.
        setContentView(binding.rootView)
        val parent = binding.rootView.parent as ViewGroup
        val behavior = BottomSheetBehavior.from(parent)
        // Peek height is 60% of the screen's long side; a long side of 2400 gives 1440.
        behavior.peekHeight = (ViewUtils.getScreenLongSide() * 0.6).toInt()
        // With skipCollapsed set, the sheet opens expanded and goes straight to hidden instead of
        // stopping at the peek height.
        if (hideShadowAndBorder) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        parent.layoutParams.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        symbol = symbolName
        infoId = info.id

        val mapping = TradeDataManager.shareManager().getMapping(symbol)

        binding.ilvTitle.loadImage(mapping?.icon, symbol)
        binding.ilvSymbol.loadImage(mapping?.icon, symbol)
        val title = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol)
        binding.tvTitle.text = title.first
        binding.tvSymbolName.text = title.first
        binding.tvOpinion.let {
            // The opinion is lowercased with Locale.ROOT, so "Bullish" and "BULLISH" both match. A
            // null or unknown opinion hides the view.
            when (info.opinion?.lowercase(Locale.ROOT)) {
                "bullish" -> {
                    //看涨
                    it.text = String.format(
                        "%s\uD83D\uDCC8",
                        context.getString(R.string.view_opinion_up)
                    )
                }

                "bearish" -> {
                    //看跌
                    it.text = String.format(
                        "%s\uD83D\uDCC9",
                        context.getString(R.string.view_opinion_down)
                    )
                }

                "neutral" -> {
                    //中立
                    it.text = String.format(
                        "%s\uD83D\uDCCA",
                        context.getString(R.string.view_opinion_middle)
                    )
                }

                else -> {
                    //隐藏
                    it.visibility = View.GONE
                }
            }
        }

        binding.tvTime.text = String.format(
            context.getString(R.string.updated_at),
            DateUtils.formatDateWithShortTime(context, DateUtils.formatUnixSeconds(info.updateTime))
        )
        data = info.data ?: ""
        binding.tvContent.text = StringUtils.fromHtmlCompat(data)

        //多语言
        val local = RequestHeaders.getHeader("locale")
        // The translate box shows only when the content language is known and differs from the
        // locale header, ignoring case. For example, "EN" against "en" stays hidden.
        binding.chbTranslate.visibility = if ((info.language != null) && !info.language.equals(
                local,
                ignoreCase = true
            )
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // tvOthers is the inverse of the quotation group: it shows only when quotations are
        // hidden.
        binding.tvOthers.visibility = if (!showQuotation) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.animLike.setAnimation("animators/click_like.json")

        //关联资产
        binding.rvRelate.let { rvRelate ->
            val tvTitle = binding.groupRelate
            // This is true for a null list and for an empty one, so in both cases the related
            // section is hidden.
            if (info.news?.isEmpty() != false) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                rvRelate.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                val news: List<GptSymbolInfo.News>? =
                    if (info.news != null && info.news!!.size > 3) // 只显示topN，后续的不显示
                        info.news!!.subList(0, 3)
                    else
                        info.news
                val adapter = GptResultNewsAdapter((R.layout.item_gpt_news), news?.toMutableList())
                adapter.bindToRecyclerView(rvRelate)
            }
        }

        //是否显示行情
        binding.groupQuotation.visibility = if (showQuotation) View.VISIBLE else View.GONE
        if (showQuotation) {
            //行情图标
            binding.icSymbol.loadImage(mapping?.icon, symbol)
            binding.tvSymbol.text = title.first

            //行情与行情走势
            val quotationInfo = TradeDataManager.shareManager().quotations[symbol]
            // A cached quotation binds at once. Otherwise the fetch runs, and on success the
            // manager's cache is read again. bindQuotation returns early if that read is still
            // null.
            if (quotationInfo != null) bindQuotation(quotationInfo)
            else disposables.add(
                TradeRequests.fetchQuotations(symbol)
                    .subscribe({ bindQuotation(TradeDataManager.shareManager().quotations[symbol]) }, {})
            )

            //免费交易
            binding.tvTrade.setOnClickListener {
                TradeDetailsActivity.launch(activity, symbolName, "gpt", "gpt_sum")
            }
        }

        BigDecimalUtils.setViewId(binding.tvOthers, "gpt_sum")
        BigDecimalUtils.setViewId(binding.chbTranslate, "gpt_translate")

        //滚动是否显示点赞与两个按钮
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 0))
        //多语言
        binding.chbTranslate.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        //点赞动画监听器
        binding.animLike.addAnimatorListener(GptResultAnimatorListener(this))
        //点赞
        binding.chbLike.setOnCheckedChangeListener(SwitchCheckListener(this, 0))
        //踩
        binding.chbUnlike.setOnCheckedChangeListener(CheckedChangeHandler(this, 2))

        //开启GPT Plus
        binding.tvOthers.setOnClickListener(ClickDispatcher2(this, 10))
        binding.ivClose.setOnClickListener(DispatchingClickListener(this, 7))
    }

    /**
     * Requests the translation for infoId in the current locale header through
     * UiUtils.subscribeIoObserveMain, then updates the content or unchecks the translate box.
     */
    fun loadTranslation() {
        UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(OperationApi::class.java).getSymbolTranslation(
                infoId.toString(),
                RequestHeaders.getHeader("locale")
            )
        ).subscribe(object : SingleObserver<BaseInfo<GptSymbolTranslate>> {
            // On any failure the box is unchecked, so it is not left checked while the original
            // text shows.
            override fun onError(e: Throwable) {
                binding.chbTranslate.isChecked = false
            }

            override fun onSuccess(it: BaseInfo<GptSymbolTranslate>) {
                // An unsuccessful response, a null value or null data all yield "". An empty
                // result then unchecks the box and leaves the original text in place.
                translatedData = if (it.isSuccessful) it.value?.data ?: "" else ""
                if (translatedData.isNotEmpty()) {
                    binding.tvContent.text = StringUtils.fromHtmlCompat(translatedData)
                } else {
                    binding.chbTranslate.isChecked = false
                }
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /** 绑定行情与行情走势 */
    fun bindQuotation(it: QuotationInfo?) {
        // A null quotation leaves every view unchanged.
        it ?: return
        binding.tvCurrentPrice.let { tv ->
            tv.text = NumberFormatter.formatWithDefaults(it.currentPrice, false)
            tv.setTextColor(
                if (it.dailyChangeInValues.toDouble() >= 0.0) {
                    MarketColorUtils.getRisingColor(activity)
                } else {
                    MarketColorUtils.getFallingColor(activity)
                }
            )
        }

        binding.tvDailyChangeValue.setTradeValue(it.dailyChangeInValues)

        // The fraction is scaled to a percent, so 0.0123 becomes 1.23. It goes through the
        // Double's string form into BigDecimal.
        binding.tvDailyChangePercent.setTradePercent(
            BigDecimal((it.dailyChangeInPercentageValue.toDouble() * 100).toString())
        )

        // 行情走势模型
        disposables.add(
            TradeRequests.fetchTrendModels(symbol).subscribe({ info ->
                // The symbol's trend line, drawn rising when the day's change is not negative.
                info.value?.firstOrNull { model -> model.symbol == symbol }?.data?.let { data ->
                    binding.trendView.setTrendData(data, it.dailyChangeInValues.toDouble() >= 0.0, null)
                }
            }, {})
        )
    }

    override fun dismiss() {
        // Like wins if both boxes are checked; if neither is checked, the action is null.
        val action = if (binding.chbLike.isChecked) {
            "click_good"
        } else if (binding.chbUnlike.isChecked) {
            "click_bad"
        } else {
            null
        }
        // The event is tracked on every dismiss, whether or not anything was clicked.
        EventTracker.trackActionEvent(
            32,
            "GPTcontent",
            action,
            "",
            "",
            symbol,
            null
        )

        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        // Disposing stops pending quotation and trend callbacks from touching the binding after
        // detach. The like animation is cancelled as well.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        binding.animLike.cancelAnimation()
        super.onDetachedFromWindow()
    }
}
