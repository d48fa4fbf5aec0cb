// Stand-in for BannerViewPager (com.zhpan.bannerview): binds the banner's items to pages.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected final List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener mPageClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position);

    public abstract int getLayoutId(int viewType);

    public BaseViewHolder<T> createViewHolder(View itemView) {
        return new BaseViewHolder<>(itemView);
    }

    protected int getViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // This is always the real data size, even with looping on. The zhpan library's adapter
        // instead reports a larger virtual count when it loops over more than one item.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mPageClickListener != null && pos != RecyclerView.NO_POSITION) {
                mPageClickListener.onPageClick(v, pos);
            }
        });
        bindData(holder, mList.get(position), position);
    }
}
