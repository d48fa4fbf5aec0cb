/*
 * Handles the result of a price-alert delete request for a PriceAlertDialog, keeping the
 * subscription in the dialog's compositeDisposable. A successful response either posts a monitor
 * event or sends an analytics event, and then the alert is removed from the dialog. A failed
 * response or an error only shows a message.
 */
package listener

import analytics.EventTracker
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.alert.view.PriceAlertDialog
import com.zalnotix.module.trade.event.MonitorDelEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.Locale

class PriceAlertDeleteObserver(
    @JvmField val dialog: PriceAlertDialog,
    @JvmField val info: PriceAlertInfo,
) : SingleObserver<Any> {
    override fun onSubscribe(disposable: Disposable) {
        dialog.compositeDisposable.add(disposable)
    }

    override fun onSuccess(value: Any) {
        val baseInfo = value as BaseInfo<*>
        // An unsuccessful response stops here, so the alert stays in the dialog.
        if (!baseInfo.isSuccessful) {
            dialog.showError(baseInfo.message)
            return
        }

        val alertInfo = info

        if (alertInfo.isMonitor) {
            val type = alertInfo.type
            val trigger = alertInfo.trigger
            // A monitor alert posts MonitorDelEvent only when both type and trigger are non-empty,
            // and the removal below runs either way.
            if (type.isNotEmpty() && trigger.isNotEmpty()) {
                MonitorDelEvent.Companion.post(type, trigger)
            }
        } else {
            val instrumentType = TradeDataManager.Companion.shareManager()
                .getInstrumentType(dialog.symbol)
            val symbol = dialog.symbol
            // Any exception while building or sending the event is swallowed, so removeAlert still
            // runs afterwards.
            try {
                val data = JSONObject()
                val normalizedType =
                    if (instrumentType != null) instrumentType.lowercase(Locale.ROOT) else instrumentType
                data.put(
                    "instrument_type",
                    if (normalizedType == null || normalizedType.isEmpty() || normalizedType.isBlank() || normalizedType == "none") "none" else normalizedType
                )
                data.put("instrument_symbol", symbol)
                EventTracker.sendEvent("AlertDeleteClick", data)
            } catch (ignored: Exception) {
            }
        }

        dialog.removeAlert(alertInfo.id, true)
    }

    override fun onError(throwable: Throwable) {
        dialog.showError(ThrowableMessages.getMessage(throwable))
    }
}
