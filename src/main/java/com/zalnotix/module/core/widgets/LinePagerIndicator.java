/*
 * Tab indicator for MagicIndicator that slides a line under the tabs as the pager scrolls. The
 * navigator first hands over per-tab PositionData. Each onPageScrolled call then blends the paint
 * colour between the current and next entries in colors and computes start and end x anchors for
 * both tabs by mode. It interpolates each edge separately by positionOffset and invalidates.
 * onDraw stretches the ic_trade_indicator bitmap into the resulting rectangle, or draws a rounded
 * rectangle when no drawable was loaded. Setters only store values, which take effect on the next
 * scroll callback or draw.
 */
package com.zalnotix.module.core.widgets;

import app.dispatch.FeatureInitTask;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.content.res.AppCompatResources;

import com.zalnotix.module.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class LinePagerIndicator
        extends View
        implements IPagerIndicator
{
    /**
     * 0 anchors to the item's edges, 1 to its content edges, and 2 to a line of lineWidth centred
     * in the item; setMode accepts only these values.
     */
    public int mode;

    /**
     * Height of the rectangle above its bottom edge; at the default 0 the rectangle has no height.
     */
    public float lineHeight;
    /**
     * Read only in mode 2.
     */
    public float lineWidth;
    public float roundRadius;

    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();

    public float yOffset;
    /**
     * xOffset insets both edges inward in modes 0 and 1 only; yOffset lifts the rectangle off the
     * bottom.
     */
    public float xOffset;

    public final Paint paint;
    public final RectF indicatorRect = new RectF();

    public List<PositionData> positionDataList;

    /**
     * Cycled by position and applied only while non-empty; otherwise the paint keeps its current
     * colour.
     */
    public List<Integer> colors;

    /**
     * When this is set, roundRadius is not used.
     */
    public Bitmap indicatorBitmap;
    public LinePagerIndicator(Context context)
    {
        super(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_trade_indicator);
        if (drawable != null)
        {
            Bitmap bitmap;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // A BitmapDrawable's own bitmap is reused. Other drawables, such as vectors, are
            // rendered once at their intrinsic size, for example 24 by 8 px, then scaled into
            // indicatorRect on every draw.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            else
            {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            indicatorBitmap = bitmap;
        }
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList)
    {
        positionDataList = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Without position data, the rectangle keeps its previous bounds.
        if (positionDataList == null || positionDataList.isEmpty())
        {
            return;
        }

        // 计算颜色
        if (colors != null && colors.size() > 0)
        {
            // Math.abs and modulo wrap the index. With three colours, position 4 uses index 1 and
            // the next tab uses index 2, and positionOffset 0.5 gives the halfway blend.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            int color = (Integer) new ArgbEvaluator().evaluate(positionOffset, currentColor, nextColor);
            paint.setColor(color);
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;

        if (mode == 0)
        { // item edges
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        }
        else if (mode == 1)
        { // content edges
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        }
        else
        { // line of fixed width centered in the item
            leftX = FeatureInitTask.linearFloat(current.width(), lineWidth, 2.0f, current.mLeft);
            nextLeftX = FeatureInitTask.linearFloat(next.width(), lineWidth, 2.0f, next.mLeft);
            // Centres the fixed width: mLeft 100, width 80 and lineWidth 20 give rightX (80 + 20)
            // / 2 + 100 = 150.
            rightX = (current.width() + lineWidth) / 2.0f + current.mLeft;
            nextRightX = (next.width() + lineWidth) / 2.0f + next.mLeft;
        }

        // Each edge eases with its own interpolator, so the line can stretch and shrink mid-swipe.
        // With linear interpolators and positionOffset 0.5, leftX 100 moving to 200 gives 150.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // Measured up from the view's bottom: height 48, lineHeight 4 and yOffset 2 give top 42
        // and bottom 46.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    public List<Integer> getColors()
    {
        return colors;
    }

    public Interpolator getEndInterpolator()
    {
        return endInterpolator;
    }

    public float getLineHeight()
    {
        return lineHeight;
    }

    public float getLineWidth()
    {
        return lineWidth;
    }

    public int getMode()
    {
        return mode;
    }

    public Paint getPaint()
    {
        return paint;
    }

    public float getRoundRadius()
    {
        return roundRadius;
    }

    public Interpolator getStartInterpolator()
    {
        return startInterpolator;
    }

    public float getXOffset()
    {
        return xOffset;
    }

    public float getYOffset()
    {
        return yOffset;
    }

    @Override
    public void onPageSelected(int position)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (indicatorBitmap != null)
        {
            canvas.drawBitmap(indicatorBitmap, null, indicatorRect, paint);
        }
        else
        {
            canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint);
        }
    }

    public void setColors(Integer... colors)
    {
        // Arrays.asList wraps the array in a fixed-size list; new colours apply from the next
        // scroll callback.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator interpolator)
    {
        endInterpolator = interpolator;
        // Null falls back to linear, so onPageScrolled always has an interpolator to call.
        if (endInterpolator == null)
        {
            endInterpolator = new LinearInterpolator();
        }

    }

    public void setLineHeight(float lineHeight)
    {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth)
    {
        this.lineWidth = lineWidth;
    }

    /**
     * 设置 {@link #getMode()}
     */
    public void setMode(int mode)
    {
        // Any other value throws, so mode stays one of the three cases that onPageScrolled
        // handles.
        if (mode == 2 || mode == 0 || mode == 1)
        {
            this.mode = mode;
        }
        else
        {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    /**
     * 设置圆角大小
     */
    public void setRoundRadius(float roundRadius)
    {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator)
    {
        // Null falls back to linear, matching setEndInterpolator.
        startInterpolator = interpolator;
        if (startInterpolator == null)
        {
            startInterpolator = new LinearInterpolator();
        }

    }

    public void setXOffset(float xOffset)
    {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset)
    {
        this.yOffset = yOffset;
    }
}
