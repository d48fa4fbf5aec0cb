/*
 * Supplies alternating divider sides for a list by item position. The constructor fills the base
 * class's activity and paint, which its offset and draw passes read. getDividerSpec builds a fresh
 * spec from the position's parity on every call.
 */
package com.zalnotix.module.trade.funds.divider;

import android.app.Activity;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import hd.DividerSpec;

import com.zalnotix.module.trade.R;

import hd.DividerStyle;

public class DividerItemDecoration extends Y_DividerItemDecoration {

    public final Activity activity2;

    /**
     * The base class has no constructor, so activity and paint must be set here before the
     * decoration is attached. The paint fills, so each divider is drawn as a solid rectangle.
     */
    public DividerItemDecoration(Activity activity) {
        this.activity = activity;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.activity2 = activity;
    }

    // Even positions draw left, right and bottom lines; odd positions only right and bottom,
    // so two neighbouring items share a single line between them.
    @Override
    public final DividerSpec getDividerSpec(int position) {
        // Resolved on each call through activity2, so every enabled side uses the current theme's
        // color for this resource.
        int lineColor=ContextCompat.getColor(activity2, R.color.color_W6);
        switch (position % 2) {
            case 0:
                DividerStyle left0 = new DividerStyle(1.5f, true, lineColor);
                DividerStyle right0 = new DividerStyle(1.5f, true, lineColor);
                DividerStyle bottom0 = new DividerStyle(1.5f, true, lineColor);
                // Disabled with size 0, so the base class reserves no top inset and draws no top
                // line; the color is never read.
                DividerStyle top0 = new DividerStyle(0.0f, false, -10066330);
                DividerSpec spec0 = new DividerSpec();
                spec0.left = left0;
                spec0.top = top0;
                spec0.right = right0;
                spec0.bottom = bottom0;
                return spec0;
            case 1:
                DividerStyle right1 = new DividerStyle(1.5f, true, lineColor);
                DividerStyle bottom1 = new DividerStyle(1.5f, true, lineColor);
                // One disabled style is shared by left and top; sharing works because the base
                // class only reads these values.
                DividerStyle hidden1 = new DividerStyle(0.0f, false, -10066330);
                DividerSpec spec1 = new DividerSpec();
                spec1.left = hidden1;
                spec1.top = hidden1;
                spec1.right = right1;
                spec1.bottom = bottom1;
                return spec1;
            // A negative position gives a remainder of -1 in Java and lands here; getItemOffsets
            // then treats the null as all sides disabled.
            default:
                return null;
        }

    }
}
