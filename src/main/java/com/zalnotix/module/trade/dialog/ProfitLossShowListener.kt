/*
 * Sends a "PLShow" analytics event when the dialog is dismissed, with the instrument type and
 * symbol and the value of the caller-supplied AtomicBoolean, which is only read here.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import analytics.EventTracker
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class ProfitLossShowListener(
    private val instrumentType: String?,
    private val instrumentSymbol: String?,
    private val changed: AtomicBoolean
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        val flag = changed.get()
        try {
            EventTracker.sendEvent("PLShow", JSONObject().apply {
                // Null, empty or "none" all report "none"; other types are lowercased with
                // Locale.ROOT, so "STOCK" gives "stock" whatever the device locale.
                put("instrument_type",
                    if (instrumentType.isNullOrEmpty() || instrumentType == "none")
                        "none"
                    else
                        instrumentType.lowercase(
                            Locale.ROOT
                        )
                )
                // Unlike the type, a real symbol is sent with its case unchanged.
                put("instrument_symbol",
                    if (instrumentSymbol.isNullOrEmpty() || instrumentSymbol == "none")
                        "none"
                    else
                        instrumentSymbol
                )
                put("is_change", flag)
            })
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }
}
