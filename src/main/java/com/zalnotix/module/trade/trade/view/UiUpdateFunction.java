/*
 * Kotlin two-argument callback that puts a loaded image into one of two dialogs and sizes the
 * image view so its height follows the image's ratio. arg0 is the ratio of width to height and
 * arg1 the drawable. type decides which binding target is and which margin is taken off the
 * screen's short side.
 */
package com.zalnotix.module.trade.trade.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.util.ViewUtils;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.DialogAllVerifiedOperationBBinding;
import com.zalnotix.module.user.databinding.DialogNewUserActivityBinding;

import kotlin.jvm.functions.Function2;

public final class UiUpdateFunction implements Function2<Object, Object, Unit> {

    public final int type;

    public final Object target;

    public UiUpdateFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object arg0, Object arg1) {
        switch (type) {
            case 1 -> {
                DialogNewUserActivityBinding binding = (DialogNewUserActivityBinding) target;
                float floatValue = (Float) arg0;
                Drawable drawable = (Drawable) arg1;
                // Width is the short side minus the margin, and height is that width divided by
                // the ratio, truncated to int. For example, 1080 px minus 192 px is 888, and a
                // ratio of 1.5 gives 592 px.
                int width = ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base64dp);
                // The cast requires the icon's layout params to be ConstraintLayout params; any
                // other kind throws ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivIcon.getLayoutParams();
                layoutParams.height = (int) (width / floatValue);
                ImageView imageView = binding.ivIcon;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(drawable);
                return Unit.INSTANCE;
            }
            case 2 -> {
                DialogAllVerifiedOperationBBinding binding = (DialogAllVerifiedOperationBBinding) target;
                float floatValue = (Float) arg0;
                Drawable drawable = (Drawable) arg1;
                // Same sizing with a narrower margin; here the image's layout params must be
                // LinearLayout params.
                int width = ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base32dp);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivOperation.getLayoutParams();
                layoutParams.height = (int) (width / floatValue);
                ImageView imageView = binding.ivOperation;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(drawable);
                return Unit.INSTANCE;
            }
        }
        // Any other type changes nothing.
        return Unit.INSTANCE;
    }
}
