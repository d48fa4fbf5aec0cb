// TradingPortraitFragment's statements of another version (see README: left out): trackImpression, actionEngine and CreateOrderInfo's fillType/manual/entrance exist nowhere.

// showOperationBar (now showOperationImpression), after updateContent on the operation bar:
                // Impression tracking is posted so it runs after the bar has been laid out.
                post { trackImpression() }
                onViewClickListener = { action, info ->
                    actionEngine?.invoke(context, action, info)
                }

// showAnnouncement (now showCreateOrderImpression), in bottomTradeView.run:
                val onAnnouncement = { info: OperationImpressionInfo ->
                    actionEngine?.invoke(context, "impression", info)
                }

// showAnnouncement, when the announcement is shown:
                        text.setOnClickListener { onAnnouncement(res) }

// createOrder, in CreateOrderInfo().apply { }:
                fillType = true
                manual = manualSelected ?: false
                entrance = if (quickTradeEnabled) "quick" else "tradingview"
