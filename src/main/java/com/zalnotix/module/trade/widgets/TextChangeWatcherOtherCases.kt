// Mode 0 of TextChangeWatcher (its when arm and profitLossTextChanged) from another version: nothing constructs it (MiProfitLossView watches its own input) and it names what exists nowhere (static MiProfitLossView.onAmountChanged/onPercentChanged/onPriceChanged, the Crashlytics R8 class g6.c_2 and com.adjust.sdk.v_2); moved out unchanged so that TextChangeWatcher compiles. Not built.

            0 -> profitLossTextChanged(s)

    private fun profitLossTextChanged(s: Editable?) {
        target as MiProfitLossView
        NumberFormatter.getDecimalSeparator(true)
        val str = s?.toString()
        var realStr = ""
        // Empty text passes "" on, and text that fails to parse passes "0".
        if (!str.isNullOrEmpty()) {
            val priceVal = NumberFormatter.parseDecimal(str)
            realStr = priceVal?.toPlainString() ?: "0"
        }
        try {
            // Type 1 handles amount, 2 handles percent, and any other type handles price.
            when (target.plTypeSelect) {
                1 -> {
                    MiProfitLossView.onAmountChanged(target, realStr)
                }
                2 -> {
                    MiProfitLossView.onPercentChanged(target, realStr)
                }
                else -> {
                    MiProfitLossView.onPriceChanged(target, realStr)
                }
            }
        } catch (e: Exception) {
            try {
                //记录输入内容便于排查
                val crashlytics = g6.c_2.a()
                val message = "ProfitLoss original: $str, parseStr: $realStr"
                val core = crashlytics.a
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(com.adjust.sdk.v_2(core, timestamp, message))
            } catch (ce: Exception) {
            }
        }
    }
