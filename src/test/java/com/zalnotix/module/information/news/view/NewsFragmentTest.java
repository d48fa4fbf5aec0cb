/*
 * Tests the news fragment in Robolectric with no server. After waiting for the failed category
 * request, it hands categories and articles straight to showNewsCategories and showEconomicNews.
 * It checks the tab titles, the topic selected by default and by a tab tap, and that an article
 * tap opens WebActivity with its detail URL. It also checks that reloading the favourites topic
 * while signed out shows the empty state with a sign-in or register prompt.
 */
package com.zalnotix.module.information.news.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.news.model.NewCategoryInfo;
import com.zalnotix.module.information.news.model.NewInfo;

import app.config.NetworkConfig;
import app.util.AppUtils;
import locator.ServiceLocator2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** News: category tabs (All, My favourites, topics), a page of news, a tap opens the article; favourites need a login. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void categoriesNewsAndArticle() throws InterruptedException {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = NewsFragment.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // no server here: wait for the failed category request, which shows an empty bar
        for (int i = 0; i < 500 && fragment.getNavigator() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // The first two categories are shown with localized titles instead of the names passed in,
        // the third keeps its own name, and the first becomes the selected topic.
        fragment.showNewsCategories(Arrays.asList(new NewCategoryInfo(2001, "all", false),
                new NewCategoryInfo(2002, "favourite", false), new NewCategoryInfo(7, "Forex", false)));
        assertEquals(fragment.getString(R.string.strategy_all), fragment.getCategories().get(0).getFirst());
        assertEquals(fragment.getString(R.string.main_my_favourite), fragment.getCategories().get(1).getFirst());
        assertEquals("Forex", fragment.getCategories().get(2).getFirst());
        assertEquals(2001, fragment.getSelectedTopicId());
        // a tap on a category's tab loads that topic
        ((View) fragment.getNavigator().getAdapter().getTitleView(activity, 2)).performClick();
        assertEquals(7, fragment.getSelectedTopicId());
        // Resets to the "all" topic before the article is shown and tapped.
        fragment.setSelectedTopicId(2001);

        NewInfo article = new NewInfo(42L, 2001, "Fed holds rates", 1700000000L, "", false, false, true, "",
                "", "Reuters", null, null);
        fragment.showEconomicNews(Collections.singletonList(article));
        NewsAdapter adapter = (NewsAdapter) fragment.binding.recyclerView.getAdapter();
        assertEquals(1, adapter.getData().size());
        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        adapter.getOnItemClickListener().onItemClick(adapter, fragment.binding.recyclerView, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The URL joins the channel with the article id 42.
        assertEquals(NetworkConfig.getInstance().channel + "/h5/assist/news2-detail/index.html?id=42",
                opened.getStringExtra("URL"));

        // favourites while signed out: no request, a prompt to sign in (or register)
        fragment.setSelectedTopicId(2002);
        // With the favourites topic selected while signed out, reloading sets the EMPTY state
        // instead of sending a request.
        fragment.reloadNews();
        LoadingLayout loading = fragment.binding.loadingLayout;
        assertEquals(LoadingLayout.EMPTY, loading.getStatus());
        // The expected text depends on the user provider's cookie flag: login_first when it is
        // enabled, register_first otherwise.
        int prompt = ServiceLocator2.getInstance().userProvider.isCookieEnabled() ? R.string.login_first : R.string.register_first;
        assertEquals(fragment.getString(prompt), ((TextView) loading.findViewById(R.id.empty_text)).getText().toString());
    }
}
