/*
 * Shows a compact candlestick chart with a tab strip for full-screen and chart-type actions, and a
 * centered progress bar while candles load. The constructor applies colors from the chart
 * manager's color factory and sizes from XML attributes or dimension resources. It then starts in
 * a loading state that saves and turns off scrolling and scaling. setData fills the adapter, ends
 * that state and leaves scroll and scale off; refreshCharts swaps the newest candle when an
 * event-bus event matches getSymbol(). Touch handling keeps horizontal drags, long presses and
 * two-finger gestures away from the parent.
 */
package com.zalnotix.module.trade.widgets.chart;

import listeners.FullScreenClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineChartManager;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.draw.MainDraw;
import com.github.jalvitra.klinechart.formatter.BigValue4Formatter;
import com.github.jalvitra.klinechart.formatter.KLinDateFormat;
import com.github.jalvitra.klinechart.utils.ViewUtil;
import com.zalnotix.module.trade.trade.view.ChartTypeClickListener;

import events.ChartDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MiniChartView extends BaseKLineChartView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Added as a 50dp child centered in this view, and visible only while loading is true.
     */
    public final ProgressBar loadingBar;
    /**
     * True between entering the loading state (constructor or onLeftSide) and the next setData
     * call; while true, the scroll and scale setters throw.
     */
    public boolean loading = false;
    public boolean dataLoaded = false;
    /**
     * Hold the scale and scroll flags from just before loading began, so setData can restore them
     * through the base setters.
     */
    public boolean savedScaleEnable;
    public boolean savedScrollEnable;
    public final MainDraw mainDraw;
    public View tabView;
    /**
     * Set once this view has claimed the gesture from its parent (second finger, long press or
     * drag past touchSlop), and cleared on up or cancel.
     */
    public boolean multiTouching = false;
    public int touchStartX;
    /**
     * -1 means no pointer is tracked; set to the first pointer on ACTION_DOWN.
     */
    public int activePointerId = -1;
    /**
     * The system's scaled touch slop in pixels: how far a finger must move before it counts as a
     * drag.
     */
    public final int touchSlop;

    @Override
    public final boolean addTabView() {
        // Inflated without attaching, then added with wrap-content width and full height; tabView
        // must be set before initRectMainFinish or setIntervalTypeName use it.
        tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_mini, this, false);
        addView(tabView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tabView.findViewById(R.id.ivFull).setOnClickListener(new FullScreenClickListener(this, 21));
        tabView.findViewById(R.id.tvChartType).setOnClickListener(new ChartTypeClickListener(this, 15));
        return true;
    }

    public MiniChartView(Context context) {
        this(context, null);
    }

    public MiniChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns the dimension resource in pixels, used as the fallback whenever an XML attribute is
     * absent.
     */
    public final float getDimen(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    public MiniChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTopPadding((int) getResources().getDimension(R.dimen.chart_top_mini_padding));
        setChildPadding(0);
        loadingBar = new ProgressBar(getContext());
        loadingBar.setIndeterminateDrawable(getResources().getDrawable(
                com.zalnotix.module.trade.R.drawable.icon_anim_loading));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtil.dp2px(getContext(), 50),
                ViewUtil.dp2px(getContext(), 50));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingBar, params);
        loadingBar.setVisibility(View.GONE);
        mainDraw = new MainDraw(this);
        setMainDraw(mainDraw);
        // Colors come from the color factory, while sizes come from the KLineChartView styleable
        // attributes with dimension-resource fallbacks; the array is recycled in finally whether
        // or not styling throws.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.KLineChartView);
        if (null != array) {
            try {
                mainDraw.setRedColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getRed());
                mainDraw.setGreenColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getGreen());
                getCurrentPaint()
                        .setLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCurrentPriceLineColor())
                        .setTextColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCurrentPriceTextColor())
                        .setTitleColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCurrentPriceTitleColor());
                setPointWidth(array.getDimension(R.styleable.KLineChartView_kc_point_width, getDimen(R.dimen.chart_point_width)));
                setTextSize(array.getDimension(R.styleable.KLineChartView_kc_text_size, getDimen(R.dimen.chart_text_size)));
                setTextColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getTextColor());
                setMTextSize(array.getDimension(R.styleable.KLineChartView_kc_text_size, getDimen(R.dimen.chart_text_size)));
                setMTextColor(array.getColor(R.styleable.KLineChartView_kc_text_color, ContextCompat.getColor(getContext(), R.color.chart_white)));
                setLineWidth(array.getDimension(R.styleable.KLineChartView_kc_line_width, getDimen(R.dimen.chart_line_width)));
                setBackgroundColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().backgroundColor());
                setSelectPointColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().selectBackgroundColor());

                setSelectedXLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getSelectLintColor());
                setSelectedXLineWidth(getDimen(R.dimen.chart_line_width));
                setSelectedYLineGradientColors(KLineChartManager.instantiate().getColorFactory().getChartFactory().getSelectLintGradientColors());
                setSelectedYLineWidth(getDimen(R.dimen.chart_candle_width));
                setStopLossColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getStopLossColor());
                setTakeProfitColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getTakeProfitColor());
                setTrailingStopLossColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getTrailingStopLossColor());
                setCommonBgColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getCommonBgColor());
                setGridLineWidth(array.getDimension(R.styleable.KLineChartView_kc_grid_line_width, getDimen(R.dimen.chart_grid_line_width)));
                setGridLineColor(KLineChartManager.instantiate().getColorFactory().getChartFactory().getGridLineColor());
                setCandleWidth(array.getDimension(R.styleable.KLineChartView_kc_candle_width, getDimen(R.dimen.chart_candle_width)));
                setCandleLineWidth(array.getDimension(R.styleable.KLineChartView_kc_candle_line_width, getDimen(R.dimen.chart_candle_line_width)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                array.recycle();
            }
        }
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // loading is still false from its initializer here, so this branch runs on every
        // construction and the view starts with the progress bar shown.
        if (!loading) {
            isLongPress = false;
            loading = true;
            if (null != loadingBar) {
                loadingBar.setVisibility(View.VISIBLE);
            }
            savedScaleEnable = isScaleEnable();
            savedScrollEnable = isScrollEnable();
            // The super setters are used because this class's own overrides throw once loading is
            // true.
            super.setScrollEnable(false);
            super.setScaleEnable(false);
        }
        // adapter is a field initializer, so it has already been assigned after the super
        // constructor returned, even though it is declared further down.
        setAdapter(adapter);
        setValueFormatter(new BigValue4Formatter());
        setDateTimeFormatter(new KLinDateFormat());
        setGridRows(4);
        setGridColumns(8);
    }

    public String getSymbol() {
        return null;
    }

    @Override
    public final boolean addChildTabView() {
        return true;
    }

    @Override
    public final void initRectMainFinish(Rect mMainRect) {
        // Resets the tab strip to its laid-out position each time the main rect is set up.
        tabView.setTranslationX(0f);
        tabView.setTranslationY(0f);
    }

    @Override
    public final boolean isMini() {
        return true;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check means unregister is only called for an instance that is currently registered
        // on the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public int interceptStartX;
    private int interceptStartY;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the origin for deciding, on later moves, whether to steal
                // the gesture from children.
                interceptStartX = (int) ev.getX();
                interceptStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: touchSlop 8, dx 20, dy 5 gives true, so the horizontal drag goes to
                // this view; dx 20, dy 30 does not. ev.getAction() is not masked, so multi-pointer
                // actions fall through to super.
                int dx = (int) (ev.getX() - interceptStartX);
                int dy = (int) (ev.getY() - interceptStartY);
                // take over horizontal drags from the children
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onLeftSide() {
        // Enters the loading state only when no data has arrived yet and no load is already in
        // progress, using the same save-then-disable steps as the constructor.
        if (!dataLoaded && !loading) {
            loading = true;
            if (null != loadingBar) {
                loadingBar.setVisibility(View.VISIBLE);
            }
            savedScaleEnable = isScaleEnable();
            savedScrollEnable = isScrollEnable();
            super.setScrollEnable(false);
            super.setScaleEnable(false);
        }
    }

    @Override
    public final void onLongPressProcess(MotionEvent event, float x, float y) {
        // Long-press selection is skipped while the progress bar is up.
        if (!loading) {
            super.onLongPressProcess(event, x, y);
        }
    }

    @Override
    public final void onRightSide() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCharts(ChartDataEvent event) {
        // Events for a different symbol, or with no entity, are ignored.
        if (event.symbol == null || !event.symbol.equals(getSymbol())) {
            return;
        }
        if (event.entity == null) {
            return;
        }
        // The adapter must hold at least one candle. The last element is replaced in place, so the
        // size does not change, and the adapter is then notified so the chart redraws.
        if (adapter == null || adapter.getDatas() == null || adapter.getDatas().size() <= 0) {
            return;
        }
        // Example: with 120 candles the entity replaces index 119.
        adapter.getDatas().set(adapter.getDatas().size() - 1, event.entity);
        adapter.notifyDataSetChanged();
    }

    public final KLineChartAdapter adapter = new KLineChartAdapter<>();

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The base handler runs first for every event, and returning true at the end makes this
        // view consume the whole gesture.
        super.onTouchEvent(event);
        if (event.getPointerCount() == 2) {
            multiTouching = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        int x, dis;
        // Masking removes the pointer index, but only down, move, up and cancel are handled below.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                activePointerId = event.getPointerId(0);

                break;

            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 when the tracked pointer is not in this event, and
                // the move is then ignored.
                int activeIndex = event.findPointerIndex(activePointerId);
                if (activeIndex != -1) {
                    x = (int) event.getX(activeIndex);
                    // Example: start at x 100, now at 80, dis is 20; with touchSlop 8 this claims
                    // the gesture and blocks parent interception.
                    dis = touchStartX - x;
                    if (isLongPress()) {
                        multiTouching = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (!multiTouching && Math.abs(dis) > touchSlop) {
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        multiTouching = true;
                    }
                    // Repeated on each move so the parent keeps letting this view handle the
                    // gesture once it has been claimed.
                    if (multiTouching && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The pointer id and flag are reset only when the gesture had been claimed;
                // ACTION_DOWN sets the pointer id again anyway.
                if (multiTouching) {
                    activePointerId = -1;
                    multiTouching = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel resets the same state, but only while this view has at least one child.
                if (multiTouching && getChildCount() > 0) {
                    activePointerId = -1;
                    multiTouching = false;
                }
                break;
        }
        return true;
    }

    /**
     * Forwarded only to the main draw, unlike setCandleWidth, which also updates the base view.
     */
    public void setCandleLineWidth(float candleLineWidth) {
        mainDraw.setCandleLineWidth(candleLineWidth);
    }

    @Override
    @Nullable
    public Typeface getNumberTypeface() {
        return null;
    }

    /**
     * nameId is a string resource id written into the chart-type label of the tab strip.
     */
    public void setIntervalTypeName(int nameId) {
        ((TextView) tabView.findViewById(R.id.tvChartType)).setText(nameId);
    }

    /**
     * The width goes to both the base view and the main draw so that layout and candle drawing use
     * the same value.
     */
    @Override
    public void setCandleWidth(float candleWidth) {
        super.setCandleWidth(candleWidth);
        mainDraw.setCandleWidth(candleWidth);
    }

    public void setCandleSolid(boolean candleSolid) {
        mainDraw.setCandleSolid(candleSolid);
    }

    @Override
    public void setLineWidth(float lineWidth) {
        super.setLineWidth(lineWidth);
        mainDraw.setLineWidth(lineWidth);
    }

    public void setSelectorBackgroundColor(int color) {
        mainDraw.setSelectorBackgroundColor(color);
    }

    public void setSelectorTextSize(float textSize) {
        mainDraw.setSelectorTextSize(textSize);
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        mainDraw.setTextSize(textSize);
    }

    @Override
    public void setTextColor(int textColor) {
        // The base text color also becomes the main draw's selector text color.
        super.setTextColor(textColor);
        mainDraw.setSelectorTextColor(textColor);
    }

    @Override
    public void setScrollEnable(boolean scrollEnable) {
        // Throws IllegalStateException while loading, so the states saved for restoration cannot
        // be changed underneath the load.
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

    public void setData(List<KLineEntity> kLineDatas) {
        notification();
        // refreshDraw is true only when the adapter held no candles before this call; that is the
        // first load, which also starts the animation.
        boolean refreshDraw = adapter == null || adapter.getDatas() == null || adapter.getDatas().size() == 0;
        // Existing candles are dropped and the new list is added whole, so the list replaces the
        // data rather than extending it.
        adapter.clearData();
        adapter.addFooterData(kLineDatas);

        if (refreshDraw) {
            startAnimation();
            dataLoaded = true;
            // loading must be cleared before the overridden setScrollEnable and setScaleEnable
            // below, or they would throw.
            loading = false;
            if (null != loadingBar) {
                loadingBar.setVisibility(View.GONE);
            }
            // The saved flags are restored and then both are turned off again, so after setData
            // scrolling and scaling end up disabled, at minimum x scale.
            super.setScrollEnable(savedScrollEnable);
            super.setScaleEnable(savedScaleEnable);
            setScaleX(getScaleXMin());
            setScrollEnable(false);
            setScaleEnable(false);
            adapter.notifyDataSetChanged();

        } else {
            // Same steps as the first-load branch, without starting the animation.
            dataLoaded = true;
            loading = false;
            if (null != loadingBar) {
                loadingBar.setVisibility(View.GONE);
            }
            super.setScrollEnable(savedScrollEnable);
            super.setScaleEnable(savedScaleEnable);
            setScaleX(getScaleXMin());
            setScrollEnable(false);
            setScaleEnable(false);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(ItemClickListener ItemClickListener) {
    }

    public interface ItemClickListener {
    }

    public void setRefreshListener(RefreshListener refreshListener) {
    }

    public interface RefreshListener {
    }

}
