package com.zalnotix.module.core.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Job: a buy/sell button tapped while logged out opens the login flow (ClickDispatcher case 7). */
@RunWith(RobolectricTestRunner.class)
public class ColorConstraintLayoutTest {

    @Test
    public void loggedOutTapOpensLogin() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ColorConstraintLayout button = new ColorConstraintLayout(activity);
        // The screen's own listener; logged out, the button sets the login one instead.
        button.setOnClickListener(v -> { });
        button.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A quote list's sell/buy box shows the price at its instrument's digits (the spread stays readable). */
    @Test
    public void boxShowsThePriceAtItsDigits() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ColorConstraintLayout box = new ColorConstraintLayout(activity);
        box.updateValue(new BigDecimal("1.08576"), null);
        assertEquals("1.08576", box.getBinding().valueText.getText().toString());
    }
}
