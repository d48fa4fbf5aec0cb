/*
 * Shows a strip of up to five operation-entry tabs that the user can dismiss for good. The
 * constructor wires the close button to write the "close_trade_guide" flag to Hawk, and
 * setGuideInfo reads the same flag, so once the strip is closed it stays hidden on later calls.
 * Each call clears and rebuilds the tabs, loads their images, records their exposure and makes
 * each tab open its link in WebActivity.
 */
package com.zalnotix.app.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.appinfo.RequestHeaders;
import app.io.BigDecimalUtils;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import analytics.EventTracker;

import java.util.List;

public class HomeGuideView extends RelativeLayout {

    public static final int INITIAL_INDEX = 0;

    public final ImageView closeButton;
    public final LinearLayout guideRoot;


    public HomeGuideView(Context context) {
        this(context, null);
    }

    public HomeGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_home_guide, this);
        closeButton = findViewById(R.id.ivCloseGuide);
        guideRoot = findViewById(R.id.llGuideRoot);
        // This holder background stays until setGuideInfo builds tabs and swaps in the rounded
        // shape at the end.
        setBackgroundResource(R.drawable.icon_guide_holder);
        closeButton.setOnClickListener(v -> {
            Hawk.put("close_trade_guide", true);
            setVisibility(View.GONE);
        });

    }

    public void setGuideInfo(List<OperationEntryInfo.ConfigInfo> guideInfos) {
        // A dismissed guide or a null list hides the view and returns early, leaving the holder
        // background and any older tabs in place.
        if (Hawk.get("close_trade_guide", false) || guideInfos == null) {
            setVisibility(View.GONE);
            return;
        }
        // An empty list hides the view but still runs the rest, so old tabs are cleared and the
        // rounded background is set.
        setVisibility(guideInfos.isEmpty() ? GONE : VISIBLE);
        closeButton.setVisibility(RequestHeaders.isLiteMode() ? View.GONE : View.VISIBLE);
        // Clearing first keeps repeated calls from stacking tabs; a list of seven then yields only
        // its first five.
        guideRoot.removeAllViews();
        // at most five tabs are shown
        int limit = Math.min(guideInfos.size(), 5);
        for (int index = INITIAL_INDEX; index < limit; index++) {
            OperationEntryInfo.ConfigInfo guideInfo = guideInfos.get(index);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_home_guide_tab, guideRoot, false);
            TextView tvTabName = inflate.findViewById(R.id.tvTabName);
            ImageView ivTab = inflate.findViewById(R.id.ivTab);
            // A blank title leaves whatever text the item layout defines; any other title is shown
            // trimmed.
            if (!TextUtils.isEmpty(guideInfo.title)) {
                tvTabName.setText(guideInfo.title.trim());
            }
            BigDecimalUtils.setViewId(inflate, "homeCrumbItem");
            EventTracker.trackEvent("crumbs", "home", guideInfo.event);
            //事件曝光
            AnalyticsTracker.trackShow(guideInfo.event);
            Glide.with(getContext()).load(guideInfo.image)
                    .placeholder(AppCompatResources.getDrawable(getContext(), R.drawable.icon_tab_holder))
                    .into(ivTab);
            // A tab opens its link, tracking its event first, as the other operation entries do.
            inflate.setOnClickListener(v -> {
                // The event is tracked on every click, even when the tab has no link to open.
                AnalyticsTracker.trackEvent(guideInfo.event);
                if (!TextUtils.isEmpty(guideInfo.link)) {
                    WebActivity.Companion.startActivity(getContext(), guideInfo.link);
                }
            });
            guideRoot.addView(inflate);
        }
        setBackgroundResource(R.drawable.shape_w2_corner10);
    }
}
