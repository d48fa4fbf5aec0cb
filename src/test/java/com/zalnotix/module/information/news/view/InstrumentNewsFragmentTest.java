/*
 * Checks an instrument's news fragment in Robolectric with no server. The first load fails, and
 * the test waits for InstrumentNewsVM to publish its news-and-summary pair, whose null list keeps
 * the content hidden. Five articles and a summary are then posted into the same LiveData. The test
 * checks that the section and summary show, that only three rows are listed with a "view more"
 * link, and that a row tap opens WebActivity with that row's link. It then checks that "view more"
 * opens InstrumentNewsDialog listing all five articles, whose rows open their own links.
 */
package com.zalnotix.module.information.news.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;
import com.zalnotix.module.information.news.model.AiSummaryInfo;
import com.zalnotix.module.information.news.model.NewInfo2;
import com.zalnotix.module.information.news.vm.InstrumentNewsVM;

import app.config.NetworkConfig;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** An instrument's news: nothing on a failed load; the AI summary and the first three rows; a row opens its link, "view more" the full list, whose rows open theirs. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentNewsFragmentTest {

    @Test
    public void summaryNewsAndViewMore() throws InterruptedException {
        String host = NetworkConfig.defaultDomain();
        // The domain is set before the fragment loads, since its requests read this config.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InstrumentNewsFragment fragment = InstrumentNewsFragment.Companion.newInstance("XAUUSD", "Gold", "Metals");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // no server here: the failed load answers no news and no summary, which shows nothing
        InstrumentNewsVM vm = new ViewModelProvider(fragment).get(InstrumentNewsVM.class);
        // Polls up to 500 times, 10 ms apart, draining the main looper so the failed load's pair
        // can be posted.
        for (int i = 0; i < 500 && vm.getInformationContent().getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The failed load publishes a pair whose first element, the news list, is null.
        assertNull(vm.getInformationContent().getValue().getFirst());
        assertEquals(View.GONE, fragment.binding.llContent.getVisibility());

        List<NewInfo2> news = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            NewInfo2 item = new NewInfo2();
            item.setTitle("Gold " + i);
            item.setLink("https://news.example/" + i);
            news.add(item);
        }
        AiSummaryInfo summary = new AiSummaryInfo();
        summary.setSummary("Gold rises on a weaker dollar");
        // A single pair drives both the article list and the summary section in one update.
        vm.getInformationContent().setValue(new Pair<>(news, summary));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, fragment.binding.llContent.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.llGptSection.getVisibility());
        assertEquals("Gold rises on a weaker dollar", fragment.binding.tvAiSummary.getText().toString());
        InstrumentNewsAdapter adapter = (InstrumentNewsAdapter) fragment.binding.rvNews.getAdapter();
        // Only the first three of the five articles are listed inline; the rest are left for the
        // full list.
        assertEquals(3, adapter.getData().size());
        assertEquals(View.VISIBLE, fragment.binding.llNewsViewMore.getVisibility());

        // Position 1 maps to the article whose link ends in /1, which is passed on as the URL
        // extra.
        adapter.getOnItemClickListener().onItemClick(adapter, fragment.binding.rvNews, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/1", opened.getStringExtra("URL"));

        fragment.binding.llNewsViewMore.performClick();
        ShadowLooper.idleMainLooper();
        // Idling lets the dialog's show transaction run, so it can then be found by tag on the
        // fragment's child manager.
        InstrumentNewsDialog dialog = (InstrumentNewsDialog) fragment.getChildFragmentManager().findFragmentByTag("InstrumentNewsDialog");
        // the full list holds all five; a row only it shows opens its article (ItemClickHandler 4)
        InstrumentNewsAdapter all = dialog.getNewsAdapter();
        assertEquals(5, all.getData().size());
        AppUtils.lastClickTime = 0L; // taps are throttled app-wide
        // Position 4 exists only in the dialog's list, so this tap proves the dialog has its own
        // click handling.
        all.getOnItemClickListener().onItemClick(all, dialog.requireView(), 4);
        assertEquals("https://news.example/4", shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
    }
}
