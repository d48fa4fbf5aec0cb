// StrategyDetailActivity.showOperationImpression: the operation bar's click from another version (IPeldaVik.handleTradingIntent exists nowhere); moved out unchanged. Not built.
            view.setOnViewClickListener { item, _ ->
                peldaVik?.handleTradingIntent(
                    this, item
                )
            }
