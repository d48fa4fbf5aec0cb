// StrategyDetailActivity.showOperationImpression: the operation bar's click from another version (ITradeProvider.handleTradingIntent exists nowhere); moved out unchanged. Not built.
            view.setOnViewClickListener { item, _ ->
                tradeProvider?.handleTradingIntent(
                    this, item
                )
            }
