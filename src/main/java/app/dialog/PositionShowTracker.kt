/*
 * Sends a PLShow analytics event when the dialog it listens to is dismissed, reading the shared
 * AtomicBoolean at that moment as is_change. Any exception ends the method quietly and no event is
 * sent.
 */
package app.dialog

import analytics.EventTracker
import android.content.DialogInterface
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class PositionShowTracker(
    private val instrumentType: String?,
    private val instrumentSymbol: String?,
    private val isChange: AtomicBoolean,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        val hasChange = isChange.get()
        val p = try {
            JSONObject()
        } catch (_: Exception) {
            return
        }

        try {
            // A null, blank or "none" type becomes "none", and a type such as FX is sent as fx,
            // while the symbol below keeps its case.
            val instrumentTypeJson = instrumentType.takeIf { !it.isNullOrBlank() && it != "none" } ?: "none"
            p.put("instrument_type", instrumentTypeJson.lowercase())
        } catch (_: Exception) {
            return
        }

        try {
            val instrumentSymbolJson = instrumentSymbol.takeIf { !it.isNullOrBlank() && it != "none" } ?: "none"
            p.put("instrument_symbol", instrumentSymbolJson)
            p.put("is_change", hasChange)
            EventTracker.sendEvent("PLShow", p)
        } catch (_: Exception) {
        }
    }

}
