package com.zalnotix.app.splash.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnotix.app.databinding.ActivityGuideBinding;
import com.zalnotix.app.splash.model.GuideBannerBean;
import com.zalnotix.app.splash.presenter.GuidePresenter;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.OperationImpressionCache;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.OperationInfo;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;

import app.config.NetworkConfig;
import app.util.AppUtils;
import app.util.KeyValueStore;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding guide: its banners, the close and skip buttons, the open-live row (also on the onboarding page); operation banners become guide pages. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static GuideActivity openGuide() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // a device id, as every device has (some banner sets read it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    @Test
    public void bannersCloseAndSkip() {
        GuideActivity guide = openGuide();
        ActivityGuideBinding binding = (ActivityGuideBinding) guide.binding;
        assertEquals(2, binding.bannerView.getData().size());
        // opened from inside the app (not the splash): a close button, no skip
        assertEquals(View.VISIBLE, binding.ivClose.getVisibility());
        assertEquals(View.INVISIBLE, binding.rlSkip.getVisibility());

        guide.setSkipVisible(true);
        assertEquals(View.VISIBLE, binding.rlSkip.getVisibility());
        guide.setSkipVisible(false);
        assertEquals(View.GONE, binding.rlSkip.getVisibility());
    }

    /** A finger's tap at the middle of view: what lies on top there takes it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openLiveRowOpensTheRegistration() {
        GuideActivity guide = openGuide();
        // no earlier login stored: the action runs at once (GuideClickListener 0); a finger on the row's words reaches the row
        tap(((ActivityGuideBinding) guide.binding).tvOpenLive);
        assertEquals(ManualRegisterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensThePrivacyPolicy() {
        GuideActivity guide = openGuide();
        ActivityGuideBinding binding = (ActivityGuideBinding) guide.binding;
        // the footer shown is the EU one or the plain one, as the country decides
        TextView footer = binding.tvPrivacy.getVisibility() == View.VISIBLE ? binding.tvPrivacy : binding.tvPrivacyEu;
        ClickableSpan[] links = ((Spanned) footer.getText()).getSpans(0, footer.length(), ClickableSpan.class);
        assertEquals(guide.getString(R.string.privacy_text), footer.getText().subSequence(
                ((Spanned) footer.getText()).getSpanStart(links[0]), ((Spanned) footer.getText()).getSpanEnd(links[0])).toString());

        links[0].onClick(footer); // dispatch2.CallbackDispatcher 6: the policy is a document, opened in a viewer
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("PrivacyPolicy"));
    }

    @Test
    public void onboardingOpenLiveOpensTheRegistration() {
        // a cached onboarding list that is not "v1" makes the guide show the onboarding page
        OperationImpressionCache.INSTANCE.setCachedImpressionList(new Pair<>("v2", Collections.singletonList(new OperationImpressionInfo())));
        try {
            GuideActivity guide = openGuide();
            AppUtils.lastClickTime = 0L; // taps are throttled app-wide
            guide.getOnboardFragment().getOpenLiveLayout().performClick();
            assertEquals(ManualRegisterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        } finally {
            OperationImpressionCache.INSTANCE.setCachedImpressionList(new Pair<>("", null));
        }
    }

    @Test
    public void operationBannersBecomeGuidePages() {
        OperationImpressionInfo banner = new OperationImpressionInfo();
        banner.title = "Trade gold";
        banner.content = "Zero commission";
        banner.image = "https://img.example/gold.png";
        OperationInfo operation = new OperationInfo();
        operation.banners = Collections.singletonList(banner);
        BaseInfo<OperationInfo> answer = new BaseInfo<>();
        answer.setSuccessful(true);
        answer.setValue(operation);

        List<GuideBannerBean> pages = GuidePresenter.toGuideBanners(answer);
        assertEquals(Collections.singletonList(new GuideBannerBean("Trade gold", "Zero commission", -1,
                "https://img.example/gold.png", R.drawable.shape_bg_ob_full, 2)), pages);

        // no banners, or a failed answer: nothing to show
        operation.banners = Collections.emptyList();
        assertNull(GuidePresenter.toGuideBanners(answer));
        answer.setSuccessful(false);
        operation.banners = Collections.singletonList(banner);
        assertNull(GuidePresenter.toGuideBanners(answer));
    }

    @Test
    public void openedToCheckNotificationsItAsksThePermissionOnce() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        KeyValueStore.removeKey("had_checked_notification");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("check_notify", true);
        Robolectric.buildActivity(GuideActivity.class, intent).setup();
        assertFalse(KeyValueStore.containsKey("had_checked_notification"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
        assertTrue(KeyValueStore.getBooleanFlag("had_checked_notification", false));
    }
}
