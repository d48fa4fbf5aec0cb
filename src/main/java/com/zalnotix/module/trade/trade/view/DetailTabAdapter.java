/*
 * Binds one tab per item, giving the outer tabs wider margins and styling the tab at
 * selectedPosition as selected. For the tab whose English title is "Indicator", a dot appears for
 * old-version logins until that tab has been selected once. That first selection is remembered in
 * a stored flag. A change to selectedPosition shows only when rows are rebound.
 */
package com.zalnotix.module.trade.trade.view;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.DetailItemInfo;

import app.util.KeyValueStore;
import app.util.ViewUtils;

public class DetailTabAdapter extends BaseQuickAdapter<DetailItemInfo, BaseViewHolder> {

    /**
     * Compared with the holder's layout position, so tab 0 starts selected.
     */
    public int selectedPosition = 0;
    public DetailTabAdapter() {
        super(R.layout.item_detail_page_tab, null);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, DetailItemInfo item) {
        BoldTextView tvItem = helper.getView(R.id.tvItem);
        final int position = helper.getLayoutPosition();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvItem.getLayoutParams();
        // The first tab gets 16dp at the start and the last gets 16dp at the end, while inner
        // edges get 8dp; a single tab gets 16dp on both sides.
        params.setMarginStart(ViewUtils.dimenToPixelSize(position == 0 ? R.dimen.base16dp : R.dimen.base8dp));
        params.setMarginEnd(ViewUtils.dimenToPixelSize(position == getData().size() - 1 ? R.dimen.base16dp : R.dimen.base8dp));
        tvItem.setLayoutParams(params);
        // “Indicator” tab
        boolean isIndicatorTab = item.getEngTitle().equalsIgnoreCase("Indicator");
        tvItem.setText(item.getTitle());
        boolean selected = position == selectedPosition;
        boolean isOldVersion = KeyValueStore.getBooleanFlag("isLoginOldVersion", false);
        // The dot is shown only for the Indicator tab, only when the old-version flag is set, and
        // only while select_index_tab is still false.
        helper.setGone(R.id.ivDot,
            isIndicatorTab && isOldVersion && !KeyValueStore.getBooleanFlag("select_index_tab", false)
        );
        // The flag is written after the dot was already evaluated, so the dot disappears on the
        // next rebind rather than on this one.
        if (isIndicatorTab && selected) {
            KeyValueStore.putBoolean("select_index_tab", true, false);
        }
        tvItem.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.ct_text_h1 : R.color.ct_text_h2));
        tvItem.setNeedBold(selected);
        helper.setVisible(R.id.divider, selected);
    }
}
