package com.zalnotix.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.mobile.R;

import app.config.NetworkConfig;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home newcomer-task card: signed out, its withdraw and view-detail buttons lead to sign-in; its title shows the welcome-gift terms. */
@RunWith(RobolectricTestRunner.class)
public class HomeOperationViewTest {

    @Test
    public void signedOutButtonsLeadToSignInAndTheTitleToTheGiftTerms() {
        // the sign-in entry preloads the country list: requests need the API host, as the start sets it
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        HomeOperationView card = new HomeOperationView(activity, null);

        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        card.getWithdrawBtn().performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppUtils.lastClickTime = 0L;
        card.getViewDetailBtn().performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppUtils.lastClickTime = 0L;
        card.getTopTitleView().performClick();
        boolean giftTerms = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tvTitle);
            giftTerms |= title != null && activity.getString(R.string.welcome_gift).contentEquals(title.getText());
        }
        assertTrue(giftTerms);
    }
}
