/*
 * Base RecyclerView decoration that turns a per-position DividerSpec into item insets and painted
 * rectangles. getItemOffsets asks the subclass for the spec at each child's layout position and
 * reserves, on each enabled side, the dp size converted to pixels by CommonUtil.toPixels. onDraw,
 * which runs before the item views are drawn, asks for the spec again for each attached child and
 * paints a rectangle inside the reserved gap on each enabled side with the shared paint.
 * Subclasses must set activity and paint first, and getDividerSpec is called for every child in
 * both passes, so it should return the same sides for a given position each time.
 */
package com.zalnotix.module.trade.funds.divider;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import hd.DividerSpec;

import util.CommonUtil;

import hd.DividerStyle;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only as the context for dp-to-pixel conversion in both passes.
     */
    public Activity activity;
    /**
     * Shared by every side of every child; its color is set again right before each rectangle is
     * drawn.
     */
    public Paint paint;
    /**
     * 每一个Item设置什么样样式的分割线
     * 共有四个方向：
     * 1、设置分割线的样式：1、是否有颜色的。2、颜色-Color
     * 2、设置分割线的样式：1、是否有颜色的。2、尺寸-DP
     *
     * @param position item的position位置，可根据它进行取模，
     *                 进行不同style类型的分割线
     */
    @Nullable
    public abstract DividerSpec getDividerSpec(int position);

    /**
     * For an even position in DividerItemDecoration, left, right and bottom each become
     * toPixels(1.5) while top stays 0, so the child is inset on three sides.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView
            parent, RecyclerView.State state) {
        DividerSpec dividerSpec = getDividerSpec(((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition());
        // A null spec becomes four disabled sides of size 0, giving the child no insets.
        if (dividerSpec == null) {
            DividerStyle dividerStyle = new DividerStyle(0, false, -10066330);
            dividerSpec = new DividerSpec();
            dividerSpec.left = dividerStyle;
            dividerSpec.top = dividerStyle;
            dividerSpec.right = dividerStyle;
            dividerSpec.bottom = dividerStyle;
        }
        DividerStyle left = dividerSpec.left;
        int l = 0;
        // A disabled side contributes 0 whatever its size; the size is converted only when the
        // side is enabled.
        if (left.enabled) {
            l = CommonUtil.toPixels(activity,left.size);
        }
        DividerStyle top = dividerSpec.top;
        int t = 0;
        if (top.enabled) {
            t = CommonUtil.toPixels(activity,top.size);
        }
        DividerStyle right = dividerSpec.right;
        int r = 0;
        if (right.enabled) {
            r = CommonUtil.toPixels(activity,right.size);
        }
        DividerStyle bottom = dividerSpec.bottom;
        int b = 0;
        if (bottom.enabled) {
            b = CommonUtil.toPixels(activity,bottom.size);
        }
        // The four pixel values become the child's insets, and they are the gaps that onDraw
        // paints into.
        outRect.set(l, t, r, b);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so off-screen positions are never asked for a spec
        // here.
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            DividerSpec dividerSpec = getDividerSpec(((RecyclerView.LayoutParams) child.getLayoutParams())
                    .getViewLayoutPosition());
            // Sides are painted in the order left, top, right, bottom, so later sides paint over
            // earlier ones where they overlap at corners.
            DividerStyle left = dividerSpec.left;
            DividerStyle bottom = dividerSpec.bottom;
            DividerStyle right = dividerSpec.right;
            DividerStyle top = dividerSpec.top;
            if (left.enabled) {
                int leftSize = CommonUtil.toPixels(activity,left.size);
                // The start and end margins come from 0 dp. When a converted margin is 0 or less,
                // start becomes -leftSize and end +leftSize, so the line runs leftSize pixels past
                // the child's top and bottom margins and fills the corners. For example, with
                // leftSize 4 the line spans from top - topMargin - 4 to bottom + bottomMargin + 4.
                int leftMarginStart = CommonUtil.toPixels(activity,0.0F);
                int leftMarginEnd = CommonUtil.toPixels(activity,0.0F);
                int leftColor = left.color;
                int leftMarginStart2 = leftMarginStart <= 0 ? -leftSize : leftMarginStart;
                // A positive end margin would be negated and shorten the line inward instead of
                // extending it.
                int leftMarginEnd2 = leftMarginEnd <= 0 ? leftSize : -leftMarginEnd;
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Here lineTop and lineBottom are the vertical extent and lineRight is the x edge just
                // outside the left margin.
                final int lineTop = child.getTop() - params.topMargin + leftMarginStart2;
                final int lineBottom = child.getBottom() + params.bottomMargin + leftMarginEnd2;
                final int lineRight = child.getLeft() - params.leftMargin;
                paint.setColor(leftColor);
                // Spans x from lineRight - leftSize to lineRight, which is the left inset reserved
                // by getItemOffsets.
                canvas.drawRect(lineRight - leftSize, lineTop, lineRight, lineBottom, paint);
            }
            if (top.enabled) {
                int topSize = CommonUtil.toPixels(activity,top.size);
                int topMarginStart = CommonUtil.toPixels(activity,0.0F);
                int topMarginEnd = CommonUtil.toPixels(activity,0.0F);
                int topColor = top.color;
                // Same corner rule horizontally: with margins of 0 or less, the top line reaches
                // topSize pixels past the child's left and right margins.
                int topMarginStart2 = topMarginStart <= 0 ? -topSize : topMarginStart;
                int topMarginEnd2 = topMarginEnd <= 0 ? topSize : -topMarginEnd;

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int lineLeft = child.getLeft() - params.leftMargin + topMarginStart2;
                final int lineRight = child.getRight() + params.rightMargin + topMarginEnd2;
                final int lineBottom = child.getTop() - params.topMargin;
                paint.setColor(topColor);
                // Sits in the topSize band just above the child's top margin, matching the top
                // inset.
                canvas.drawRect(lineLeft, lineBottom - topSize, lineRight, lineBottom, paint);
            }
            if (right.enabled) {
                int rightSize = CommonUtil.toPixels(activity,right.size);
                int rightMarginStart = CommonUtil.toPixels(activity,0.0F);
                int rightMarginEnd = CommonUtil.toPixels(activity,0.0F);
                int rightColor = right.color;
                // Same corner rule as the left side, extending the right line rightSize pixels
                // above and below the child.
                int rightMarginStart2 = rightMarginStart <= 0 ? -rightSize : rightMarginStart;
                int rightMarginEnd2 = rightMarginEnd <= 0 ? rightSize : -rightMarginEnd;

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // lineTop and lineBottom are the vertical extent; lineLeft is the x edge just outside the
                // right margin.
                final int lineTop = child.getTop() - params.topMargin + rightMarginStart2;
                final int lineBottom = child.getBottom() + params.bottomMargin + rightMarginEnd2;
                final int lineLeft = child.getRight() + params.rightMargin;
                paint.setColor(rightColor);
                // Starts at the outer edge of the right margin and grows rightSize pixels outward,
                // filling the right inset.
                canvas.drawRect(lineLeft, lineTop, lineLeft + rightSize, lineBottom, paint);
            }
            if (bottom.enabled) {
                int bottomSize = CommonUtil.toPixels(activity,bottom.size);
                int bottomMarginStart = CommonUtil.toPixels(activity,0.0F);
                int bottomMarginEnd = CommonUtil.toPixels(activity,0.0F);
                int bottomColor = bottom.color;
                // Same corner rule horizontally, so the bottom line reaches bottomSize pixels past
                // both side margins.
                int bottomMarginStart2 = bottomMarginStart <= 0 ? -bottomSize : bottomMarginStart;
                int bottomMarginEnd2 = bottomMarginEnd <= 0 ? bottomSize : -bottomMarginEnd;

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int lineLeft = child.getLeft() - params.leftMargin + bottomMarginStart2;
                final int lineRight = child.getRight() + params.rightMargin + bottomMarginEnd2;
                final int lineTop = child.getBottom() + params.bottomMargin;
                paint.setColor(bottomColor);
                // Sits in the bottomSize band just below the child's bottom margin, matching the
                // bottom inset.
                canvas.drawRect(lineLeft, lineTop, lineRight, lineTop + bottomSize, paint);
            }
        }
    }

}
