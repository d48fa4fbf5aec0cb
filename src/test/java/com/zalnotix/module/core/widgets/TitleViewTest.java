/*
 * Checks TitleView's secondary title: after a main title is set, setTvSecureTitleName must make
 * subTitleView visible and show the given text exactly.
 */
package com.zalnotix.module.core.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's secure title (changeSecureTitle): shown under the title. */
@RunWith(RobolectricTestRunner.class)
public class TitleViewTest {

    @Test
    public void aSecureTitleShowsUnderTheTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleView title = new TitleView(activity);
        // The main title is set first, as a page would do before adding the secure line.
        title.setTitleName("Deposit");

        title.setTvSecureTitleName("Secured payment");

        assertEquals(View.VISIBLE, title.subTitleView.getVisibility());
        assertEquals("Secured payment", title.subTitleView.getText().toString());
    }
}
