/*
 * Shows a floating promotional image that the user can drag up and down within the middle band of
 * the screen and tap to open its link. setFloatInfo stores the impression info and starts a Glide
 * load; the view shows the bitmap, becomes visible and records the impression only once the bitmap
 * arrives, while null info hides the view. onMeasure refreshes screenHeight, and onTouchEvent uses
 * it to bound each drag. A drag rewrites the shared layoutParams so the view sits at a top margin
 * from the parent's top, pinned to the parent's end. An up event with under 5 pixels of total
 * screen movement counts as a tap and routes to floatInfo.link.
 */
package com.zalnotix.module.core.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import app.dialog.ClickDispatchListener;

import app.action.WebUrls;

import analytics.EventTracker;

import app.util.ViewUtils;

import com.zalnotix.module.base.BaseApplication;


public class MovedGroupConstraintView extends ConstraintLayout {

    /**
     * Set by setFloatInfo; while it is null a tap neither tracks nor navigates.
     */
    public OperationImpressionInfo floatInfo;
    /**
     * Built once in the constructor and reused by every move, so each drag only rewrites its
     * anchors and top margin.
     */
    public final ConstraintLayout.LayoutParams layoutParams;
    public final ImageView floatImage;
    /**
     * Display height in pixels, written on each measure pass. It is 0 before the first pass, and
     * then any bottom above 0 falls outside the band, so the move is ignored.
     */
    public float screenHeight;
    public int downX, downY;
    /**
     * During a move these hold the pointer's offset from the down point in view coordinates. On up
     * they briefly hold the whole movement in screen coordinates and are then reset to 0.
     */
    public int deltaX, deltaY;
    private float downRawX, downRawY;

    public MovedGroupConstraintView(@NonNull Context context) {
        this(context, null);
    }

    public MovedGroupConstraintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovedGroupConstraintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the inherited onTouchEvent claim ACTION_DOWN, which keeps the
        // later move and up events of the gesture coming to this view.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        UiUtils.isRtlView(this);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_drag_constraint_view, this, true);
        layoutParams = new LayoutParams(
                ViewUtils.dimenToPixelSize(R.dimen.base104dp),
                LayoutParams.WRAP_CONTENT
        );
        // With the start anchor unset and the end tied to the parent, the view hugs the parent's
        // end edge and only its vertical position changes.
        layoutParams.startToStart = LayoutParams.UNSET;
        layoutParams.endToEnd = LayoutParams.PARENT_ID;
        floatImage = findViewById(R.id.ivFloat);
        RelativeLayout rlCloseFloat = findViewById(R.id.rlCloseFloat);
        rlCloseFloat.setOnClickListener(new ClickDispatchListener(this, 3));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is added to the current top. For example, a top of 400 with downY 30
                // and y 50 gives deltaY 20, so the proposed top is 420 and the bottom moves by the
                // same 20.
                deltaX = x - downX;
                deltaY = y - downY;
                int top = getTop() + deltaY;
                int bottom = getBottom() + deltaY;
                // 不允许移出屏幕(截取一屏的10%的View)
                if (top < screenHeight * 0.1 || bottom > screenHeight * 0.9) {
                    // Outside the band the view stays where it is: with screenHeight 2000 the new
                    // top must be at least 200 and the new bottom at most 1800.
                    return super.onTouchEvent(event);
                }
                if (layoutParams != null) {
                    // The top is expressed as a margin from the parent's top, and setLayoutParams
                    // requests the relayout that actually moves the view.
                    layoutParams.topToTop = LayoutParams.PARENT_ID;
                    layoutParams.topMargin = top;
                    layoutParams.startToStart = LayoutParams.UNSET;
                    layoutParams.endToEnd = LayoutParams.PARENT_ID;
                    setLayoutParams(layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Screen coordinates give the whole movement since the down event.
                deltaX = (int) (event.getRawX() - downRawX);
                deltaY = (int) (event.getRawY() - downRawY);
                // The two screen-space distances are summed, so 3 and 1 pixels (4) is a tap, while
                // 3 and 2 (5) counts as a drag and does nothing here.
                if (Math.abs(deltaX) + Math.abs(deltaY) < 5 && floatInfo != null) {
                    AnalyticsTracker.trackEvent("mt_click_" + floatInfo.event);
                    Pair inApp = PageRouteManager2.Companion.getInstance().navigateWithSource(getContext(), floatInfo.link, "", "");
                    // A click is tracked only when navigateWithSource returns a pair. A true second value is
                    // reported as "app", anything else as "link".
                    if (inApp != null) {
                        EventTracker.trackActionEvent(
                                0, "float_icon",
                                floatInfo.showPosition.toLowerCase(),
                                ((Boolean) inApp.second) ? "app" : "link",
                                floatInfo.link,
                                floatInfo.event, "open"
                        );
                    }
                }
                // Clearing the deltas keeps the next gesture from starting with this one's
                // offsets.
                deltaX = 0;
                deltaY = 0;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setFloatInfo(OperationImpressionInfo info) {
        if (info != null) {
            this.floatInfo = info;
            // The load goes through the application-wide Glide instance with the host of
            // info.image replaced. Only onResourceReady is overridden, so until a bitmap arrives,
            // or if none does, visibility and tracking stay unchanged.
            Glide.with(BaseApplication.instance).asBitmap()
                    .load(WebUrls.replaceHost(info.image))
                    .into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object obj, @Nullable Transition transition) {
                    AnalyticsTracker.trackEvent(info.event);
                    EventTracker.trackAdvertiseImpression("float_icon", info.showPosition.toLowerCase(), info.event);
                    floatImage.setImageBitmap((Bitmap) obj);
                    setVisibility(VISIBLE);
                }
            });
        } else {
            // Passing null only hides the view; the previous floatInfo is kept.
            setVisibility(GONE);
        }
    }

    public void setOnClickDragListener(DragListener listener) {

    }

    public interface DragListener {

    }
}
