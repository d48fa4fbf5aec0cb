package com.zalnotix.module.trade.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.model.ConfigInfo;
import com.zalnotix.module.trade.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.a_2;
import razerdp.util.animation.b_2;
import razerdp.util.animation.e_2;

@Deprecated
public class IndustryPopupWindow extends BasePopupWindow {
    public static final int DEFAULT_TYPE = 0;

    public IndustryAdapter adapter;

    public RecyclerView recyclerView;

    protected IndustryPopupWindow() {
        super((Dialog) null);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        a_2 animationBuilder = new a_2();
        // e_2.t is a shared static object changed in place, so setting its c field here also
        // affects every other user of e_2.t.
        b_2 showConfig = e_2.t;
        showConfig.c = 320L;
        animationBuilder.a(showConfig);
        return animationBuilder.c();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        a_2 animationBuilder = new a_2();
        // The same applies to e_2.u on dismiss.
        b_2 dismissConfig = e_2.u;
        dismissConfig.c = 320L;
        animationBuilder.a(dismissConfig);
        return animationBuilder.b();
    }

    @Override
    public final boolean onOutSideTouch(MotionEvent event, boolean outSideTouch, boolean superOutSideTouch) {
        // Dismisses only on ACTION_UP while the popup is showing. The outSideTouch value is
        // returned unchanged.
        if (isShowing() && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return outSideTouch;
    }


    @Override
    public final void onViewCreated(@NonNull View contentView) {
        FTAutoTrack.trackViewOnClick(this.getClass(),contentView);
        super.onViewCreated(contentView);
        recyclerView = contentView.findViewById(R.id.rvIndustry);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The adapter starts with no data. Every item click just dismisses the popup.
        adapter = new IndustryAdapter(R.layout.item_industry, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> dismiss());
    }

    public static final class IndustryAdapter extends BaseQuickAdapter<ConfigInfo.Industry, BaseViewHolder> {

        public IndustryAdapter(int layoutResId, List<ConfigInfo.Industry> data) {
            super(layoutResId, data);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, ConfigInfo.Industry item) {
            // Selected entries are drawn in color_B1 and all others in color_T1.
            boolean isSelect = item.isSelect();
            helper.setText(R.id.tvItemTitle, item.getName());
            helper.setTextColor(R.id.tvItemTitle, ContextCompat.getColor(mContext, isSelect ? R.color.color_B1 : R.color.color_T1));
        }

    }

    public void setListener(IndustrySelectListener listener) {
    }

    public interface IndustrySelectListener {
    }

}
