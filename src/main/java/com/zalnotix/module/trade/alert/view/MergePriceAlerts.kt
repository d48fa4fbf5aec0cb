/*
 * Combines a result of alerts and a result of monitors into one result of price alerts. A failure
 * in either input makes the merged result unsuccessful and carries that input's message, and the
 * alert result is checked first. On success, the list holds all alerts first, then all monitors,
 * each entry flagged by isMonitor.
 */
package com.zalnotix.module.trade.alert.view

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.alert.model.AlertInfo
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.alert.model.PriceAlertInfo

internal object MergePriceAlerts: (BaseInfo<List<AlertInfo>>, BaseInfo<List<MonitorInfo>>) -> BaseInfo<List<PriceAlertInfo>>{
    override fun invoke(
        alertResult: BaseInfo<List<AlertInfo>>,
        monitorResult: BaseInfo<List<MonitorInfo>>
    ): BaseInfo<List<PriceAlertInfo>> {
        val returnValue = BaseInfo<List<PriceAlertInfo>>()
        // If both inputs fail, only the alert result's message is reported.
        if (!alertResult.isSuccessful) {
            returnValue.isSuccessful = false
            returnValue.message = alertResult.message
        } else if (!monitorResult.isSuccessful) {
            returnValue.isSuccessful = false
            returnValue.message = monitorResult.message
        } else {
            returnValue.isSuccessful = true
            val target = mutableListOf<PriceAlertInfo>()
            // A null alert list adds nothing and does not fail the merge; for example, null alerts
            // and two monitors give a successful list of two.
            alertResult.value?.let {
                target.addAll(it.map { alert ->
                    PriceAlertInfo(
                        id = alert.id,
                        instrumentSymbol = alert.instrumentSymbol,
                        creationDatetime = alert.creationDatetime,
                        type = alert.type,
                        trigger = alert.trigger,
                        value = alert.value,
                        rate = alert.rate,
                        isMonitor = false
                    )
                })
            }
            // Monitor entries pass no value argument, so PriceAlertInfo's default for value
            // applies to them.
            monitorResult.value?.let {
                target.addAll(it.map { monitor ->
                    PriceAlertInfo(
                        id = monitor.id,
                        instrumentSymbol = monitor.instrumentSymbol,
                        creationDatetime = monitor.creationDatetime,
                        type = monitor.type,
                        trigger = monitor.trigger,
                        rate = monitor.rate,
                        isMonitor = true
                    )
                })
            }
            // This is set even when both lists are null, which gives an empty but successful list.
            returnValue.value = target
        }
        return returnValue
    }

}
