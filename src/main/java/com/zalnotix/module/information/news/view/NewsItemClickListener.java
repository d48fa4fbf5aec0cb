package com.zalnotix.module.information.news.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.information.news.model.NewInfo;

/**
 * Keeps the views, item and holder from binding time. A click hands them, together with the
 * clicked view, to NewsAdapter.onItemViewClick.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final BaseViewHolder holder;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final NewInfo newInfo;

    public NewsItemClickListener(NewsAdapter newsAdapter, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, NewInfo newInfo, BaseViewHolder baseViewHolder) {
        this.adapter = newsAdapter;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.tvFirst = textView;
        this.tvSecond = textView2;
        this.newInfo = newInfo;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsAdapter.onItemViewClick(this.adapter, this.ivFirst, this.ivSecond, this.tvFirst, this.tvSecond, this.newInfo, this.holder, view);
    }
}
