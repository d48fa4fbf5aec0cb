/*
 * Hosts TradeFavoriteFragment as a child of a plain parent fragment, as the market page hosts its
 * tabs. The first test checks that the fragment's userProvider is the very instance
 * ServiceLocator2 holds. The second signs a user in whose server watch list comes back empty,
 * while canned replies supply one recommended symbol with its quote, status and instrument data.
 * That test waits for the recommendation adapter to hold that one item, then measures and lays out
 * the list by hand so a row view exists to read. The After hook signs out, clears the favourites,
 * and removes the POPONE mapping and quotation from the shared manager.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.upload.FavouriteWatchlist;
import app.config.NetworkConfig;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.util.ArrayList;
import java.util.Arrays;

import locator.ServiceLocator2;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The favourites page opens with the user provider ARouter injects into it; with an empty watchlist it recommends the popular symbols. */
@RunWith(RobolectricTestRunner.class)
public class TradeFavoriteFragmentTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
        FavouriteWatchlist.getInstance().clear();
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("POPONE");
        TradeDataManager.Companion.shareManager().quotations.remove("POPONE");
    }

    @Test
    public void theFavouritesPageGetsItsUserProvider() {
        String host = NetworkConfig.defaultDomain();
        // The domain is configured before the fragment starts any request.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // it is a tab of the market page, whose view model it shares
        Fragment market = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(market, "market").commitNow();
        TradeFavoriteFragment fragment = new TradeFavoriteFragment();
        market.getChildFragmentManager().beginTransaction().add(fragment, "favourites").commitNow();
        // Idling runs the work the fragment posted while being attached, before its field is
        // compared.
        ShadowLooper.idleMainLooper();
        // assertSame checks identity, so an equal but separate provider would fail.
        assertSame(ServiceLocator2.getInstance().userProvider, fragment.userProvider);
    }

    @Test
    public void anEmptyWatchlistShowsThePopularRecommendations() {
        UserManager.getInstance().saveUserInfo(new UserInfo());
        // The local list still holds FAVGONE, but the server replies with an empty watch list. The
        // test expects the empty server list to decide, so recommendations show.
        FavouriteWatchlist.getInstance().setFavourites(new ArrayList<>(Arrays.asList("FAVGONE"))); // removed on another device
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("POPONE");
        // The recommended code POPONE is given a mapping, so it matches a known instrument.
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("POPONE", mapping);
        // The recommend reply lists POPONE with buyer and seller percentages of 60 and 40.
        server.answer("/api/v1/customers/watch-lists", ServerReplies.ok("[]"))
                .answer("/api/v4/operation/instruments/recommend/country", ServerReplies.ok("{\"resultList\":[{\"code\":\"POPONE\",\"name\":\"Pop one\","
                        + "\"buyerPercentage\":60,\"sellerPercentage\":40}]}"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[{\"symbol\":\"POPONE\",\"sellPrice\":1.1,\"buyPrice\":1.2,"
                        + "\"lastClose\":1.0,\"updateTimestamp\":1}]"))
                .answer("/api/v1/instruments/trend", ServerReplies.ok("[]"))
                .answer("/api/v1/instruments/status/all", ServerReplies.ok("[{\"symbol\":\"POPONE\",\"status\":\"MARKET_OPEN\"}]"))
                .answer("/api/v1/instruments/all", ServerReplies.ok("[{\"symbol\":\"POPONE\",\"name\":\"Pop one\",\"type\":\"FOREX\"}]"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment market = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(market, "market").commitNow();
        TradeFavoriteFragment fragment = new TradeFavoriteFragment();
        market.getChildFragmentManager().beginTransaction().add(fragment, "favourites").commitNow();

        RecyclerView recommended = fragment.binding.includeRecommend.findViewById(R.id.recycler_view);
        // The adapter may be attached only after the replies are handled, so the wait checks for
        // it before counting its items.
        ServerReplies.await(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 1);
        // RecyclerView creates row views only during layout. The list is measured at exactly 1080
        // wide and at most 1920 high, then laid out at its measured height, after which child 0 is
        // the row for POPONE.
        recommended.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recommended.layout(0, 0, 1080, recommended.getMeasuredHeight());
        assertEquals(1, recommended.getChildCount());
        assertEquals("POPONE", ((TextView) recommended.getChildAt(0).findViewById(R.id.tvSymbol)).getText().toString());
    }
}
