/*
 * One search suggestion: symbol, type and name, plus content as the styled text
 * VerticalTextSwitcher shows.
 */
package com.zalnotix.module.trade.widgets

import android.text.SpannableStringBuilder
import com.zalnotix.module.base.widgets.VerticalTextSwitcher

data class SearchItem(
    val symbol: String,
    val type: String,
    val name: String,
    override val content: SpannableStringBuilder
) : VerticalTextSwitcher.HasText
