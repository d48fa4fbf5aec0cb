/*
 * Abstract chart view that plots a price line over a fixed number of one-minute slots, with
 * horizontal scroll and zoom, a long-press crosshair selection, and an optional zoomable and
 * pannable price-axis viewport. Data arrives through initData, addPoint or changePoint, and each
 * of these ends in notifyChanged, which derives the price and volume ranges, the y scale and the
 * slot width. onDraw then recomputes the range from the visible points, translates and scales the
 * canvas by mTranslateX and mScaleX, and calls the subclass draw hooks in a fixed order. The
 * horizontal position lives in mScrollX, which scrollTo and checkAndFixScrollX clamp, and
 * mTranslateX is only ever assigned from it through setTranslateXFromScrollX. onTouchEvent puts
 * each gesture into one TouchMode: the right axis strip goes to a PriceAxisGestureController, a
 * qualifying drag in the chart becomes a price pan, and everything else goes to the scale detector
 * and the superclass gesture handling.
 */
package com.github.jalvitra.klinechart;


import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ft.sdk.FTAutoTrack;
import com.github.jalvitra.klinechart.base.IValueFormatter;
import com.github.jalvitra.klinechart.config.KChartStyle;
import com.github.jalvitra.klinechart.config.KChartTheme;
import com.github.jalvitra.klinechart.config.PriceAxisPanGestureMode;
import com.github.jalvitra.klinechart.config.PriceAxisViewport;
import com.github.jalvitra.klinechart.config.PricePaddingMode;
import com.github.jalvitra.klinechart.entity.IMinuteLine;
import com.github.jalvitra.klinechart.formatter.BigValueFormatter;
import com.github.jalvitra.klinechart.model.TimeInfo;
import com.github.jalvitra.klinechart.utils.DateUtil;
import com.github.jalvitra.klinechart.utils.ViewUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 这个是最顶层的 , 有一些限制设置
 *
 */
public abstract class BaseMinuteView extends MinuteTouchView {

    /**
     * Height of the volume area in dp; setShowVolume turns it into pixels for mVolumeHeight.
     */
    private static final int DEFAULT_VOLUME_HEIGHT = 100;
    /**
     * 一分钟
     */
    private static final int ONE_MINUTE = 60 * 1000;

    /*--- data ---*/
    /**
     * 所有数据实体
     */
    protected final List<IMinuteLine> mPoints;
    /**
     * 总时长    (得到 MaxPointCount 最大点数)
     */
    private long mTotalTime;
    /**
     * 交易时间段
     */
    protected List<TimeInfo> timeInfos;
    /**
     * 最小价格
     */
    protected float mValueMin;
    /**
     * 最大价格，必定要比最小价格高
     */
    protected float mValueMax;
    /**
     * 实际最大值
     */
    protected float mRealValueMax;
    /**
     * 实际最小值
     */
    protected float mRealValueMin;

    /**
     * 最大成交量
     */
    protected float mVolumeMax;


    protected boolean isLongPressDrawItem = false;
    /**
     * Radius of the latest-point dot, given in dp and turned into pixels by init; onPulseUpdate
     * also grows the pulse ring from this radius.
     */
    protected float circle = 3f;
    /**
     * Radius of the larger selection dot, also given in dp and turned into pixels by init.
     */
    protected float bigcircle = 4.5f;

    /*--- screen ---*/
    /**
     * 图表的高度, 不包括顶部和底部padding高度和成交量高度, 即单纯的表格区域的高度(价格最高线到最低线之间的区域)
     */
    protected int mHeight = 0;
    /**
     * Space above the chart area in pixels, 15dp by default; onDraw translates the canvas down by
     * this before drawing.
     */
    protected int mTopPadding = 0;
    /**
     * Space below the chart area in pixels, 15dp by default; initRect subtracts it from the view
     * height, and the drawing clip reaches into it.
     */
    protected int mBottomPadding = 0;
    /**
     * One of the three flags checked by showAfterClick.
     */
    protected boolean isShowYText = false;
    /**
     * 图表区域的宽度, 不包括右侧的表格区域的宽度
     */
    protected int mWidth = 0;
    /**
     * 整个View的宽度
     */
    protected int mViewWidth = 0;
    /**
     * 成交量或其他指标情况的图表的高度, 不包括顶部和底部padding高度和表格高度 (成交量最高线到最低线之间的区域)
     */
    protected int mVolumeHeight = 0;
    /**
     * 表格的行数
     */
    protected int mGridRows = 4;
    /*--- paint ---*/
    /**
     * 表格横线画笔
     */
    protected Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 选择器的背景画笔(包含价格和时间两个选择器的背景)
     */
    protected Paint mSelectorBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 选择器的外框画笔(包含价格和时间两个选择器的外框)
     */
    protected Paint mSelectorFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 表格信息画笔
     */
    protected Paint mCurrentPriceTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the price text of a long-press selection; setCurrentLabelTextSize resizes it together
     * with the label paint.
     */
    protected Paint touchPriceTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 长按,选择后的金额文字
    /**
     * 表格信息画笔
     */
    protected Paint mCurrentLabelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 表格信息画笔
     */
    protected Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * y轴最大值文字画笔 (正)
     */
    private Paint mTextTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * y轴最大值文字画笔 (负)
     */
    private Paint mTextBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke paint for the price line; init gives it a 0.5dp round-joined stroke and copies its
     * color from mLineColor.
     */
    protected Paint mPricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only the color of this paint is used: onDraw fills the whole canvas with it first, and
     * setBackgroundColor writes into it.
     */
    protected Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y轴缩放系数
     */
    private float mScaleY = 1f;
    /**
     * Supplies the top and bottom price padding modes that notifyChanged and calculateValue pass
     * to computePriceExpansion.
     */
    protected KChartTheme chartTheme = new KChartTheme();
    protected KChartStyle chartStyle = new KChartStyle();
    /**
     * 成交量的缩放系数
     */
    private float mVolumeScaleY = 1f;
    /**
     * 表格信息字体
     */
    protected float mTextSize = 9f;

    /*--- flag ---*/
    /**
     * 是否显示成交量
     */
    private boolean isShowVolume = false;

    /*--- other ---*/
    protected Paint mCurrentFramePaint = new Paint();
    /**
     * Fill paint for the current-price tag background, white by default.
     */
    protected Paint mCurrentPriceBgPaint = new Paint();
    /**
     * Fill paint for the current-label background, white by default.
     */
    protected Paint mCurrentLabelBgPaint = new Paint();
    /**
     * 当前点的刻度字符串 !!
     */
    private String mCurrentPriceTitle = "";
    /**
     * 上一个收盘价 !!
     */
    protected BigDecimal mYesterdayClosePrice = null;
    /**
     * Main line color; init copies it into mPricePaint and pulsePaint.
     */
    protected int mLineColor = 0xFF3979DE;
    protected int bigCircleColor = 0xFF3979DE;
    protected int mRightLineColor = 0xFF3979DE;



    /**
     * Two-color gradient for the area under the line; setShadowColor replaces it and sets
     * changeShadow.
     */
    protected int[] mShadowColors = new int[] {0xFFE6EEFA, 0xFFE6EEFA};
    /**
     * Set to true by setShadowColor, so code that reads it can tell the gradient colors were
     * replaced.
     */
    protected boolean changeShadow = false;
    /**
     * True until the first notifyChanged, which uses it to move mScrollX to the default minimum
     * once and then clears it.
     */
    boolean initFlag = true;

    /**
     * Gradient colors for the right-side shading, replaceable through setRightShadowColors.
     */
    protected int[] rightShadowColors = new int[] {Color.parseColor("#DCDCDC"),
            Color.parseColor("#00000000")};
    /**
     * 最大宽度
     */
    protected float mMaxValueWidth = 0;
    /**
     * 选择器监听
     */
    protected OnSelectedChangedListener mOnSelectedChangedListener = null;

    /**
     * Receives color-change callbacks; set through setOnChartListener.
     */
    protected OnChartListener mOnChartListener = null;
    /**
     * Consulted by onDoubleTap for taps outside the price axis strip.
     */
    private OnChartDoubleTapListener mOnChartDoubleTapListener = null;
    /**
     * Told about every viewport change after the reset button visibility is updated.
     */
    private OnPriceAxisViewportChangedListener mOnPriceAxisViewportChangedListener = null;
    /**
     * Owns the price-axis viewport and the gestures on the right axis strip; created in init with
     * an AUTO viewport.
     */
    private PriceAxisGestureController mPriceAxisGestureController;
    /**
     * Built on first use by ensureScaleInvariantDrawer and dropped by cleanup.
     */
    private ScaleInvariantDrawer mScaleInvariantDrawer;
    /**
     * 价格格式化器
     */
    private IValueFormatter mValueFormatter;
    /**
     * 成交量格式化器
     */
    protected IValueFormatter mVolumeFormatter;
    /**
     * Corner radius in pixels, set to 6dp in init.
     */
    protected float corner = 0f;
    /**
     * Content inset in pixels, set to 0dp in init.
     */
    protected float cornerPadding = 0f; // 内容padding
    /**
     * When false, updatePriceAxisResetButtonVisibility keeps the reset button hidden even while
     * the axis is zoomed.
     */
    private boolean mPriceAxisResetButtonEnabled = true;
    /**
     * Side of the chart last seen by onScrollChanged; the back-to-start button is only toggled
     * when this changes. It starts false, so the first scroll to mScrollX ≥ 0 shows the button.
     */
    private boolean mChartRightSide = false;
    /**
     * 对应刻度线的值
     */
    protected float mValueStart;


    /**
     * Fed every touch event that reaches the content branch of onTouchEvent; its callbacks go to
     * onScaleBegin, onScale and onScaleEnd.
     */
    protected ScaleGestureDetector mScaleDetector;
    /**
     * x轴缩放
     */
    protected float mScaleX = 8f;

    protected float mScaleXMin = 1f, mScaleXMax = 20f;
    /**
     * Drives fling motion; computeScroll reads its position and applies it with scrollTo.
     */
    protected OverScroller mScroller;


