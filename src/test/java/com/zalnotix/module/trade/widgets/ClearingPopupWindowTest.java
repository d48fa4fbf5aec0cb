/*
 * Checks that ClearingPopupWindow delivers only one chosen sign: the first pick reaches the
 * listener, and the listener is then cleared.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After "-" is chosen the listener is null, so the later "+" has nowhere to go.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearingPopupWindowTest {

    @Test
    public void aChosenSignReachesTheListenerOnceAndTheWindowLetsItGo() {
        ClearingPopupWindow window = new ClearingPopupWindow(RuntimeEnvironment.getApplication());
        List<String> signs = new ArrayList<>();
        window.setOnSignSelectedListener(signs::add);

        window.selectSign("-");
        window.selectSign("+");

        assertEquals(List.of("-"), signs);
        assertNull(window.getOnSignSelectedListener());
    }
}
