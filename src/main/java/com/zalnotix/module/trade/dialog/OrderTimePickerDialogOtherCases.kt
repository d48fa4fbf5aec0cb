// Statements of OrderTimePickerDialog.initListener from another version, moved here unchanged: the collapse/expand toggle of llCollapsedTime and ivEdit names picker-state members that exist nowhere (PendingExpireTimePickerState.withSelectedExpireType/copyWith(suggestedExpandType)/expirationType, AutoCloseTimePickerState.withExpandState/isExpanded); the dialog expands through OrderTimePickerConfirmClickListener(this, 0) instead. Left out of the build (README).
package com.zalnotix.module.trade.dialog

    // initListener, inside viewBinding?.let { b -> ... }:
            b.llCollapsedTime.setOnClickListener {
                // Toggles the expanded view. A selected expire type means expanded, so clearing it
                // collapses; otherwise expand with the current expirationType suggested.
                val session = tradeSessionInfo ?: return@setOnClickListener
                val collapsing = session.selectedExpireType != null
                val newState = if (collapsing) {
                    session.withSelectedExpireType(null)
                } else {
                    session.copyWith(suggestedExpandType = session.expirationType)
                }
                bindSessionInfo(newState, true)
                // Keeps the option highlight in step with the new state, and clears it on
                // collapse.
                updateUnitSelection(newState.selectedExpireType)
            }

            b.ivEdit.setOnClickListener {
                // The auto-close state takes priority whenever it exists; the pending-expiry
                // toggle below runs only without it.
                val autoState = autoCloseTimeInfo
                if (autoState != null) {
                    val newState = autoState.withExpandState(!autoState.isExpanded)
                    bindAutoCloseInfo(newState, false)
                    // Toggling the expanded view clears any period highlight in auto-close mode.
                    updateUnitSelection(null)
                    return@setOnClickListener
                }

                val session = tradeSessionInfo ?: return@setOnClickListener
                val collapsing = session.selectedExpireType != null
                val newState = if (collapsing) {
                    session.withSelectedExpireType(null)
                } else {
                    session.copyWith(suggestedExpandType = session.expirationType)
                }
                bindSessionInfo(newState, true)
                updateUnitSelection(newState.selectedExpireType)
            }
