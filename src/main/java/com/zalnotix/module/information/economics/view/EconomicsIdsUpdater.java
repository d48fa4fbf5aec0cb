/*
 * Builds a Kotlin callback that receives added ids and flags matching rows in the captured item
 * list as added. It then replaces the fragment adapter's data with that list and scrolls back to
 * the top. The fragment's adapter and binding must already exist when the callback runs.
 */
package com.zalnotix.module.information.economics.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.information.databinding.ActContentEconomicsBinding;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Marks the items whose ids were received as added, then shows them.
public final class EconomicsIdsUpdater implements Function1 {
    public final EconomicsFragment fragment;
    public final List items;

    public EconomicsIdsUpdater(EconomicsFragment economicsFragment, List list) {
        this.fragment = economicsFragment;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<String> addedIds = (List) obj;
        int i = EconomicsFragment.DEFAULT_OFFSET;
        EconomicsFragment fragment = this.fragment;
        for (String addedId : addedIds) {
            for (FeatureMultipleItem multipleItem : (List<FeatureMultipleItem>) this.items) {
                // Only FEATURE_FULL rows with an info are checked; other row types keep their
                // flag.
                if (multipleItem.getItemType() == FeatureMultipleItem.FEATURE_FULL) {
                    if (multipleItem.getInfo() != null && addedId.equals(multipleItem.getInfo().id)) {
                        multipleItem.getInfo().isAdded = true;
                    }
                }
            }
        }
        BaseQuickAdapter adapter = fragment.adapter;
        List items = this.items;
        // The adapter is used without a null check, so it must be set before this callback runs.
        adapter.setNewData(items);
        // Scrolling is skipped for an empty list because there is no position 0 to scroll to.
        if (!items.isEmpty()) {
            ((ActContentEconomicsBinding) fragment.binding).recyclerView.scrollToPosition(0);
            return null;
        }
        return null;
    }
}
