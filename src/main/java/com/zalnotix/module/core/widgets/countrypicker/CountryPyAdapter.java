/*
 * An abstract RecyclerView adapter base for a country list whose items give pinyin through
 * PinyinProvider. Holder creation is split by view type between two abstract factories that
 * subclasses supply. The adapter itself is the click listener for item views and records each
 * click for tracking. SimpleCountryItem wraps a single pinyin string as a PinyinProvider.
 */
package com.zalnotix.module.core.widgets.countrypicker;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.picker.PinyinProvider;

/**
 * 国家选择
 *
 */
public abstract class CountryPyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    public void setOnItemClickListener(CountryPyItemClickListener listener) {
    }

    public static final class SimpleCountryItem implements PinyinProvider {
        public final String pinyin;

        /**
         * The string is stored as given. A null is kept and later returned by getPinyin.
         */
        public SimpleCountryItem(String pinyin) {
            this.pinyin = pinyin;
        }

        @Override
        public String getPinyin() {
            return pinyin;
        }
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder;
        // View type 0 gets the primary holder, and any other value, including negative ones, gets
        // the secondary holder.
        if (viewType == 0) {
            // The cast is unchecked because of erasure. A factory returning a holder of the wrong
            // class fails only where the holder is later used as VH.
            holder = (VH) createPrimaryViewHolder();
        } else {
            holder = (VH) createSecondaryViewHolder();
        }
        return holder;
    }

    public abstract RecyclerView.ViewHolder createSecondaryViewHolder();

    public abstract RecyclerView.ViewHolder createPrimaryViewHolder();

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        throw null;
    }


    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        throw null;
    }

    /**
     * 选择的国家
     */
    public interface CountryPyItemClickListener {
    }
}
