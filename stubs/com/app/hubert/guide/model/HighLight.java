// Stand-in for NewbieGuide (com.app.hubert.guide): an area of the screen left clear of the guide's mask.
package com.app.hubert.guide.model;

import android.graphics.RectF;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    public final RectF rectF;
    public final Shape shape;
    public final int round;
    public final RelativeGuide relativeGuide;

    HighLight(RectF rectF, Shape shape, int round, RelativeGuide relativeGuide) {
        this.rectF = rectF;
        this.shape = shape;
        this.round = round;
        this.relativeGuide = relativeGuide;
    }
}
