// Pieces of UpdatePositionsActivity from another version, moved here unchanged: an override of its view contract (no presenter calls showQuantity(Int) and no built view declares it) and, from onUpdatePositionSuccess, the per-field edit-result dialog (positiondialog.PositionDialogs exists nowhere and MultiActionListener has no case 15 of that role). Left out of the build (README).
package com.zalnotix.module.trade.position.view

    override fun showQuantity(quantity: Int) {
    }

import positiondialog.PositionDialogs

    // onUpdatePositionSuccess, after updatePending = true:
        PositionDialogs.showEditResultDialog(
            this@UpdatePositionsActivity,
            showPriceChange, showTakeProfitChange,
            showStopLossChange, showTrailingStopChange, showAutoCloseTimeChange, true,
            MultiActionListener(this@UpdatePositionsActivity, 15),
            UpdatePositionsCallback(this@UpdatePositionsActivity, 1)
        )
