/*
 * Binds the period rows of one indicator's settings, each with an optional checkbox, color swatch
 * and number editor. convert decides per indicator type whether a row starts a new group, whether
 * its number is shown and whether it can be edited, and isGroupEnd applies the matching test to
 * the next row so rounded backgrounds outline each group. Checkbox and number edits are handed to
 * IndicatorCheckListener and PeriodValueWatcher, which are reattached on each bind.
 */
package com.zalnotix.module.trade.market.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.widgets.NumberView;

import java.util.ArrayList;

import indicator.IndicatorType;
import app.trade.callbacks.IndicatorCheckListener;
import app.trade.callbacks.PeriodValueWatcher;

public class IndicatorAdapter extends BaseQuickAdapter<PeriodListsBean, BaseViewHolder> {

    public final IndicatorType indicatorType;
    /**
     * Written during each bind and read right after to enable the number editor, so outside
     * convert it holds the value of the most recently bound row.
     */
    public boolean enabled;

    public IndicatorAdapter(ArrayList<PeriodListsBean> periodListsBeans, IndicatorType type) {
        super(R.layout.item_indicator, periodListsBeans);
        indicatorType = type;
    }

    @Override public void convert(BaseViewHolder helper, final PeriodListsBean item) {
        View tabView = helper.getView(R.id.tv_tab);
        CheckBox checkBox = helper.getView(R.id.chb_indicator);
        TextView tvColor = helper.getView(R.id.tv_color);
        NumberView numberView = helper.getView(R.id.number_view);

        // Data index into mData, with header views subtracted from the layout position.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();

        // enable controls the checkbox and comes from isCan being 1, while the enabled field
        // controls whether the number can be edited.
        boolean enable = item.isCan == 1;
        boolean isNeedColor = !TextUtils.isEmpty(item.color);
        boolean isShowNumber = true;
        boolean isGroupStart = false;

        switch (indicatorType) {
            case MACD:
                if (position > 0) {
                    // A group starts at the first colored row after an uncolored one, and only
                    // uncolored rows show a number; with colors empty, empty, set, set, row 2
                    // starts the second group.
                    isGroupStart = !TextUtils.isEmpty(mData.get(position).color) && TextUtils.isEmpty(
                        mData.get(position - 1).color);
                }
                isShowNumber = TextUtils.isEmpty(mData.get(position).color);
                enabled = true;
                break;
            case EMA:
            case SMA:
                // Only the first row starts a group, and a number is editable only while its row
                // is selected.
                isGroupStart = position == 0;
                enabled = item.isSelect();
                break;
            case KDJ:
            case CCI:
            case WR:
                // One undivided group whose numbers are always editable.
                isGroupStart = false;
                enabled = true;
                break;
            case BOLL:
                if (position > 0) {
                    isGroupStart = !TextUtils.isEmpty(mData.get(position).color) && TextUtils.isEmpty(
                        mData.get(position - 1).color);
                }
                isShowNumber = TextUtils.isEmpty(item.color);
                enabled = true;
                break;
            case RSI:
                if (position > 0) {
                    // Reversed from MACD: a group starts at the first uncolored row after a
                    // colored one, and every row shows its number.
                    isGroupStart = TextUtils.isEmpty(mData.get(position).color) && !TextUtils.isEmpty(
                        mData.get(position - 1).color);
                }
                enabled = item.isSelect();
                break;
            case DMA:
                if (position > 0) {
                    isGroupStart = !TextUtils.isEmpty(mData.get(position).color) && TextUtils.isEmpty(
                        mData.get(position - 1).color);
                }
                isShowNumber = TextUtils.isEmpty(mData.get(position).color);
                enabled = true;
                break;
            case TRIX:
                if (position > 0) {
                    isGroupStart = !TextUtils.isEmpty(mData.get(position).color) && TextUtils.isEmpty(
                        mData.get(position - 1).color);
                }
                isShowNumber = TextUtils.isEmpty(mData.get(position).color);
                enabled = true;
                // Groups like MACD but hides every checkbox whatever isCan says.
                enable = false;
                break;
            case ATR:
                if (position > 0) {
                    // Only row 0 shows an editable number; each later row shows a swatch and
                    // starts a group when it has a color.
                    isGroupStart = !TextUtils.isEmpty(mData.get(position).color);
                }
                isShowNumber = position == 0;
                isNeedColor = position > 0;
                enabled = position == 0;
                break;
            case SAR:
                if (position > 0) {
                    // A group starts where isCan switches from 0 to 1, and only rows without a
                    // checkbox show a number.
                    isGroupStart = mData.get(position).isCan == 1 && mData.get(position - 1).isCan == 0;
                }
                isShowNumber = !enable;
                enabled = true;
                break;
        }
        tabView.setVisibility(isGroupStart ? View.VISIBLE : View.GONE);
        // A lone row is fully rounded; a first row gets top corners, or all four if it also ends a
        // group; a last row gets bottom corners, or all four if it also starts a group; middle
        // rows are square except at group edges. With MACD colors empty, empty, set, set the rows
        // get top, bottom, top, bottom.
        if (mData.size() == 1) {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_corner10);
        } else if (position == 0) {
            if (isGroupEnd(position)) {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_corner10);
            } else {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_top_corner10);
            }
        } else if (position == (mData.size() - 1)) {
            if (isGroupStart) {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_corner10);
            } else {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_bottom_corner10);
            }
        } else if (isGroupStart) {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_top_corner10);
        } else {
            if (isGroupEnd(position)) {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_bottom_corner10);
            } else {
                helper.setBackgroundRes(R.id.ll_content, R.drawable.shape_w2_rectange);
            }
        }

        helper.setGone(R.id.chb_indicator, enable);
        checkBox.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            // Removed before setChecked so a recycled view's old listener does not fire and write
            // this row's state into the bean it was bound to before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelect());
            checkBox.setOnCheckedChangeListener(new IndicatorCheckListener(this, numberView, item));
        }
        if (isNeedColor) {
            ((GradientDrawable) tvColor.getBackground().mutate()).setColor(Color.parseColor(item.color));
        }
        tvColor.setVisibility(isNeedColor ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_name, item.title);
        if (isShowNumber) {
            numberView.setContentEnabled(enabled);
            numberView.setVisibility(View.VISIBLE);
            numberView.setMin(item.min);
            numberView.setMax(item.max);
            // Detached before setNumber for the same reason as the checkbox, so the previous row's
            // watcher is not fed this row's value.
            numberView.setNumberListener(null);
            numberView.setNumber(String.valueOf(item.value));
            numberView.setNumberListener(new PeriodValueWatcher(item));
        } else {
            numberView.setVisibility(View.GONE);
        }
    }

    /**
     * True when row pos is the last of its group, judged by whether the next row starts a group
     * under the same per-type test as convert; the list's last row returns false.
     */
    public boolean isGroupEnd(int pos) {
        int nextPos = pos + 1;
        if (nextPos > mData.size() - 1) {
            return false;
        }
        boolean isGroupEnd = false;
        switch (indicatorType) {
            case MACD:
            case TRIX:
                if (nextPos > 0) {
                    isGroupEnd = !TextUtils.isEmpty(mData.get(nextPos).color) && TextUtils.isEmpty(mData.get(pos).color);
                }
                break;
            case BOLL:
                if (nextPos > 0) {
                    isGroupEnd = !TextUtils.isEmpty(mData.get(nextPos).color) && TextUtils.isEmpty(mData.get(pos).color);
                }
                break;
            // nextPos is at least 1 for any valid pos, so EMA and SMA yield false, as do KDJ, CCI
            // and WR.
            case EMA:
            case SMA:
                isGroupEnd = nextPos == 0;
                break;
            case KDJ:
                break;
            case CCI:
                break;
            case WR:
                break;
            case DMA:
                if (nextPos > 0) {
                    isGroupEnd = !TextUtils.isEmpty(mData.get(nextPos).color) && TextUtils.isEmpty(mData.get(pos).color);
                }
                break;
            case RSI:
                if (nextPos > 0) {
                    isGroupEnd = TextUtils.isEmpty(mData.get(nextPos).color) && !TextUtils.isEmpty(mData.get(pos).color);
                }
                break;
            case ATR:
                // For ATR every row that has a following row ends a group.
                isGroupEnd = nextPos > 0;
                break;
            case SAR:
                if (nextPos > 0) {
                    isGroupEnd = mData.get(nextPos).isCan == 1 && mData.get(pos).isCan == 0;
                }
                break;
        }
        return isGroupEnd;
    }
}
