/*
 * Shows an AI summary section and up to three news rows for one instrument, and reports to a
 * callback whether anything was shown. initView hides every section. initData reads the
 * newInstance arguments and starts the view model load. The observer set in initListener then
 * passes the result pair (news first, summary second) to showAiSummary, then setNewsList, then
 * refreshEmptyState. That order matters because refreshEmptyState reads the aiSummary and newsList
 * fields the other two have just set.
 */
package com.zalnotix.module.information.news.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.io.BigDecimalUtils

import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.information.databinding.FrgInstrumentNewsBinding
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.information.news.model.NewInfo2
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog
import com.zalnotix.module.information.news.vm.InstrumentNewsVM
import com.zalnotix.module.information.news.vm.loadInformationContent
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.trade.view.MultiActionCallBack

class InstrumentNewsFragment : BaseVBFragment<FrgInstrumentNewsBinding>() {

    private var symbol: String? = null
    private var translatedName: String? = null
    private var instrumentType: String? = null
    private var newsAdapter: InstrumentNewsAdapter? = null
    /**
     * Can be set directly or through setCompleteCallback. It gets false at once when there is no
     * symbol; otherwise it gets hasAnyContent after each load result.
     */
    @JvmField var completeCallback: MultiActionCallBack? = null
    var aiSummary: AiSummaryInfo? = null
    /**
     * Holds the full loaded list, not just the rows on screen. The "view more" dialog receives all
     * of it.
     */
    @JvmField var newsList: List<NewInfo2> = emptyList()
    private val viewModel: InstrumentNewsVM by lazy { ViewModelProvider(this)[InstrumentNewsVM::class.java] }

    companion object {
        private const val PARAM_SYMBOL = "param_symbol"
        private const val PARAM_TRANSLATE_NAME = "param_translate_name"
        private const val PARAM_INSTRUMENT_TYPE = "param_instrument_type"
        /**
         * The most rows the fragment shows. A longer list also reveals the "view more" row.
         */
        private const val NEWS_LIMIT = 3

        fun newInstance(symbol: String?, translatedName: String?, instrumentType: String?): InstrumentNewsFragment {
            return InstrumentNewsFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_SYMBOL, symbol)
                    putString(PARAM_TRANSLATE_NAME, translatedName)
                    putString(PARAM_INSTRUMENT_TYPE, instrumentType)
                }
            }
        }
    }

    fun setCompleteCallback(callback: MultiActionCallBack?) {
        completeCallback = callback
    }

    override fun initView() {
        newsAdapter = InstrumentNewsAdapter()
        binding?.apply {
            rvNews.run {
                // The list is shown inside a scrolling parent, so it never scrolls itself
                layoutManager = object : LinearLayoutManager(this@InstrumentNewsFragment.context) {
                    override fun canScrollVertically(): Boolean = false
                }
                adapter = newsAdapter
            }
            llContent.visibility = View.GONE
            llGptSection.visibility = View.GONE
            llNewsSection.visibility = View.GONE
            llNewsViewMore.visibility = View.GONE
            tvAiSummary.visibility = View.GONE
        }
    }

    override fun initData() {
        symbol = arguments?.getString(PARAM_SYMBOL)
        translatedName = arguments?.getString(PARAM_TRANSLATE_NAME)
        instrumentType = arguments?.getString(PARAM_INSTRUMENT_TYPE)
        BigDecimalUtils.setViewId(binding.llNewsViewMore,"instrument_detail_news")

        // An empty symbol counts as missing. No load starts, so the content container stays
        // hidden.
        val currentSymbol = symbol?.takeIf { it.isNotEmpty() }
        if (currentSymbol == null) {
            completeCallback?.complete(false)
        } else {
            viewModel.loadInformationContent(currentSymbol)
        }
    }

    override fun initListener() {
        // A failed load posts null to null, which shows nothing and reports false.
        viewModel.informationContent.observe(viewLifecycleOwner) { result ->
            showAiSummary(result?.second)
            // orEmpty turns a missing list into an empty one, so the news section is hidden rather
            // than left showing old rows.
            setNewsList(result?.first.orEmpty())
            refreshEmptyState()
        }
        binding?.llNewsViewMore?.setOnClickListener {
            // A tap is ignored when no symbol was passed in. The full list opens in the news
            // dialog.
            val currentSymbol = symbol ?: return@setOnClickListener
            InstrumentNewsDialog.newInstance(currentSymbol, translatedName, newsList)
                .show(childFragmentManager, "InstrumentNewsDialog")
        }
        newsAdapter?.setOnItemClickListener { _, _, position ->
            // A news row opens its link; a row without one opens nothing.
            val link = newsAdapter?.getItem(position)?.link?.takeIf { it.isNotBlank() } ?: return@setOnItemClickListener
            WebActivity.getIntent(this, link)?.let { startActivity(it) }
        }
    }

    /**
     * The summary is stored even when it has no content, so refreshEmptyState judges the same
     * value. If AiSummaryHelper.hasContent accepts a summary whose summary text is blank, the
     * section still shows with only the text view hidden.
     */
    fun showAiSummary(summary: AiSummaryInfo?) {
        this.aiSummary = summary
        binding?.apply {
            if (!AiSummaryHelper.hasContent(summary)) {
                tvAiSummary.text = ""
                llGptSection.visibility = View.GONE
                return
            }
            val summaryText = summary?.summary.orEmpty()
            tvAiSummary.text = summaryText
            tvAiSummary.visibility = if (summaryText.isNotBlank()) View.VISIBLE else View.GONE
            llGptSection.visibility = View.VISIBLE
        }
    }

    fun setNewsList(list: List<NewInfo2>) {
        newsList = list
        // Example: 5 items shows rows 0 to 2 and the "view more" row. Exactly 3 items shows all
        // three and hides "view more", because the check below uses the full list size.
        val displayList = list.take(NEWS_LIMIT)
        newsAdapter?.setNewData(displayList)
        binding?.apply {
            val hasNews = displayList.isNotEmpty()
            llNewsSection.visibility = if (hasNews) View.VISIBLE else View.GONE
            rvNews.visibility = if (hasNews) View.VISIBLE else View.GONE
            llNewsViewMore.visibility = if (list.size > NEWS_LIMIT) View.VISIBLE else View.GONE
        }
    }

    /**
     * Content counts as present when the full news list is non-empty or the summary passes
     * hasContent. The callback is called on every observed result, so it can be told several
     * times.
     */
    fun refreshEmptyState() {
        val hasAnyContent = newsList.isNotEmpty() || AiSummaryHelper.hasContent(aiSummary)
        completeCallback?.complete(hasAnyContent)
        binding?.llContent?.visibility = if (hasAnyContent) View.VISIBLE else View.GONE
    }
}
