// An override of UpdatePositionsActivity from another version's view contract, moved here unchanged: no presenter calls showQuantity(Int) and no built view declares it. Left out of the build (README).
package com.zalnotix.module.trade.position.view

    override fun showQuantity(quantity: Int) {
    }
