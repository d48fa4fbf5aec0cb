/*
 * Builds the positions page's coupon card outside an activity and clicks it. An inactive coupon's
 * card starts WebActivity with the coupon link as its URL extra, while an inactive coupon with no
 * link starts nothing. An active coupon's detail text opens its link. Started activities are read
 * from the application, because the card's context is the application wrapped in AppTheme.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.util.AppUtils;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.funds.model.AccountCouponInfo;
import com.zalnotix.module.trade.widgets.AccountCouponView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The positions page's coupon card (ClickDispatcher 13): an inactive coupon's card opens the coupon link; its detail text (ClickHandler 13) too. */
@RunWith(RobolectricTestRunner.class)
public class CouponCardClickTest {

    /**
     * Each call gives the card a fresh view id, so clicks in successive tests are not taken for
     * one double click.
     */
    private static AccountCouponView card(Application app, String status, String link) {
        AccountCouponView view = new AccountCouponView(new ContextThemeWrapper(app, R.style.AppTheme),
                Robolectric.buildAttributeSet().build());
        view.setCouponInfo(new AccountCouponInfo(status, link, "50", "USD", "100"));
        // A click within a second on the same view id counts as a double click and is dropped.
        view.setId(View.generateViewId());
        return view;
    }

    @Test
    public void inactiveCouponOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        card(app, "inactive", "https://h5.example/coupon/7").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/coupon/7", next.getStringExtra("URL"));
    }

    @Test
    public void couponWithoutLinkOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        card(app, "inactive", null).performClick();
        // With a null link the click is expected to start no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void detailTextOpensTheCouponLink() {
        Application app = RuntimeEnvironment.getApplication();
        AccountCouponView view = card(app, "active", "https://h5.example/coupon/8");
        // Zeroing the shared time means a click made earlier in the run cannot make this one look
        // like a double click.
        AppUtils.lastClickTime = 0; // the app-wide click guard
        view.findViewById(R.id.tvViewDetail).performClick();
        assertEquals("https://h5.example/coupon/8", shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
    }
}
