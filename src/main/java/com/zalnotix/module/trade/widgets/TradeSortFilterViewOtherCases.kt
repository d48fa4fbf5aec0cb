// TradeSortFilterView.bindDepositGuide's click statement from another version: the deposit-guide bar's click calls EventTracker.onDepositGuideClick(fromTrade, info), which exists nowhere (the tree holds no event name for it); moved out unchanged so that TradeSortFilterView compiles. Not built.

import android.view.View
import analytics.EventTracker

            tradeDepositView.setOnClickListener(View.OnClickListener {
                EventTracker.onDepositGuideClick(
                    true,
                    depositGuideInfo
                )
            })
