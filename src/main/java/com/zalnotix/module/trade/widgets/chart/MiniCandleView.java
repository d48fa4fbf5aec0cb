/*
 * Shows a compact candlestick chart on top of BaseKLineView, styled in the constructor from the
 * chart color factory and from XML attributes. A loading state controls interaction:
 * justShowLoading and onLeftSide save the scroll and scale flags, turn both off and set loading or
 * loadingMore. setData later clears those flags, restores the saved ones and replaces, prepends or
 * appends entries in the adapter. onInterceptTouchEvent records the DOWN point that onTouchEvent
 * reuses, and both keep horizontal drags, two-finger and long-press gestures from the parent.
 * Scale changes are stored under "CHART_SCALE_X".
 */
package com.zalnotix.module.trade.widgets.chart;

import app.dispatch.SdkInitTask;

import app.util.AppUtils;

import com.zalnotix.module.base.BaseApplication;

import app.kline.ChartSettings;

import app.util.KeyValueStore;

import app.util.ViewUtils;

import app.io.BigDecimalUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.draw.MainDraw;
import com.github.jalvitra.klinechart.formatter.BigValue4Formatter;
import com.github.jalvitra.klinechart.formatter.KLinDateFormat;
import com.github.jalvitra.klinechart.utils.ViewUtil;
import com.zalnotix.module.trade.R;

import java.util.List;

public class MiniCandleView extends BaseKLineView {
    /**
     * The single adapter for this view; getAdapter returns it and setData writes every new batch
     * into it.
     */
    public final KLineChartAdapter adapter = new KLineChartAdapter();

    /**
     * loading is set by justShowLoading and loadingMore by onLeftSide; setData clears both, and
     * while either is true onLeftSide starts no new request.
     */
    public boolean loading = false;
    public boolean loadingMore = false;

    /**
     * A value of -1 means no tracked pointer; it is set on DOWN and reset on UP or CANCEL only
     * when a drag was active.
     */
    public int activePointerId = -1;
    public final int touchSlop;
    /**
     * Recorded on DOWN in onInterceptTouchEvent; interceptDownY is also the vertical origin for
     * the drag test in onTouchEvent.
     */
    public int interceptDownX;
    private int interceptDownY;

    /**
     * Once true, every MOVE asks the parent not to intercept, until UP or CANCEL resets it.
     */
    public boolean dragging = false;
    public int touchDownX;

    public RefreshListener refreshListener;
    /**
     * Scroll and scale flags as they were before loading turned them off; setData restores them.
     */
    public boolean scaleWasEnabled;
    public boolean scrollWasEnabled;
    /**
     * Returned by getMainHeight as the height of the main chart area.
     */
    public int mainHeight = ViewUtils.dimenToPixelSize(R.dimen.base268dp);
    public final MainDraw mainDraw;

    public MiniCandleView(Context context) {
        this(context, null);
    }

    public MiniCandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniCandleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clamps the stored scale to the minimum: with mScaleXMin 0.5 and a stored 0.3,
        // compare(0.5, 0.3) > 0 so 0.5 is used; a stored 0.8 is kept.
        float currentScaleX = ChartSettings.getChartScaleX(getScaleX());
        setScaleX(Float.compare(mScaleXMin, currentScaleX) > 0 ? mScaleXMin : currentScaleX);
        setTopPadding(0);
        setChildPadding(0);

        // The overridden setters below forward to mainDraw, so it must exist before any of them is
        // called.
        mainDraw = new MainDraw(this);

