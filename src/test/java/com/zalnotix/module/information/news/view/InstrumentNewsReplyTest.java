/*
 * Runs an instrument's news fragment against canned replies for the news-page and AI-summary
 * endpoints. It waits until the list holds the single article and the summary text is set, then
 * checks the page request's query, the shown title and the summary.
 */
package com.zalnotix.module.information.news.view;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An instrument's news against the server's replies: the first page of its articles and its summary. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentNewsReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void anInstrumentsArticlesAndSummary() {
        // answer returns the rule, so both endpoints are registered in one chain before the
        // fragment starts loading.
        server.answer("/api/v4/operation/news/page", ServerReplies.ok("{\"total\":1,\"pageSize\":10,\"currentPage\":1,\"hasMore\":false,\"resultList\":["
                        + "{\"id\":\"5006\",\"topicId\":2,\"title\":\"Gold nears a record\",\"thumbnail\":\"\",\"time\":1797500000,\"source\":\"Metals Daily\","
                        + "\"link\":\"https://app.app-host.example/news/5006\"}]}"))
                .answer("/api/v4/operation/news/ai-summary", ServerReplies.ok("{\"summary\":\"XAUUSD is up 0.25% today.\",\"up\":{\"count\":1,"
                        + "\"articles\":[{\"id\":5006,\"title\":\"Gold nears a record\"}]},\"updateTime\":1797500000000}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InstrumentNewsFragment fragment = InstrumentNewsFragment.Companion.newInstance("XAUUSD", "Gold", "COMMODITY");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Waits on both outcomes because the two requests finish independently; the adapter may
        // not be set yet, hence the null check before counting items.
        ServerReplies.await(() -> fragment.binding.rvNews.getAdapter() != null && fragment.binding.rvNews.getAdapter().getItemCount() == 1
                && fragment.binding.tvAiSummary.getText().length() > 0);
        // The encoded query fixes page 1, page size 10 and the instrument's symbol, in that order.
        assertEquals("page=1&size=10&symbols=XAUUSD", server.request("/api/v4/operation/news/page").getRequestUrl().encodedQuery());
        assertEquals("Gold nears a record", ((InstrumentNewsAdapter) fragment.binding.rvNews.getAdapter()).getData().get(0).getTitle());
        assertEquals("XAUUSD is up 0.25% today.", fragment.binding.tvAiSummary.getText().toString());
    }
}
