/*
 * Runs WatchlistActivity for a signed-in user against canned replies from the ServerReplies rule.
 * The fetched watchlist names three symbols, one of which has no instrument mapping, and only the
 * two mapped symbols must appear, in the server's order. After one row is pinned and saveWatchlist
 * is called, the replace request must carry the new order. Teardown signs the user out and removes
 * the two mappings added here.
 */
package com.zalnotix.module.trade.search.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.search.model.WatchlistInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user's watchlist: it opens from the server in its saved order (without symbols the app no longer lists), and a new order is saved there. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        UserManager.getInstance().clearUserInfo();
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("WLONE");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("WLTWO");
    }

    private static List<String> symbols(WatchlistActivity activity) {
        List<String> out = new ArrayList<>();
        for (WatchlistInfo info : activity.getItems()) out.add(info.getSymbol());
        return out;
    }

    @Test
    public void theSavedWatchlistOpensAndANewOrderIsSaved() {
        // An empty UserInfo is saved so that the user counts as signed in.
        UserManager.getInstance().saveUserInfo(new UserInfo());
        for (String symbol : new String[] {"WLONE", "WLTWO"}) {
            InstrumentMapping mapping = new InstrumentMapping();
            mapping.setSymbol(symbol);
            TradeDataManager.Companion.shareManager().getInstrumentMappings().put(symbol, mapping);
        }
        // WLGONE has no mapping, so the reply WLTWO, WLGONE, WLONE is expected to show as WLTWO,
        // WLONE.
        server.answer("/api/v1/customers/watch-lists", ServerReplies.ok("[\"WLTWO\",\"WLGONE\",\"WLONE\"]"))
                .answer("/api/v1/customers/watch-lists/replace", ServerReplies.ok("\"WLONE,WLTWO\""));

        WatchlistActivity activity = Robolectric.buildActivity(WatchlistActivity.class).setup().get();
        // Waits for the asynchronous fetch to fill the list before the order is compared.
        ServerReplies.await(() -> activity.getItems().size() == 2);
        assertEquals(Arrays.asList("WLTWO", "WLONE"), symbols(activity));

        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSetTop).performClick(); // WLONE to the top
        activity.saveWatchlist();

        // The body is form-encoded with the comma escaped as %2C, and the pinned WLONE comes
        // first.
        assertEquals("instrumentSymbols=WLONE%2CWLTWO", server.request("/api/v1/customers/watch-lists/replace").getBody().readUtf8());
    }
}
