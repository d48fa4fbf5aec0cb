package com.zalnotix.module.trade.gpt;


import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.information.databinding.FragXCalendarBinding;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;
import com.zalnotix.module.trade.databinding.DialogBottomGptResultBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * Function shared by several callbacks; {@code kind} selects which one runs.
 */
public final class GptFunction1 implements Function1 {

    /**
     * Kind 0 updates the GptResultDialog trend chart and kind 1 marks calendar items as added
     * (kinds 2 and default: GptFunction1OtherCases.java).
     */
    public final int kind;
    public final Object VdLiveSocketChannel;
    public final Object BODY;

    /**
     * The types of first and second, stored in VdLiveSocketChannel and BODY, depend on kind.
     */
    public GptFunction1(int kind, Object first, Object second) {
        this.kind = kind;
        this.VdLiveSocketChannel = first;
        this.BODY = second;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                boolean rising = false;
                QuotationInfo quotation = (QuotationInfo) VdLiveSocketChannel;
                GptResultDialog dialog = (GptResultDialog) BODY;
                BaseInfo result = (BaseInfo) p1;
                // A null value leaves data null and the chart untouched.
                Iterable trends = (List) result.getValue();
                List<BigDecimal> data;
                if (trends != null) {
                    // Find the trend whose symbol matches the dialog's symbol
                    Iterator iterator = trends.iterator();
                    Object found;
                    TrendModel model;
                    // Stops at the first trend whose symbol matches the dialog symbol, ignoring
                    // case; if none matches, found stays null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        model = (TrendModel) found;
                    } while (!StringsKt.equals(dialog.symbol, model.symbol, true));
                    TrendModel match = (TrendModel) found;
                    if (match != null) {
                        data = match.data;
                    } else {
                        data = null;
                    }
                } else {
                    data = null;
                }
                Unit unit;
                if (data == null) {
                    unit = Unit.INSTANCE;
                } else {
                    // Multiplying by 100 keeps the sign, so rising is true only for a strictly
                    // positive change; zero counts as not rising.
                    if (quotation.getDailyChangeInPercentageValue().doubleValue() * 100 > 0.0) {
                        rising = true;
                    }
                    DialogBottomGptResultBinding binding = dialog.binding;
                    if (binding != null) {
                        MiTrendView trendView = binding.trendView;
                        trendView.setTrendData(data, rising, null);
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                HomeCalendarFragment fragment = (HomeCalendarFragment) VdLiveSocketChannel;
                List items = (List) BODY;
                List addedIds = (List) p1;
                // Every item whose info id matches is marked, including duplicates; the cost is
                // ids × items.
                for (String id : (List<String>) addedIds) {
                    for (FeatureMultipleItem item : (List<FeatureMultipleItem>) items) {
                        if (item.getInfo() != null && id.equals(item.getInfo().id)) {
                            item.getInfo().isAdded = true;
                        }
                    }
                }
                // The same list, changed in place, is handed to the adapter.
                fragment.featureAdapter.setNewData(items);
                // Scrolls to the top only when there is at least one item.
                if (!items.isEmpty()) {
                    ((FragXCalendarBinding) fragment.binding).recyclerView.scrollToPosition(0);
                }
                // Returns null, where kind 0 returns Unit.INSTANCE.
                return null;
            }
        }
        return null;
    }
}
