/*
 * Checks that RankVM loads a page of hot-search ranks and attaches a quotation to each row. The
 * test gives the active network internet capability, then answers the hot-search, quotation and
 * status endpoints. loadRankList posts its result to rankPages, which the test awaits before it
 * checks the query parameters that were sent and the merged page.
 */
package com.zalnotix.module.trade.search.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalnotix.module.trade.search.model.RankPage;

import java.math.BigDecimal;

import network.ServerReplies;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The hot searches of a tab: the server's ranked page, each row with its quotation fetched for it. */
@RunWith(RobolectricTestRunner.class)
public class RankReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theHotSearchesOfATabComeInTheirRankWithTheirQuotations() {
        // The active network is given the internet capability through Robolectric shadows before
        // any request is made.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // The ranks list RKTWO first, while the quotations list RKONE first, so each row has to
        // find its quote by symbol.
        server.answer("/api/v4/operation/symbol/hot-search", ServerReplies.ok("{\"total\":2,\"resultList\":["
                        + "{\"symbol\":\"RKTWO\",\"name\":\"Rank two\",\"type\":\"FOREX\",\"rank\":1},"
                        + "{\"symbol\":\"RKONE\",\"name\":\"Rank one\",\"type\":\"FOREX\",\"rank\":2}]}"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("["
                        + "{\"symbol\":\"RKONE\",\"sellPrice\":1.1,\"buyPrice\":1.2,\"lastClose\":1.0,\"updateTimestamp\":1},"
                        + "{\"symbol\":\"RKTWO\",\"sellPrice\":2.1,\"buyPrice\":2.2,\"lastClose\":2.0,\"updateTimestamp\":1}]"))
                .answer("/api/v1/instruments/status/all", ServerReplies.ok("[{\"symbol\":\"RKONE\",\"status\":\"MARKET_OPEN\"},"
                        + "{\"symbol\":\"RKTWO\",\"status\":\"MARKET_OPEN\"}]"));
        RankVM vm = new RankVM();

        // The first and last arguments come back below as the request's page and type parameters.
        vm.loadRankList(1, 10, "RANK_TYPE_HOT", "FOREX");
        ServerReplies.await(() -> vm.getRankPages().getValue() != null);

        HttpUrl asked = server.request("/api/v4/operation/symbol/hot-search").getRequestUrl();
        assertEquals("FOREX", asked.queryParameter("type"));
        assertEquals("1", asked.queryParameter("page"));
        RankPage page = vm.getRankPages().getValue();
        assertEquals(2, page.getResultList().size());
        assertEquals("RKTWO", page.getResultList().get(0).getSymbol());
        // RKTWO's sell price of 2.1, and not RKONE's 1.1 at quotation index 0, shows that the
        // quote was matched by symbol rather than by position.
        assertEquals(new BigDecimal("2.1"), page.getResultList().get(0).getQuotationInfo().getSellPrice());
        assertEquals("RKONE", page.getResultList().get(1).getSymbol());
    }
}
