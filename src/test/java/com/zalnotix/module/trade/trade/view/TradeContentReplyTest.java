/*
 * Drives TradeContentFragment for the FOREX tab, nested under a plain parent fragment in a
 * FragmentActivity. Canned replies serve quotations, trends, market status and the instrument
 * list, and Robolectric shadows report the network as online. Each load is judged finished when
 * the fragment's trade list LiveData reaches the Success state. The first test posts a sort rule
 * for FOREX and expects the loading layout to go to LOADING, then to SUCCESS with EURUSD as the
 * first row. The second test maps 25 pairs and sees a first page of 20. It then fires the refresh
 * layout's load-more listener and expects all 25 in order. The After hook removes every mapping
 * either test put into the shared manager.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.trade.event.TradeListSortFilterEvent;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule;

import java.lang.reflect.Field;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A trade-list tab (TradeContentFragment): a new sort reloads the list behind the loading page, which the reply takes down; a page loaded at its end follows the rows shown. */
@RunWith(RobolectricTestRunner.class)
public class TradeContentReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void forget() {
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("EURUSD");
        // FX10 to FX34 matches the range the second test maps.
        for (int i = 10; i < 35; i++) TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("FX" + i);
    }

    @Test
    public void aSortedListShowsItsRowsOnceLoaded() {
        // These lines give the active network the internet capability through the shadows, so
        // connectivity checks in the tab see the device as online.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("EURUSD");
        // The mapping's type equals the type the tab is created with below.
        mapping.setType("FOREX");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("EURUSD", mapping);
        // answer returns the rule, so the four replies chain onto one statement.
        server.answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[{\"symbol\":\"EURUSD\",\"sellPrice\":1.1,\"buyPrice\":1.2,"
                        + "\"lastClose\":1.0,\"updateTimestamp\":1}]"))
                .answer("/api/v1/instruments/trend", ServerReplies.ok("[]"))
                .answer("/api/v1/instruments/status/all", ServerReplies.ok("[{\"symbol\":\"EURUSD\",\"status\":\"MARKET_OPEN\"}]"))
                .answer("/api/v1/instruments/all", ServerReplies.ok("[{\"symbol\":\"EURUSD\",\"name\":\"Euro\",\"type\":\"FOREX\"}]"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment market = new Fragment();
        // The tab is added as a child of a plain parent fragment rather than directly to the
        // activity, the same nesting the market page gives its tabs.
        activity.getSupportFragmentManager().beginTransaction().add(market, "market").commitNow();
        TradeContentFragment fragment = TradeContentFragment.Companion.getInstance("Forex", "FOREX");
        market.getChildFragmentManager().beginTransaction().add(fragment, "forex").commitNow();
        StateLiveData<?> list = fragment.getContentViewModel().getTradeListLiveData();
        // Waiting for the first load to finish before posting the sort keeps that load's Success
        // from satisfying the later wait.
        ServerReplies.await(() -> list.getState().getValue() == StateLiveData.LoadState.Success);

        // the user picks a sort for this tab: the list reloads behind the loading page
        TradeListSortFilterEvent.Companion.post("FOREX", new TradeSortFilterRule());
        // The status is read right after the post, so the tab must switch to LOADING synchronously
        // when the event arrives.
        LoadingLayout loading = fragment.binding.tradeLoadingLayout;
        assertEquals(LoadingLayout.LOADING, loading.getStatus());
        ServerReplies.await(() -> list.getState().getValue() == StateLiveData.LoadState.Success);
        assertEquals(LoadingLayout.SUCCESS, loading.getStatus());
        assertEquals("EURUSD", fragment.getItems().get(0).mSymbol);
    }

    @Test
    public void aLoadedMorePageComesAfterTheRowsShown() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        StringBuilder quotes = new StringBuilder();
        // i runs from 10 to 34, giving 25 symbols. The first page holds FX10 to FX29, and the
        // remaining five, FX30 to FX34, come with load-more.
        for (int i = 10; i < 35; i++) { // 25 pairs: a page of 20, then 5 more
            InstrumentMapping mapping = new InstrumentMapping();
            mapping.setSymbol("FX" + i);
            mapping.setType("FOREX");
            TradeDataManager.Companion.shareManager().getInstrumentMappings().put("FX" + i, mapping);
            // A comma goes before every entry except the first, so the bracketed result is a valid
            // JSON array.
            quotes.append(i == 10 ? "" : ",").append("{\"symbol\":\"FX").append(i).append("\",\"sellPrice\":1.1,\"buyPrice\":1.2,\"lastClose\":1.0,\"updateTimestamp\":1}");
        }
        server.answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[" + quotes + "]"))
                .answer("/api/v1/instruments/trend", ServerReplies.ok("[]"))
                .answer("/api/v1/instruments/status/all", ServerReplies.ok("[]"))
                .answer("/api/v1/instruments/all", ServerReplies.ok("[]"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment market = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(market, "market").commitNow();
        TradeContentFragment fragment = TradeContentFragment.Companion.getInstance("Forex", "FOREX");
        market.getChildFragmentManager().beginTransaction().add(fragment, "forex").commitNow();
        StateLiveData<?> list = fragment.getContentViewModel().getTradeListLiveData();
        ServerReplies.await(() -> list.getState().getValue() == StateLiveData.LoadState.Success);
        // The first load stops at one page of 20 rows, although 25 quotations were served.
        assertEquals(20, fragment.getItems().size());

        // the user pulls up at the end of the list
        SmartRefreshLayout pull = fragment.binding.smartRl;
        // The listener is a private field of SmartRefreshLayout, so reflection fetches the same
        // listener a pull-up at the end of the list would call.
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(pull)).onLoadMore(pull);
        ServerReplies.await(() -> list.getState().getValue() == StateLiveData.LoadState.Success);
        assertEquals(25, fragment.getItems().size());
        // FX10 first and FX34 last at index 24 show the five new rows were appended after the
        // first page, not placed before it and not replacing it.
        assertEquals("FX10", fragment.getItems().get(0).mSymbol);
        assertEquals("FX34", fragment.getItems().get(24).mSymbol);
    }
}
