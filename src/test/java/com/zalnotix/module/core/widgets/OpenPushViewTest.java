/*
 * Checks that tapping OpenPushView's close button marks the view closed and hides it with
 * View.GONE, so it takes no layout space. The view is built directly on the application context,
 * and isClosed must start false.
 */
package com.zalnotix.module.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalnotix.module.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenPushViewTest {

    @Test
    public void closeButtonHidesTheHintForGood() {
        OpenPushView view = new OpenPushView(RuntimeEnvironment.getApplication());
        assertFalse(view.isClosed());
        view.findViewById(R.id.img_close).performClick();
        assertTrue(view.isClosed());
        assertEquals(View.GONE, view.getVisibility());
    }
}
