/*
 * Kotlin callback that sets isAdded on feature items whose info id appears in the given list of
 * added ids. It then puts the items into the fragment's feature adapter and, if there are any,
 * scrolls the list back to the top.
 */
package economics;

import com.zalnotix.module.information.databinding.ActContentEconomicsBinding;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;
import com.zalnotix.module.information.economics.view.EconomicsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FeatureListUpdater implements Function1 {
    public final EconomicsFragment fragment;
    public final List items;

    public FeatureListUpdater(EconomicsFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object addedIds) {
        // Flag every item of type 3 whose info id is in the list of already added ids
        for (Object id : (List) addedIds) {
            String addedId = (String) id;
            for (FeatureMultipleItem item : (List<FeatureMultipleItem>) this.items) {
                // Items of other types or with null info are never flagged.
                if (item.getItemType() == 3 && item.getInfo() != null && addedId.equals(item.getInfo().id)) {
                    item.getInfo().isAdded = true;
                }
            }
        }
        this.fragment.featureAdapter.setNewData(this.items);
        // An empty list only clears the adapter and skips scrolling.
        if (!this.items.isEmpty()) {
            ((ActContentEconomicsBinding) this.fragment.binding).recyclerView.scrollToPosition(0);
        }
        return null;
    }
}
