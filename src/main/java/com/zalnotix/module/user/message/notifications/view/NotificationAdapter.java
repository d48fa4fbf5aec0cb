package com.zalnotix.module.user.message.notifications.view;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo;

import java.util.List;

import app.util.DateUtils;
import app.util.ViewUtils;

public class NotificationAdapter extends BaseQuickAdapter<NotificationItemInfo, BaseViewHolder> {
    public NotificationAdapter(int layoutResId, List<NotificationItemInfo> data) {
        super(layoutResId, data);
    }


    /**
     * Items are drawn as one rounded card. The first item gets a top margin and top corners, and
     * the last gets a bottom margin and bottom corners. A single item gets all four corners.
     */
    @Override
    public final void convert(BaseViewHolder helper, NotificationItemInfo item) {
        int position = helper.getLayoutPosition();
        ConstraintLayout itemRoot = helper.getView(R.id.itemRoot);

        RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();

        final boolean isDataEnd = position == getData().size() - 1;
        // The params object is reused by recycled views, so every branch sets all four margins.
        if (position == 0) {
            rootParams.setMargins(0, ViewUtils.dimenToPixelSize(R.dimen.base32dp), 0, 0);
        } else {
            if (isDataEnd) {
                rootParams.setMargins(0, 0, 0, ViewUtils.dimenToPixelSize(R.dimen.base16dp));
            } else {
                rootParams.setMargins(0, 0, 0, 0);
            }
        }
        itemRoot.setLayoutParams(rootParams);

        if (position == 0) {
            helper.setBackgroundRes(R.id.itemRoot, isDataEnd ? R.drawable.shape_w2_corner10 : R.drawable.shape_w2_top_corner10);
        } else {
            helper.setBackgroundRes(R.id.itemRoot, isDataEnd ? R.drawable.shape_w2_bottom_corner10 : R.drawable.shape_w2_rectange);
        }

        helper.setText(R.id.tvNotificationTitle, item.getTitle());
        helper.setText(R.id.tvNotificationContent, item.getContent());
        helper.setText(R.id.tvNotificationTime, DateUtils.formatRelativeTimeVerbose(mContext, item.getDatetimeUTC()));
        helper.setVisible(R.id.ivNotificationHint, !item.getRead());
        ImageView tvNotify = helper.getView(R.id.ivNotify);
        // The ordinal picks the image inside a level-list drawable, so NotificationLevel order
        // must match it.
        tvNotify.getDrawable().setLevel(item.getNotificationLevel().ordinal());
        ImageView ivNext = helper.getView(R.id.ivNext);
        // The arrow is mirrored in right-to-left layouts.
        UiUtils.mirrorViewIfRtl(ivNext);
    }

}
