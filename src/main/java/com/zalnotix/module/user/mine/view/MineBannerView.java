/*
 * Shows a tappable banner image inside a rounded card, tracking an impression when data is bound
 * and a click when tapped. setBannerInfo tracks the show, stores the link and event, and starts a
 * Glide load whose result resizes the image to the image's own aspect ratio; until then a fixed
 * ratio sizes it. onClick tracks the stored event, routes to the stored link and reports an
 * advertise click whose kind depends on the router's result.
 */
package com.zalnotix.module.user.mine.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;

import analytics.EventTracker;

import com.zalnotix.module.base.BaseApplication;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.action.WebUrls;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import app.util.ViewUtils;

public class MineBannerView extends CardView implements View.OnClickListener {

    /**
     * Event name and route target copied from the last non-null info given to setBannerInfo; both
     * stay null until then, so a click does nothing but auto-tracking.
     */
    public String event;
    public String link;
    public final ImageView bannerImage;

    public MineBannerView(Context context) {
        this(context, null);
    }

    public MineBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.layout_mine_banner, this);

        bannerImage = findViewById(R.id.iv_banner);

        // Gives the image a height before any image loads, with 5.59 as width over height; with a
        // 1080 px short side and a 96 px base32dp, (1080 - 96) / 5.59 truncates to 176 px.
        setViewSize(5.59f);

        setRadius(ViewUtils.dpToPx(10f));
        setBackgroundResource(R.drawable.bg_mine_banner);
        setElevation(0);

        setOnClickListener(this);
    }

    private void setViewSize(float aspectRatio) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
        // The cast throws ClassCastException unless the image's layout params are FrameLayout
        // ones.
        layoutParams.height = (int) ((ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base32dp)) / aspectRatio);
        bannerImage.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // Event tracking and navigation run only when AppUtils.isDoubleClick returns true for this
        // view.
        if (AppUtils.isDoubleClick(view)) {
            if (!TextUtils.isEmpty(event)) {
                AnalyticsTracker.trackSimpleEvent(event);
            }
            if (!TextUtils.isEmpty(link)) {
                Pair pair = PageRouteManager2.Companion.getInstance().navigateWithSource(this.getContext(), link, "", "");
                // A null pair skips the click report; otherwise its Boolean second picks "app" or
                // "link" as the reported type.
                if (pair != null) {
                    EventTracker.trackAdvertiseClick(1, "banner", "mine", ((Boolean) pair.second).booleanValue() ? "app" : "link", link,event,"open");

                }
            }
        }
        // Runs on every click, whatever the check above returned.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setBannerInfo(OperationImpressionInfo info) {
        // A null info leaves visibility, link and event as they were.
        if (info == null) {
            return;
        }
        AnalyticsTracker.trackShow(info.event);
        EventTracker.trackAdvertiseImpression("banner","mine",info.event);
        // The request is tied to the application rather than the host activity, and the target
        // asks for the original size so the intrinsic dimensions give the real ratio.
        Glide.with(BaseApplication.instance)
                .load(WebUrls.replaceHost(info.image))
                .placeholder(AppCompatResources.getDrawable(getContext(), R.drawable.icon_mine_banner_holder))
                .into(new CustomTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A 1000 by 200 image gives 5.0, so the height becomes the available width
                        // divided by 5.
                        float aspectRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

                        setViewSize(aspectRatio);
                        bannerImage.setImageDrawable(resource);

                    }

                    // Leaves the current drawable on the image when Glide clears the target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // Visibility, link and event are set at once rather than on load, so a tap works even if
        // the image never arrives.
        this.setVisibility(VISIBLE);
        link = info.link;
        event = info.event;
    }
}
