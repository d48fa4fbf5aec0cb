package com.zalnotix.module.information.news.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.io.BigDecimalUtils

import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.information.databinding.FrgInstrumentNewsBinding
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.information.news.model.NewInfo2
import com.zalnotix.module.information.news.vm.InstrumentNewsVM
import com.zalnotix.module.trade.trade.view.MultiActionCallBack

import common.CompleteCallbackOwner

/**
 * Shows an AI summary card and up to NEWS_LIMIT news rows. It reports through completeCallback
 * whether there is anything to show.
 */
class InstrumentNewsFragment : BaseVBFragment<FrgInstrumentNewsBinding>(), CompleteCallbackOwner {

    private var symbol: String? = null
    private var translatedName: String? = null
    private var instrumentType: String? = null
    private var newsAdapter: InstrumentNewsAdapter? = null
    var completeCallback: MultiActionCallBack? = null
    var aiSummary: AiSummaryInfo? = null
    var newsList: List<NewInfo2> = emptyList()
    private val viewModel: InstrumentNewsVM by lazy { ViewModelProvider(this)[InstrumentNewsVM::class.java] }

    companion object {
        private const val PARAM_SYMBOL = "param_symbol"
        private const val PARAM_TRANSLATE_NAME = "param_translate_name"
        private const val PARAM_INSTRUMENT_TYPE = "param_instrument_type"
        private const val NEWS_LIMIT = 3

        /**
         * These argument keys are also used as the intent extras for the summary and news
         * activities opened from here.
         */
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

    override fun setCompleteCallback(callback: MultiActionCallBack?) {
        completeCallback = callback
    }

    /**
     * Every section starts hidden and is only revealed once content arrives.
     */
    override fun initView() {
        newsAdapter = InstrumentNewsAdapter()
        binding?.apply {
            rvNewsList.run {
                // The list is shown inside a scrolling parent, so it never scrolls itself
                layoutManager = object : LinearLayoutManager(this@InstrumentNewsFragment.context) {
                    override fun canScrollVertically(): Boolean = false
                }
                adapter = newsAdapter
            }
            progressBar.visibility = View.GONE
            aiSummaryTitle.visibility = View.GONE
            clAiSummaryCard.visibility = View.GONE
            vDivider.visibility = View.GONE
            tvViewMore.visibility = View.GONE
            tvAiSummary.visibility = View.GONE
        }
    }

    override fun initData() {
        symbol = arguments?.getString(PARAM_SYMBOL)
        translatedName = arguments?.getString(PARAM_TRANSLATE_NAME)
        instrumentType = arguments?.getString(PARAM_INSTRUMENT_TYPE)
        BigDecimalUtils.setViewId(binding.tvViewMore,"instrument_detail_news")

        // A null or empty symbol sends no request and reports false at once. The callback has to
        // be set before initData runs, or nothing is reported.
        val currentSymbol = symbol?.takeIf { it.isNotEmpty() }
        if (currentSymbol == null) {
            completeCallback?.complete(false)
        } else {
            viewModel.loadInformationContent(currentSymbol)
        }
    }

    override fun initListener() {
        // Only success results are handled. On failure, every section stays hidden and
        // completeCallback is never called.
        viewModel.informationContent.observe(viewLifecycleOwner) { result ->
            result.onSuccess { vm ->
                showAiSummary(vm.aiSummary)
                setNewsList(vm.newsList)
                // This must run after both setters, because it reads the aiSummary and newsList
                // fields they store.
                refreshEmptyState()
            }
        }
        binding?.clAiSummaryCard?.setOnClickListener {
            // A tap is ignored when no symbol was passed in.
            val currentSymbol = symbol ?: return@setOnClickListener
            startActivity(
                Intent(it.context, InstrumentAiSummaryActivity::class.java).apply {
                    putExtra(PARAM_SYMBOL, currentSymbol)
                    putExtra(PARAM_TRANSLATE_NAME, translatedName)
                    putExtra(PARAM_INSTRUMENT_TYPE, instrumentType)
                }
            )
        }
        binding?.tvViewMore?.setOnClickListener {
            val currentSymbol = symbol ?: return@setOnClickListener
            startActivity(
                Intent(it.context, InstrumentNewsActivity::class.java).apply {
                    putExtra(PARAM_SYMBOL, currentSymbol)
                    putExtra(PARAM_TRANSLATE_NAME, translatedName)
                    putExtra(PARAM_INSTRUMENT_TYPE, instrumentType)
                }
            )
        }
        newsAdapter?.setOnItemClickListener { _, view, position ->
            val news = newsAdapter?.getItem(position) ?: return@setOnItemClickListener
            startActivity(news.createIntent(view.context))
        }
    }

    fun showAiSummary(summary: AiSummaryInfo?) {
        this.aiSummary = summary
        binding?.apply {
            // Visibility follows AiSummaryHelper.hasContent. The card and title can still show
            // when the summary text itself is blank, in which case only tvAiSummary is hidden.
            if (!AiSummaryHelper.hasContent(summary)) {
                aiSummaryTitle.visibility = View.GONE
                tvAiSummary.text = ""
                clAiSummaryCard.visibility = View.GONE
                return
            }
            aiSummaryTitle.visibility = View.VISIBLE
            val summaryText = summary?.summary.orEmpty()
            tvAiSummary.text = summaryText
            tvAiSummary.visibility = if (summaryText.isNotBlank()) View.VISIBLE else View.GONE
            clAiSummaryCard.visibility = View.VISIBLE
        }
    }

    /**
     * The full list is kept, but only the first NEWS_LIMIT items are shown. For example, 5 items
     * show 3 rows plus "view more", while 3 items show 3 rows and no "view more".
     */
    fun setNewsList(list: List<NewInfo2>) {
        newsList = list
        val displayList = list.take(NEWS_LIMIT)
        newsAdapter?.setNewData(displayList)
        binding?.apply {
            val hasNews = displayList.isNotEmpty()
            vDivider.visibility = if (hasNews) View.VISIBLE else View.GONE
            rvNewsList.visibility = if (hasNews) View.VISIBLE else View.GONE
            tvViewMore.visibility = if (list.size > NEWS_LIMIT) View.VISIBLE else View.GONE
        }
    }

    fun refreshEmptyState() {
        // This checks the full stored list, not the trimmed display list.
        val hasAnyContent = newsList.isNotEmpty() || AiSummaryHelper.hasContent(aiSummary)
        completeCallback?.complete(hasAnyContent)
        binding?.progressBar?.visibility = if (hasAnyContent) View.VISIBLE else View.GONE
    }
}
