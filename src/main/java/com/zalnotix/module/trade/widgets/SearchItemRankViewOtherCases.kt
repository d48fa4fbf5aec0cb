// SearchItemRankView.initListener's status-icon click from another version: it calls WebUrls.launchTradingView(context, symbol), which exists nowhere (the tree holds no TradingView page URL); moved out unchanged so that SearchItemRankView compiles. Not built.

import app.action.WebUrls
import com.zalnotix.module.trade.trade.manager.TradeDataManager

            // Passes the alias when one is set, else the symbol, matching the displayed text.
            statusIcon.setOnClickListener {
                item?.let {
                    WebUrls.launchTradingView(context, TradeDataManager.shareManager().getCustomAliasOrSymbol(it.symbol))
                }
            }
