/*
 * Reacts to a dialog: onCancel logs a click event, and accept, as an RxJava Consumer of a server
 * response, applies a successful result locally, while failed responses change nothing. The two
 * constructor strings are read by mode: with mode 1 they are a symbol and a monitor id, and
 * success removes that monitor from TradeDataManager's per-symbol map; with any other mode they
 * are currency and nationality codes saved into the stored user info.
 */
package com.zalnotix.module.trade.dialog

import com.zalnotix.module.base.models.BaseInfo
import app.util.DialogUtils
import analytics.EventTracker
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import io.reactivex.functions.Consumer
import com.google.android.gms.internal.fido.UserManager

class UserConfigCallback(
    private val symbolOrCurrencyCode: String,
    private val monitorIdOrNationalityCode: String,
    private val mode: Int, // 1 -> del monitor; otherwise -> currency
) :
    DialogUtils.CancelCallback, Consumer<BaseInfo<*>> {
    override fun onCancel() {
        // Sends both strings whatever the mode.
        EventTracker.trackEvent(symbolOrCurrencyCode, "click", "none", "knew", monitorIdOrNationalityCode)
    }

    override fun accept(baseInfo: BaseInfo<*>) {
        when (mode) {
            1 -> {
                // del monitor
                if (baseInfo.isSuccessful) {
                    val dataManager = TradeDataManager.shareManager()
                    val monitorsBySymbol = dataManager.monitorsBySymbol
                    if (monitorsBySymbol.containsKey(symbolOrCurrencyCode)) {
                        val symbolMonitors = monitorsBySymbol[symbolOrCurrencyCode]
                        // Matches are gathered first and removed after the loop, so the list is
                        // not changed while it is being iterated.
                        val array: MutableList<MonitorInfo> = ArrayList()
                        symbolMonitors?.forEach {
                            // Ids compare ignoring case, so "AB1" also matches "ab1"; every match
                            // is removed.
                            if (monitorIdOrNationalityCode.equals(it.id, ignoreCase = true)) {
                                array.add(it)
                            }
                        }
                        monitorsBySymbol[symbolOrCurrencyCode]?.let {
                            it.removeAll(array)
                            if (it.size == 0) {
                                // An emptied list drops its symbol key, so containsKey turns false
                                // for that symbol.
                                monitorsBySymbol.remove(symbolOrCurrencyCode)
                            }
                        }
                    }
                }
            }
            else -> {
                // update user config
                if (baseInfo.isSuccessful) {
                    // The stored user is saved again with the new currency and nationality
                    // codes.
                    val userInfo = UserManager.getInstance().getUserInfo()
                    userInfo.currencyCode = symbolOrCurrencyCode
                    userInfo.nationalityCode = monitorIdOrNationalityCode
                    UserManager.getInstance().saveUserInfo(userInfo)
                }
            }
        }
    }
}
