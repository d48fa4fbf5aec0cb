package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotix.module.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the register mask's button hands its tap to the action its page set (the landscape chart turns back to portrait). */
@RunWith(RobolectricTestRunner.class)
public class RegisterMaskViewTest {

    @Test
    public void registerButtonRunsTheSetAction() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegisterMaskView mask = new RegisterMaskView(activity);
        int[] actions = {0};
        mask.setOnClickListener(new RegisterMaskView.ActionListener() {
            @Override
            public void onAction() {
                actions[0]++;
            }
        });
        mask.findViewById(R.id.btnRegister).performClick();
        assertEquals(1, actions[0]);
    }
}
