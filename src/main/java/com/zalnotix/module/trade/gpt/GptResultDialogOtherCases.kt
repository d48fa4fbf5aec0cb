// A statement of GptResultDialog from another version, moved here unchanged: the related-news row click opens symbolDetail(activity, news.relateSymbol), but GptSymbolInfo.News has no relateSymbol and symbolDetail exists nowhere. Left out of the build (README).
package com.zalnotix.module.trade.gpt

    // the related-news list (binding.rvRelate), after adapter.bindToRecyclerView(rvRelate):
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.getItem(position)?.let {
                        symbolDetail(activity, it.relateSymbol ?: "")
                    }
                }
