/*
 * Runs with the current added-id list after the detail page returns. It reads the "id" extra from
 * the ActivityResult intent and finds the first adapter row that can open a detail page and whose
 * info id matches case-insensitively. It sets that row's isAdded from the list and refreshes only
 * that row. Nothing changes when the result has no intent, the adapter is null or empty, or no row
 * matches.
 */
package com.zalnotix.module.information.economics.view;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EconomicsDetailResultHandler implements Function1 {
    public final EconomicsFragment fragment;
    public final ActivityResult result;

    public EconomicsDetailResultHandler(EconomicsFragment fragment, ActivityResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        List addedIds = (List) obj;
        EconomicsFragment economicsFragment = this.fragment;
        // An empty id list (the only added item removed) switches the row to not-added below.
        Intent data = this.result.getData();
        if (data != null) {
            String id = data.getStringExtra("id");
            BaseQuickAdapter adapter = economicsFragment.adapter;
            // Stays -1 when nothing matches, which skips the update below.
            int index = -1;
            // Find the position of the item returned from the detail page
            if (adapter != null && !adapter.getData().isEmpty()) {
                int i = 0;
                while (true) {
                    if (i >= economicsFragment.adapter.getData().size()) {
                        break;
                    }
                    FeatureMultipleItem item = (FeatureMultipleItem) economicsFragment.adapter.getData().get(i);
                    // If the intent carries no "id" extra, equalsIgnoreCase(null) returns false,
                    // so no row is found.
                    if (item.canGo2Detail() && item.getInfo() != null && item.getInfo().id.equalsIgnoreCase(id)) {
                        index = i;
                        break;
                    }
                    i++;
                }
            }
            // Update the item's added state
            if (index >= 0) {
                if (adapter != null && ((FeatureMultipleItem) adapter.getData().get(index)).getInfo() != null) {
                    ((FeatureMultipleItem) economicsFragment.adapter.getData().get(index)).getInfo().isAdded = addedIds.contains(id);
                    // Only the changed position is rebound, so the rest of the list keeps its
                    // scroll and state.
                    economicsFragment.adapter.notifyItemChanged(index);
                }
            }
        }

        return null;
    }
}
