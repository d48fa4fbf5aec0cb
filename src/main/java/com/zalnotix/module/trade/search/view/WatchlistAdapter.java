/*
 * Binds watchlist entries into list rows. Each bind does the same steps. It looks up the symbol's
 * status code in the shared TradeDataManager to pick the name color. It fills the name and symbol
 * text from that same manager. It then gives the pin view and the edit-selection area click
 * listeners built from this adapter and the row's entry. The selection icon is reset from the
 * entry's checked flag on every bind, so a toggle must change the entry itself to survive
 * rebinding. The host listener is only stored here.
 */
package com.zalnotix.module.trade.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.search.model.WatchlistInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.DispatchingClickListener;

import app.dialog.ClickHandler;

import java.util.List;

public class WatchlistAdapter extends BaseQuickAdapter<WatchlistInfo, BaseViewHolder> {

    public interface OnDataChangedListener {

        void onPositionChanged(int targetPosition);

        void onEditModeChanged(boolean isEditing);
    }

    public OnDataChangedListener dataChangedListener;

    public WatchlistAdapter(int layoutResId, @Nullable List<WatchlistInfo> data) {
        super(layoutResId, data);
    }

    public void setOnDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Linear scan comparing symbols ignoring case. It returns the first match's index, or -1 when
     * nothing matches or the list is empty.
     */
    public final int indexOfSymbol(String symbol) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSymbol().equalsIgnoreCase(symbol)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, WatchlistInfo item) {
        int symbolStatus = TradeDataManager.Companion.shareManager().getStatusCode(item.getSymbol());
        TextView mInfoNameTv = helper.getView(R.id.tvName);
        // Codes 1 and 3 get color_T2, and codes 0, 4, 5 and 6 get color_T1. Any other code leaves
        // the color untouched, so a recycled row keeps the color it last had.
        switch (symbolStatus) {
            case 1:
            case 3:
                mInfoNameTv.setTextColor(ContextCompat.getColor(mInfoNameTv.getContext(), R.color.color_T2));
                break;
            case 0:
            case 4:
            case 5:
            case 6:
                mInfoNameTv.setTextColor(ContextCompat.getColor(mInfoNameTv.getContext(), R.color.color_T1));
                break;
            default:
                break;
        }
        helper.setText(R.id.tvName, TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(item.getSymbol()).getFirst());
        helper.setText(R.id.tvSymbol, TradeDataManager.Companion.shareManager().getCustomAliasOrSymbol(item.getSymbol()));

        WatchlistInfo info = item;

        View setTopView = helper.getView(R.id.ivSetTop);
        setTopView.setOnClickListener(new DispatchingClickListener(16, this, info));

        ImageView selectImg = helper.getView(R.id.ivEditFavorite);
        selectImg.setSelected(info.isChecked());

        View selectRl = helper.getView(R.id.rlEditFavorite);
        selectRl.setOnClickListener(new ClickHandler(this, 3, selectImg, info));
    }
}
