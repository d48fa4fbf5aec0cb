// Stand-in for NewbieGuide (com.app.hubert.guide): the mask with cut-out highlights that shows one page.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        if (page.isEverywhereCancelable()) {
            setOnClickListener(v -> controller.showNextPage());
        }
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (getChildCount() == 0) {
                for (HighLight highLight : page.getHighLights()) {
                    if (highLight.relativeGuide != null) {
                        addView(highLight.relativeGuide.getGuideLayout(this, highLight.rectF, controller));
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An unset page colour is 0, so this stub draws a fully transparent mask, while the
        // library's GuideLayout falls back to its default dark translucent colour when the page
        // colour is 0.
        canvas.drawColor(page.getBackgroundColor());
        for (HighLight h : page.getHighLights()) {
            RectF r = h.rectF;
            switch (h.shape) {
                case CIRCLE:
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(r, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(r, h.round, h.round, clearPaint);
                    break;
                default:
                    canvas.drawRect(r, clearPaint);
                    break;
            }
        }
    }
}
