/*
 * Receives a list of added ids and sets isAdded on each held EconomicsInfo whose id matches one of
 * them. It then passes the same mutated list, with its fromCache flag, to the fragment's
 * setHolidayList.
 */
package com.zalnotix.module.information.economics.view;

import com.zalnotix.module.information.economics.model.EconomicsInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EconomicsAddedUpdater implements Function1 {
    public final EconomicsFragment fragment;
    public final List list;
    public final boolean fromCache;

    public EconomicsAddedUpdater(EconomicsFragment fragment, List list, boolean fromCache) {
        this.fragment = fragment;
        this.list = list;
        this.fromCache = fromCache;
    }

    @Override
    public final Object invoke(Object obj) {
        List addedIds = (List) obj;
        // Mark the economics items whose ids were received as added
        Iterator it = addedIds.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            Iterator itemIterator = list.iterator();
            // Every item with a matching id is marked, not just the first. Flags are only ever set
            // to true here, never cleared.
            while (itemIterator.hasNext()) {
                EconomicsInfo info = (EconomicsInfo) itemIterator.next();
                // A null id in the received list would throw NullPointerException, while an item
                // with a null id simply never matches.
                if (id.equals(info.id)) {
                    info.isAdded = true;
                }
            }
        }

        fragment.setHolidayList(list, fromCache);
        return null;
    }
}
