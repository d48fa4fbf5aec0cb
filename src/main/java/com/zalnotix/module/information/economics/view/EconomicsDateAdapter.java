/*
 * Binds EconomicsDateInfo items into the cells of the week strip. The cell at selectedPosition
 * gets the h1 text colour and every other cell gets h2. In right-to-left layouts the RTL form of
 * the date is shown, and a positive width from AppUtils fixes the cell width.
 */
package com.zalnotix.module.information.economics.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.information.R;
import com.zalnotix.module.information.economics.model.EconomicsDateInfo;

import java.util.List;

import servicelocator.AppUtils;

public class EconomicsDateAdapter extends BaseQuickAdapter {
    public int selectedPosition;

    public EconomicsDateAdapter() {
        super(0);
    }

    public EconomicsDateAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override  // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder holder, Object item) {
        EconomicsDateInfo info = (EconomicsDateInfo)item;
        // Compares the adapter position, not the item, so selectedPosition 2 highlights the third
        // cell whatever date it holds.
        int selected = this.selectedPosition == holder.getAdapterPosition() ? 1 : 0;
        holder.setTextColor(R.id.item_date, this.mContext.getColor(selected != 0 ? R.color.ct_text_h1 : R.color.ct_text_h2));
        // The fixed width is applied only when the counter is positive; at zero or below the
        // layout's own width stays.
        if(AppUtils.Companion.getCounter() > 0) {
            ((LinearLayout)holder.getView(R.id.ll_date)).getLayoutParams().width = AppUtils.Companion.getCounter();
        }

        holder.setText(R.id.item_weekend, info.week);
        String date = info.date;
        TextView dateView = (TextView)holder.getView(R.id.item_date);
        // The direction is checked on the date view itself, so the RTL text follows that view's
        // layout direction.
        if(UiUtils.isRtlView(dateView)) {
            date = info.getRtlDate();
        }

        dateView.setText(date);
    }
}
