/*
 * Inflates the new-user popup's binding and passes an aspect ratio and a drawable to
 * UiUpdateFunction in mode 1. It checks that the image gets the dialog's width divided by the
 * ratio as its height, and that it shows the drawable it was given.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import app.util.ViewUtils;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.DialogNewUserActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's new-user popup loads its image through UiUpdateFunction(binding, 1). */
@RunWith(RobolectricTestRunner.class)
public class UiUpdateFunctionTest {

    @Test
    public void popupImageSpansTheDialogWidthAtItsAspectRatio() {
        DialogNewUserActivityBinding binding =
                DialogNewUserActivityBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        ColorDrawable image = new ColorDrawable(Color.RED);

        // invoke takes the image's width-to-height ratio first and the drawable second.
        new UiUpdateFunction(binding, 1).invoke(2.5f, image);

        // The expected width is the screen's short side minus the base64dp margin. A width of 1016
        // px gives a height of 406, because 1016 / 2.5 = 406.4 and the int cast cuts off the
        // fraction.
        int width = ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base64dp);
        assertEquals((int) (width / 2.5f), binding.ivIcon.getLayoutParams().height);
        assertSame(image, binding.ivIcon.getDrawable());
    }
}
