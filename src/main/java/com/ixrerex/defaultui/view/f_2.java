/*
 * Routes a LiveData value to one of four handlers by kind. Three hand the value to static helpers
 * on a face help fragment, an NFC scan fragment or a camera class. The default one fills a risers
 * and fallers ranking fragment. It expects a Pair of two lists; when both have items it shows the
 * container, stores the lists, builds one ranking page per tab type on the first call or refreshes
 * the existing pages on later calls, then notifies home symbols.
 */
package com.ixrerex.defaultui.view;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerex.sdk.enums.IxrerexScanStep;
import com.zalnotix.app.databinding.FragRiserFallerBinding;
import com.zalnotix.app.home.view.RiserFallerFragment;
import com.zalnotix.app.home.view.RiserFallerItemFragment;
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter;
import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Observer that forwards the observed value to the handler selected by {@code a}.
 */
public final class f_2 implements Observer {
    public final int a;
    public final Object b;

    /**
     * The owner must be of the type the chosen kind casts to in onChanged, or that cast throws
     * ClassCastException.
     */
    public f_2(Object owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.a;
        Object owner = this.b;
        switch (kind) {
            case 0:
                FaceHelpFragment.S2((FaceHelpFragment) owner, (IxrerexScanStep) value);
                return;
            case 1:
                NfcScanFragment.R2((NfcScanFragment) owner, (Pair) value);
                return;
            case 2:
                CameraX.a((CameraX) owner, (PreviewView.StreamState) value);
                return;
            default:
                RiserFallerFragment riserFallerFragment = (RiserFallerFragment) owner;
                Pair pair = (Pair) value;
                List risers = (List) pair.getFirst();
                List fallers = (List) pair.getSecond();
                // Both lists need items for the section to show; one empty list leads to the else
                // branch, which hides the container only if isAnyListEmpty agrees and otherwise
                // leaves its visibility unchanged.
                if (!risers.isEmpty() && !fallers.isEmpty()) {
                    View container = ((FragRiserFallerBinding) riserFallerFragment.binding).container;
                    int index = 0;
                    // 0 is View.VISIBLE; the else branch uses 8, View.GONE.
                    container.setVisibility(0);
                    riserFallerFragment.risers = risers;
                    riserFallerFragment.fallers = fallers;
                    ArrayList tabFragments = riserFallerFragment.tabNames;
                    // tabNames holds the created page fragments, so its emptiness tells whether
                    // the pages have been built yet.
                    if (tabFragments.isEmpty()) {
                        // First data: create one page per rank type
                        ArrayList tabTypes = riserFallerFragment.tabTypes;
                        // The initial capacity is the size of tabTypes, one slot per page.
                        ArrayList fragments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabTypes, 10));
                        int size = tabTypes.size();
                        while (index < size) {
                            Object tabType = tabTypes.get(index);
                            index++;
                            fragments.add(RiserFallerItemFragment.Companion.getInstance((String) tabType));
                        }
                        // Clearing then adding keeps tabNames in step with the pager's pages, in
                        // tabTypes order.
                        tabFragments.clear();
                        tabFragments.addAll(fragments);
                        // The offscreen limit equals the page count, so the pager keeps every page
                        // created beside the current one.
                        ViewPager2StateAdapter viewPager2StateAdapter = new ViewPager2StateAdapter(fragments, riserFallerFragment);
                        ((FragRiserFallerBinding) riserFallerFragment.binding).instrumentRankVP.setAdapter(viewPager2StateAdapter);
                        ((FragRiserFallerBinding) riserFallerFragment.binding).instrumentRankVP.setOffscreenPageLimit(fragments.size());
                    } else {
                        // Pages exist already: refresh their lists
                        int size = tabFragments.size();
                        while (index < size) {
                            Object page = tabFragments.get(index);
                            index++;
                            RiserFallerItemFragment riserFallerItemFragment = (RiserFallerItemFragment) page;
                            // Pages not attached to a RiserFallerFragment parent are skipped and
                            // get no data on this update.
                            Fragment parentFragment = riserFallerItemFragment.getParentFragment();
                            if (parentFragment instanceof RiserFallerFragment) {
                                RiserFallerFragment parent = (RiserFallerFragment) parentFragment;
                                // Pages of rank type popular_top_risers get the parent's risers;
                                // every other rank type gets the fallers.
                                List data = riserFallerItemFragment.rankType.equals("popular_top_risers") ? parent.risers : parent.fallers;
                                BaseQuickAdapter baseQuickAdapter = riserFallerItemFragment.adapter;
                                // A page whose adapter is not yet set is skipped.
                                if (baseQuickAdapter != null) {
                                    baseQuickAdapter.setNewData(data);
                                }
                            }
                        }
                    }
                    // Runs after both first-time setup and refresh, once per update whose lists
                    // both have items.
                    riserFallerFragment.notifyHomeSymbols();
                } else if (riserFallerFragment.isAnyListEmpty()) {
                    ((FragRiserFallerBinding) riserFallerFragment.binding).container.setVisibility(8);
                }
                return;
        }
    }
}
