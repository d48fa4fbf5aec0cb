/*
 * Kotlin callback that takes the list of ids already added and sets isAdded on each held economics
 * entry with a matching id. It then shows the whole list through the fragment, passing on the
 * refresh flag.
 */
package economics;

import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.view.EconomicsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EconomicsAddedCallback implements Function1 {
    public final EconomicsFragment fragment;
    public final List items;
    public final boolean refresh;

    public EconomicsAddedCallback(EconomicsFragment fragment, List items, boolean refresh) {
        this.fragment = fragment;
        this.items = items;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object addedIds) {
        // Flag every entry whose id is in the list of already added ids
        for (Object id : (List) addedIds) {
            String addedId = (String) id;
            for (EconomicsInfo info : (List<EconomicsInfo>) this.items) {
                // Work grows as ids times entries; a repeated id just sets the flag again.
                if (addedId.equals(info.id)) {
                    info.isAdded = true;
                }
            }
        }
        this.fragment.showEconomicsList(this.items, this.refresh);
        return null;
    }
}
