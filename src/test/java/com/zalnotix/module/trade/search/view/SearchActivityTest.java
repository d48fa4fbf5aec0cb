/*
 * Exercises SearchActivity against TradeDataManager's shared instrument state and the search
 * history kept in KeyValueStore. The symbol tests register one instrument kind and three
 * instruments, type into etSearch and read the result fragment's list. The history tests store
 * words under SearchFragment.ARG_SEARCH_HISTORY before launch and act on the hot fragment's
 * history views. Because the shared manager outlives each test, its key pairs are saved when the
 * test object is built and are restored after each test, with the added symbols removed.
 */
package com.zalnotix.module.trade.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.NetworkConfig;
import app.util.KeyValueStore;

import com.zalnotix.module.core.model.ConfigInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Searching symbols: typed text lists the matching instruments; clearing it goes back to the hot list; a tapped history word is searched and stored first; clearing the history forgets it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Every symbol contains "USD" plus one of "EUR", "GBP" or "XAU", so typed text can pick out
     * one, some or all of them.
     */
    private static final List<String> SYMBOLS = Arrays.asList("SEURUSD", "SGBPUSD", "SXAUUSD");

    /**
     * Read when JUnit builds the test object for a method, before that test replaces the key
     * pairs, so forgetSymbols can put the original list back.
     */
    private final List<ConfigInfo.InstrumentKeyPair> savedPairs = TradeDataManager.Companion.shareManager().getKeyPairs();

    @After
    public void forgetSymbols() {
        // Removing through keySet() deletes these entries from the shared map itself and leaves
        // every other instrument in place.
        TradeDataManager.Companion.shareManager().getInstrumentMappings().keySet().removeAll(SYMBOLS);
        TradeDataManager.Companion.shareManager().setKeyPairs(savedPairs);
    }

    @Test
    public void typedTextListsMatchingSymbols() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // The instrument kinds and instruments the app has loaded.
        ConfigInfo.InstrumentKeyPair forex = new ConfigInfo.InstrumentKeyPair();
        forex.setCode("FX");
        forex.setName("Forex");
        // The single kind's code, FX, is the type given to each mapping below.
        TradeDataManager.Companion.shareManager().setKeyPairs(Collections.singletonList(forex));
        Map<String, InstrumentMapping> mappings = TradeDataManager.Companion.shareManager().getInstrumentMappings();
        for (String symbol : SYMBOLS) {
            InstrumentMapping mapping = new InstrumentMapping();
            mapping.setSymbol(symbol);
            mapping.setType("FX");
            mappings.put(symbol, mapping);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Typing switches to the result fragment; lower-case "usd" matches all three upper-case
        // symbols, which come back in the order listed in SYMBOLS.
        activity.getBinding().etSearch.setText("usd");
        ShadowLooper.idleMainLooper();
        assertSame(activity.getResultFragment(), activity.getCurrentFragment());
        List<String> found = new ArrayList<>();
        for (InstrumentMapping mapping : activity.getResultFragment().getResultList()) {
            found.add(mapping.getSymbol());
        }
        assertEquals(Arrays.asList("SEURUSD", "SGBPUSD", "SXAUUSD"), found);

        // Narrowing the text to "gbp" leaves only SGBPUSD.
        activity.getBinding().etSearch.setText("gbp");
        ShadowLooper.idleMainLooper();
        assertEquals("SGBPUSD", activity.getResultFragment().getResultList().get(0).getSymbol());
        assertEquals(1, activity.getResultFragment().getResultList().size());

        // Clearing the text returns to the hot fragment without a looper idle before the check.
        activity.getBinding().etSearch.getText().clear();
        assertSame(activity.getHotFragment(), activity.getCurrentFragment());
    }

    @Test
    public void textTypedWithADoubledSpaceListsOnlyMatchingSymbols() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        ConfigInfo.InstrumentKeyPair forex = new ConfigInfo.InstrumentKeyPair();
        forex.setCode("FX");
        forex.setName("Forex");
        forex.setEngName("Forex");
        TradeDataManager.Companion.shareManager().setKeyPairs(Collections.singletonList(forex));
        Map<String, InstrumentMapping> mappings = TradeDataManager.Companion.shareManager().getInstrumentMappings();
        for (String symbol : SYMBOLS) {
            InstrumentMapping mapping = new InstrumentMapping();
            mapping.setSymbol(symbol);
            mapping.setType("FX");
            mappings.put(symbol, mapping);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Two words separated by two spaces return the symbols matching either word, in the order
        // the words were typed, GBP first; SXAUUSD matches neither word and is left out.
        activity.getBinding().etSearch.setText("gbp  eur");
        ShadowLooper.idleMainLooper();
        List<String> found = new ArrayList<>();
        for (InstrumentMapping mapping : activity.getResultFragment().getResultList()) {
            found.add(mapping.getSymbol());
        }
        assertEquals(Arrays.asList("SGBPUSD", "SEURUSD"), found);
    }

    @Test
    public void tappingAHistoryWordSearchesItAndMovesItFirst() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        // Seeds the stored history before launch, so adapter positions 0, 1 and 2 hold gold, eur
        // and oil.
        KeyValueStore.putObject(new ArrayList<>(Arrays.asList("gold", "eur", "oil")), SearchFragment.ARG_SEARCH_HISTORY);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView history = activity.getHotFragment().requireView().findViewById(R.id.rvHistory);
        // Exact measure specs and a layout give rvHistory its rows, so
        // findViewHolderForAdapterPosition(2) returns a holder instead of null.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1920);

        // Tapping oil puts it in the search box and moves it from last to first in the store:
        // gold, eur, oil becomes oil, gold, eur.
        history.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("oil", activity.getBinding().etSearch.getText().toString());
        assertEquals(Arrays.asList("oil", "gold", "eur"), KeyValueStore.getObject(SearchFragment.ARG_SEARCH_HISTORY));
    }

    @Test
    public void clearingTheHistoryForgetsItsWords() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        KeyValueStore.putObject(new ArrayList<>(Arrays.asList("gold", "eur")), SearchFragment.ARG_SEARCH_HISTORY);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View hot = activity.getHotFragment().requireView();
        // With two stored words the history group starts out visible.
        assertEquals(View.VISIBLE, hot.findViewById(R.id.groupHistory).getVisibility());

        // The clear icon hides the group and removes the stored key entirely, so getObject returns
        // null rather than an empty list.
        hot.findViewById(R.id.ivHistoryClear).performClick();
        assertEquals(View.GONE, hot.findViewById(R.id.groupHistory).getVisibility());
        assertNull(KeyValueStore.getObject(SearchFragment.ARG_SEARCH_HISTORY));
    }
}
