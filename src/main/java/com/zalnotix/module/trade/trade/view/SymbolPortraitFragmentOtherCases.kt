// Statements of SymbolPortraitFragment.kt from another version, moved out unchanged: they name classes and members that exist nowhere or that the built views and bindings lack (listed per statement). Not built.

// Imports that the moves below left unused in SymbolPortraitFragment.kt:
import config.FeatureConfig
import notice.NoticeExpandAction

// initView: the keyboard listener androidx.core.view.inputmethod.a_2(this, 12) exists nowhere.
        activity?.let {
            keyboardListener = KeyboardUtils.registerListener(it, androidx.core.view.inputmethod.a_2(this, 12))
        }

// initListener: the quick order's result observer com.ixrerex.defaultui.view.n_2(this, 9) exists nowhere (the built n_2 has no such case).
            val stateHandler = com.ixrerex.defaultui.view.n_2(this, 9)
            result.observe(this) { value -> stateHandler.invoke(value) }

// initListener: androidx.core.view.DialogCallbackDispatcher has no case 13 and is no scroll listener.
        binding?.rootScroll?.setOnScrollChangeListener(androidx.core.view.DialogCallbackDispatcher(this, 13))

// initListener: notice.NoticeExpandAction exists nowhere.
        binding?.inhvNoticeHead?.setNoticeExpandListener(NoticeExpandAction(this, 5))

// onAmountUpdated: the else-branch reads a seekBar the built QuickTradeView's binding lacks (it has a lots input, mlvQuantity).
                } else if (binding?.qtvTrade?.binding?.let { it.seekBar.count > 0 } == true) {
                    updateQuickTrade(true)

// submitQuickOrder: the auto-select check reads seekBar.autoSelectCode and selectInfo, which the built QuickTradeView lacks.
        val rewardSelect = binding?.qtvTrade
        if (rewardSelect != null) {
            val swipeEntry = rewardSelect.binding
            if (swipeEntry != null) {
                val afterCode = swipeEntry.seekBar.autoSelectCode
                if (afterCode != null) {
                    // Auto-select holds only when the seek bar's auto-select code equals the
                    // chosen reward's bind code, ignoring case. A missing view or code leaves it
                    // false.
                    isAutoSelect = afterCode.equals(rewardSelect.selectInfo?.bindCode, ignoreCase = true)
                }
            }
        }

// submitQuickOrder: CreateOrderInfo arguments of another version with no counterpart in the built CreateOrderInfo (the others were mended to leverage/bindCode/bindType/isAuto/sourceModule).
            kycBefore = true,
            rewardNewStatus = binding?.qtvTrade?.newUser ?: false,
            openType = "quick"

// showStrategyDetail: TradeDataFragment has no dataHelper (its listener is a TradeDataListener, which DelegatingListener is not).
                dataFragment.dataHelper = DelegatingListener(this@SymbolPortraitFragment, 17)

// selectDetailTab: the binding has no tabBackground view.
                    b.tabBackground.alpha = 1f

// onVisible: NewTradeDetailTitle has no refresh().
        if (pendingRefresh) {
            binding?.tradeTitleView?.refresh()
        }

// onLoginStatusChangeEvent: InstrumentBuySellHeader has no refreshLoginState()/refreshButtons().
        binding?.ibsBuySellHead?.apply {
            refreshLoginState()
            refreshButtons()
        }

// postHeadUpdate: androidx.appcompat.app.a_2 exists nowhere.
            binding?.let {
                it.ibsBuySellHead.post(androidx.appcompat.app.a_2(it, 12))
            }

// showOperationImpression: OperationBarView has no trackImpression.
            opBar.trackImpression("instrument_detail")

// showOperationImpression: no DismissAction of the tree has a case for this fragment (core.web.DismissAction 0 is BaseWebFragment's).
                        val onDismissListener = DismissAction(this@SymbolPortraitFragment, 0)
                            drawerDialog.setOnDismissListener(onDismissListener)

// showStrategyDetail: StrategyPeriodAction exists nowhere (the action run once in the transaction and again 100 ms later when a period argument is given).
        val runOnce = StrategyPeriodAction(0, strategy, this)
                // The action runs once inside the transaction, before the commit.
                runOnce.invoke()
        indexPeriod?.let {
            if (it.isNotEmpty()) {
                // commit is asynchronous, so the first run happens before these child fragments
                // have views. With a period argument, the action is repeated 100 ms later.
                lifecycleScope.launch {
                    delay(100)
                    runOnce.invoke()
                }
            }
        }

// showStrategyDetail: the profile (Info) tab behind config.FeatureConfig.isEnabled(), which exists nowhere.
                // The profile tab and fragment are added only when the feature is off or the user
                // is banned.
                if (!FeatureConfig.isEnabled() ||
                    (ServiceLocator2.getInstance().userProvider).isBanned()
                ) {
                    detailItems.add(
                        DetailItemInfo(
                            getString(R.string.text_instrument_profile),
                            "Info"
                        )
                    )
                    val infoFragment = TradeInfoFragment.getInstance(symbol, 0)
                    replace(R.id.flIntro, infoFragment)
                }

// showNotices: InstrumentNoticeHeadView has no symbol or extraCount (its notice is mended).
                headView.symbol = noticeSymbol
                headView.extraCount = extraCount

// showNotices: InstrumentNoticeItemView has no symbol (its notice is mended).
                    itemView.symbol = symbol
