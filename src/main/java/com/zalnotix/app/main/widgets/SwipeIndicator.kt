/*
 * Draws a tab icon that swaps between two images by sliding them vertically inside the shape of a
 * background image. At construction the view checks that three named drawables exist, loads them
 * and builds two value animators; if any drawable is missing, the view stays blank and start does
 * nothing. onSizeChanged scales all bitmaps to the padded area, centers the default icon and
 * places the selected icon one background height below it. start(true/false) runs an animator that
 * moves mSrcDefValue between 0 and the background height, and each onDraw shifts both icon rects
 * by the change since the last draw, clipping them to the background with SRC_ATOP. Detaching
 * resets this state, and re-attaching reloads the images and lays them out again.
 */
package com.zalnotix.app.main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import com.zalnotix.mobile.R

class SwipeIndicator : View {


    //目标的宽度
    private var mDstBmpWidth = 0
    //目标的高度
    private var mDstBmpHeight = 0
    //图标默认的宽度
    private var mSrcDefBmpWidth = 0
    //图标默认的高度
    private var mSrcDefBmpHeight = 0
    //图标选中状态的宽度
    private var mSrcTopBmpWidth = 0
    //图标选中状态的高度
    private var mSrcTopBmpHeight = 0


    //默认宽度 36dp
    private val DEF_WIDTH = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics
    )
        .toInt()

    //默认高度 36dp
    private val DEF_HEIGHT = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics
    )
        .toInt()

    //宽度
    private var mWidth = 0

    //高度
    private var mHeight = 0
    /**
     * Background image; after onSizeChanged it is a copy scaled to exactly the padded content
     * size, so its width and height equal that area.
     */
    private var mDstBmp: Bitmap? = null
    /**
     * Default icon, centered at rest; it is scaled by the same per-axis ratio as the background.
     */
    private var mSrcDefBmp: Bitmap? = null
    /**
     * Selected icon, also scaled with the background; it starts one background height below the
     * center and stays clipped away until the up animation brings it in.
     */
    private var mSrcTopBmp: Bitmap? = null
    /**
     * Padded content area, used both as the layer bounds and as the rect the background is drawn
     * into.
     */
    private var mDstRect: RectF? = null
    /**
     * Icon rects are mutated in place by every onDraw, so their position carries the animation
     * state between frames; onSizeChanged rebuilds them at the rest position.
     */
    private var mSrcDefRect: RectF? = null
    private var mSrcTopRect: RectF? = null

    //是否所有的图片都找到了, 找不到就不绘制
    private var mIsAllImageExist = false

    //高度值属性（用户辅助属性动画，请勿外部调用）
    private var mSrcDefValue = 0
    /**
     * Value of mSrcDefValue last applied to the icon rects in onDraw; the difference between the
     * two is how far the icons move in the next draw, e.g. values 40 then 80 give two moves of 40
     * px. startUp and startDown read it to tell whether the icons already sit at an end.
     */
    private var mTempValue = 0

    //属性动画
    private var mSrcDefDownValueAnimator: ValueAnimator? = null
    /**
     * Both animators write mSrcDefValue: the up one goes from 0 to the background height, the down
     * one goes back to 0.
     */
    private var mSrcDefUpValueAnimator: ValueAnimator? = null

    //是否正在做下移动画中（用户辅助变量，请勿外部调用）
    private var mIsDownAnimating = false
    //是否正在做上移动画中（用户辅助变量，请勿外部调用）
    private var mIsUpAnimating = false

    //动画时长
    private val ANIMATOR_DURATION = 200L

    /**
     * SRC_ATOP keeps the layer's alpha from the background and paints icon pixels only where the
     * background is not transparent, so icons sliding past its edge are cut off.
     */
    private val mXfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    /**
     * FILTER_BITMAP smooths the bitmaps when they are drawn into rects of a different size.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * Every constructor runs the init block after View is set up, so resources are available to
     * initView.
     */
    constructor(context: Context):super(context)

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)


    init {
        initView()
    }
    /**
     * 检查资源是否存在
     */
    private fun checkResourceExist(drawableIdStr: String): Boolean {
        // getIdentifier returns 0 when no drawable with that name exists in the app package, so a
        // missing image is detected without an exception.
        return resources.getIdentifier(
            drawableIdStr,
            "drawable",
            context.applicationInfo.packageName
        ) != 0
    }


    /**
     * 获取左内边距，如果用户设置了paddingStart或者paddingEnd属性，那么最终设置方向去影响左右，否则去布局方向
     */
    private val paddingInLeft: Int
        get() {
            var paddingLeft = paddingLeft
            // In RTL, a nonzero end padding is used as the left padding.
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                if (paddingEnd != 0) {
                    paddingLeft = paddingEnd
                }
            } else {
                if (paddingEnd != 0) {
                    paddingLeft = paddingStart
                }
            }
            return paddingLeft
        }


    /**
     * 获取右内边距，如果用户设置了paddingStart或者paddingEnd属性，那么最终设置方向去影响左右，否则去布局方向
     */
    private val paddingInRight: Int
        get() {
            var paddingRight = paddingRight
            // In RTL, a nonzero start padding is used as the right padding.
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                if (paddingStart != 0) {
                    paddingRight = paddingStart
                }
            } else {
                if (paddingStart != 0) {
                    paddingRight = paddingEnd
                }
            }
            return paddingRight
        }

    /**
     * 将图片转化为Bitmap
     */
    private fun img2Bitmap(drawableId: Int): Bitmap? {
        return try {
            // If decoding throws, the bitmap held by the resource's BitmapDrawable is used
            // instead.
            BitmapFactory.decodeResource(resources, drawableId)
        } catch (e: java.lang.Exception) {
            (resources.getDrawable(drawableId) as BitmapDrawable).bitmap
        }
    }

    /**
     * 初始化下移动画
     */
    private fun initDownAnimator() {
        mSrcDefDownValueAnimator = ValueAnimator()
        mSrcDefDownValueAnimator!!.duration = ANIMATOR_DURATION
        mSrcDefDownValueAnimator!!.repeatCount = 0
        mSrcDefDownValueAnimator!!.interpolator = LinearInterpolator()
        // The animator starts at the background height, so its first frame changes nothing and is
        // not redrawn; every other value, including the final 0, invalidates.
        mSrcDefDownValueAnimator!!.addUpdateListener { animation ->
            mSrcDefValue = animation.animatedValue as Int
            if (mSrcDefValue != mDstBmpHeight) {
                invalidate()
            }
        }
        mSrcDefDownValueAnimator!!.addListener(object : AnimatorListenerAdapter() {
            // cancel() also ends the animation and reaches this, unless the listeners were removed
            // first, as in onDetachedFromWindow.
            override fun onAnimationEnd(animation: Animator) {
                mIsDownAnimating = false
            }

            override fun onAnimationStart(animation: Animator) {
                mIsDownAnimating = true
            }
        })
    }


    /**
     * 初始化上移动画
     */
    private fun initUpAnimator() {
        mSrcDefUpValueAnimator = ValueAnimator()
        mSrcDefUpValueAnimator!!.duration = ANIMATOR_DURATION
        mSrcDefUpValueAnimator!!.repeatCount = 0
        mSrcDefUpValueAnimator!!.interpolator = LinearInterpolator()
        // Mirror of the down listener: the start value 0 is skipped, and later values up to the
        // background height trigger a redraw.
        mSrcDefUpValueAnimator!!.addUpdateListener { animation ->
            mSrcDefValue = animation.animatedValue as Int
            if (mSrcDefValue != 0) {
                invalidate()
            }
        }
        mSrcDefUpValueAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mIsUpAnimating = false
            }

            override fun onAnimationStart(animation: Animator) {
                mIsUpAnimating = true
            }
        })
    }

    private fun initView() {

        // All three drawables must exist; otherwise no bitmaps or animators are created and the
        // drawing, measuring and sizing overrides return early.
        mIsAllImageExist =
            if (checkResourceExist("bg_home_tab") && checkResourceExist("ic_home_tab_def")
                && checkResourceExist("ic_home_tab_top")
            ) {
                true
            } else {
                false
            }

        //如果所有的图片都能找到才有效果
        if (mIsAllImageExist) {
            mDstBmp = img2Bitmap(R.drawable.bg_home_tab)
            mSrcDefBmp = img2Bitmap(R.drawable.ic_home_tab_def)
            mSrcTopBmp = img2Bitmap(R.drawable.ic_home_tab_top)
            // These are the unscaled image sizes; onSizeChanged compares them with the content
            // area to decide whether to scale.
            mDstBmpWidth = mDstBmp!!.width
            mDstBmpHeight = mDstBmp!!.height
            mSrcDefBmpWidth = mSrcDefBmp!!.width
            mSrcDefBmpHeight = mSrcDefBmp!!.height
            mSrcTopBmpWidth = mSrcTopBmp!!.width
            mSrcTopBmpHeight = mSrcTopBmp!!.height


            initUpAnimator()
            initDownAnimator()
        }
    }


    /**
     * 开始下移动画
     */
    private fun startDown() {
        //如果在动画中不处理多次点击，如果值已经全部下移了也无法下移了
        if (mIsDownAnimating || mTempValue == 0) {
            return
        }
        // Runs from the background height down to 0; onDraw turns each decrease into a downward
        // shift, which returns the default icon to the center and moves the selected one back
        // below it.
        mSrcDefDownValueAnimator!!.setIntValues(mDstBmpHeight, 0)
        mSrcDefDownValueAnimator!!.start()
    }




    /**
     * 开始上移动画
     */
    private fun startUp() {
        //如果在动画中不处理多次点击，如果值已经全部上移了也无法上移了
        if (mIsUpAnimating || mTempValue == mDstBmpHeight) {
            return
        }
        // Runs from 0 up to the background height, shifting both icons up by that height: the
        // default icon leaves through the top and the selected icon lands centered.
        mSrcDefUpValueAnimator!!.setIntValues(0, mDstBmpHeight)
        mSrcDefUpValueAnimator!!.start()
    }

    /**
     * 是否可以正常显示tab
     */
    fun isFunctional(): Boolean = mIsAllImageExist


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach released the images and animators, so a re-attached view loads them again and
        // lays them out at its current size.
        if (!mIsAllImageExist) {
            initView()
            // Sizes that are unchanged since before the detach produce no onSizeChanged callback,
            // so it is called here to rescale the freshly loaded bitmaps and rebuild the rects.
            if (mIsAllImageExist && width > 0 && height > 0) {
                onSizeChanged(width, height, width, height)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSrcDefBmpWidth = 0
        mSrcDefBmpHeight = 0
        mSrcTopBmpWidth = 0
        mSrcTopBmpHeight = 0
        mDstBmpWidth = 0
        mDstBmpHeight = 0
        // Listeners are removed before cancel, so no onAnimationEnd arrives; the animating flags
        // are therefore cleared by hand.
        mSrcDefUpValueAnimator?.removeAllUpdateListeners()
        mSrcDefUpValueAnimator?.removeAllListeners()
        mSrcDefUpValueAnimator?.cancel()
        mIsUpAnimating = false
        mSrcDefDownValueAnimator?.removeAllUpdateListeners()
        mSrcDefDownValueAnimator?.removeAllListeners()
        mSrcDefDownValueAnimator?.cancel()
        mIsDownAnimating = false
        // Both values go back to 0 to match the rest-position rects that onSizeChanged builds on
        // re-attach.
        mSrcDefValue = 0
        mTempValue = 0
        // With this false, drawing, measuring and start() become no-ops until the view is attached
        // again.
        mIsAllImageExist = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!mIsAllImageExist) {
            return
        }
        // An offscreen layer bounded by the content area, so SRC_ATOP composites the icons against
        // the background only and not against what is already on the canvas.
        val restoreToCount = canvas.saveLayer(mDstRect, mPaint)
        canvas.drawBitmap(mDstBmp!!, null, mDstRect!!, mPaint)
        mPaint.xfermode = mXfermode
        //按上次绘制以来高度值的变化平移两个图标
        if (mTempValue > mSrcDefValue) {
            val distance = (mTempValue - mSrcDefValue).toFloat()
            mSrcDefRect!!.top += distance
            mSrcDefRect!!.bottom += distance
            mSrcTopRect!!.top += distance
            mSrcTopRect!!.bottom += distance
        } else {
            val distance = (mSrcDefValue - mTempValue).toFloat()
            mSrcDefRect!!.top -= distance
            mSrcDefRect!!.bottom -= distance
            mSrcTopRect!!.top -= distance
            mSrcTopRect!!.bottom -= distance
        }
        canvas.drawBitmap(mSrcDefBmp!!, null, mSrcDefRect!!, mPaint)
        canvas.drawBitmap(mSrcTopBmp!!, null, mSrcTopRect!!, mPaint)
        // Records the applied value so the next draw moves only by the new change.
        mTempValue = mSrcDefValue
        // The xfermode is cleared so the next frame's background is drawn normally into the layer.
        mPaint.xfermode = null
        canvas.restoreToCount(restoreToCount)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mIsAllImageExist) {
            return
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // With wrap_content on an axis, that axis gets the smaller of 36dp and the current
        // background size, plus padding; e.g. at 3x density 36dp is 108 px, so a 120 px image
        // gives 108 plus padding. The other axis then takes its spec size, and when neither axis
        // is AT_MOST the result from super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            val widthSpecSize = if (DEF_WIDTH > mDstBmpWidth) mDstBmpWidth else DEF_WIDTH
            val heightSpecSize = if (DEF_HEIGHT > mDstBmpHeight) mDstBmpHeight else DEF_HEIGHT
            val realWidth = widthSpecSize + paddingInLeft + paddingInRight
            val realHeight = heightSpecSize + paddingTop + paddingBottom
            if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(realWidth, realHeight)
            } else if (widthMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(realWidth, height)
            } else if (heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(width, realHeight)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!mIsAllImageExist) {
            return
        }
        mWidth = w
        mHeight = h
        val paddingLeft = paddingInLeft
        val paddingRight = paddingInRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        // The content area is the size minus padding; a non-positive result falls back to 36dp.
        var viewWidth = w - (paddingLeft + paddingRight)
        var viewHeight = h - (paddingTop + paddingBottom)
        if (viewWidth <= 0) {
            viewWidth = DEF_WIDTH
        }
        if (viewHeight <= 0) {
            viewHeight = DEF_HEIGHT
        }
        //对图片进行缩放
        if (viewWidth != mDstBmpWidth || viewHeight != mDstBmpHeight) {
            val defBmpDstWidth = ((viewWidth * 1.0f / mDstBmpWidth) * mSrcDefBmpWidth).toInt()
            val defBmpDstHeight = ((viewHeight * 1.0f / mDstBmpHeight) * mSrcDefBmpHeight).toInt()
            mSrcDefBmp = Bitmap.createScaledBitmap(mSrcDefBmp!!, defBmpDstWidth, defBmpDstHeight, true)
            mSrcDefBmpWidth = mSrcDefBmp!!.width
            mSrcDefBmpHeight = mSrcDefBmp!!.height
            val topBmpDstWidth = ((viewWidth * 1.0f / mDstBmpWidth) * mSrcTopBmpWidth).toInt()
            val topBmpDstHeight = ((viewHeight * 1.0f / mDstBmpHeight) * mSrcTopBmpHeight).toInt()
            mSrcTopBmp = Bitmap.createScaledBitmap(mSrcTopBmp!!, topBmpDstWidth, topBmpDstHeight, true)
            mSrcTopBmpWidth = mSrcTopBmp!!.width
            mSrcTopBmpHeight = mSrcTopBmp!!.height
            mDstBmp = Bitmap.createScaledBitmap(mDstBmp!!, viewWidth, viewHeight, true)
            mDstBmpWidth = mDstBmp!!.width
            mDstBmpHeight = mDstBmp!!.height
        }
        // Centers the default icon in the content area: e.g. width 100, padding 5 on each side,
        // content 90 and icon 30 give left 5+30=35 and right 100-5-30=65.
        mSrcDefRect = RectF(
            paddingLeft + (mDstBmpWidth - mSrcDefBmpWidth) / 2.0f,
            paddingTop + (mDstBmpHeight - mSrcDefBmpHeight) / 2.0f,
            mWidth - paddingRight - (mDstBmpWidth - mSrcDefBmpWidth) / 2.0f,
            mHeight - paddingBottom - (mDstBmpHeight - mSrcDefBmpHeight) / 2.0f
        )
        //选中状态的图标初始位于背景下方一个背景高度处
        mSrcTopRect = RectF(
            paddingLeft + (mDstBmpWidth - mSrcTopBmpWidth) / 2.0f,
            (mDstBmpHeight - mSrcTopBmpHeight) / 2.0f + (paddingTop + mDstBmpHeight),
            mWidth - paddingRight - (mDstBmpWidth - mSrcTopBmpWidth) / 2.0f,
            mHeight + mDstBmpHeight - paddingBottom - (mDstBmpHeight - mSrcTopBmpHeight) / 2.0f
        )
        // The background rect covers the whole padded area and also serves as the layer bounds in
        // onDraw.
        mDstRect = RectF(
            paddingLeft + 0.0f, paddingTop + 0.0f,
            (mWidth - paddingRight).toFloat(), (mHeight - paddingBottom).toFloat()
        )
    }


    /**
     * 对外提供给用户使用的启动动画属性的方法
     *
     * @param isUp true：上移彩色图标 false：下移彩色图标
     */
    fun start(isUp: Boolean) {
        //如果所有的图片都能找到才开始动画
        if (!mIsAllImageExist) {
            return
        }
        // The direction is only a request: startUp and startDown ignore it while their own
        // animation runs or when the icons already sit at that end.
        if (isUp) {
            startUp()
        } else {
            startDown()
        }
    }
}
