/*
 * Marks each full-feature item whose info id appears in the received list as added. It then
 * replaces the fragment adapter's data with these items and scrolls the recycler view back to the
 * top when the list is non-empty.
 */
package com.zalnotix.module.information.economics.view;

import com.zalnotix.module.information.databinding.ActContentEconomicsBinding;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EconomicsNewDataAction implements Function1 {
    public final EconomicsFragment fragment;
    public final List items;

    public EconomicsNewDataAction(EconomicsFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        List addedIds = (List) obj;
        // Mark the economics items whose ids were received as added, then show the list
        Iterator it = addedIds.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                FeatureMultipleItem item = (FeatureMultipleItem) itemIterator.next();
                // Other item types and items without info are skipped, even when their id is in
                // the list.
                if (item.getItemType() == FeatureMultipleItem.FEATURE_FULL && item.getInfo() != null && id.equals(item.getInfo().id)) {
                    item.getInfo().isAdded = true;
                }
            }
        }
        // fragment.adapter and fragment.binding must already be set when this runs, or a
        // NullPointerException follows.
        fragment.adapter.setNewData(items);
        // The scroll is skipped for an empty list, so no position 0 is requested.
        if (!items.isEmpty()) {
            ((ActContentEconomicsBinding) fragment.binding).recyclerView.scrollToPosition(0);
        }
        return null;
    }
}
