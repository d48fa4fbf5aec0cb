/*
 * Opens TradeDetailsActivity for a symbol and hands it a loaded InstrumentDetailInfo, while a
 * ServerReplies rule answers chosen request paths with canned bodies. In the first test, a
 * signed-in user clicks the buy/sell header's check icon, and the test reads back the form body
 * sent to the watch-list endpoint. In the second, a reply from the strategy endpoint leads to an
 * InstrumentStrategyFragment in the strategy container, which the test waits for. The open helper
 * holds the build, load and idle sequence both tests share. The After hook signs the user out and
 * removes FAVONE from the saved watchlist, so later tests start with the symbol unwatched.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.camera.upload.FavouriteWatchlist;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;

import java.math.BigDecimal;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The symbol page: a signed-in user's tap on the star of a symbol not in the watchlist adds it there; the symbol's strategies show in their section. */
@RunWith(RobolectricTestRunner.class)
public class SymbolPageReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
        FavouriteWatchlist.getInstance().loadFavourites().remove("FAVONE");
        // Saving after the removal matters, because otherwise FAVONE could remain in the stored
        // watchlist.
        FavouriteWatchlist.getInstance().saveFavourites();
    }

    /** Opens symbol's page and hands it its loaded detail with quote. */
    private static TradeDetailsActivity open(String symbol, QuotationInfo quote) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class).putExtra("extra_symbol", symbol);
        TradeDetailsActivity activity = Robolectric.buildActivity(TradeDetailsActivity.class, intent).setup().get();
        InstrumentDetailInfo detail = new InstrumentDetailInfo();
        detail.setQuotationInfo(quote);
        // Calling the load callback directly puts the page into its loaded state. Idling then runs
        // the fragment work it posts.
        activity.onInstrumentDetailLoaded(detail);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static QuotationInfo quote(String symbol) {
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol(symbol);
        // The buy price is 0.0002 above the sell price, a small positive spread.
        quote.setBuyPrice(new BigDecimal("1.1002"));
        quote.setSellPrice(new BigDecimal("1.1000"));
        return quote;
    }

    @Test
    public void theStarAddsTheSymbol() {
        UserManager.getInstance().saveUserInfo(new UserInfo());
        FavouriteWatchlist.getInstance().loadFavourites().remove("FAVONE"); // not watched yet: the star is off
        // The reply body is the JSON string "FAVONE".
        server.answer("/api/v1/customers/watch-lists", ServerReplies.ok("\"FAVONE\""));
        QuotationInfo quote = quote("FAVONE");
        TradeDetailsActivity activity = open("FAVONE", quote);

        InstrumentBuySellHeader header = activity.getCurrentFragment().getView().findViewById(R.id.ibsBuySellHead);
        // Setting the quote gives the header the symbol FAVONE, so the click below acts on that
        // symbol.
        header.setData(quote); // the quote the page shows names the header's symbol
        header.findViewById(R.id.ivCheckStatus).performClick();

        // The request body is form-encoded, with one instrumentSymbols field naming the clicked
        // symbol.
        assertEquals("instrumentSymbols=FAVONE", server.request("/api/v1/customers/watch-lists").getBody().readUtf8());
    }

    @Test
    public void theStrategiesShowInTheirSection() {
        // The reply carries the symbol, its display name and a single ST entry with an id, title
        // and time.
        server.answer("/api/v4/operation/strategy/period", ServerReplies.ok("{\"symbol\":\"STRATONE\",\"symbolName\":\"Strat one\","
                + "\"ST\":{\"id\":\"7\",\"title\":\"Yesterday's range\",\"time\":\"1797580800\"}}"));
        // The quotations map is shared, so the entry is removed in finally even when an assertion
        // fails.
        TradeDataManager.Companion.shareManager().quotations.put("STRATONE", quote("STRATONE")); // the page reads its symbol's quote there
        try {
            TradeDetailsActivity activity = open("STRATONE", quote("STRATONE"));
            FragmentManager sections = activity.getCurrentFragment().getChildFragmentManager();
            // await polls until the strategy fragment has been added, because it appears only
            // after the strategy reply is handled.
            ServerReplies.await(() -> sections.findFragmentById(R.id.flStrategyContainer) instanceof InstrumentStrategyFragment);
            assertTrue(sections.findFragmentById(R.id.flStrategyContainer) instanceof InstrumentStrategyFragment);
        } finally {
            TradeDataManager.Companion.shareManager().quotations.remove("STRATONE");
        }
    }
}
