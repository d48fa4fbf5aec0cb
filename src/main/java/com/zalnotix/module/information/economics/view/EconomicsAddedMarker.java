/*
 * Builds a Kotlin callback that receives added ids, sets the added flag on every matching info in
 * the captured list, then hands that same list to the fragment for display. Matching is exact and
 * only ever sets the flag to true.
 */
package com.zalnotix.module.information.economics.view;

import com.zalnotix.module.information.economics.model.EconomicsInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Marks the infos whose ids were received as added, then shows the list.
public final class EconomicsAddedMarker implements Function1 {
    /**
     * Passed unchanged to showListResult to choose whether the list is shown with animation.
     */
    public final boolean animate;
    public final EconomicsFragment fragment;
    public final List items;

    public EconomicsAddedMarker(EconomicsFragment economicsFragment, List<EconomicsInfo> list, boolean animate) {
        this.fragment = economicsFragment;
        this.items = list;
        this.animate = animate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<String> addedIds = (List) obj;
        int i = EconomicsFragment.DEFAULT_OFFSET;
        EconomicsFragment fragment = this.fragment;
        // Compares every id with every info, so three ids and ten infos make thirty checks;
        // duplicate ids are harmless.
        for (String addedId : addedIds) {
            for (EconomicsInfo economicsInfo : (List<EconomicsInfo>) this.items) {
                if (addedId.equals(economicsInfo.id)) {
                    economicsInfo.isAdded = true;
                }
            }
        }
        List<EconomicsInfo> data = this.items;
        boolean animate = this.animate;
        // Runs even when no id matched, so the list is always shown.
        fragment.showListResult(data, animate);
        return null;
    }
}
