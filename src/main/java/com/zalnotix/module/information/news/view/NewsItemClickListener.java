/*
 * Click listener that captures the row's views, its news info and the view holder when it is
 * created, then passes them with the clicked view to NewsAdapter.onItemViewClick.
 */
package com.zalnotix.module.information.news.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.information.news.model.NewInfo;

/**
 * The fields hold the values from the time of binding, so a click acts on those views and that
 * info.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final BaseViewHolder holder;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final NewInfo newInfo;

    public NewsItemClickListener(NewsAdapter adapter, ImageView ivFirst, ImageView ivSecond, TextView tvFirst, TextView tvSecond, NewInfo newInfo, BaseViewHolder holder) {
        this.adapter = adapter;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.newInfo = newInfo;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is passed last so the shared handler can tell which view received the
        // click.
        NewsAdapter.onItemViewClick(this.adapter, this.ivFirst, this.ivSecond, this.tvFirst, this.tvSecond, this.newInfo, this.holder, view);
    }
}
