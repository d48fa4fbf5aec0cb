// Statements of ChartHightSettingActivity from another version, moved here unchanged: the sticky event.KLineHeightEvent posted through util.EventBusUtil after the height is saved exists nowhere and nothing subscribes to it (the chart reads the stored "chart_height_percent"). Left out of the build (README).
package com.zalnotix.module.trade.market.view

import event.KLineHeightEvent
import util.EventBusUtil

// initListener, the confirm button, after the height is saved:
                // The event is sticky, so a subscriber that registers after this page closes still
                // receives it.
                EventBusUtil.postSticky(KLineHeightEvent)

// onBackPressed, the dialog's save callback, after the height is saved:
                        EventBusUtil.postSticky(KLineHeightEvent)
