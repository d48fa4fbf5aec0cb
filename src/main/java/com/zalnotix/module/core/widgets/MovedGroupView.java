/*
 * Shows a floating promotional image that the user can drag up and down within the middle band of
 * the screen, close, or tap to open its link. setFloatInfo stores the impression info and starts a
 * Glide load; the view becomes visible and records the impression only once the bitmap arrives,
 * and null info hides it. onMeasure refreshes screenHeight, which bounds each drag in
 * onTouchEvent. A drag moves the view at once with layout() and copies the position into the
 * shared layoutParams, so later layout passes keep it. An up event with under 5 pixels of total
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
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import app.action.WebUrls;

import analytics.EventTracker;

import app.util.ViewUtils;

import com.zalnotix.module.base.BaseApplication;


public class MovedGroupView extends RelativeLayout {

    /**
     * Holds what UiUtils.isRtlView returned at construction. When true, drags lay the view out
     * from x 0 to its own width instead of keeping its current horizontal span.
     */
    public final boolean isAnchored;
    public OperationImpressionInfo floatInfo;
    /**
     * Created once with width base104dp and aligned to the parent's end, then updated with the
     * dragged margins on every accepted move.
     */
    public final RelativeLayout.LayoutParams layoutParams;
    public final ImageView floatImage;
    /**
     * Display height in pixels from the last measure pass, or 0 before the first one.
     */
    public float screenHeight;
    public int downX, downY;
    public int deltaX, deltaY;
    private float downRawX, downRawY;

    public MovedGroupView(Context context) {
        this(context, null);
    }

    public MovedGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovedGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets the inherited onTouchEvent claim ACTION_DOWN, so the move and up
        // events of the gesture keep arriving here.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        isAnchored = UiUtils.isRtlView(this);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_drag_view, this, true);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewUtils.dimenToPixelSize(R.dimen.base104dp),
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        floatImage = findViewById(R.id.ivFloat);
        RelativeLayout rlCloseFloat = findViewById(R.id.rlCloseFloat);
        // Closing hides the float; with impression info the skip is tracked as well.
        rlCloseFloat.setOnClickListener(v -> {
            setVisibility(GONE);
            if (floatInfo != null) {
                AnalyticsTracker.trackEvent("mt_click_skip_" + floatInfo.event);
                // A close is reported with "none" as the target type and "close" as the action.
                EventTracker.trackActionEvent(0, "float_icon", floatInfo.showPosition.toLowerCase(), "none",
                        floatInfo.link, floatInfo.event, "close");
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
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
                deltaX = x - downX;
                deltaY = y - downY;
                // deltaY is the pointer's offset from its down point in view coordinates, so a top
                // of 400 with downY 30 and y 50 proposes a top of 420.
                int top = getTop() + deltaY;
                int bottom = getBottom() + deltaY;
                // 不允许移出屏幕(截取一屏的10%的View)
                if (top < screenHeight * 0.1 || bottom > screenHeight * 0.9) {
                    // With screenHeight 2000, moves are accepted only while the top stays at 200
                    // or more and the bottom at 1800 or less.
                    return super.onTouchEvent(event);
                }
                int left = isAnchored ? 0 : getLeft();
                // layout() moves the view immediately. For example, with isAnchored true and a
                // width of 300 it spans x 0 to 300, whatever its previous left was.
                layout(left, top, (isAnchored ? getWidth() : getRight()), bottom);
                layoutParams.leftMargin = left;
                // After layout(), getTop() already equals the new top. Storing it with the left as
                // margins stops the next layout pass from snapping the view back.
                layoutParams.topMargin = getTop();
                setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // Unlike the move branch, this measures the whole gesture in screen coordinates: 3
                // plus 1 pixels is a tap, 3 plus 2 is not.
                if (Math.abs(event.getRawX() - downRawX) + Math.abs(event.getRawY() - downRawY) < 5 && floatInfo != null) {
                    AnalyticsTracker.trackEvent("mt_click_" + floatInfo.event);
                    Pair inApp = PageRouteManager2.Companion.getInstance().navigateWithSource(getContext(), floatInfo.link, "", "");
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
                // Reset so the next gesture does not start from this one's offsets.
                deltaX = 0;
                deltaY = 0;
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setFloatInfo(OperationImpressionInfo info) {
        if (info != null) {
            this.floatInfo = info;
            // The request uses the application-wide Glide instance and the host-replaced image
            // URL. Only onResourceReady is overridden, so visibility and tracking change only when
            // a bitmap is delivered.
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
            // Null only hides the view and keeps the previous floatInfo.
            setVisibility(GONE);
        }
    }

    public void setOnClickDragListener(DragListener listener) {

    }

    public interface DragListener {

    }
}
