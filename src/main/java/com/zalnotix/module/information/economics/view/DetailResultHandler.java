/*
 * Builds a Kotlin one-argument callback that receives the list of added ids and uses it to refresh
 * a single row after the detail page returns. It reads the item id from the result's data intent,
 * finds that row in the fragment's adapter and sets the row's added flag from the list. The
 * fragment's adapter data is the shared state being searched and modified.
 */
package com.zalnotix.module.information.economics.view;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Updates the added state of the item that the detail page returned.
public final class DetailResultHandler implements Function1 {
    public final EconomicsFragment fragment;
    public final ActivityResult result;

    public DetailResultHandler(EconomicsFragment economicsFragment, ActivityResult activityResult) {
        this.fragment = economicsFragment;
        this.result = activityResult;
    }

    /**
     * Returns null in every path, so the caller gets no value back and relies only on the side
     * effect on the adapter row.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List addedIds = (List) obj;
        int i = EconomicsFragment.DEFAULT_OFFSET;
        EconomicsFragment fragment = this.fragment;
        Intent data;
        // An empty id list or a result without a data intent ends the call early, leaving the
        // row's current flag unchanged rather than clearing it.
        if (addedIds.isEmpty() || (data = this.result.getData()) == null) {
            return null;
        }
        String id = data.getStringExtra("id");
        BaseQuickAdapter adapter = fragment.adapter;
        boolean added = false;
        int position = -1;
        if (adapter != null && !adapter.getData().isEmpty()) {
            // Linear search that keeps only the first match; position stays -1 when the adapter is
            // null, empty or has no matching row.
            for (int index = 0; index < fragment.adapter.getData().size(); index++) {
                FeatureMultipleItem multipleItem = (FeatureMultipleItem) fragment.adapter.getData().get(index);
                // The id match ignores case, so a stored id "ab1" is found for a returned "AB1"; a
                // null returned id matches nothing.
                if (multipleItem.canGo2Detail() && multipleItem.getInfo() != null && multipleItem.getInfo().id.equalsIgnoreCase(id)) {
                    position = index;
                    break;
                }
            }
        }
        if (position >= 0) {
            BaseQuickAdapter adapter2 = fragment.adapter;
            if (adapter2 != null && ((FeatureMultipleItem) adapter2.getData().get(position)).getInfo() != null) {
                EconomicsInfo info = ((FeatureMultipleItem) fragment.adapter.getData().get(position)).getInfo();
                // contains uses exact equality, so the flag becomes true only when the list holds
                // the id in the same case.
                if (addedIds.contains(id)) {
                    added = true;
                }
                info.isAdded = added;
                // Only the changed row is redrawn instead of the whole list.
                fragment.adapter.notifyItemChanged(position);
                return null;
            }
            return null;
        }
        return null;
    }
}
