/*
 * Answers the strategy list with two strategies, one FOREX (STONE) and one CRYPTO (STTWO), plus a
 * quotation and a three-point trend for STONE only. StrategyVM then loads the FOREX category.
 * After the list state fills, only STONE must remain, carrying its quotation's sell price and its
 * trend points.
 */
package com.zalnotix.app.opportunity.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalnotix.app.opportunity.model.StrategyInfo;

import java.math.BigDecimal;
import java.util.List;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The opportunities' strategies: the server's strategies of a category, each with its symbol's quotation and trend. */
@RunWith(RobolectricTestRunner.class)
public class StrategyReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aCategorysStrategiesComeWithTheirQuotationsAndTrends() {
        // Gives the active network the INTERNET capability, so the app sees a connection before
        // the load starts.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // The template's four %s slots are id, symbol, symbol name and category. The other fields
        // are the same for both strategies.
        String strategy = "{\"id\":\"%s\",\"symbol\":\"%s\",\"symbolName\":\"%s\",\"title\":\"Pivot\",\"description\":\"\",\"link\":\"\","
                + "\"period\":\"ST\",\"time\":\"2026-12-18T08:00:00\",\"direction\":\"up\",\"type\":\"bullish\",\"category\":\"%s\"}";
        // Quotations and trends exist only for STONE, which is also the only FOREX strategy.
        server.answer("/api/v4/operation/strategy/agg-data/list", ServerReplies.ok("{\"total\":2,\"resultList\":["
                        + String.format(strategy, "1", "STONE", "Strategy one", "FOREX") + "," + String.format(strategy, "2", "STTWO", "Strategy two", "CRYPTO") + "]}"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[{\"symbol\":\"STONE\",\"sellPrice\":1.5,\"buyPrice\":1.6,\"lastClose\":1.4,\"updateTimestamp\":1}]"))
                .answer("/api/v1/instruments/trend", ServerReplies.ok("[{\"symbol\":\"STONE\",\"data\":[1.4,1.45,1.5]}]"));
        StrategyVM vm = new StrategyVM();

        vm.loadStrategies("FOREX", true);
        // The reply is handled after loadStrategies returns, so the test waits for the list state
        // to be set.
        ServerReplies.await(() -> vm.getListState().getValue() != null);

        List<StrategyInfo> shown = vm.getListState().getValue();
        // Of the two strategies the server listed, only the FOREX one is shown.
        assertEquals(1, shown.size());
        assertEquals("STONE", shown.get(0).getSymbol());
        // BigDecimal.equals also compares scale, so the sell price must come through as exactly
        // 1.5, not 1.50.
        assertEquals(new BigDecimal("1.5"), shown.get(0).getQuotationInfo().getSellPrice());
        // STONE's trend has three points: 1.4, 1.45 and 1.5.
        assertEquals(3, shown.get(0).getTrends().size());
    }
}
