/*
 * Reads flags from KeyValueStore through static helpers. The shared instance from shareManager
 * holds no state.
 */
package com.zalnotix.module.core.manager

import app.util.KeyValueStore

class CommonFlagManager {

    companion object {

        fun shareManager(): CommonFlagManager {
            return SharedHolder.holder
        }

        @JvmStatic
        fun getTradeItemFlag(): Int {
            return KeyValueStore.getIntValue(0, "trade_item_flag", false)
        }

        @JvmStatic
        fun isTradeItemFlagSet(): Boolean {
            // Returns true only for a stored value of 2; for example, 0 or 1 give false.
            return getTradeItemFlag() == 2
        }

        @JvmStatic
        fun isCodePriority(): Boolean{
            return KeyValueStore.getBooleanFlag("is_code_priority")
        }
        private object SharedHolder {
            val holder = CommonFlagManager()
        }
    }
}
