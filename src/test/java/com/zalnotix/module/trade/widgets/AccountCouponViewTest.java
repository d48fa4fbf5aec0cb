package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.KeyValueStore;

import com.tencent.mmkv.MMKV;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The positions page's coupon card: its detail link opens the coupon's page, and a closed card stays hidden for a day. */
@RunWith(RobolectricTestRunner.class)
public class AccountCouponViewTest {

    @After
    public void logOut() {
        KeyValueStore.altStore = null;
    }

    @Test
    public void theDetailLinkOpensThePageAndAClosedCardStaysHidden() {
        KeyValueStore.altStore = MMKV.mmkvWithID("token-1"); // the per-user store a login opens
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountCouponView card = new AccountCouponView(activity, Robolectric.buildAttributeSet().build());
        AccountCouponInfo coupon = new AccountCouponInfo("inactive", "https://h5.example/coupon/7", "50", "USD", "100");
        card.setCouponInfo(coupon);
        assertEquals(View.VISIBLE, card.getVisibility());

        AppUtils.lastClickTime = 0; // the app-wide click guard
        card.findViewById(R.id.tvViewDetail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/coupon/7", next.getStringExtra("URL"));

        card.findViewById(R.id.ivCloseCoupon).performClick();
        assertEquals(View.GONE, card.getVisibility());
        // The positions page hands the coupon again within the day: the card stays closed.
        card.setCouponInfo(coupon);
        assertEquals(View.GONE, card.getVisibility());
    }
}
