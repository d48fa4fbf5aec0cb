/*
 * Exercises the lot field by sending synthetic touch pairs straight to its touch handler and
 * reading back the text it formats in its edit box, starting from lots bound with a parsed
 * instrument.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order screen's lot field: the +/- buttons step a fractional lot by the instrument's step, down to nothing below the minimum. */
@RunWith(RobolectricTestRunner.class)
public class MiLotInputViewTest {

    /**
     * A down and an up with the same timestamp go to the view's own onTouch, bypassing touch
     * dispatch, so each call is one press with no hold time.
     */
    private static void tap(MiLotInputView view, View button) {
        long now = SystemClock.uptimeMillis();
        view.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void plusAndMinusStepTheLotWithinItsRange() {
        MiLotInputView view = new MiLotInputView(RuntimeEnvironment.getApplication());
        InstrumentInfo instrument = new Gson().fromJson("{\"symbol\":\"EURUSD\",\"stepLot\":0.01,\"lotScale\":2,"
                + "\"minTradingQuantity\":0.01,\"maxTradingQuantity\":50,\"lotSize\":100000}", InstrumentInfo.class);
        // As OpenPositionActivity binds it, with the lots it was opened with.
        view.bindInstrument(instrument, new BigDecimal("0.5"), 0, BigDecimal.ONE, "USD");
        // The bound 0.5 is shown at the instrument's lotScale of 2, hence "0.50".
        assertEquals("0.50", view.binding.etInput.getText().toString());

        tap(view, view.binding.rlAdd);
        // One step of 0.01 up from 0.50.
        assertEquals("0.51", view.binding.etInput.getText().toString());

        // Two steps of 0.01 down from 0.51 give 0.49.
        tap(view, view.binding.rlReduce);
        tap(view, view.binding.rlReduce);
        assertEquals("0.49", view.binding.etInput.getText().toString());

        // From nothing, + gives the minimum.
        view.binding.etInput.getText().clear();
        tap(view, view.binding.rlAdd);
        assertEquals("0.01", view.binding.etInput.getText().toString());
    }
}
