/*
 * Renders one company event as a vertical block: an occurrence time above a list of name and
 * description rows. setCompanyInfo expands a CompanyEventInfo into inner rows through
 * generateInnerEvents, hides the time for event type 4, and hands the rows to EventAdapter. The
 * adapter styles each row by its inner period, and rows that have an info text can open a bottom
 * tip dialog.
 */
package com.zalnotix.module.trade.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.sdk.FTAutoTrack;
import app.util.DateUtils;
import com.zalnotix.module.base.utils.FontUtils;
import app.action.DialogHelper;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.CompanyEventInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CompanyEventView extends LinearLayout {
    public final EventAdapter adapter;
    /**
     * This field is reassigned on each setCompanyInfo call; the adapter only sees a new list
     * through setNewData, not through this field.
     */
    public List<CompanyEventInfo.InnerEvent> innerEvents = new ArrayList<>();
    public final RecyclerView eventsRecycler;
    public final TextView occurTimeView;

    public CompanyEventView(Context context) {
        this(context, null);
    }

    public CompanyEventView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CompanyEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        View.inflate(getContext(), R.layout.layout_company_event_block, this);
        occurTimeView = findViewById(R.id.tvEventOccurTime);
        eventsRecycler = findViewById(R.id.rvCompanyItem);

        // The adapter starts with the empty list, so the recycler is ready before any data
        // arrives.
        adapter = new EventAdapter(innerEvents);
        eventsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        eventsRecycler.setAdapter(adapter);
    }

    public void setCompanyInfo(CompanyEventInfo info) {
        innerEvents = info.generateInnerEvents(getContext());
        if (info.getEvent() == 4) {
            occurTimeView.setVisibility(GONE);
        } else {
            occurTimeView.setVisibility(VISIBLE);
            occurTimeView.setText(DateUtils
                    .formatDateAndTime(getContext(), info.getTradeDate()));
        }
        // Replaces the adapter's whole data set with the newly generated rows.
        adapter.setNewData(innerEvents);
    }

    public static final class EventAdapter extends BaseQuickAdapter<CompanyEventInfo.InnerEvent, BaseViewHolder> {

        public EventAdapter(@Nullable List<CompanyEventInfo.InnerEvent> data) {
            super(R.layout.item_inner_company_detail, data);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder holder, CompanyEventInfo.InnerEvent item) {
            TextView leftNameView = holder.getView(R.id.tvLeftName);
            TextView rightDescView = holder.getView(R.id.tvRightDesc);
            View eventInfoView = holder.getView(R.id.ivEventInfo);
            leftNameView.setText(item.getLeftName());
            leftNameView.setTextColor(ContextCompat.getColor(mContext, R.color.color_T2));
            eventInfoView.setVisibility(TextUtils.isEmpty(item.getInfoDesc()) ? GONE : VISIBLE);
            rightDescView.setVisibility(TextUtils.isEmpty(item.getRightDesc()) ? GONE : VISIBLE);
            // Rows are recycled, and later binds change text size and typeface. So the first bind
            // of each view stores its layout-defined text sizes in pixels, and the description
            // typeface, as tags, and later binds restore from these tags.
            if (leftNameView.getTag(R.id.tvLeftName) == null) {
                leftNameView.setTag(R.id.tvLeftName, leftNameView.getTextSize());
                rightDescView.setTag(R.id.tvLeftName, rightDescView.getTextSize());
                rightDescView.setTag(R.id.tvRightDesc, rightDescView.getTypeface());
            }
            // Period 0 rows use a fixed 16dp size and no divider. Other periods restore the stored
            // pixel sizes, which is why COMPLEX_UNIT_PX is used, and show the divider.
            if (item.getInnerPeriod() == 0) {
                leftNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                rightDescView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                holder.setVisible(R.id.eventDivider, false);
            } else {
                leftNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) leftNameView.getTag(R.id.tvLeftName));
                rightDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) rightDescView.getTag(R.id.tvLeftName));
                holder.setVisible(R.id.eventDivider, true);
            }
            rightDescView.setText(item.getRightDesc());
            // Period 1 switches the description to the Albert Sans typeface from FontUtils when it
            // is available. Every other period restores the stored typeface, so a recycled view
            // does not keep the period 1 font.
            if (item.getInnerPeriod() == 1) {
                Typeface anotherFont = FontUtils.getAlbertSansTypeface(rightDescView.getContext(), true);
                if (anotherFont != null) {
                    rightDescView.setTypeface(anotherFont);
                }
            } else {
                rightDescView.setTypeface((Typeface) rightDescView.getTag(R.id.tvRightDesc));
            }
            holder.setTextColor(R.id.tvRightDesc, ContextCompat.getColor(mContext, R.color.color_T1));
            // The click listener is set only when the adapter's context is an Activity, because
            // the dialog call casts it to one. The click is reported to both tracking helpers,
            // before and after the dialog opens.
            if (mContext instanceof Activity) {
                eventInfoView.setOnClickListener(v -> {
                    FTAutoTrack.trackViewOnClick(v);
                    DialogHelper.showSimpleBottomTipDialog((Activity) mContext, item.getLeftName(), item.getInfoDesc());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

        }
    }
}