        setMainDraw(mainDraw);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.github.jalvitra.klinechart.R.styleable.KLineChartView);

        // If any setter throws, the exception is printed and the remaining styling is skipped,
        // while finally still recycles the TypedArray.
        try {
            mainDraw.setRedColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRed());
            mainDraw.setGreenColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getGreen());
            getCurrentPaint().setLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCurrentPriceLineColor()).setTextColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCurrentPriceTextColor());

            setPointWidth(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_point_width, ViewUtils.dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_point_width)));
            setTextSize(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_text_size, ViewUtils.dimenToPixelSize(R.dimen.base9dp)));
            setTextColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getTextColor());
            // Reads the same kc_text_size attribute as setTextSize but falls back to base11dp
            // instead of base9dp.
            setMTextSize(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_text_size, ViewUtils.dimenToPixelSize(R.dimen.base11dp)));
            setMTextColor(typedArray.getColor(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_text_color, ContextCompat.getColor(getContext(), R.color.color_T2)));
            setLineWidth(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_line_width, ViewUtils.dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_line_width)));
            setBackgroundColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().backgroundColor());
            setSelectPointColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().selectBackgroundColor());
            setSelectedXLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getSelectLintColor());
            setSelectedXLineWidth(ViewUtils.dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_line_width));
            setSelectedYLineGradientColors(KLineChartManager.instantiate().getColorFactory().getChartFactory().getSelectLintGradientColors());
            setSelectedYLineWidth(ViewUtils.dimenToPixelSize(R.dimen.base1dp));
            setCommonBgColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCurrentPriceBgColor());//设置当前最新价格区域的背景色

            setGridLineWidth(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_grid_line_width, ViewUtils.dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_grid_line_width)));
            setGridLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getGridLineColor());

            setCandleWidth(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_candle_width, ViewUtils.dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_candle_width)));
            setCandleLineWidth(typedArray.getDimension(com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_candle_line_width, ViewUtils.dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_candle_line_width)));
            setTimeLineColor(ContextCompat.getColor(getContext(), R.color.ct_line_chart));
            setBigCircleColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getBigCircleColor());
            setShadowColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getMinuteShadowColors());

            setRightShadowColors(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRightMightShadowColors());
            setRightLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRightMightLineColor());


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        // The view starts in the loading state with scroll and scale off, so the public
        // setScrollEnable and setScaleEnable throw until the first setData.
        justShowLoading();
        setAdapter(adapter);

        setValueFormatter(new BigValue4Formatter());
        setDateTimeFormatter(new KLinDateFormat());
        setGridRows(4);

        setBack2StartIcon(R.drawable.svg_2_start);
        setChartResetButtonIcon(R.drawable.svg_chart_reset);

        // The reset button is a 22dp square, centered horizontally, 32dp above the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dimenToPixelSize(R.dimen.base22dp), ViewUtils.dimenToPixelSize(R.dimen.base22dp));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = ViewUtil.dp2px(getContext(), 32);
        updateIvResetChartStateLayoutParam(params);

        setShowAlways(true);


    }


    /**
     * Hides the crosshair and tells the selection listener, if one is set, that nothing is
     * selected.
     */
    public final void clearSelection() {
        isCrossHairShowing = false;
        if (mOnSelectedChangedListener != null) {
            mOnSelectedChangedListener.onUnSelected(this);
        }
    }

    @Override
    public final boolean addChildTabView() {
        return true;
    }

    @Override
    public boolean addTabView() {
        return true;
    }

    @Override
    public void initRectMainFinish(Rect mMainRect) {
    }

    @Override
    public int getMainHeight() {
        return mainHeight;
    }

    @Override
    public final boolean isMini() {
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public interface OnItemClickListener {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops the symbol so getSymbol returns null once the view has left the window.
        symbol = null;
        super.onDetachedFromWindow();
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public final void onLeftSide() {
        // Calls are throttled by isClickAllowed, and no new request starts while a refresh or a
        // load-more is pending.
        if (AppUtils.isClickAllowed(300, this)) {

            if (loadingMore || loading) {
                return;
            }
            // The flag is set before the listener runs, so any call that reaches here again before
            // setData returns early.
            loadingMore = true;
            if (refreshListener != null) {
                refreshListener.onRefresh2();
            }
            // Saved before disabling, so setData can restore the user's state; justShowLoading
            // keeps these values when loadingMore is already set.
            scaleWasEnabled = isScaleEnable();
            scrollWasEnabled = isScrollEnable();
            // The super setters are used so the loading guard in this class's overrides is
            // bypassed.
            super.setScrollEnable(false);
            super.setScaleEnable(false);
        }
    }

    @Override
    public final void onRightSide() {
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        mainDraw.setTextSize(textSize);
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        mainDraw.setSelectorTextColor(textColor);
    }

    @Override
    public void setCandleWidth(float candleWidth) {
        super.setCandleWidth(candleWidth);
        mainDraw.setCandleWidth(candleWidth);
    }

    public void setCandleLineWidth(float candleLineWidth) {
        mainDraw.setCandleLineWidth(candleLineWidth);
    }


    public void setSelectorTextSize(float textSize) {
        mainDraw.setSelectorTextSize(textSize);
    }

    public void setSelectorBackgroundColor(int color) {
        mainDraw.setSelectorBackgroundColor(color);
    }

    @Override
    public void setLineWidth(float lineWidth) {
        super.setLineWidth(lineWidth);
        mainDraw.setLineWidth(lineWidth);
    }

    public void setCandleSolid(boolean candleSolid) {
        mainDraw.setCandleSolid(candleSolid);
    }

    @Override
    public final void onCancelScaling() {
        float scaleX = getScaleX();
        BaseApplication context = ChartSettings.appContext;
        // A NaN scale is not persisted; any other value overwrites the stored "CHART_SCALE_X".
        if (Float.isNaN(scaleX)) {
            return;
        }
        KeyValueStore.putFloat(scaleX, "CHART_SCALE_X");
    }

    @Override
    public final void onKLineScaleReset(float scaleX) {
        BaseApplication context = ChartSettings.appContext;
        if (Float.isNaN(scaleX)) {
            return;
        }
        // Persists the scale passed in rather than the view's current one, unless it is NaN.
        KeyValueStore.putFloat(scaleX, "CHART_SCALE_X");
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The base class handles the gesture first; this method then only decides parent
        // interception and always returns true, so the view consumes every event.
        super.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        // Only exactly two pointers trigger this; the flag stays set until UP or CANCEL resets it.
        if (pointerCount == 2) {
            // 多点触控时不让父控件拦截事件
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        final int action = event.getAction();
        // ACTION_MASK strips the pointer index bits so the cases compare plain action codes.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_MOVE: {
                // findPointerIndex gives -1 when the tracked id is absent, for example after a
                // reset, and the move is then ignored.
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex != -1) {
                    int x = (int) event.getX(activePointerIndex);
                    // Positive when the finger moved left: down at 100, now at 70 gives 30.
                    int disX = touchDownX - x;
                    // lock gestures
                    if (isLongPress()) {
                        dragging = true;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    // A horizontal move beyond the system touch slop, larger than the vertical one since
                    // the DOWN, starts a drag. From then on, every move asks the parent again not to intercept.
                    int disY = (int) event.getY(activePointerIndex) - interceptDownY;
                    if (!dragging && (Math.abs(disX) > touchSlop) && Math.abs(disX) > Math.abs(disY)) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        dragging = true;
                    }

                    if (dragging) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }

                    }
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
                // On CANCEL the drag state is reset only if the view also has children; otherwise
                // dragging and the pointer id remain as they were.
                if (dragging && getChildCount() > 0) {
                    activePointerId = -1;
                    dragging = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    activePointerId = -1;
                    dragging = false;
                }
                break;
        }
        return true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = (int) ev.getX();
                interceptDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveTouchX = (int) (ev.getX() - interceptDownX);
                int moveTouchY = (int) (ev.getY() - interceptDownY);

                // The chart takes the gesture only when the horizontal move passes the touch slop
                // and is strictly larger than the vertical one. Ties go to the parent.
                return Math.abs(moveTouchX) > touchSlop && Math.abs(moveTouchX) > Math.abs(moveTouchY);

            case MotionEvent.ACTION_UP:


                break;
            default:
                break;
        }
        // Every other action, including UP, is left to the base class.
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * clear takes precedence: it replaces all data; otherwise olderData prepends the batch, and
     * neither appends it.
     */
    public final void setData(final List<KLineEntity> data, boolean clear, boolean olderData) {
        // While the crosshair shows, the selection is cleared when the Date of the entry that
        // listFromEnd(1, data) returns differs from the Date of the adapter's last entry.
        if (isCrossHairShowing && data != null && data.size() > 0 && adapter.getCount() > 0) {
            KLineEntity tail = (KLineEntity) SdkInitTask.listFromEnd(1, data);
            KLineEntity oldTail = (KLineEntity) adapter.getDatas().get(adapter.getCount() - 1);
            if (!TextUtils.equals(tail.Date, oldTail.Date)) {
                clearSelection();
            }
        }
        notification();
        // The start animation runs only when the adapter holds no data yet, judged before this
        // batch is added.
        if (adapter == null || adapter.getDatas() == null || adapter.getDatas().size() == 0) {
            startAnimation();
        }
        // Both loading flags are cleared and the saved scroll and scale states are restored
        // through super, even when data is null or empty.
        loadingMore = false;
        loading = false;
        super.setScrollEnable(scrollWasEnabled);
        super.setScaleEnable(scaleWasEnabled);
        if (adapter == null) {
            return;
        }
        if (clear) {
            adapter.refreshData(data);
        } else if (olderData) {
            adapter.addHeaderData(data);
        } else {
            adapter.addFooterData(data);
        }

    }

    @Override
    public final void notification() {
        mainDraw.setStatus(null);
        mainDraw.notification();
    }

    @Override
    public void setScrollEnable(boolean scrollEnable) {
        // Callers must wait for setData before changing scroll or scale; while loading, this
        // throws IllegalStateException.
        if (loading) {
            throw new IllegalStateException("请勿在刷新状态设置属性");
        }
        super.setScrollEnable(scrollEnable);
    }

    @Override
    public void setScaleEnable(boolean scaleEnable) {
        if (loading) {
            throw new IllegalStateException("请勿在刷新状态设置属性");
        }
        super.setScaleEnable(scaleEnable);
    }

    /**
     * Repeated calls while loading do nothing. If a load-more is pending, the flags were already
     * saved by onLeftSide and are now false, so they are not saved again.
     */
    public final void justShowLoading() {
        if (loading) {
            return;
        }
        // Cancels any long-press state so no selection continues while loading.
        isLongPress = false;
        loading = true;
        if (!loadingMore) {
            scaleWasEnabled = isScaleEnable();
            scrollWasEnabled = isScrollEnable();
        }
        loadingMore = false;
        super.setScrollEnable(false);
        super.setScaleEnable(false);
    }

    @Override
    public final void onLongPressProcess(MotionEvent event, float x, float y) {
        // Long presses are ignored while loading, so no crosshair appears over stale data.
        if (loading) {
            return;
        }
        super.onLongPressProcess(event, x, y);
    }

    @Override
    public KLineChartAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getChildHeight() {
        // The child area always has a fixed height of base90dp.
        return ViewUtils.dimenToPixelSize(R.dimen.base90dp);
    }

    /**
     * onRefresh2 is called by onLeftSide when the user reaches the left edge and no request is
     * pending.
     */
    public interface RefreshListener {
        void onRefresh2();
    }
}
