/*
 * Binds AnnouncementsInfo items to item_notice_view rows styled as one continuous card. The first
 * row gets a top margin and top corners, the last row gets a bottom margin and bottom corners, and
 * middle rows get square edges. Each row also shows an unread dot, a relative time and the
 * description only when it has text.
 */
package com.zalnotix.module.user.message.announcements.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;

import app.util.DateUtils;
import app.util.ViewUtils;

public class AnnouncementsAdapter extends BaseQuickAdapter<AnnouncementsInfo, BaseViewHolder> {

    public AnnouncementsAdapter() {
        super(R.layout.item_notice_view, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, AnnouncementsInfo item) {
        int position = helper.getLayoutPosition();
        RelativeLayout noticeRoot = helper.getView(R.id.announceRoot);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) noticeRoot.getLayoutParams();

        // The bottom row is found from the current list size: with 3 items, position 2 is the
        // bottom.
        boolean isBottom = position == getData().size() - 1;
        // With a single item, position 0 is also the bottom, but this chain gives it only the top
        // margin.
        if (position == 0) {
            layoutParams.setMargins(0, ViewUtils.dimenToPixelSize(R.dimen.base32dp), 0, 0);
        } else if (isBottom) {
            layoutParams.setMargins(0, 0, 0, ViewUtils.dimenToPixelSize(R.dimen.base16dp));
        } else {
            // Rows are recycled, so middle rows must reset the margins left over from an earlier
            // first or last row.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        noticeRoot.setLayoutParams(layoutParams);

        View arrowView = helper.getView(R.id.ivArrow);
        // The arrow is mirrored in right-to-left layouts.
        UiUtils.mirrorViewIfRtl((ImageView) arrowView);

        if (position == 0) {
            // The background is chosen from both flags, so a single row gets shape_w2_corner10
            // rather than the top-only shape.
            noticeRoot.setBackgroundResource(isBottom ? R.drawable.shape_w2_corner10 : R.drawable.shape_w2_top_corner10);
        } else {
            noticeRoot.setBackgroundResource(isBottom ? R.drawable.shape_w2_bottom_corner10 : R.drawable.shape_w2_rectange);
        }

        //是否已读
        helper.setVisible(R.id.ivIsRead, !item.read);
        helper.setText(R.id.tvTitle, item.title);
        // A time of "0" shows a placeholder; any other value is parsed as Unix seconds and shown
        // as relative time.
        if (item.time.equals("0")) {
            helper.setText(R.id.tvTime, "data error");
        } else {
            helper.setText(R.id.tvTime, DateUtils.formatRelativeTimeVerbose(mContext, DateUtils.formatUnixSeconds(Long.parseLong(item.time))));
        }
        helper.setText(R.id.tvContent, item.description);
        // The description view is visible only when the description has text.
        helper.setGone(R.id.tvContent, !TextUtils.isEmpty(item.description));
    }
}
