/*
 * Either syncs verify status through the fragment's provider or, when no sync is needed, loads the
 * verify view directly.
 */
package com.zalnotix.module.trade.position.view

class PositionsSyncAction(
    private val needSyncVerifyStatus: Boolean,
    private val fragment: PositionsFragment
) : () -> Unit {
    override fun invoke() {
        if (needSyncVerifyStatus) {
            fragment.providerHolder.get().syncVerifyStatus()
        } else {
            fragment.loadVerifyView()
        }
    }
}
