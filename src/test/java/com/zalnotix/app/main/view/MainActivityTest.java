/*
 * Robolectric tests that build MainActivity through start() and then drive its tabs, its home-page
 * child fragments, push routing, the splash-ad hand-off and badge drawing. Results are read from
 * view pager positions and from the intents the activity's shadow records as started. started()
 * drains that record. Calling it once right after start discards whatever the launch itself
 * opened, so later checks see only what the tested tap opened. Most tests idle the main looper
 * after start so that posted work, such as adding child fragments, has run before they look for
 * views. Shared singletons such as NetworkConfig, UserManager, AppState and KeyValueStore are
 * written directly.
 */
package com.zalnotix.app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.app.home.model.HomeTopInfo;
import com.zalnotix.app.main.widgets.BadgeRadioButton;
import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.app.home.view.HomeRecommendFragment;
import com.zalnotix.app.home.view.RiserFallerFragment;
import com.zalnotix.module.trade.search.view.RankDetailActivity;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.message.announcements.view.AnnouncementsActivity;
import com.zalnotix.app.splash.view.AdvertiseActivity;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.model.NotifyStatus;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.OperationInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.user.message.notifications.view.NotificationDetailsActivity;

import account.AccountObserver;
import app.config.NetworkConfig;
import app.util.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bottom tabs: tapping a tab shows its page; the home calendar's "view more" opens Discover's calendar; a routed
 * push opens once; the splash ad the start loaded shows on the next start; the positions badge's count reads on its fill.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Points NetworkConfig at an "app." subdomain of the default host and gives the device a fixed
     * ANDROID_ID before setup(). That way both are in place while setup() runs the activity
     * through create, start and resume. The returned activity is already resumed.
     */
    private static MainActivity start() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity main = start();

        // The positions tab maps to pager index 2. The second check shows its fragment became the
        // resumed page, not only that the pager index moved.
        main.binding.rbTabPositions.performClick();

        assertEquals(2, main.binding.vpContent.getCurrentItem());
        assertTrue(main.getPositionsFragment().isResumed());
    }

    @Test
    public void homeCalendarsViewMoreOpensTheDiscoverCalendar() {
        MainActivity main = start();
        // Lets the home fragment's posted work run, so its child fragments are in its child
        // manager before the scan.
        ShadowLooper.idleMainLooper();
        HomeCalendarFragment calendar = null;
        // The last matching child wins. If none is attached, calendar stays null and the click
        // below throws, failing the test.
        for (Fragment child : main.getHomeFragment().getChildFragmentManager().getFragments()) {
            if (child instanceof HomeCalendarFragment) calendar = (HomeCalendarFragment) child;
        }

        calendar.binding.tvViewMore.performClick();
        ShadowLooper.idleMainLooper(); // the jump is handled in a posted step
        // Discover is pager index 3, and its own inner pager must land on index 2.
        assertEquals(3, main.binding.vpContent.getCurrentItem());
        assertEquals(2, main.getDiscoverFragment().binding.viewPager.getCurrentItem());
    }

    /**
     * Pulls intents until getNextStartedActivity returns null, so the shadow's queue is empty
     * afterwards. Intents without an explicit component are consumed but not listed. Names keep
     * their start order.
     */
    private static List<String> started(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) names.add(next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void aRoutedPushOpensOnlyOnce() {
        // A user with a token is saved before start, so the activity starts with a signed-in user.
        // It is cleared at the end of the test.
        UserInfo user = new UserInfo();
        user.setUserToken("tok-push");
        UserManager.getInstance().saveUserInfo(user);
        MainActivity main = start();
        // Empties the queue of what the launch opened, so the count below covers only the routed
        // push.
        started(main);
        // The path is set after start, so only the two showBottomGuide passes can act on it. It
        // routes to a notification detail with id "42".
        AppState.notifyPathPrimary = new NotifyPath(NotifyStatus.TO_NOTIFY_DETAIL, "", "", "42", "", "", "");

        // Two passes stand for two resumes. The expected count of 1 means the first pass must use
        // up the path, so the second opens nothing.
        main.showBottomGuide();
        main.showBottomGuide(); // the next resume's pass

        int details = 0;
        // Counts by class name, so other activities started along the way do not affect the
        // result.
        for (String name : started(main)) if (name.equals(NotificationDetailsActivity.class.getName())) details++;
        assertEquals(1, details);
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theSplashAdTheStartLoadedShowsOnTheNextStartOnce() {
        // expire is in epoch seconds, one hour ahead: currentTimeMillis() / 1000 + 3600.
        OperationImpressionInfo ad = new OperationImpressionInfo();
        ad.type = "FULL_SCREEN";
        ad.image = "https://cdn.example/ad.png";
        ad.expire = System.currentTimeMillis() / 1000 + 3600;
        OperationInfo operations = new OperationInfo();
        operations.fullScreenImg = ad;
        BaseInfo<OperationInfo> answer = new BaseInfo<>();
        answer.setSuccessful(true);
        answer.setValue(operations);
        // A successful BaseInfo wrapping the operations is fed to AccountObserver before start, as
        // the earlier start's answer would be.
        new AccountObserver().onNext(answer); // the start's SPLASH operation answer
        // Marks the ad's image, keyed by its URL, as already loaded.
        KeyValueStore.putBoolean(ad.image, true, false); // its image loaded (ImageLoadListener)

        MainActivity main = start();

        // The start must open AdvertiseActivity and leave no "record_splash" key behind.
        assertTrue(started(main).contains(AdvertiseActivity.class.getName()));
        assertFalse(KeyValueStore.containsKey("record_splash"));
    }

    @Test
    public void aHomeBannerOpensItsLink() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        started(main); // what the start opened
        OperationImpressionInfo banner = new OperationImpressionInfo();
        // The link sits on the h5 subdomain of the default host.
        banner.link = "https://h5." + NetworkConfig.defaultDomain() + "/h5/activity/index.html";
        banner.event = "home_banner";
        OperationInfo operation = new OperationInfo();
        operation.banners = java.util.Collections.singletonList(banner);
        HomeTopInfo top = new HomeTopInfo();
        top.setOperationInfo(operation);
        // Renders the banner directly instead of waiting for a server reply.
        main.getHomeFragment().renderHomeTopInfo(top);

        // The banner view's first child is a ViewPager2, whose first child is its RecyclerView. It
        // gets a fixed 1080x400 layout so a holder exists for position 0.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView)
                ((androidx.viewpager2.widget.ViewPager2) main.getHomeFragment().binding.bannerView.getChildAt(0)).getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 400);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // Uses startsWith rather than equals, so anything appended after the link still passes.
        assertTrue(next.getStringExtra("URL").startsWith(banner.link));
    }

    @Test
    public void theHomeAnnouncementOpensTheAnnouncements() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        started(main);
        // The queue was emptied above, so the next started intent is the one this tap opened.
        main.getHomeFragment().binding.announcementBinding.getRoot().performClick();
        assertEquals(AnnouncementsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHotInstrumentsTitleOpensTheHotRanking() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        started(main);
        HomeRecommendFragment hot = null;
        for (Fragment child : main.getHomeFragment().getChildFragmentManager().getFragments()) {
            if (child instanceof HomeRecommendFragment) hot = (HomeRecommendFragment) child;
        }
        // The title click must open RankDetailActivity, with "RANK_TYPE_HOT" stored under the key
        // its companion exposes.
        hot.binding.headTitle.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RankDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RANK_TYPE_HOT", next.getStringExtra(RankDetailActivity.Companion.getARG_RANK_TYPE()));
    }

    @Test
    public void theRiserFallerViewMoreOpensTheLeaderboardOfItsTab() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        started(main);
        RiserFallerFragment ranks = null;
        for (Fragment child : main.getHomeFragment().getChildFragmentManager().getFragments()) {
            if (child instanceof RiserFallerFragment) ranks = (RiserFallerFragment) child;
        }
        // With the default rank type, the leaderboard URL asks for risers.
        ranks.binding.tvViewMore.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("URL").contains("/h5/assist/leader-board/index.html?v=1&needTitle=true&dataType=risers"));
        // Switching the rank type to fallers changes only the URL's dataType.
        ranks.setCurrentRankType("popular_top_fallers");
        ranks.binding.tvViewMore.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("URL").contains("dataType=fallers"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePositionsBadgeCountReadsOnItsFill() {
        MainActivity main = start();
        ShadowLooper.idleMainLooper();
        BadgeRadioButton tab = main.findViewById(com.zalnotix.app.R.id.rbTabPositions);
        // Sets a count of 1 directly on the tab widget.
        tab.setBadgeNumber(1); // one open order, as updateOrderBadge sets it
        // Uses the tab's laid-out size. setup() and the idle above have measured it, since
        // createBitmap rejects a zero width or height.
        Bitmap picture = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(picture));
        // The badge's fill colour is read from the app's colour resource.
        int fill = ContextCompat.getColor(main, com.zalnotix.app.R.color.ct_bg_highlight);
        // the badge: the box its fill covers; the count: the pixel inside that stands out most from the fill
        int left = picture.getWidth(), right = -1, top = picture.getHeight(), bottom = -1;
        // Builds a box from pixels exactly equal to the fill, so anti-aliased edges are left out.
        // If no pixel matches, left stays above right, the loops below never run, contrast stays 0
        // and the assertion fails with that value in its message.
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (picture.getPixel(x, y) != fill) continue;
                left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
            }
        }
        double contrast = 0;
        for (int x = left; x <= right; x++) {
            // ColorUtils.calculateContrast gives the WCAG contrast ratio, from 1 for identical
            // colours up to 21 for black on white. The count must reach at least 3 against the
            // fill.
            for (int y = top; y <= bottom; y++) contrast = Math.max(contrast, ColorUtils.calculateContrast(picture.getPixel(x, y), fill));
        }
        assertTrue("badge contrast " + contrast, contrast >= 3);
    }
}
