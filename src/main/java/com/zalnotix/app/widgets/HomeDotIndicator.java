/*
 * Shows a centered horizontal row of page dots. buildDots throws away the old row and builds a new
 * one on every call, so callers pass the page count and the current page each time the page
 * changes.
 */
package com.zalnotix.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalnotix.mobile.R;
import app.util.ViewUtils;

public class HomeDotIndicator extends LinearLayout {

    public HomeDotIndicator(Context context) {
        this(context, null);
    }

    public HomeDotIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeDotIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

    }


    /**
     * Only the dot at position gets the selected drawable; for example, size 3 and position 1 give
     * normal, selected, normal. A position outside 0..size-1 leaves every dot normal, and size 0
     * leaves the row empty.
     */
    public final void buildDots(int size, int position) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == position) {
                imageView.setImageResource(R.drawable.market_indicator_select);
                addView(imageView);
                // The params are read only after addView, because a new ImageView has none until
                // the layout assigns its defaults on adding, so reading them earlier would fail.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.leftMargin = ViewUtils.dpToPx(2f);
                params.rightMargin = ViewUtils.dpToPx(2f);
                imageView.setLayoutParams(params);
            } else {
                imageView.setImageResource(R.drawable.market_indicator_normal);
                addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.leftMargin = ViewUtils.dpToPx(2f);
                params.rightMargin = ViewUtils.dpToPx(2f);
                imageView.setLayoutParams(params);
            }

        }
    }

}
