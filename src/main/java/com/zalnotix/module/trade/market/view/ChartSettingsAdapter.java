/*
 * Binds indicator rows with an add or remove action and section labels. A label is shown above the
 * first row, reading active or inactive by that row's using flag, and above each row not in use
 * that directly follows one in use; the labels form two clean sections only when rows in use come
 * first. Tapping the action flips using and rebinds every row so the labels recompute.
 */
package com.zalnotix.module.trade.market.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.IndicatorInfo;

import java.util.ArrayList;

import indicator.IndicatorType;

public class ChartSettingsAdapter extends BaseQuickAdapter<IndicatorInfo, BaseViewHolder> {

    public IndicatorChangeListener indicatorChangeListener;

    /**
     * The same list handed to the base adapter, kept raw, so convert casts the previous row back
     * to IndicatorInfo.
     */
    public final ArrayList indicators;

    public ChartSettingsAdapter(ArrayList<IndicatorInfo> indicators) {
        super(R.layout.item_chart_settings, indicators);
        this.indicators = indicators;
    }

    @Override
    public void convert(final BaseViewHolder helper, final IndicatorInfo item) {
        // Used directly as an index into indicators, which matches the data index only while no
        // header views are added.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            if (item.using) {
                helper.setText(R.id.labelTv, R.string.active_index_title);
            } else {
                helper.setText(R.id.labelTv, R.string.inactive_index_title);
            }
            // setGone with true makes the label visible and with false hides it, despite the
            // method name.
            helper.setGone(R.id.labelTv, true);
        } else {
            if (!item.using) {
                IndicatorInfo prevItem = (IndicatorInfo) indicators.get(position - 1);
                if (prevItem.using) {
                    helper.setText(R.id.labelTv, R.string.inactive_index_title);
                    helper.setGone(R.id.labelTv, true);
                } else {
                    helper.setGone(R.id.labelTv, false);
                }
            } else {
                helper.setGone(R.id.labelTv, false);
            }
        }
        helper.setImageResource(R.id.actionIv, item.using ? R.drawable.ic_chart_indicator_remove : R.drawable.ic_chart_indicator_add);
        // Set anew on each bind so the click acts on this row's item; the list is redrawn, not
        // reordered.
        helper.getView(R.id.actionIv).setOnClickListener(v -> {
            item.using = !item.using;
            notifyDataSetChanged();
            if (indicatorChangeListener != null) {
                indicatorChangeListener.onIndicatorChanged();
            }
        });
        String name = item.title.name();
        if (item.title == IndicatorType.SMA) {
            name = "MA";
        }
        helper.setText(R.id.nameTv, name);
        UiUtils.mirrorViewIfRtl(helper.getView(R.id.ivEnter));
    }

    public void setOnIndicatorChangeListener(IndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

    public interface IndicatorChangeListener {
        void onIndicatorChanged();
    }
}
