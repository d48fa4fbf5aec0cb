/*
 * Drop-down popup that lists industries in a RecyclerView. It closes when an item is tapped or
 * when an outside touch ends. It slides in from the top and back out to the top over 320 ms. The
 * nested adapter draws each row and gives the selected entry a different title color. The adapter
 * starts without data, so a list has to be given to the public adapter before anything appears.
 */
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
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

@Deprecated
public class IndustryPopupWindow extends BasePopupWindow {
    public static final int DEFAULT_TYPE = 0;

    public IndustryAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * The base class is given a null Dialog; the constructor is protected, so instances come only
     * from subclasses or this package.
     */
    protected IndustryPopupWindow() {
        super((Dialog) null);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder animationBuilder = AnimationHelper.asAnimation();
        // FROM_TOP is a shared static object changed in place, so setting its duration here also
        // affects every other user of TranslationConfig.FROM_TOP.
        TranslationConfig showConfig = TranslationConfig.FROM_TOP;
        showConfig.duration(320L);
        animationBuilder.withTranslation(showConfig);
        return animationBuilder.toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder animationBuilder = AnimationHelper.asAnimation();
        // The same applies to TranslationConfig.TO_TOP on dismiss.
        TranslationConfig dismissConfig = TranslationConfig.TO_TOP;
        dismissConfig.duration(320L);
        animationBuilder.withTranslation(dismissConfig);
        return animationBuilder.toDismiss();
    }

    @Override
    public final boolean onOutSideTouch(MotionEvent event, boolean outSideTouch, boolean superOutSideTouch) {
        // The popup is dismissed only on the finger-up of a touch while it is showing, and the
        // passed-in outSideTouch value is returned unchanged.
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
        // Data starts as null, so the list shows no rows until items are given to the adapter.
        adapter = new IndustryAdapter(R.layout.item_industry, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // Any item tap just dismisses the popup; the selection state is not changed here.
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> dismiss());
    }

    public static final class IndustryAdapter extends BaseQuickAdapter<ConfigInfo.Industry, BaseViewHolder> {

        public IndustryAdapter(int layoutResId, List<ConfigInfo.Industry> data) {
            super(layoutResId, data);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, ConfigInfo.Industry item) {
            // Selected entries draw their title in color_B1 and all others in color_T1; mContext
            // comes from the library's adapter base class.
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
