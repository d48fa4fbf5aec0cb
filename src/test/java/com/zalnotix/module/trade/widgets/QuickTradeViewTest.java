/*
 * Builds a quick trade row in an activity, gives it an instrument parsed from lenient JSON along
 * with a sell and a buy price, and checks the mini lot input inside it. Presses go to the touch
 * listener each button registered, read from the button's shadow, not through click dispatch.
 */
package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zalnotix.module.trade.databinding.WidgetLotInputMiniViewBinding;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quick trade row: its quantity is drawn over its card, and + and − step it by the lot step. */
@RunWith(RobolectricTestRunner.class)
public class QuickTradeViewTest {

    /**
     * Unlike performClick, this reaches only the button's touch listener; the up comes 50 ms after
     * the down, which makes a short press.
     */
    private static void press(View button) {
        long now = SystemClock.uptimeMillis();
        View.OnTouchListener finger = shadowOf(button).getOnTouchListener();
        finger.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        finger.onTouch(button, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void theQuantityShowsOverItsCardAndPlusAndMinusStepIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuickTradeView row = new QuickTradeView(activity);
        // Gson's fromJson on a string parses leniently, so it accepts the unquoted keys and values
        // here.
        row.setInstrument(new Gson().fromJson("{symbol:QTTEST,type:FOREX,currencyCode:USD,marginCalculationRule:FOREX,marginCurrencyCode:USD,lotSize:1000,stepLot:0.01,minTradingQuantity:0.01,maxTradingQuantity:50,"
                + "defaultTradingQuantity:0.01,leverage:0.01,instrumentLeverage:100}", InstrumentInfo.class), new BigDecimal("1.1000"), new BigDecimal("1.1002"));
        WidgetLotInputMiniViewBinding quantity = row.getBinding().mlvQuantity.getBinding();
        // The card layer and the buttons are both looked up in the edit box's parent, where child
        // order is drawing order.
        ViewGroup box = (ViewGroup) quantity.etInput.getParent();
        // the card is drawn first, under the quantity and its buttons
        assertTrue(box.indexOfChild(quantity.layerBg) < box.indexOfChild(quantity.rlReduce));
        // The row starts at the instrument's defaultTradingQuantity of 0.01.
        assertEquals("0.01", quantity.etInput.getText().toString());

        press(quantity.rlAdd);
        assertEquals("0.02", quantity.etInput.getText().toString());
        press(quantity.rlReduce);
        assertEquals("0.01", quantity.etInput.getText().toString());
    }
}
