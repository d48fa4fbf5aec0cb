/*
 * Caches a user with one linked third-party sign-in and starts the account-info screen. It checks
 * that the linked list is visible and that its first row names the sign-in kind. Clicking that row
 * is expected to start the detail screen, which the test builds from the captured intent to check
 * the account label and the name shown.
 */
package com.zalnotix.module.user.info.verify.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.ThirdRegisterInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityAccountInfoBinding;
import com.zalnotix.module.user.databinding.ActivityThirdAccountInfoBinding;
import com.zalnotix.module.user.setting.security.view.ThirdAccountInfoActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppUtils;

/** Account info: the sign-ins linked to the account are listed, and one opens with its name and platform. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @After
    public void forgetUser() {
        UserManager.getInstance().cachedUser = null;
    }

    @Test
    public void linkedSignInOpensItsDetails() {
        UserInfo user = new UserInfo();
        // The list is wrapped in an ArrayList so it can be modified, since
        // Collections.singletonList returns a list that cannot be changed.
        user.setThirdPlatformList(new ArrayList<>(Collections.singletonList(new ThirdRegisterInfo("2024-05-01", "google", "jane"))));
        // The cached user is set before setup so that the screen's creation can already see it.
        UserManager.getInstance().cachedUser = user;
        AccountInfoActivity activity = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ActivityAccountInfoBinding binding = activity.getBinding();
        // Idling lets the recycler lay out its rows, so getChildAt(0) returns the first row
        // instead of null.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.thirdRecyclerView.getVisibility());
        View row = binding.thirdRecyclerView.getChildAt(0);
        assertEquals(activity.getString(R.string.third_google_signIn), ((TextView) row.findViewById(R.id.tvThirdKind)).getText().toString());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The captured intent is replayed into a fresh activity, because Robolectric records
        // started activities but does not launch them.
        ActivityThirdAccountInfoBinding page = Robolectric.buildActivity(ThirdAccountInfoActivity.class, detail).setup().get().getBinding();
        assertEquals(activity.getString(R.string.txt_google_account), page.tvAccountLeft.getText().toString());
        assertEquals("jane", page.tvAccountRight.getText().toString());
    }
}