    /**
     * Parent captured in onFinishInflate.
     */
    private ViewGroup mParentView;
    private ImageView mIvBack2Start;
    private ImageView mIvResetPriceAxisZoom;
    /**
     * When true, showAfterClick returns true with no crosshair and no tap.
     */
    public boolean showAlways = false;
    /**
     * scrollX===0时表示数据刻度的起点,
     * scrollX>0时表示数据自动向左左偏离中心线
     * scrollX<0时表示数据自动向右偏离中心线
     */
    protected int mScrollX = 0;
    /**
     * 右边图表绘制的宽
     */
    protected int mRightPadding = 0;
    /**
     * 移动的偏移量
     */
    protected float mTranslateX = 0f;

    /**
     * 当前选中的索引
     */
    protected int mSelectedIndex;
    /**
     * Crosshair y, measured from the top of the chart area (the touch y minus mTopPadding).
     */
    protected float mMoveY;
    /**
     * Set on ACTION_DOWN and reset to NONE on up or cancel; it decides which branch of
     * onTouchEvent handles the rest of the gesture.
     */
    private TouchMode mTouchMode = TouchMode.NONE;
    /**
     * Down position of the current content gesture; a price pan measures its vertical movement
     * from here.
     */
    private float mPriceAxisPanDownX;
    private float mPriceAxisPanDownY;
    /**
     * Previous x in free pan mode; each move scrolls horizontally by the difference from this.
     */
    private float mPriceAxisPanLastX;
    private float mPriceAxisPanLastY;
    /**
     * Viewport center offset at ACTION_DOWN (0 for an AUTO viewport). updatePriceAxisPan adds the
     * drag delta to this, so a pan never drifts from repeated small deltas.
     */
    private float mPriceAxisPanStartCenterOffsetRatio;
    /**
     * Set when any recorded pan event had more than one pointer; it stops the pan from ending in a
     * fling.
     */
    private boolean mMainPricePanHadMultipleTouch;
    /**
     * Obtained lazily by recordMainPricePanMovement and recycled by
     * resetMainPricePanVelocityTracker.
     */
    private VelocityTracker mMainPricePanVelocityTracker;
    /**
     * Id of the first pointer of the gesture; the x velocity is read for this pointer when it is
     * set.
     */
    private int mMainPricePanActivePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Set as soon as an event has more than one pointer, and cleared on up or cancel; ACTION_UP
     * uses it to re-clamp the scroll after a pinch.
     */
    protected boolean isScaling = false;

    /**
     * 滚动的开关，用于只显示数据不支持滚动的场景
     */
    protected boolean mScrollEnable = true;
    /**
     * 缩放的开关，用于只显示数据不支持缩放的场景
     */
    protected boolean mScaleEnable = true;
    /**
     * 多指触摸
     */
    private boolean mMultipleTouch = false;
    /**
     * 滑动到边缘时，允许继续滑动的距离
     */
    private int mOverScrollRange = 200;
    /**
     * Only stored and returned in this class; the setter turns negative values into 0.
     */
    private int mMaxOverScrollRange = 1100;
    /**
     * Width of one minute slot in the unscaled chart units: mWidth divided by getMaxPointCount,
     * set in notifyChanged.
     */
    protected float mPointWidth;

    protected boolean mIsLand = false;

    /**
     * Set to (0, 0, mWidth, mHeight) by initRect; the area tests check that it is not null before
     * comparing coordinates.
     */
    protected Rect mMainRect = new Rect();

    protected Path path5 = new Path();
    /**
     * Dash pattern built in init from 4dp dashes and 3dp gaps.
     */
    protected PathEffect comEffects;
    protected Shader mShader;
    protected Shader rightShader;
    protected Paint paint = new Paint();
    protected Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Current radius of the pulse ring, updated every animation frame.
     */
    protected float pulseRadius = 0;
    /**
     * Opacity of the pulse ring from 0 to 1; init uses 0.3 (alpha 76 of 255), and each frame then
     * sets it to 0.7 × (1 − fraction).
     */
    protected float pulseAlpha = 0.3f;
    protected ValueAnimator pulseAnimator;
    Path pricePath = new Path();

    public BaseMinuteView(Context context) {
        super(context);
        // mPoints is final, so each constructor must assign it before init runs.
        mPoints = new ArrayList<>();
        init();
    }

