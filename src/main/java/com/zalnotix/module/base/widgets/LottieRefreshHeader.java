/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that pairs a Lottie animation with a
 * status caption. The layout drives it through callbacks. onStateChanged sets the caption for the
 * pulling, release and refreshing states, and it rewinds or starts the animation. onStartAnimator
 * starts playback, while onFinish pauses it and shows a success or failure caption. refreshingTip
 * is read only when the Refreshing state is entered, and detaching from the window cancels the
 * animation.
 */
package com.zalnotix.module.base.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.R;
import com.zalnotix.module.base.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class LottieRefreshHeader extends LinearLayout implements RefreshHeader
{
    public final LottieAnimationView lottieView;
    public final TextView            titleView;

    /**
     * Optional caption for the Refreshing state; null or empty falls back to the default
     * refreshing string. It is read only on entering that state, so setting it mid-refresh shows
     * on the next refresh.
     */
    public CharSequence refreshingTip;

    public LottieRefreshHeader(Context context)
    {
        this(context, null);
    }

    public LottieRefreshHeader(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LottieRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Inflates the header layout with this view as parent and attaches it, so the findViewById
        // lookups that follow search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.include_refresh_header, this, true);
        lottieView = findViewById(R.id.lottieAnimationView);
        LinearLayout llRefreshRoot = findViewById(R.id.llRefreshRoot);
        titleView = findViewById(R.id.tv_refresh_title);
        UiUtils.setThemeAnimation(lottieView);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        return SpinnerStyle.STANDARD;
    }

    @NonNull
    @Override
    public View getView()
    {
        return this;
    }

    /**
     * Left empty, so colors pushed by the refresh layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors)
    {
    }

    /**
     * Drag progress is not tracked; the animation frame changes only through the state and
     * animator callbacks.
     */
    @Override
    public final void onMoving(boolean isDragging, int percent, int offset, int height, float maxDragHeight)
    {

    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshFooter, int height, int maxDragHeight)
    {
        // Starts playback when the layout begins its refresh animation; onStateChanged also starts
        // it on Refreshing, so either path sets it running.
        lottieView.playAnimation();
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout refreshFooter, boolean success)
    {
        if (lottieView != null)
        {
            lottieView.pauseAnimation();
        }
        if (success)
        {
            titleView.setText(getContext().getString(R.string.refresh_header_finish));
        }
        else
        {
            titleView.setText(getContext().getString(R.string.refresh_header_failed));
        }
        // SmartRefreshLayout treats the returned value as milliseconds to wait before collapsing
        // the header, which keeps the finish or failure caption on screen for 100 ms.
        return 100;
    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight)
    {
    }

    @Override
    public final void onReleased(@NonNull SmartRefreshLayout layout, int height, int maxDragHeight)
    {
    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax)
    {

    }

    @Override
    public final boolean isSupportHorizontalDrag()
    {
        return false;
    }

    @Override
    public final void onStateChanged(@NonNull SmartRefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState)
    {
        switch (newState)
        {
            // None and PullDownToRefresh share the pulling caption; rewinding to frame 0 makes
            // each new pull start from the first frame after onFinish paused mid-animation.
            case None:
            case PullDownToRefresh:
                titleView.setText(getContext().getString(R.string.refresh_header_pulling));
                lottieView.setFrame(0);
                break;
            case ReleaseToRefresh:
                // The release state swaps only the caption and leaves the animation where it is.
                titleView.setText(getContext().getString(R.string.refresh_header_loading));
                break;
            case Refreshing:
                // A custom tip, when set, replaces the default refreshing text
                CharSequence tip = !TextUtils.isEmpty(refreshingTip) ? refreshingTip : getContext().getString(R.string.refresh_header_refreshing);
                titleView.setText(tip);
                lottieView.playAnimation();
                break;
                // Any other state keeps the current caption and animation unchanged.
                default:
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (lottieView != null)
        {
            // Stops playback once the header leaves the window so the animation does not keep
            // running for a detached view.
            lottieView.cancelAnimation();
        }
    }

    public void setRefreshingTip(CharSequence tip)
    {
        refreshingTip = tip;
    }
}
