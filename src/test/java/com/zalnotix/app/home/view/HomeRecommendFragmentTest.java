/*
 * Hosts the recommendation fragment and sets card lists straight on its view model's live data,
 * bypassing any load. It also posts quotes on the default EventBus and checks the three card
 * bindings after each step. List order maps to the cards: first to startRecommend, second to
 * endRecommendOne, third to endRecommendTwo.
 */
package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.app.home.model.HomeRecommendInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import app.config.NetworkConfig;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Home recommendations: three cards show name, price and change; a pushed quote redraws its own card; fewer than three change nothing. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {

    /**
     * Buy and sell are equal, so whichever side a card shows, its text is the given string.
     * BigDecimal built from a string keeps its scale, so "1.0850" is expected with all four
     * decimals.
     */
    private static QuotationInfo quote(String symbol, String price) {
        QuotationInfo q = new QuotationInfo(symbol);
        q.setBuyPrice(new BigDecimal(price));
        q.setSellPrice(new BigDecimal(price));
        return q;
    }

    /**
     * Both name fields are the symbol, which is why the name assertions expect the bare symbol.
     * The quote may be null.
     */
    private static HomeRecommendInfo card(String symbol, QuotationInfo quote) {
        return new HomeRecommendInfo(symbol, symbol, "", quote, 60, 40);
    }

    @Test
    public void cardsAndPushedQuotes() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeRecommendFragment fragment = HomeRecommendFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        List<HomeRecommendInfo> cards = Arrays.asList(card("XAUUSD", quote("XAUUSD", "2650.5")),
                card("EURUSD", quote("EURUSD", "1.0850")), card("BTCUSD", null));
        // The idle after setting the value lets the fragment's observer redraw the cards.
        fragment.getViewModel().getRecommendLiveData().setValue(new Pair<>(cards, "VN"));
        ShadowLooper.idleMainLooper();
        assertEquals("2650.5", fragment.binding.startRecommend.tvPrice.getText().toString());
        assertEquals("1.0850", fragment.binding.endRecommendOne.tvPrice.getText().toString());
        // The third card was built without a quote, so its price shows the placeholder.
        assertEquals("--", fragment.binding.endRecommendTwo.tvPrice.getText().toString());
        assertEquals("XAUUSD", fragment.binding.startRecommend.tvSymbolName.getText().toString());
        assertEquals("BTCUSD", fragment.binding.endRecommendTwo.tvSymbolName.getText().toString());

        // a quote for the third card reaches only that card
        EventBus.getDefault().post(quote("BTCUSD", "97000"));
        // No looper idle sits between post and assertion, so the card is expected to be redrawn by
        // the time post returns, matched by the quote's symbol.
        assertEquals("97000", fragment.binding.endRecommendTwo.tvPrice.getText().toString());
        // EURUSD's card keeps its earlier price: the push reached no other card.
        assertEquals("1.0850", fragment.binding.endRecommendOne.tvPrice.getText().toString());

        // two recommendations are not shown
        fragment.getViewModel().getRecommendLiveData().setValue(new Pair<>(
                Arrays.asList(card("EURUSD", quote("EURUSD", "1.1")), card("XAUUSD", quote("XAUUSD", "1"))), "VN"));
        ShadowLooper.idleMainLooper();
        // With only two cards the earlier draw stays. The first card still shows XAUUSD's 2650.5
        // rather than the new first entry's 1.1.
        assertEquals("2650.5", fragment.binding.startRecommend.tvPrice.getText().toString());
        // EventBus is app-wide: leave no subscriber behind for other tests
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
