package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.app.home.vm.OneDollarTradeVM;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.model.OneDollarRecommendInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import app.config.NetworkConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Home one-dollar trades: recommendations three a page; the swipe button turns the page, a short last page is filled from the front; row prices follow pushes. */
@RunWith(RobolectricTestRunner.class)
public class OneDollarTradeFragmentTest {

    private static List<String> symbols(List<OneDollarRecommendInfo> shown) {
        List<String> out = new ArrayList<>();
        for (OneDollarRecommendInfo info : shown) out.add(info.getSymbol());
        return out;
    }

    @Test
    public void pagesOfThreeAndTheSwipe() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OneDollarTradeFragment fragment = OneDollarTradeFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        List<OneDollarRecommendInfo> page = new ArrayList<>();
        for (String s : Arrays.asList("A", "B", "C", "D", "E")) {
            page.add(new OneDollarRecommendInfo("", s + " Inc", s, BigDecimal.ONE, "up", "week",
                    new OneDollarRecommendInfo.TagInfo("", "1"), BigDecimal.TEN));
        }
        OneDollarTradeVM vm = fragment.getViewModel();
        vm.setTotalPages(5); // every item has arrived
        vm.setLoading(true); // the last server page: no more requests
        vm.getTradeLiveData().setValue(page);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, fragment.binding.pageGroup.getVisibility());
        assertTrue(fragment.binding.tradeTitleView.getText().length() > 0);
        assertEquals(Arrays.asList("A", "B", "C"), symbols(fragment.getAdapter().getData()));

        // five items: the second page is completed with the first item
        fragment.binding.swipeTextView.performClick();
        assertEquals(Arrays.asList("D", "E", "A"), symbols(fragment.getAdapter().getData()));
        // past the end while nothing more is coming: the next taps start over
        fragment.binding.swipeTextView.performClick();
        fragment.binding.swipeTextView.performClick();
        assertEquals(Arrays.asList("A", "B", "C"), symbols(fragment.getAdapter().getData()));

        // an empty answer keeps what was shown
        vm.getTradeLiveData().setValue(new ArrayList<>());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, fragment.binding.pageGroup.getVisibility());

        // a shown row's price follows its symbol's pushed quotes (ActionDispatcher 23)
        RecyclerView rows = fragment.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        QuotationInfo quote = new QuotationInfo("B");
        quote.setBuyPrice(new BigDecimal("12.5"));
        quote.setSellPrice(new BigDecimal("12.5"));
        EventBus.getDefault().post(quote);
        assertEquals("12.5", ((TextView) rows.getChildAt(1).findViewById(R.id.tvSymbolPrice)).getText().toString());
        // EventBus is app-wide: leave no subscriber behind for other tests
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
