/*
 * Drives the news screen inside a host activity against canned server replies and checks what its
 * list ends up holding. Each test registers replies for the topic list and the page endpoint on
 * the ServerReplies rule, then attaches NewsFragment synchronously. It then waits until the
 * adapter or the recycler shows the expected rows before asserting, because the fragment's loads
 * complete only after commitNow returns.
 */
package com.zalnotix.module.information.news.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.mobile.R;
import com.zalnotix.module.information.news.model.NewInfo;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News against the server's replies: the topics come first, then the first topic's page, each article with its instrument's change today. */
@RunWith(RobolectricTestRunner.class)
public class NewsReplyTest {

    /**
     * Serves the reply registered with answer for each path and records the requests made, read
     * back through request(path); JUnit builds a fresh one for each test.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theFirstTopicsPageShowsItsArticles() {
        // Three topics with ids 1000, 2001 and 3001; going by the assertions below, only two
        // become categories, and the page request names 1000.
        server.answer("/api/v3/cms/news/topic-all", ServerReplies.ok("[{\"id\":1000,\"name\":\"Featured\"},{\"id\":2001,\"name\":\"All\"},"
                        + "{\"id\":3001,\"name\":\"Hidden\"}]"))
                .answer("/api/v3/cms/news/seo/page", ServerReplies.ok("[{\"id\":5006,\"topicId\":2,\"title\":\"Gold nears a record\","
                        + "\"time\":1797500000,\"thumbnail\":\"\",\"isRead\":false,\"isTop\":true,\"isHot\":true,\"route\":\"\",\"source\":\"Metals Daily\","
                        + "\"instruments\":[{\"symbol\":\"XAUUSD\",\"name\":\"Gold\",\"dailyChangeInPercentage\":\"0.25\",\"dailyChangeInValue\":\"5.1\"}]}]"));
        // setup() takes the activity through create, start and resume, so the fragment added next
        // gets a live host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = NewsFragment.getInstance();
        // commitNow attaches the fragment synchronously, so its view and binding exist once this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The adapter is checked for null first; otherwise the cast would yield null and getData()
        // would throw before the load has set an adapter.
        ServerReplies.await(() -> fragment.binding.recyclerView.getAdapter() != null
                && ((NewsAdapter) fragment.binding.recyclerView.getAdapter()).getData().size() == 1);
        // the topics above 2002 are left out; the featured topic's page is asked first
        assertEquals(2, fragment.getCategories().size());
        // The encoded query is compared as text, so the order size, page, topicId matters as well
        // as the values: size 15, page 1, topic 1000.
        assertEquals("size=15&page=1&topicId=1000", server.request("/api/v3/cms/news/seo/page").getRequestUrl().encodedQuery());
        NewInfo article = ((NewsAdapter) fragment.binding.recyclerView.getAdapter()).getData().get(0);
        assertEquals("Gold nears a record", article.getTitle());
        // The reply sends topicId 2, so expecting 1000 shows the value is replaced rather than
        // read from the reply.
        assertEquals(1000, article.getTopicId()); // tagged with the topic it was asked under
        // The daily change stays the string "0.25", exactly as the reply sent it.
        assertEquals("0.25", article.getInstrument().getDailyChangeInPercentage());
    }

    @Test
    public void anArticleWithAnEmptyInstrumentsListIsStillListed() {
        // One topic and one article whose instruments array is empty: the case where a row has no
        // instrument to show.
        server.answer("/api/v3/cms/news/topic-all", ServerReplies.ok("[{\"id\":1000,\"name\":\"Featured\"}]"))
                .answer("/api/v3/cms/news/seo/page", ServerReplies.ok("[{\"id\":5007,\"topicId\":2,\"title\":\"Markets wait for the Fed\","
                        + "\"time\":1797500000,\"thumbnail\":\"\",\"isRead\":false,\"isTop\":false,\"isHot\":false,\"route\":\"\",\"source\":\"Wire\","
                        + "\"instruments\":[]}]"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = NewsFragment.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Waits on laid-out child views rather than adapter data, because the checks below read
        // the row's own views.
        ServerReplies.await(() -> fragment.binding.recyclerView.getChildCount() == 1);
        View row = fragment.binding.recyclerView.getChildAt(0);
        assertEquals(1, fragment.binding.recyclerView.getChildCount());
        assertEquals("Markets wait for the Fed", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.llNewsDailyChange).getVisibility()); // no instrument, no daily change
    }
}
