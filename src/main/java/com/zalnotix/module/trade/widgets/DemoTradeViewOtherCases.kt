// DemoTradeView.setMockTradeInfo's rank-arrow statements from another version: they read MockTradeInfo.rankResult, which exists nowhere (the built MockTradeInfo holds rank and lastRank only); moved out unchanged so that DemoTradeView compiles. Not built.

            // An empty rankResult hides the arrow. Values other than "up" and "down" leave it
            // visible with whatever image it already had.
            ivDirection.visibility = if (info.rankResult.isEmpty()) GONE else VISIBLE
            when (info.rankResult) {
                "up" -> {
                    ivDirection.setImageResource(R.drawable.ic_trade_demo_up)
                }
                "down" -> {
                    ivDirection.setImageResource(R.drawable.ic_trade_demo_down)
                }
                else -> Unit
            }
