package gptresult

import com.zalnotix.module.core.model.GptSymbolInfo
import mvp.BaseView

/**
 * A page of GPT-analysed symbols: the first page replaces the list, later pages are appended.
 */
interface IGptResultView : BaseView {
    fun setData(data: List<GptSymbolInfo>?)

    fun appendData(data: List<GptSymbolInfo>?)
}
