/*
 * Sorts PingNetEntity values by pingWtime, ascending, so a smaller pingWtime comes first.
 */
package com.zalnotix.app.splash.vm

import com.zalnotix.module.core.model.PingNetEntity

class PingTimeComparator : Comparator<PingNetEntity> {
    override fun compare(first: PingNetEntity, second: PingNetEntity): Int {
        return compareValues(first.pingWtime, second.pingWtime)
    }

}
