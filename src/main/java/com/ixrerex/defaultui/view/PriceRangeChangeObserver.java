/*
 * Rebuilds a price range fragment's rows and reference prices from observed quotation change data.
 * onChanged has only a default branch, so for every kind the fragment must be a
 * TradePriceRangeFragment and the value a QuotationChangeInfo or null. A null value makes the
 * linked portrait fragment, reached through the pending callback's target, drop its price range
 * view and its "PriceChange" detail item. A non-null value is stored on the fragment, fills a
 * three-row adapter (five minutes, sixty minutes, today), refreshes the fluctuation views with the
 * current price and derives two reference prices.
 */
package com.ixrerex.defaultui.view;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.callbacks.DelegatingListener;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.FragmentSymbolPortraitBinding;
import com.zalnotix.module.trade.market.model.QuotationChangeInfo;
import com.zalnotix.module.trade.trade.model.TradeDataPriceInfo;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.TradePriceRangeFragment;

import java.math.BigDecimal;
import java.util.ArrayList;


/**
 * Observer that forwards the observed value to the fragment handler selected by {@code kind}.
 */
public final class PriceRangeChangeObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0 and 1 go to scan fragments, 2 fills the estimated P/L of
     * a TradeDataFragment, and any other value treats fragment as a TradePriceRangeFragment.
     */
    public final int kind;
    public final Fragment fragment;

    public PriceRangeChangeObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            default:
                TradePriceRangeFragment priceRangeFragment = (TradePriceRangeFragment) fragment;
                QuotationChangeInfo quotationChangeInfo = (QuotationChangeInfo) value;
                // With no pending callback, a null value changes nothing at all.
                DelegatingListener delegatingListener = priceRangeFragment.pendingCallback;
                if (delegatingListener != null) {
                    SymbolPortraitFragment portraitFragment = (SymbolPortraitFragment) delegatingListener.target;
                    if (quotationChangeInfo == null) {
                        FragmentSymbolPortraitBinding binding = portraitFragment.binding;
                        // The view and the detail item are removed together, and only while the
                        // portrait binding is present.
                        if (binding != null) {
                            binding.llDetailRoot.removeView(binding.flPriceRange);
                            portraitFragment.removeDetailItem("PriceChange");
                        }
                    }
                }
                if (quotationChangeInfo != null) {
                    priceRangeFragment.quotationChangeInfo = quotationChangeInfo;
                    // The daily percent is set only once, from the first non-null update; later
                    // updates keep the stored figure, so the today row does not follow newer DAY
                    // values.
                    if (priceRangeFragment.dailyChangePercent == null) {
                        priceRangeFragment.dailyChangePercent = quotationChangeInfo.getDAY().getValue();
                    }
                    QuotationChangeInfo.QuotationChangeItem quotationChangeItem = priceRangeFragment.quotationChangeInfo.get5M();
                    QuotationChangeInfo.QuotationChangeItem quotationChangeItem2 = priceRangeFragment.quotationChangeInfo.get60M();
                    // A missing 5M or 60M item counts as 0 percent; for example an update without
                    // 60M data shows a sixty-minute row of 0.
                    BigDecimal bigDecimal = quotationChangeItem == null ? new BigDecimal(0) : quotationChangeItem.getValue();
                    BigDecimal bigDecimal1 = quotationChangeItem2 == null ? new BigDecimal(0) : quotationChangeItem2.getValue();
                    // The today row reads the stored daily percent, not the DAY value of this
                    // update.
                    BigDecimal bigDecimal2 = priceRangeFragment.dailyChangePercent;
                    TradeDataPriceInfo tradeDataPriceInfo = new TradeDataPriceInfo();
                    tradeDataPriceInfo.timeInterval = priceRangeFragment.getString(R.string.five_minute);
                    tradeDataPriceInfo.percentValue = bigDecimal;
                    TradeDataPriceInfo tradeDataPriceInfo2 = new TradeDataPriceInfo();
                    tradeDataPriceInfo2.timeInterval = priceRangeFragment.getString(R.string.sixty_minute);
                    tradeDataPriceInfo2.percentValue = bigDecimal1;
                    TradeDataPriceInfo tradeDataPriceInfo3 = new TradeDataPriceInfo();
                    tradeDataPriceInfo3.timeInterval = priceRangeFragment.getString(R.string.MJRefreshHeaderDateTodayText);
                    tradeDataPriceInfo3.percentValue = bigDecimal2;
                    ArrayList<TradeDataPriceInfo> arrayList = new ArrayList<>();
                    arrayList.add(tradeDataPriceInfo);
                    arrayList.add(tradeDataPriceInfo2);
                    arrayList.add(tradeDataPriceInfo3);
                    // The adapter gets all three rows at once, replacing its previous data.
                    priceRangeFragment.priceAdapter.setNewData(arrayList);
                    // Reference prices are recomputed only after this call, so anything it reads
                    // from referencePrice1 or referencePrice2 still holds the previous update's
                    // values.
                    priceRangeFragment.updateFluctuateViews(priceRangeFragment.currentPrice);
                    // Each reference price is calcPriceByPercent of the 5M or 60M percent read
                    // again from the stored info, with 0 when the item is missing, matching the
                    // rows above.
                    priceRangeFragment.referencePrice1 = priceRangeFragment.calcPriceByPercent(priceRangeFragment.quotationChangeInfo.get5M() == null ? new BigDecimal(0) : priceRangeFragment.quotationChangeInfo.get5M().getValue());
                    priceRangeFragment.referencePrice2 = priceRangeFragment.calcPriceByPercent(priceRangeFragment.quotationChangeInfo.get60M() != null ? priceRangeFragment.quotationChangeInfo.get60M().getValue() : new BigDecimal(0));
                }
                return;
        }
    }
}
