// Two statements of PositionsFragment from another version, moved out unchanged: updateViewState's deposit-guide branch (R8 klinechart.interfaces.c_2.a, deposit.DepositRecordCache and PositionDepositView.showDepositGuide exist nowhere) and showTradeGuide's TradeGuidePop shown on the operation image's result (TradeGuidePop exists nowhere). Not built.
import deposit.DepositRecordCache

        // updateViewState, before hideDepositView(true); showTradeGuide():
            val manager = ServiceLocator2.getInstance().userProvider
            /**
             * Only an account whose SMS check is not yet done can reach the deposit branch; any
             * other account skips this block and updateViewState carries on past it.
             */
            if (!manager.isSmsVerified) {
                // For the "FSCA" account name (case ignored), the deposit guide depends only on
                // isSmsEnabled. For any other account it needs a verified EIDV status and an
                // active session, and it is allowed when no EIDV status is known.
                val canShowDeposit = if ("FSCA".equals(manager.accountName, true)) {
                    manager.isSmsEnabled
                } else {
                    val eidvStatus = AppState.isEIDVVerified
                    if (eidvStatus != null) eidvStatus.isVerified && manager.isSessionActive else true
                }
                // A missing balance counts as zero equity, so it still passes the signum check
                // below.
                val margin = TradeDataManager.shareManager().balanceInfo?.equityValue ?: BigDecimal.ZERO
                // The deposit branch needs three things: c_2.a must be true for the account name,
                // equity must be zero or negative, and canShowDeposit must be true.
                if (com.github.jalvitra.klinechart.interfaces.c_2.a(manager.accountName) && margin.signum() <= 0 && canShowDeposit) {
                    // Tourists and EIDV-verified users go by isRememberMe alone. Everyone else
                    // also counts as enabled while SMS is disabled.
                    val alreadyEnabled = if (manager.isTourist) {
                        manager.isRememberMe
                    } else {
                        val eidvStatus = AppState.isEIDVVerified
                        if (eidvStatus != null && eidvStatus.isVerified) manager.isRememberMe
                        else !manager.isSmsEnabled || manager.isRememberMe
                    }
                    // When alreadyEnabled is true, the trade guide replaces the deposit view.
                    if (alreadyEnabled) {
                        hideDepositView(true)
                        showTradeGuide()
                    } else {
                        binding?.let { b ->
                            setTitleTransparent(false)
                            b.positionTitle.refreshTitle()
                            b.headOperationView.showImage(false, null)
                            // Runs only when the deposit guide is set up for the first time
                            b.largeDepositView.showDepositGuide(accountCouponInfo, lifecycle) {
                                // The deposit info list is requested only when a user provider
                                // exists and the cache holds no deposit record for its accountId.
                                val depositRecords = DepositRecordCache.getInstance()
                                val userProvider = ServiceLocator2.getInstance().userProvider
                                val hasRecord = userProvider != null && depositRecords.hasDepositRecord(userProvider.accountId)
                                if (!hasRecord) {
                                    mvpDelegate.getPresenter()?.getDepositInfoList()
                                }
                            }
                        }
                    }
                    // Every path into this branch returns here, including a null binding, so the
                    // rest of updateViewState is skipped.
                    return
                }
            }

        // showTradeGuide:
        if (!b.guideView.isVisible) b.operationView.showImage(true) {
            // The pop opens from the image's completion callback, and only if guideView was hidden
            // when the check ran.
            TradeGuidePop(requireContext(), accountCouponInfo).showAtCenter(b.guideView)
        }