    public BaseMinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPoints = new ArrayList<>();
        init();
    }

    public BaseMinuteView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        mPoints = new ArrayList<>();
        init();
    }

    /**
     * Sets up paints, pixel sizes, the pinch detector, the price-axis controller, the two overlay
     * buttons and the pulse animation. It converts circle and bigcircle from dp to pixels in
     * place, so it must run only once per instance.
     */
    private void init() {
        // Both paddings start at 15dp; initRect subtracts them from the view height.
        mTopPadding = ViewUtil.dp2px(getContext(), 15f);
        mBottomPadding = ViewUtil.dp2px(getContext(), 15f);
        // mTextSize starts as 9 (sp) and is replaced by its pixel value, which all text paints
        // use.
        mTextSize = ViewUtil.sp2px(getContext(), mTextSize);
        // 表格的格子
        mGridPaint.setColor(Color.parseColor("#f1E1E1E1"));
        mGridPaint.setStrokeWidth(1.0f);
        // 表格上字体的颜色
        mTextPaint.setColor(Color.parseColor("#B1B2B6"));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStrokeWidth(1.0f);

        // 表格上字体的颜色
        mCurrentPriceTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mCurrentPriceTextPaint.setTextSize(mTextSize);
        mCurrentPriceTextPaint.setStrokeWidth(1.0f);

        // 表格上字体的颜色
        touchPriceTextPaint.setColor(Color.parseColor("#FFFFFF"));
        touchPriceTextPaint.setTextSize(mTextSize);
        touchPriceTextPaint.setStrokeWidth(1.0f);

        // 表格上字体的颜色
        mCurrentLabelTextPaint.setColor(Color.parseColor("#51575E"));
        mCurrentLabelTextPaint.setTextSize(mTextSize);
        mCurrentLabelTextPaint.setStrokeWidth(1.0f);

        // 正
        mTextTopPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_green));
        mTextTopPaint.setStrokeWidth(1.0f);
        mTextTopPaint.setTextSize(mTextSize);
        // 负
        mTextBottomPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_red));
        mTextBottomPaint.setStrokeWidth(1.0f);
        mTextBottomPaint.setTextSize(mTextSize);

        // 价格线画笔
        mPricePaint.setColor(mLineColor);
        mPricePaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 0.5f));
        mPricePaint.setTextSize(mTextSize);
        mPricePaint.setStyle(Paint.Style.STROKE);
        mPricePaint.setStrokeJoin(Paint.Join.ROUND);
        // 背景
        mBackgroundPaint.setColor(Color.parseColor("#FFFFFF"));

        mVolumeFormatter = new BigValueFormatter();
        mValueFormatter = new BigValueFormatter();
        // isShowVolume is false here, so mVolumeHeight starts at 0.
        setShowVolume(isShowVolume);
        circle = ViewUtil.dp2px(getContext(), circle);
        bigcircle = ViewUtil.dp2px(getContext(), bigcircle);


        mCurrentFramePaint.setAntiAlias(true);
        mCurrentFramePaint.setStyle(Paint.Style.STROKE);
        mCurrentFramePaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 0.5f));
        mCurrentFramePaint.setColor(Color.parseColor("#51575E"));


        mCurrentPriceBgPaint.setStyle(Paint.Style.FILL);
        mCurrentPriceBgPaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 0.5f));
        mCurrentPriceBgPaint.setColor(Color.parseColor("#FFFFFF"));

        mCurrentLabelBgPaint.setStyle(Paint.Style.FILL);
        mCurrentLabelBgPaint.setColor(Color.WHITE);


        mSelectorFramePaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 0.5f));
        mSelectorFramePaint.setStyle(Paint.Style.STROKE);
        mSelectorFramePaint.setColor(Color.parseColor("#ff777777"));
        mSelectorBgPaint.setColor(Color.parseColor("#ff777777"));
        mSelectorBgPaint.setStrokeWidth(ViewUtil.dp2px(getContext(), 0.5f));
        mSelectorBgPaint.setStyle(Paint.Style.FILL);

        // Called from the constructor through init, so an override runs before the subclass's own
        // field initializers. A null result leaves the default typeface on all five paints.
        Typeface numberTypeface = getNumberTypeface();
        if (numberTypeface != null) {
            mCurrentPriceTextPaint.setTypeface(numberTypeface);
            mTextTopPaint.setTypeface(numberTypeface);
            mTextBottomPaint.setTypeface(numberTypeface);
            mTextPaint.setTypeface(numberTypeface);
            touchPriceTextPaint.setTypeface(numberTypeface);
        }
        // Four intervals alternate 4dp on and 3dp off; the phase argument of 1 shifts the pattern
        // start by one pixel.
        float intervals[] = {ViewUtil.dp2px(getContext(), 4f), ViewUtil.dp2px(getContext(), 3f), ViewUtil.dp2px(getContext(), 4f), ViewUtil.dp2px(getContext(), 3f)};
        comEffects = new DashPathEffect(intervals, 1);


        corner = ViewUtil.dp2px(getContext(), 6f);
        cornerPadding = ViewUtil.dp2px(getContext(), 0f);

        // 放大
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener =
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {

                    @Override
                    public boolean onScaleBegin(final ScaleGestureDetector detector) {
                        return BaseMinuteView.this.onScaleBegin(detector);
                    }

                    @Override
                    public void onScaleEnd(final ScaleGestureDetector detector) {
                        BaseMinuteView.this.onScaleEnd(detector);
                    }

                    @Override
                    public boolean onScale(final ScaleGestureDetector detector) {
                        return BaseMinuteView.this.onScale(detector);
                    }
                };
        mScaleDetector = new ScaleGestureDetector(getContext(), scaleGestureListener);
        mScroller = new OverScroller(getContext());
        // Adapter through which the controller reads zoom limits, axis hit tests, slop sizes and
        // timeouts from this view, and reports viewport changes and redraw requests back to it.
        mPriceAxisGestureController = new PriceAxisGestureController(new PriceAxisGestureController.Host() {
            @Override
            public boolean isInPriceAxisArea(float x, float y) {
                return BaseMinuteView.this.isInPriceAxisArea(x, y);
            }

            @Override
            public boolean isPriceAxisZoomEnabled() {
                return BaseMinuteView.this.isPriceAxisZoomEnabled();
            }

            @Override
            public float getPriceAxisZoomMin() {
                return BaseMinuteView.this.getPriceAxisZoomMin();
            }

            @Override
            public float getPriceAxisZoomMax() {
                return BaseMinuteView.this.getPriceAxisZoomMax();
            }

            @Override
            public float getPriceAxisZoomSensitivity() {
                return BaseMinuteView.this.getPriceAxisZoomSensitivity();
            }

            @Override
            public float getPriceAxisTouchSlopPx() {
                return ViewConfiguration.get(getContext()).getScaledTouchSlop();
            }

            @Override
            public float getPriceAxisDoubleTapSlopPx() {
                return ViewConfiguration.get(getContext()).getScaledDoubleTapSlop();
            }

            @Override
            public int getPriceAxisDoubleTapTimeoutMs() {
                return ViewConfiguration.getDoubleTapTimeout();
            }

            @Override
            public float getPriceAxisGestureHeightPx() {
                // Held at one pixel or more, so the controller never gets a zero or negative
                // height before layout.
                return Math.max(1f, BaseMinuteView.this.getPriceAxisGestureHeightPx());
            }

            @Override
            public void requestPriceAxisParentDisallowIntercept(boolean disallowIntercept) {
                BaseMinuteView.this.requestParentDisallowIntercept(disallowIntercept);
            }

            @Override
            public void setPriceAxisTouchActive(boolean isPriceAxisTouchActive) {
            }

            @Override
            public void onPriceAxisViewportChanged(PriceAxisViewport viewport) {
                BaseMinuteView.this.onPriceAxisViewportChanged(viewport);
            }

            @Override
            public void invalidatePriceAxis() {
                invalidate();
            }
        }, PriceAxisViewport.AUTO);

        // Back-to-start button: 22dp square at the parent's bottom right with a 32dp bottom and
        // 60dp right margin. It starts GONE, and onScrollChanged later shows or hides it.
        mIvBack2Start = new ImageView(getContext());
        mIvBack2Start.setImageResource(R.drawable.ic_back_2_start);
        int width = ViewUtil.dp2px(getContext(), 22f);
        int height = ViewUtil.dp2px(getContext(), 22f);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = ViewUtil.dp2px(getContext(), 32f);
        lp.rightMargin = ViewUtil.dp2px(getContext(), 60f);
        addView(mIvBack2Start, lp);
        mIvBack2Start.setVisibility(GONE);
        // On click it hides itself, clears any crosshair and scrolls to the current minimum
        // scroll. It also reports the click to two click-tracking helpers.
        mIvBack2Start.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                v.setVisibility(INVISIBLE);
                if (BaseMinuteView.this.isCrossHairShowing) {
                    onUnSelectCrossHair();
                }
                scrollTo(getMinScrollX(), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Reset-zoom button of the same size, 60dp from the bottom so it sits above the
        // back-to-start button. updatePriceAxisResetButtonVisibility shows it only while a manual
        // zoom is active.
        mIvResetPriceAxisZoom = new ImageView(getContext());
        mIvResetPriceAxisZoom.setImageResource(R.drawable.ic_back_2_start);
        width = ViewUtil.dp2px(getContext(), 22f);
        height = ViewUtil.dp2px(getContext(), 22f);
        lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = ViewUtil.dp2px(getContext(), 60f);
        lp.rightMargin = ViewUtil.dp2px(getContext(), 60f);
        addView(mIvResetPriceAxisZoom, lp);
        mIvResetPriceAxisZoom.setVisibility(GONE);
        mIvResetPriceAxisZoom.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Resets the viewport before scrolling, so the next range computation uses the
                // automatic price range again.
                resetPriceAxisViewport();
                if (BaseMinuteView.this.isCrossHairShowing) {
                    onUnSelectCrossHair();
                }
                scrollTo(getMinScrollX(), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        initPulse();
    }


    /**
     * Prepares a linear 0→1 animator that lasts 1200ms and repeats forever; every frame goes to
     * onPulseUpdate. It only starts when onDraw calls startPulse.
     */
    private void initPulse() {
        pulsePaint.setStyle(Paint.Style.FILL);
        pulsePaint.setColor(mLineColor);
        pulsePaint.setAlpha((int) (pulseAlpha * 255));
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(1200);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onPulseUpdate(animation);
            }
        });

    }

    /**
     * Derives the chart sizes from the view size. With a 500px height, 45px paddings and a 300px
     * volume area, mHeight becomes 110. mWidth must be set before checkAndFixScrollX, because the
     * scroll bounds depend on isFullScreen, which compares against mWidth.
     */
    private void initRect() {
        mHeight = getHeight() - mTopPadding - mBottomPadding;
        if (isShowVolume) {
            mHeight = mHeight - mVolumeHeight;
        }
        mWidth = getWidth() - mRightPadding;
        mViewWidth = getWidth();
        //主区域
        mMainRect.set(0, 0, mWidth, mHeight);


        checkAndFixScrollX();
        setTranslateXFromScrollX(mScrollX);
    }

    /**
     * Overridable defaults for the price pan: no overscroll beyond the zoomed range, pan disabled,
     * and pan allowed only after a manual zoom.
     */
    public float getPriceAxisPanOverscrollRatio() {
        return 0f;
    }

    public boolean isPriceAxisPanEnabled() {
        return false;
    }

    public boolean isPriceAxisPanOnlyAfterZoom() {
        return true;
    }

    /**
     * Width of the price axis touch strip for subclasses and callers; the hit test in this class
     * uses mWidth..mViewWidth instead.
     */
    public float getPriceAxisTouchWidthPx() {
        return ViewUtil.dp2px(getContext(), 48f);
    }

    /**
     * Height the price-axis controller uses for its gesture math; the Host adapter raises it to at
     * least one pixel.
     */
    public float getPriceAxisGestureHeightPx() {
        return mHeight;
    }

    public boolean isMultipleTouch() {
        return mMultipleTouch;
    }

    public boolean isShowVolume() {
        return isShowVolume;
    }

    /**
     * The branch of onTouchEvent that owns the current gesture: nothing yet, normal chart
     * gestures, the right axis strip controller, or a price pan started inside the chart.
     */
    public enum TouchMode {
        NONE,
        CHART_CONTENT,
        RIGHT_Y_AXIS,
        MAIN_PRICE_PAN
    }
    /**
     * 选择器监听
     */
    public interface OnSelectedChangedListener {
        /**
         * 选择器回调
         *
         * @param view       选择器属于的view
         * @param point      选择的点
         * @param index      索引
         * @param x          x 坐标
         * @param y          y 坐标
         */
        void onSelectedChanged(BaseMinuteView view, Object point, int index, float x, float y);

        /**
         * 取消选择
         *
         * @param view
         */
        void onUnSelected(BaseMinuteView view);


        /**
         * 十字线绘制回调
         *
         * @param view
         *            选择器属于的view
         * @param value
         *            显示的值
         * @param x
         *            x 坐标
         * @param y
         *            y 坐标
         */
        void onCrossHairDraw(BaseMinuteView view, String value, float x, float y);

    }

    /**
     * 图表事件
     */
    public interface OnChartListener {

        /**
         * 颜色变换改动
         */
        void onColorChange(float cur, float all);
    }

    /**
     * @return 返回数据源的总个数
     */
    public int getItemSize() {
        return mPoints.size();
    }

    /**
     * 刷新所有数据
     *
     */
    public void initData(Collection<? extends IMinuteLine> lines, List<TimeInfo> times, float lastClose) {
        timeInfos = times;
        int totalMillis = 0;
        for (TimeInfo time : times) {
            totalMillis += time.endTime - time.startTime;
        }
        mTotalTime = totalMillis - ONE_MINUTE;

        setValueStart(lastClose);
        if (lines != null) {
            mPoints.clear();
            mPoints.addAll(lines);
        }
        // Every data entry point ends here, so ranges, slot width and scroll bounds always match
        // the new list.
        notifyChanged();
    }

    /**
     * 获取最大点数
     */
    public int getMaxPointCount() {
        // Truncating division: 239.9 minutes of span becomes 239 slots.
        return (int) (mTotalTime / ONE_MINUTE);
    }


    /**
     * 获取index的x坐标
     *
     * @param index 颗粒度
     */
    public float getX(int index) {
        if (mPoints == null || mPoints.size() == 0) {
            return 0f;
        }
        float xAdd = index * 1.0f / getMaxPointCount();
        float k = mWidth - mPointWidth;
        return k * xAdd + mPointWidth / 2;
    }

    /**
     * y坐标转换成价格
     *
     * @param y y坐标
     */
    public float getPriceByY(float y) {
        // Inverse of getY: with mValueMax 10 and mScaleY 50, y = 100 gives a price of 8.
        return mValueMax - y / mScaleY;
    }

    /**
     * 价格转换成y坐标
     *
     * @param value
     */

    public float getY(float value) {
        // Measured from the top of the chart area, which onDraw has already moved down by
        // mTopPadding.
        return (mValueMax - value) * mScaleY;
    }

    /**
     * Returns null when the list is empty or position is at or past the end.
     */
    public IMinuteLine getItem(int position) {
        if (mPoints != null && mPoints.size() > 0 && position < mPoints.size()) {
            return mPoints.get(position);
        }
        return null;
    }

    /**
     * Returns null on an empty list, because getItem rejects every position when the size is 0.
     */
    public IMinuteLine getLast() {
        return getItem(mPoints.size() - 1);
    }

    /**
     * index must already exist in mPoints; the whole range is then recomputed.
     */
    public void changePoint(int index, IMinuteLine point) {
        mPoints.set(index, point);
        notifyChanged();
    }

    public void addPoint(IMinuteLine point) {
        mPoints.add(point);
        notifyChanged();
    }

    /**
     * 重新计算数据范围并刷新
     *
     */
    public void notifyChanged() {
        float maxValue = Float.MIN_VALUE;
        float minValue = Float.MAX_VALUE;

        //遍历获得显示数据中，成交量最大值，与最大值和最小值
        for (int i = 0; i < mPoints.size(); i++) {
            IMinuteLine point = getItem(i);
            maxValue = Math.max(maxValue, point.getPrice());
            minValue = Math.min(minValue, point.getPrice());
            mVolumeMax=Math.max(mVolumeMax, point.getVolume());
        }

        //设置最大值最小值
        mRealValueMax = mValueMax = maxValue;
        mRealValueMin = mValueMin = minValue;

        // A flat series has no span to pad from, so the else branch pads by the price's own
        // magnitude. With every price at 5 and the default 5%, the range becomes 4.75..5.25.
        if (maxValue != minValue) {

            float value = mValueMax - mValueMin;

            PricePaddingMode topPadding = chartTheme.getMainTopPricePadding();

            PricePaddingMode bottomPadding = chartTheme.getMainBottomPricePadding();

            // The top padding is sized with the top mode as the main mode and the bottom mode as
            // the opposite one; the next line swaps them for the bottom padding.
            mValueMax += computePriceExpansion(topPadding, bottomPadding, value, mHeight);

            mValueMin -= computePriceExpansion(bottomPadding, topPadding, value, mHeight);

        } else {

            PricePaddingMode topPadding = chartTheme.getMainTopPricePadding();

            PricePaddingMode bottomPadding = chartTheme.getMainBottomPricePadding();

            float value = Math.abs(mValueMax);

            mValueMax += computePriceExpansion(topPadding, bottomPadding, value, mHeight);

            mValueMin -= computePriceExpansion(bottomPadding, topPadding, value, mHeight);

            // When every price is 0, both paddings are 0, so the top is moved to 1 to keep a
            // non-zero range for the division below.
            if (mValueMax == 0) {
                mValueMax = 1f;
            }
        }
        // Applied after the padding so that zoom works on the padded range, and before mScaleY so
        // the scale matches the zoomed range.
        applyPriceAxisViewportToMainRange();
        mScaleY = mHeight / (mValueMax - mValueMin);

        //最大值等于0，设置为1.0f
        if (mVolumeMax == 0) {
            mVolumeMax = 1.0f;
        }
        // 10% headroom above the tallest volume bar; a volume of 0 has already been raised to 1,
        // giving 1.1.
        mVolumeMax=mVolumeMax*1.1f;

        //重新计算成交量的比例
        mVolumeScaleY = mVolumeHeight / mVolumeMax;
        //根据柱状图数量计算每条柱子的宽
        mPointWidth = (float) mWidth / (float) getMaxPointCount();

        checkAndFixScrollX();
        // The first call starts the chart at the default minimum scroll, -ceil(200 / 8) = -25 with
        // default settings.
        if (initFlag) {
            mScrollX = getDefaultMinScrollX();
            initFlag = false;
        }
        setTranslateXFromScrollX(mScrollX);
        invalidate();

    }

    /**
     * 根据可见区域重新计算价格和成交量范围
     */
    private synchronized void calculateValue() {
        if (mPoints == null || mPoints.size() == 0) {
            return;
        }
        float startTranslateX = xToTranslateX(0f);
        float endTranslateX = xToTranslateX(mWidth);
        int startIndex = indexOfTranslateX(startTranslateX, 0, mPoints.size() - 1);
        int endIndex = indexOfTranslateX(endTranslateX, 0, mPoints.size() - 1);
        startIndex = Math.max(0, startIndex);
        endIndex = Math.min(mPoints.size() - 1, endIndex);
        float maxVolume = 0f;
        float minValue = Float.MAX_VALUE;
        float maxValue = Float.MIN_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            IMinuteLine point = getItem(i);
            if (point != null) {
                maxValue = Math.max(maxValue, point.getPrice());
                minValue = Math.min(minValue, point.getPrice());
                maxVolume = Math.max(maxVolume, point.getVolume());
            }
        }
        // Both sentinels still in place means no point was read, so the earlier ranges stay.
        if (maxValue == Float.MIN_VALUE || minValue == Float.MAX_VALUE) {
            return;
        }
        mRealValueMax = maxValue;
        mRealValueMin = minValue;
        if (maxValue != minValue) {
            float value = maxValue - minValue;
            PricePaddingMode topPadding = chartTheme.getMainTopPricePadding();
            PricePaddingMode bottomPadding = chartTheme.getMainBottomPricePadding();
            mValueMax = maxValue + computePriceExpansion(topPadding, bottomPadding, value, mHeight);
            mValueMin = minValue - computePriceExpansion(bottomPadding, topPadding, value, mHeight);
        } else {
            PricePaddingMode topPadding = chartTheme.getMainTopPricePadding();
            PricePaddingMode bottomPadding = chartTheme.getMainBottomPricePadding();
            float value = Math.abs(maxValue);
            mValueMax = maxValue + computePriceExpansion(topPadding, bottomPadding, value, mHeight);
            mValueMin = minValue - computePriceExpansion(bottomPadding, topPadding, value, mHeight);
            if (mValueMax == 0) {
                mValueMax = 1f;
            }
        }
        applyPriceAxisViewportToMainRange();
        mScaleY = mHeight / (mValueMax - mValueMin);
        // 成交量几乎为0时使用默认值
        mVolumeMax = (Math.abs(maxVolume) < 0.01 ? 15f : maxVolume) * 1.1f;
        mVolumeScaleY = mVolumeHeight / mVolumeMax;
    }

    /**
     * 计算价格线扩展的范围
     *
     * @param left
     * @param right
     * @param value
     * @param height
     * @return
     */
    private float computePriceExpansion(PricePaddingMode left, PricePaddingMode right, float value, float height) {
        float padding;
        if (left instanceof PricePaddingMode.Ratio) {
            padding = ((PricePaddingMode.Ratio) left).getRatio() * value;
        } else if (left instanceof PricePaddingMode.Fixed) {
            float offset = ((PricePaddingMode.Fixed) left).getDp();
            if (height <= 0) {
                padding = value * 0.05f;
            } else {
                if (right instanceof PricePaddingMode.Fixed) {
                    // Both sides fixed: the leftover height carries the raw span. With height 200,
                    // offsets 20 and 30 and a span of 3, the residue is 150 and the padding is 20
                    // × 3 / 150 = 0.4; the total range of 4 at 50px per unit puts exactly 20px
                    // above the data.
                    float residue = height - offset - ((PricePaddingMode.Fixed) right).getDp();
                    if (residue <= 0)
                        padding = value * 0.05f;
                    else
                        padding = offset * value / residue;
                } else if (right instanceof PricePaddingMode.Ratio) {
                    // Opposite side is a ratio: its extra share of the span is included. With
                    // height 200, offset 20, ratio 0.1 and a span of 3, the padding is 1.1 × 60 /
                    // 180 ≈ 0.367, which again takes 20px at the final scale.
                    float duty = ((PricePaddingMode.Ratio) right).getRatio();
                    float residue = height - offset;
                    if (residue <= 0)
                        padding = value * 0.05f;
                    else
                        padding = (1 + duty) * (offset * value) / residue;
                } else {
                    padding = value * 0.05f;
                }
            }
        } else {
            padding = value * 0.05f;
        }

        return padding;
    }

    /**
     * 顶部padding
     */
    public int getTopPadding() {
        return mTopPadding;
    }

    /**
     * 获取单个视图宽度
     *
     * @return
     */
    public int getChartWidth() {
        return mWidth;
    }

    /**
     * 获取图表的高度
     *
     * @return
     */
    @Override
    public float getChartHeight() {
        return mHeight;
    }
    /*-----------------------------------------------------*/

    /**
     * 缩放开始
     */
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * 放大
     */
    public boolean onScale(ScaleGestureDetector detector) {
        if (!mScaleEnable) {
            return false;
        }
        float oldX = mScaleX;
        mScaleX *= detector.getScaleFactor();
        if (mScaleX < mScaleXMin) {
            mScaleX = mScaleXMin;
        } else if (mScaleX > mScaleXMax) {
            mScaleX = mScaleXMax;
        } else {
            onScaleChanged(mScaleX, oldX);
        }
        return true;
    }

    /**
     * 缩放比例变化
     */
    public void onScaleChanged(float scale, float oldScale) {
        checkAndFixScrollX();
        setTranslateXFromScrollX(mScrollX);
        invalidate();
    }

    /**
     * 缩放结束
     */
    public void onScaleEnd(ScaleGestureDetector detector) {
        checkAndFixScrollX();
        setTranslateXFromScrollX(mScrollX);
    }


    /**
     * 移动
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLongPress && !isCrossHairShowing && !isMultipleTouch() && mScrollEnable) {
            if(!isFullScreen()){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            scrollBy((int) Math.round(distanceX), 0);
            return true;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Uses the view's own fling when startHorizontalFling accepts it, otherwise passes the fling
     * on.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (startHorizontalFling(velocityX)) {
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    /**
     * 双击：价格轴区域内重置价格轴，否则交给监听器处理
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (isInPriceAxisArea(e.getX(), e.getY())) {
            resetPriceAxisViewport();
            return true;
        }
        return mOnChartDoubleTapListener != null
                && mOnChartDoubleTapListener.onLeftDoubleTap(this, e.getX(), e.getY());
    }

    /**
     * 是否显示
     */
    public boolean showAfterClick() {
        return isShowYText || isCrossHairShowing || showAlways;
    }

    /**
     * 第一条线
     */
    public float getValueStart() {
        return mValueStart;
    }

    /**
     * 第一条线
     */
    public void setValueStart(float value) {
        this.mValueStart = value;
    }

    /**
     * The crosshair flag is read before the superclass call, because that call can change it.
     */
    @Override
    public void onLongPressProcess(MotionEvent e, float x, float y) {

        // The guard checks the index left over from the previous press. An out-of-range old index
        // is clamped into the current data, and empty data skips this press entirely.
        int tempSelectedIndex = mSelectedIndex;

        if (tempSelectedIndex < 0 || tempSelectedIndex >= mPoints.size()) {
            if (mPoints.isEmpty()) {
                return;
            }
            mSelectedIndex = Math.max(0, Math.min(tempSelectedIndex, mPoints.size() - 1));
        }

        boolean con = isCrossHairShowing;

        super.onLongPressProcess(e, x, y);
        tempSelectedIndex = mSelectedIndex;
        // The press x is turned into a data position and snapped to the nearest point.
        mSelectedIndex = indexOfTranslateX(xToTranslateX(x));
        // Stored without the top padding, so onReSelectProcess adds mTopPadding back when it
        // re-reports.
        mMoveY = y - mTopPadding;

        // The listener hears about the first press of a crosshair, any move to a different point,
        // and every event while the earlier index was 0.
        if (!con || tempSelectedIndex == 0 || tempSelectedIndex != mSelectedIndex) {
            onSelectedChanged(this, getItem(mSelectedIndex), mSelectedIndex, x, y);
        }
        invalidate();
    }

    /**
     * viewpoint转成translateX
     */
    public float xToTranslateX(float x) {
        return -mTranslateX + x / mScaleX;
    }

    /**
     * translateX转换成viewX
     */
    public float translateXtoX(float translateX) {
        return (translateX + mTranslateX) * mScaleX;
    }

    /**
     * 实时更新当前选择的索引
     */
    public void onReSelectProcess() {
        if (isCrossHairShowing) {
            if (mSelectedIndex >= 0 && mSelectedIndex < mPoints.size()) {
                float x = translateXtoX(getX(mSelectedIndex));
                calculateSelectedIndexFromViewX(x);
                onSelectedChanged(this, getItem(mSelectedIndex), mSelectedIndex, x, mTopPadding + mMoveY);
            }
        }
    }

    /**
     * Snaps the view x to the nearest point and clamps the result to 0..size−1.
     */
    private void calculateSelectedIndexFromViewX(float x) {
        mSelectedIndex = indexOfTranslateX(xToTranslateX(x));
        if (mSelectedIndex < 0) {
            mSelectedIndex = 0;
        }
        if (mSelectedIndex > mPoints.size() - 1) {
            mSelectedIndex = mPoints.size() - 1;
        }
    }

    /**
     * 二分查找当前值的index
     */
    public int indexOfTranslateX(float translateX) {
        if (mPoints == null || mPoints.size() == 0) {
            return 0;
        }
        if (translateX < 0) {
            return 0;
        }
        if (translateX > getX(mPoints.size() - 1)) {
            return mPoints.size() - 1;
        }
        return indexOfTranslateX(translateX, 0, mPoints.size() - 1);
    }

    /**
     * 二分查找当前值的index
     */
    private int indexOfTranslateX(float translateX, int start, int end) {
        if (end == start) {
            return start;
        }
        if (end - start == 1) {
            float startValue = getX(start);
            float endValue = getX(end);
            return Math.abs(translateX - startValue) < Math.abs(translateX - endValue) ? start : end;
        }
        int mid = start + (end - start) / 2;
        float midValue = getX(mid);
        if (translateX < midValue) {
            return indexOfTranslateX(translateX, start, mid);
        } else if (translateX > midValue) {
            return indexOfTranslateX(translateX, mid, end);
        } else {
            return mid;
        }
    }

    /**
     * 子类绘制
     */
    public abstract void drawBeforeMain(Canvas canvas);

    /**
     * Drawn after the top padding translation but before the horizontal scale, so coordinates are
     * plain view pixels.
     */
    public abstract void drawBeforeMainNoScale(Canvas canvas);

    public abstract void drawMain(Canvas canvas);

    /**
     * 绘制其他的东西，比如指标线
     *
     * @param canvas
     */
    public abstract void drawAfterMain(Canvas canvas);

    /**
     * Drawn after the scaled layer is restored, in unscaled pixels, still shifted down by
     * mTopPadding.
     */
    public abstract void drawAfterMainNoScale(Canvas canvas);

    /**
     * Fills the background, then stops if the view has no size yet. Otherwise it recomputes the
     * visible range, draws placeholder labels when there is no data, and else calls the five draw
     * hooks between nested save and restore pairs. It starts the pulse animation when the draw
     * completes.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mBackgroundPaint.getColor());
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        calculateValue();
        canvas.save();
        //移动画布，绘制padding的顶部
        canvas.translate(0, mTopPadding);
        if (mPoints == null || mPoints.size() == 0) {
            // Integer division: with mHeight 110 and 4 rows the labels are 27px apart, and the
            // loop draws 5 of them.
            float rowSpace = mHeight / mGridRows;
            for (int i = 0; i <= mGridRows; i++) {
                String values = "0.00";
                float textWidth = mTextPaint.measureText(values);
                canvas.drawText(values, mWidth - textWidth, fixTextY(rowSpace * i, mTextPaint), mTextPaint);
            }
            canvas.restore();
            return;
        }
        //绘制用户定义的无缩放的线
        drawBeforeMainNoScale(canvas);
        canvas.save();
        //画布缩放左移
        canvas.translate(mTranslateX * mScaleX, 0);
        //画布只绘图视图内显示的内容
        canvas.scale(mScaleX, 1);
        // The clip is given in data units, from the position at view x 0 to the one at mWidth, so
        // nothing spills into the right axis strip. It reaches into the bottom padding.
        canvas.clipRect(xToTranslateX(0), 0, xToTranslateX(mWidth), (float) (mHeight + mBottomPadding));
        //绘制用户定义的缩放的线
        drawBeforeMain(canvas);
        //绘制主要内容
        drawMain(canvas);
        //绘制用户定义的缩放之后的线
        drawAfterMain(canvas);

        canvas.restore();
        // 绘制用户定义的无缩放之后的线
        drawAfterMainNoScale(canvas);
        canvas.restore();
        // Only starts the animator if it is not already running, so calling it on every frame is
        // harmless.
        startPulse();

    }

    /**
     * Re-clamps after a pinch ends, since the zoom may have moved the bounds past the current
     * scroll.
     */
    public void onCancelScaling() {
        // 防止放大缩小时越界
        checkAndFixScrollX();
        setTranslateXFromScrollX(mScrollX);
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Keeps a zoomed window inside the original range, plus any overscroll share. At zoom 4 the
     * limit is (1 − 0.25) / 2 = 0.375; at zoom 1 or below it is 0, so the center cannot move
     * unless an overscroll ratio is added.
     */
    public float clampPriceAxisCenterOffset(float centerOffsetRatio, float zoomFactor) {
        float maxCenterOffsetRatio = (1f - 1f / Math.max(1f, zoomFactor)) / 2f;
        maxCenterOffsetRatio += Math.max(0f, getPriceAxisPanOverscrollRatio());
        return clamp(centerOffsetRatio, -maxCenterOffsetRatio, maxCenterOffsetRatio);
    }

    /**
     * Axis strip in view coordinates: the chart's vertical band including the top padding offset,
     * horizontally from mWidth to the view's right edge.
     */
    public boolean isInPriceAxisArea(float x, float y) {
        return mMainRect != null
                && y >= mTopPadding
                && y <= mTopPadding + mHeight
                && x >= mWidth
                && x <= mViewWidth;
    }

    /**
     * Overridable defaults: zoom is off, the zoom factor is kept between 0.25 and 8, and the
     * gesture sensitivity is 1.2; the Host adapter passes these to the controller.
     */
    public boolean isPriceAxisZoomEnabled() {
        return false;
    }

    public float getPriceAxisZoomMin() {
        return 0.25f;
    }

    public float getPriceAxisZoomMax() {
        return 8f;
    }

    public float getPriceAxisZoomSensitivity() {
        return 1.2f;
    }

    /**
     * Runs on every viewport change the controller reports; the button is updated before the
     * external listener is told.
     */
    public void onPriceAxisViewportChanged(PriceAxisViewport viewport) {
        updatePriceAxisResetButtonVisibility();
        if (mOnPriceAxisViewportChangedListener != null) {
            mOnPriceAxisViewportChangedListener.onPriceAxisViewportChanged(this, viewport);
        }
    }

    /**
     * The button is visible only while it is enabled, zoom is on and the viewport is not AUTO.
     */
    public void updatePriceAxisResetButtonVisibility() {
        if (mIvResetPriceAxisZoom == null) {
            return;
        }
        boolean visible = mPriceAxisResetButtonEnabled
                && isPriceAxisZoomEnabled()
                && isPriceAxisManuallyZoomed();
        mIvResetPriceAxisZoom.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Creates the drawer on first use and otherwise updates it to the current mScaleX, so callers
     * always get the current zoom.
     */
    public ScaleInvariantDrawer getScaleInvariantDrawer() {
        ensureScaleInvariantDrawer();
        return mScaleInvariantDrawer;
    }

    public PriceAxisViewport getPriceAxisViewport() {
        return mPriceAxisGestureController.getViewport();
    }

    public void setPriceAxisViewport(PriceAxisViewport viewport) {
        mPriceAxisGestureController.setViewport(viewport);
    }

    public void resetPriceAxisViewport() {
        mPriceAxisGestureController.resetViewport();
    }

    public String getPersistedPriceAxisViewport() {
        return mPriceAxisGestureController.getPersistedViewport();
    }

    public void restorePriceAxisViewport(String viewport) {
        mPriceAxisGestureController.restoreViewport(viewport);
    }

    /**
     * Any viewport that is not AUTO counts as manual, including one left with zoom 1.
     */
    public boolean isPriceAxisManuallyZoomed() {
        PriceAxisViewport viewport = getPriceAxisViewport();
        return viewport != null && !viewport.isAuto();
    }

    public ImageView getPriceAxisResetButton() {
        return mIvResetPriceAxisZoom;
    }

    public void setPriceAxisResetButtonEnabled(boolean enabled) {
        mPriceAxisResetButtonEnabled = enabled;
        updatePriceAxisResetButtonVisibility();
    }

    /**
     * Replaces the padded range with a zoomed window around a shifted center. From 9..11 (range 2,
     * center 10), zoom 2 and offset 0.25 (the limit at zoom 2 is 0.25): the center becomes 10.5,
     * the new range 1, and the result 10..11. It does nothing when zoom is off or the viewport is
     * AUTO.
     */
    private void applyPriceAxisViewportToMainRange() {
        PriceAxisViewport viewport = getPriceAxisViewport();
        if (!isPriceAxisZoomEnabled() || viewport == null || viewport.isAuto()) {
            return;
        }

        float oldMin = mValueMin;
        float oldMax = mValueMax;
        float range = oldMax - oldMin;
        if (range <= 0 || Float.isNaN(range) || Float.isInfinite(range)) {
            return;
        }

        float zoomFactor = clamp(viewport.getZoomFactor(), getPriceAxisZoomMin(), getPriceAxisZoomMax());
        float centerOffsetRatio = clampPriceAxisCenterOffset(viewport.getCenterOffsetRatio(), zoomFactor);
        float center = (oldMin + oldMax) / 2f + range * centerOffsetRatio;
        float newRange = range / zoomFactor;
        mValueMin = center - newRange / 2f;
        mValueMax = center + newRange / 2f;
        // If the result is empty, inverted, NaN or infinite, the padded range is put back, so
        // mScaleY never divides by a bad range.
        if (mValueMax <= mValueMin || Float.isNaN(mValueMax) || Float.isNaN(mValueMin)
                || Float.isInfinite(mValueMax) || Float.isInfinite(mValueMin)) {
            mValueMin = oldMin;
            mValueMax = oldMax;
        }
    }

    public void startPulse() {
        if (pulseAnimator != null && !pulseAnimator.isRunning()) {
            pulseAnimator.start();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mParentView = (ViewGroup) getParent();
    }

    /**
     * 在非主动移动的时候检测x轴移动的边界
     */
    public void checkAndFixScrollX() {
        if (mScrollX < getMinScrollX()) {
            mScrollX = getMinScrollX();
            mScroller.forceFinished(true);
        } else if (mScrollX > getMaxScrollX()) {
            mScrollX = getMaxScrollX();
            mScroller.forceFinished(true);
        }
    }

    /**
     * 必须通过这个方法来移动,ScrollX=0表示的就是0点为最右端，
     * 超过0表示未右偏移，小于0表示未左偏移
     */
    public void setTranslateXFromScrollX(int scrollX) {
        mTranslateX = scrollX + getMinTranslateX();
    }

    /**
     * Turns a pixel distance into scroll units at the current zoom: 80px at mScaleX 8 lowers
     * mScrollX by 10. A positive distance, which is the direction onScroll passes for a leftward
     * drag, lowers the scroll.
     */
    @Override
    public void scrollBy(int x, int y) {
        //需要转换
        scrollTo(mScrollX - Math.round(x / mScaleX), 0);
    }

    /**
     * The y argument is ignored. Disabled scrolling stops any fling and changes nothing. Otherwise
     * the value is clamped, a clamp stops the fling, and then the translation, the scroll callback
     * and the redraw follow.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (!mScrollEnable) {
            mScroller.forceFinished(true);
            return;
        }
        int oldX = mScrollX;
        mScrollX = x;

        //处理越界问题
        if (mScrollX < getMinScrollX()) {
            mScrollX = getMinScrollX();
            mScroller.forceFinished(true);
        } else if (mScrollX > getMaxScrollX()) {
            mScrollX = getMaxScrollX();
            mScroller.forceFinished(true);
        }

        setTranslateXFromScrollX(mScrollX);
        onScrollChanged(mScrollX, 0, oldX, 0);

        invalidate();
    }

    public void updateIvBack2StartLayoutParam(RelativeLayout.LayoutParams lp) {
        if (mIvBack2Start == null || lp == null) {
            return;
        }
        mIvBack2Start.setLayoutParams(lp);
    }

    public void updateIvResetPriceAxisZoomLayoutParam(RelativeLayout.LayoutParams lp) {
        if (mIvResetPriceAxisZoom == null || lp == null) {
            return;
        }
        mIvResetPriceAxisZoom.setLayoutParams(lp);
    }

    public void setBack2StartIcon(@DrawableRes int icon) {
        if (mIvBack2Start != null) {
            mIvBack2Start.setImageResource(icon);
        }
    }

    public void setPriceAxisResetButtonIcon(@DrawableRes int icon) {
        if (mIvResetPriceAxisZoom != null) {
            mIvResetPriceAxisZoom.setImageResource(icon);
        }
    }

    /**
     * Reads the clamped field, not the argument. The back-to-start button is VISIBLE while
     * mScrollX ≥ 0 and INVISIBLE below, and its visibility is only set when that side changes.
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
        boolean chartRightSide = mScrollX >= 0;
        if (mChartRightSide != chartRightSide) {
            mChartRightSide = chartRightSide;
            if (mIvBack2Start != null) {
                mIvBack2Start.setVisibility(chartRightSide ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * 是否填满全屏
     *
     * @return 是否填满全屏
     */
    public boolean isFullScreen() {
        if (mPoints == null || mPoints.size() == 0) {
            return false;
        }
        float itemX = getX(mPoints.size() - 1) * mScaleX;
        if (itemX >= mWidth) {
            return true;
        }
        return false;
    }

    /**
     * The lower bound depends on where the scroll already is: once mScrollX is below the default
     * minimum, the bound switches to the value derived from the second-to-last point.
     */
    public int getMinScrollX() {
        int defaultMinScrollX = getDefaultMinScrollX();
        if (mScrollX < defaultMinScrollX) {
            return getMaxAllowedMinScrollX();
        }
        return defaultMinScrollX;
    }

    /**
     * The overscroll range is in pixels, so it is divided by the zoom: 200 / 8 gives -25, and 200
     * / 3 gives -ceil(66.7) = -67.
     */
    private int getDefaultMinScrollX() {
        return (int) -Math.ceil(mOverScrollRange / mScaleX);
    }

    /**
     * Uses the x of the second-to-last point, or of the only point, and rounds down. It returns 0
     * when there is no data.
     */
    private int getMaxAllowedMinScrollX() {
        if (mPoints == null || mPoints.size() == 0) {
            return 0;
        }

        float rightEdge = getX(mPoints.size() == 1 ? 0 : mPoints.size() - 2);
        return (int) Math.floor(-rightEdge - getMinTranslateX());
    }

    public int getOverScrollRange() {
        return mOverScrollRange;
    }

    /**
     * Negative ranges are stored as 0.
     */
    public void setOverScrollRange(int range) {
        if (range < 0) range = 0;
        mOverScrollRange = range;
    }

    public int getMaxOverScrollRange() {
        return mMaxOverScrollRange;
    }

    /**
     * 0 when the data does not fill the chart. Otherwise it is the width of the translate range
     * rounded to whole units, since mScrollX is measured from the minimum translate.
     */
    public int getMaxScrollX() {
        if (!isFullScreen()) {
            return 0;
        } else {
            return Math.round(getMaxTranslateX() - getMinTranslateX());
        }
    }

    /**
     * When the data fills the chart, this is the translate that places the last point near the
     * right edge: −lastX + mWidth / mScaleX + half a slot. With a last x of 398 at mScaleX 8,
     * mWidth 960 and a 4-unit slot, that is −398 + 120 + 2 = −276.
     */
    private float getMinTranslateX() {
        if (mPoints == null || mPoints.size() == 0) {
            return 0.0f;
        }
        if (!isFullScreen()) {
            return 0.f;
        } else {
            float x = -getX(mPoints.size() - 1);
            float space = mWidth / mScaleX;
            return x + space + mPointWidth / 2;
        }
    }

    /**
     * Half a slot, which puts point 0 one slot width (times the zoom) in from the left edge;
     * without full-width data the range collapses to the minimum.
     */
    private float getMaxTranslateX() {
        if (!isFullScreen()) {
            return getMinTranslateX();
        } else {
            return mPointWidth / 2;
        }
    }

    /**
     * @return 最新一个点的x坐标
     */
    @Override
    public float getLatestPointX() {
        if (mPoints == null || mPoints.size() < 1) {
            return mWidth;
        } else {
            int count = (int) (mPoints.size());
            float x = getX(count - 1);
            return (float) Math.min(mWidth, translateXtoX(x));
        }
    }

    /**
     * The controller gets the first chance to claim a gesture on the axis strip before child views
     * such as the two buttons receive it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mPriceAxisGestureController.onInterceptTouchEvent(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Routes each gesture by the mode chosen on ACTION_DOWN. Axis-strip gestures go only to the
     * controller. An active price pan consumes every event. A qualifying move turns a content
     * gesture into a pan. Anything else goes through the pinch detector and the superclass, with
     * scroll cleanup on up and cancel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // An axis-strip down starts the controller's gesture and returns at once, so the
            // content detectors never see it.
            if (mPriceAxisGestureController.shouldStart(event)) {
                resetMainPricePanVelocityTracker();
                mTouchMode = TouchMode.RIGHT_Y_AXIS;
                return mPriceAxisGestureController.onTouchEvent(event);
            } else {
                mTouchMode = TouchMode.CHART_CONTENT;
                mPriceAxisPanDownX = event.getX();
                mPriceAxisPanDownY = event.getY();
                mPriceAxisPanLastX = event.getX();
                mPriceAxisPanLastY = event.getY();
                PriceAxisViewport viewport = getPriceAxisViewport();
                // The pan starts from the current viewport offset, or 0 for an AUTO viewport.
                mPriceAxisPanStartCenterOffsetRatio = viewport == null || viewport.isAuto()
                        ? 0f
                        : viewport.getCenterOffsetRatio();
                resetMainPricePanVelocityTracker();
                mMainPricePanActivePointerId = event.getPointerId(0);
                recordMainPricePanMovement(event);
                // When a pan could start here, the parent is asked early not to steal the gesture,
                // before any movement has shown its direction.
                if (canStartPriceAxisPan()
                        && isInMainPricePanArea(mPriceAxisPanDownX, mPriceAxisPanDownY)) {
                    requestParentDisallowIntercept(true);
                }
            }
        }

        if (mTouchMode == TouchMode.RIGHT_Y_AXIS) {
            boolean handled = mPriceAxisGestureController.onTouchEvent(event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchMode = TouchMode.NONE;
            }
            return handled;
        }

        if (mTouchMode == TouchMode.MAIN_PRICE_PAN) {
            if (action == MotionEvent.ACTION_MOVE) {
                recordMainPricePanMovement(event);
                handleMainPricePanMove(event);
                return true;
            }

            // A fling after a pan only happens in FREE mode, after a single-pointer gesture, with
            // an x velocity at or above the system minimum.
            if (action == MotionEvent.ACTION_UP) {
                recordMainPricePanMovement(event);
                float velocityX = computeMainPricePanVelocityX();
                boolean shouldFling = isFreePriceAxisPanGestureMode()
                        && !mMainPricePanHadMultipleTouch
                        && velocityX != 0f;
                finishMainPricePan();
                mMultipleTouch = event.getPointerCount() > 1;
                if (shouldFling) {
                    startHorizontalFling(velocityX);
                }
                resetMainPricePanVelocityTracker();
                return true;
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                finishMainPricePan();
                mMultipleTouch = event.getPointerCount() > 1;
                resetMainPricePanVelocityTracker();
                return true;
            }

            // Other actions during a pan, such as extra pointers going down or up, are recorded
            // for the velocity and multi-touch checks and consumed.
            recordMainPricePanMovement(event);
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE && shouldStartMainPricePan(event)) {
            recordMainPricePanMovement(event);
            startMainPricePan(event);
            return true;
        }


        // A second pointer ends any long-press state, marks the gesture as scaling, and keeps the
        // parent from taking it over.
        if (event.getPointerCount() > 1) {
            isLongPress = false;
            isScaling = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // Both detectors are always fed, so neither misses part of a gesture because of the
        // other's result.
        boolean handledDetectGesture = mScaleDetector.onTouchEvent(event);
        boolean superOnTouchEvent = super.onTouchEvent(event);


        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling.
                mScroller.forceFinished(true);//处理惯性滑动
                break;
            case MotionEvent.ACTION_POINTER_UP:
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // When a pinch ends, the crosshair is re-snapped to its point and the scroll is
                // re-clamped for the new zoom.
                if (isScaling) {
                    //放大结束以后，重置长按选择器
                    if (isCrossHairShowing) {
                        onReSelectProcess();
                    }
                    onCancelScaling();
                }
                isScaling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isScaling = false;
                break;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchMode = TouchMode.NONE;
            requestParentDisallowIntercept(false);
            resetMainPricePanVelocityTracker();
        }

        // Updated after the detectors have run, so the onScroll and fling checks during this event
        // still see the previous pointer state.
        mMultipleTouch = event.getPointerCount() > 1;
        computeScroll();
        // While scrolling is enabled the event is always consumed, so the view keeps receiving the
        // rest of the gesture.
        return handledDetectGesture
                || superOnTouchEvent
                || mScrollEnable;

    }

    /**
     * initRect must come first, because notifyChanged derives the scale and slot width from
     * mHeight and mWidth.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRect();
        notifyChanged();
    }

    /**
     * Called by the framework during drawing and from onTouchEvent. A long press or crosshair
     * stops the fling; otherwise the scroller's position is applied, which invalidates and leads
     * to the next step.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (isLongPress || isCrossHairShowing) {
                mScroller.forceFinished(true);
                return;
            }
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
        }
    }


    /**
     * 修正文字绘制的Y轴偏移
     */
    public float fixTextY(float y, Paint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
        float offY = fontTotalHeight / 2 - fontMetrics.descent;
        return y + offY;
    }

    /**
     * 价格线宽度
     */
    public void setPriceStrokeWidth(float width) {
        mPricePaint.setStrokeWidth(width);
    }

    /**
     * 当前价格框线宽度
     */
    public void setCurrentLineStrokeWidth(float width) {
        mCurrentFramePaint.setStrokeWidth(width);
    }

    /**
     * 当前价格框线颜色
     */
    public void setCurrentLineColor(final int color) {
        mCurrentFramePaint.setColor(color);
    }

    /**
     * 当前价格背景线宽
     */
    public void setCurrentPriceBgStrokeWidth(float width) {
        mCurrentPriceBgPaint.setStrokeWidth(width);
    }

    /**
     * 当前价格背景颜色
     */
    public void setCurrentPriceBgColor(int color) {
        mCurrentPriceBgPaint.setColor(color);
    }

    /**
     * 当前价格文字大小
     *
     * @param size
     */
    public void setCurrentPriceTextSize(float size) {
        mCurrentPriceTextPaint.setTextSize(size);
    }

    /**
     * 当前价格文字颜色
     *
     * @param color
     */
    public void setCurrentPriceTextColor(int color) {
        mCurrentPriceTextPaint.setColor(color);
    }

    /**
     * 当前标签背景线宽
     */
    public void setCurrentLabelBgStrokeWidth(float width) {
        mCurrentLabelBgPaint.setStrokeWidth(width);
    }

    /**
     * 背景
     */
    public void setCurrentLabelBgColor(int color) {
        mCurrentLabelBgPaint.setColor(color);
    }

    /**
     * 当前文字的画笔
     *
     * @param width
     */
    public void setCurrentLabelTextStrokeWidth(float width) {
        mCurrentLabelTextPaint.setStrokeWidth(width);
    }

    /**
     * 当前文字的画笔
     *
     * @param size
     */
    public void setCurrentLabelTextSize(float size) {
        // The touch price text is resized together with the label text.
        mCurrentLabelTextPaint.setTextSize(size);
        touchPriceTextPaint.setTextSize(size);
    }

    /**
     * 当前文字的画笔
     *
     * @param color
     */
    public void setCurrentLabelTextColor(int color) {
        mCurrentLabelTextPaint.setColor(color);
    }

    /**
     * 长按选择后的价格文字颜色
     *
     * @param color
     */
    public void setTouchPriceTextColor(int color) {
        touchPriceTextPaint.setColor(color);
    }

    /**
     * 网格线
     */
    public void setGridLineWidth(float width) {
        mGridPaint.setStrokeWidth(width);
    }

    /**
     * y轴文字的颜色
     */
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
    }

    /**
     * y轴文字的大小
     */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
    }

    /**
     * y轴文字的画笔
     *
     * @param width
     */
    public void setTextStrokeWidth(float width) {
        mTextPaint.setStrokeWidth(width);
    }

    /**
     * 负值文字大小
     */
    public void setBottomTextSize(float size) {
        mTextBottomPaint.setTextSize(size);
    }

    /**
     * 负值文字线宽
     */
    public void setBottomTextStrokeWidth(float width) {
        mTextBottomPaint.setStrokeWidth(width);
    }

    /**
     * 负值文字颜色
     */
    public void setBottomTextColor(int color) {
        mTextBottomPaint.setColor(color);
    }

    /**
     * 正值文字大小
     */
    public void setTopTextSize(float size) {
        mTextTopPaint.setTextSize(size);
    }

    /**
     * 正值文字线宽
     */
    public void setTopTextStrokeWidth(float width) {
        mTextTopPaint.setStrokeWidth(width);
    }

    /**
     * 正值文字颜色
     */
    public void setTopTextColor(int color) {
        mTextTopPaint.setColor(color);
    }

    /**
     * 价格线轴文字
     */
    public void setPriceTextSize(float size) {
        mPricePaint.setTextSize(size);
    }

    /**
     * 价格颜色
     */
    public void setPriceColor(int color) {
        mLineColor = color;
    }

    /**
     * 圆形颜色
     */
    public void setBigCircleColor(int color) {
        bigCircleColor = color;
    }

    /**
     * 渐变色颜色
     *
     * @param color
     */
    public void setShadowColor(int[] color) {
        // Also sets changeShadow, so code that reads the flag can tell the gradient was replaced.
        mShadowColors = color;
        changeShadow = true;
    }

    /**
     * 右侧渐变色颜色
     *
     * @param color
     */
    public void setRightShadowColors(int[] color) {
        rightShadowColors = color;
    }

    /**
     * 分时右侧边界线颜色
     */
    public void setRightLineColor(int color) {
        mRightLineColor = color;
    }

    /**
     * 选择器背景颜色
     */
    public void setSelectorBgColor(int color) {
        mSelectorBgPaint.setColor(color);
    }

    /**
     * 选择器背景线宽
     */
    public void setSelectorBgStrokeWidth(float width) {
        mSelectorBgPaint.setStrokeWidth(width);
    }

    /**
     * 选择器外框颜色
     */
    public void setSelectorLineColor(int color) {
        mSelectorFramePaint.setColor(color);
    }

    /**
     * 选择器外框线宽
     */
    public void setSelectorLineStrokeWidth(float width) {
        mSelectorFramePaint.setStrokeWidth(width);
    }

    /**
     * 图表的背景颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
    }

    /**
     * top padding
     */
    public void setTopPadding(int top) {
        mTopPadding = top;
    }

    /**
     * Re-lays out only once the view has a size; before that, onSizeChanged does the same work.
     */
    public void setTopPaddingWithInitRect(int top) {
        setTopPadding(top);
        if (getWidth() > 0 && getHeight() > 0) {
            initRect();
            notifyChanged();
        }
    }

    /**
     * bottom padding
     */
    public void setBottomPadding(int bottom) {
        mBottomPadding = bottom;
    }

    /**
     * 价格格式化器
     */
    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setVolumeFormatter(IValueFormatter formatter) {
        mVolumeFormatter = formatter;
    }

    public float getMaxValueWidth() {
        return mMaxValueWidth;
    }

    public void setMaxOverScrollRange(int range) {
        if (range < 0) range = 0;
        mMaxOverScrollRange = range;
    }

    public void setIsLand(boolean val) {
        mIsLand = val;
    }

    /**
     * 昨日收盘数据
     */
    public void setLastClosePrice(BigDecimal value) {
        mYesterdayClosePrice = value;
    }

    /**
     * 设置当前title
     *
     * @param currentTitle
     */
    public void setCurrentTitle(String currentTitle) {
        this.mCurrentPriceTitle = currentTitle;
    }

    public String formatValue(float position) {
        // Uses the formatter set in init or replaced by setValueFormatter.
        return mValueFormatter.format(position);
    }

    public String getTime(long p) {
        // p is epoch milliseconds, formatted with DateUtil.shortTimeFormat.
        return DateUtil.shortTimeFormat.format(new Date(p));
    }

    /**
     * Called while the constructor runs; returning null keeps the default typeface on the number
     * paints.
     */
    @Nullable
    public abstract Typeface getNumberTypeface();

    /**
     * value转化成y坐标
     *
     * @param value
     * @return
     */
    private float getVolumeY(float value) {
        return (mVolumeMax - value) * mVolumeScaleY + mHeight;
    }

    /**
     * float 保留两位小数并去掉末尾的0
     */
    public String floatToString(float number) {
        String string = String.format(Locale.US, "%.2f", number);
        char tempChar = string.charAt(string.length() - 1);
        while (string.contains(".") && (tempChar == '0' || tempChar == '.')) {
            string = string.substring(0, string.length() - 1);
            tempChar = string.charAt(string.length() - 1);
        }
        return string;
    }

    /**
     * 长按时是否绘制选中项
     */
    public void setLongPressDrawItem(boolean longPressDrawItem) {
        this.isLongPressDrawItem = longPressDrawItem;
    }

    public void setOnChartListener(OnChartListener listener) {
        mOnChartListener = listener;
    }

    public void setOnChartDoubleTapListener(OnChartDoubleTapListener mChartDoubleTapListener) {
        mOnChartDoubleTapListener = mChartDoubleTapListener;
    }

    public void setOnPriceAxisViewportChangedListener(OnPriceAxisViewportChangedListener listener) {
        mOnPriceAxisViewportChangedListener = listener;
    }

    /**
     * 监听器
     *
     * @param listener
     */
    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        mOnSelectedChangedListener = listener;
    }

    /**
     * Changes only mVolumeHeight; mHeight and the volume scale follow on the next initRect and
     * notifyChanged.
     */
    public void setShowVolume(boolean isShowVolume) {
        this.isShowVolume = isShowVolume;
        if (!isShowVolume) {
            mVolumeHeight = 0;
        } else {
            mVolumeHeight = ViewUtil.dp2px(getContext(), DEFAULT_VOLUME_HEIGHT);
        }
    }

    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    /**
     * 空白区域
     *
     * @param w
     */
    public void setRightPadding(int w) {
        mRightPadding = w;
    }

    /**
     * The listener hears about the removal after the superclass has cleared the crosshair.
     */
    @Override
    public void onUnSelectCrossHair() {
        super.onUnSelectCrossHair();
        if (mOnSelectedChangedListener != null) {
            mOnSelectedChangedListener.onUnSelected(this);
        }
    }

    /**
     * 刷新最后一个点
     *
     * @param point
     */
    public void refreshLastPoint(IMinuteLine point) {
        changePoint(getItemSize() - 1, point);
    }

    /**
     * 开始快速移动逻辑
     *
     * @param velocityX
     */
    public boolean startHorizontalFling(final float velocityX) {
        // 惯性滑动
        if (isCrossHairShowing || isLongPress || isMultipleTouch() || !mScrollEnable) {
            return false;
        }
        if(!isFullScreen()){
            return false;
        }
        mScroller.fling(mScrollX, 0, Math.round(velocityX / mScaleX),
                0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        invalidate();
        return true;
    }

    /**
     * A pan needs zoom and pan enabled and a viewport. With the default only-after-zoom rule it
     * also needs a manual zoom, and no long press, crosshair or multi-touch.
     */
    public boolean canStartPriceAxisPan() {
        PriceAxisViewport viewport = getPriceAxisViewport();
        if (!isPriceAxisZoomEnabled()
                || !isPriceAxisPanEnabled()
                || viewport == null) {
            return false;
        }
        if (isPriceAxisPanOnlyAfterZoom() && viewport.isAuto()) {
            return false;
        }
        return !isLongPress && !isCrossHairShowing && !isMultipleTouch();
    }

    /**
     * x and y are compared with 0..mWidth and 0..mHeight, with no top padding offset.
     */
    public boolean isInMainPricePanArea(float x, float y) {
        return mMainRect != null
                && x >= 0
                && x <= mWidth
                && y >= 0
                && y <= mHeight;
    }

    public boolean isFreePriceAxisPanGestureMode() {
        return getPriceAxisPanGestureMode() == PriceAxisPanGestureMode.FREE;
    }

    /**
     * Starts a pan only for a content gesture that began inside the chart and has moved past the
     * touch slop, which is compared squared to avoid a square root. In direction-locked mode the
     * vertical movement must be over 1.2 times the horizontal: dx 10 with dy 15 (above 12) starts,
     * dx 10 with dy 11 does not.
     */
    public boolean shouldStartMainPricePan(MotionEvent event) {
        if (mTouchMode != TouchMode.CHART_CONTENT
                || !canStartPriceAxisPan()
                || !isInMainPricePanArea(mPriceAxisPanDownX, mPriceAxisPanDownY)) {
            return false;
        }

        float dx = event.getX() - mPriceAxisPanDownX;
        float dy = event.getY() - mPriceAxisPanDownY;
        float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dx * dx + dy * dy <= touchSlop * touchSlop) {
            return false;
        }
        if (isFreePriceAxisPanGestureMode()) {
            return true;
        }
        return Math.abs(dy) > Math.abs(dx) * 1.2f;
    }

    /**
     * Overridable; the default requires a mainly vertical drag.
     */
    public PriceAxisPanGestureMode getPriceAxisPanGestureMode() {
        return PriceAxisPanGestureMode.DIRECTION_LOCKED;
    }

    /**
     * Sends a cancel to the gesture detector first, so an earlier long press or scroll does not
     * fire, then takes the gesture and applies the first move at once.
     */
    public void startMainPricePan(MotionEvent event) {
        cancelDetectorGesture(event);
        mTouchMode = TouchMode.MAIN_PRICE_PAN;
        requestParentDisallowIntercept(true);
        handleMainPricePanMove(event);
    }

    public void handleMainPricePanMove(MotionEvent event) {
        if (isFreePriceAxisPanGestureMode()) {
            handleFreePriceAxisPanMove(event);
            return;
        }
        updatePriceAxisPan(event.getY() - mPriceAxisPanDownY);
    }

    /**
     * Scrolls horizontally by the distance since the previous event, and pans vertically from the
     * down point.
     */
    public void handleFreePriceAxisPanMove(MotionEvent event) {
        float x = event.getX();
        int deltaX = Math.round(mPriceAxisPanLastX - x);
        scrollBy(deltaX, 0);
        updatePriceAxisPan(event.getY() - mPriceAxisPanDownY);
        mPriceAxisPanLastX = x;
        mPriceAxisPanLastY = event.getY();
    }

    /**
     * Turns the drag since ACTION_DOWN into a center offset in zoomed height units and stores it
     * as a manual viewport that keeps the anchor. Start 0, dy 50, mHeight 200 and zoom 2 give 0.25
     * / 2 = 0.125, inside the 0.25 limit. An AUTO viewport counts as zoom 1, so its limit is 0 and
     * the center stays put unless an overscroll ratio is set.
     */
    public void updatePriceAxisPan(float deltaY) {
        PriceAxisViewport viewport = getPriceAxisViewport();
        if (viewport == null) {
            return;
        }

        float zoomFactor = viewport.isAuto() ? 1f : viewport.getZoomFactor();
        if (zoomFactor <= 0f || mHeight <= 0) {
            return;
        }

        float centerOffsetRatio = mPriceAxisPanStartCenterOffsetRatio
                + (deltaY / mHeight) / zoomFactor;
        centerOffsetRatio = clampPriceAxisCenterOffset(centerOffsetRatio, zoomFactor);
        setPriceAxisViewport(PriceAxisViewport.manualZoom(
                zoomFactor,
                viewport.getAnchorRatio(),
                centerOffsetRatio));
    }

    private void recordMainPricePanMovement(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            mMainPricePanHadMultipleTouch = true;
        }
        if (mMainPricePanVelocityTracker == null) {
            mMainPricePanVelocityTracker = VelocityTracker.obtain();
        }
        mMainPricePanVelocityTracker.addMovement(event);
    }

    /**
     * Velocity in pixels per second, capped at the system maximum; anything below the system
     * minimum fling velocity counts as 0.
     */
    private float computeMainPricePanVelocityX() {
        if (mMainPricePanVelocityTracker == null) {
            return 0f;
        }
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMainPricePanVelocityTracker.computeCurrentVelocity(1000, configuration.getScaledMaximumFlingVelocity());
        float velocityX = mMainPricePanActivePointerId != MotionEvent.INVALID_POINTER_ID
                ? mMainPricePanVelocityTracker.getXVelocity(mMainPricePanActivePointerId)
                : mMainPricePanVelocityTracker.getXVelocity();
        if (Math.abs(velocityX) < configuration.getScaledMinimumFlingVelocity()) {
            return 0f;
        }
        return velocityX;
    }

    /**
     * Recycles the tracker and clears the pointer id and the multi-touch flag, so each gesture
     * starts fresh.
     */
    private void resetMainPricePanVelocityTracker() {
        if (mMainPricePanVelocityTracker != null) {
            mMainPricePanVelocityTracker.recycle();
            mMainPricePanVelocityTracker = null;
        }
        mMainPricePanActivePointerId = MotionEvent.INVALID_POINTER_ID;
        mMainPricePanHadMultipleTouch = false;
    }

    /**
     * Ends a pan: runs the subclass hook, clears the long-press and scaling flags, frees the mode,
     * and lets the parent intercept again.
     */
    public void finishMainPricePan() {
        onPriceAxisPanFinished();
        isLongPress = false;
        isScaling = false;
        mTouchMode = TouchMode.NONE;
        requestParentDisallowIntercept(false);
    }

    /**
     * 价格平移结束后的可重写入口。
     */
    public void onPriceAxisPanFinished() {
    }

    /**
     * Sends a cancel copy of the event to mDetector and recycles the copy; the original event is
     * not changed.
     */
    private void cancelDetectorGesture(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        mDetector.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Stops the endless pulse animation; the next onDraw starts it again through startPulse.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        cleanup();
    }

    public void cleanup() {
        mScaleInvariantDrawer = null;
    }

    /**
     * Empties the points and drops the session list without recomputing ranges or redrawing;
     * mTotalTime keeps its old value.
     */
    public void clear() {
        if (timeInfos != null) {
            timeInfos.clear();
            timeInfos = null;
        }
        if (mPoints != null) {
            mPoints.clear();
        }
    }

    /**
     * Does nothing without a listener.
     */
    public void onSelectedChanged(BaseMinuteView view, Object obj, int index, float x, float y) {
        if (mOnSelectedChangedListener == null) {
            return;
        }
        mOnSelectedChangedListener.onSelectedChanged(view, obj, index, x, y);
    }

    private void ensureScaleInvariantDrawer() {
        if (mScaleInvariantDrawer == null) {
            mScaleInvariantDrawer = new ScaleInvariantDrawer(mScaleX);
        } else {
            mScaleInvariantDrawer.setScaleX(mScaleX);
        }
    }

    /**
     * Grows the ring from circle to four times circle while fading its alpha from 0.7 to 0; at
     * fraction 0.5 the radius is 2.5 × circle and the alpha 0.35. Each frame asks for a redraw on
     * the next animation frame.
     */
    private void onPulseUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        float w = circle;
        pulseRadius =  w+(w*3) *fraction ;
        pulseAlpha = 0.7f*(1-fraction);
        postInvalidateOnAnimation();
    }

}
