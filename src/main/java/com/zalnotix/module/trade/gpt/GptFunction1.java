/*
 * Kotlin Function1 whose behavior is chosen by kind, with the two constructor objects cast to
 * whatever that kind needs. Only kind 1 has code. It treats the first object as a
 * HomeCalendarFragment, the second as that fragment's calendar items and the argument as a list of
 * added ids. It marks matching items, hands the list to the adapter and scrolls to the top. Every
 * other kind returns null and does nothing.
 */
package com.zalnotix.module.trade.gpt;


import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.module.information.databinding.FragXCalendarBinding;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Function shared by several callbacks; {@code kind} selects which one runs.
 */
public final class GptFunction1 implements Function1 {

    /**
     * Kind 1 marks calendar items as added (kinds 0, the GptResultDialog trend chart, 2 and
     * default: GptFunction1OtherCases.java).
     */
    public final int kind;
    public final Object VdLiveSocketChannel;
    /**
     * For kind 1, a raw list of FeatureMultipleItem that is changed in place and then given to the
     * adapter.
     */
    public final Object BODY;

    public GptFunction1(int kind, Object first, Object second) {
        this.kind = kind;
        this.VdLiveSocketChannel = first;
        this.BODY = second;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 1: {
                HomeCalendarFragment fragment = (HomeCalendarFragment) VdLiveSocketChannel;
                List items = (List) BODY;
                List addedIds = (List) p1;
                // Compares every id with every item; items whose info is null are skipped,
                // repeated ids just set the flag again, and flags are only ever set, never
                // cleared.
                for (String id : (List<String>) addedIds) {
                    for (FeatureMultipleItem item : (List<FeatureMultipleItem>) items) {
                        if (item.getInfo() != null && id.equals(item.getInfo().id)) {
                            item.getInfo().isAdded = true;
                        }
                    }
                }
                // Passes the same list object that was just changed, so the adapter shows the
                // updated flags.
                fragment.featureAdapter.setNewData(items);
                // An empty list is still set on the adapter, but there is no item at position 0 to
                // scroll to.
                if (!items.isEmpty()) {
                    ((FragXCalendarBinding) fragment.binding).recyclerView.scrollToPosition(0);
                }
                return null;
            }
        }
        return null;
    }
}
