/*
 * Test of CloseFragment against scripted server replies. A user with a token is saved, the page
 * endpoint answers one closed and one cancelled order, and the fragment is added to a plain
 * AppCompatActivity. The test checks the query sent for both statuses, the first page and a start
 * time, then waits for the two rows; the @After clears the user and the HITEST quote.
 */
package com.zalnotix.module.trade.position.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The history against the server's replies: the closed and cancelled orders of the last 90 days are asked for and each shows as a row. */
@RunWith(RobolectricTestRunner.class)
public class HistoryReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        // Clearing the user keeps the saved token from carrying into other tests.
        UserManager.getInstance().clearUserInfo();
        com.zalnotix.module.trade.trade.manager.TradeDataManager.Companion.shareManager().quotations.remove("HITEST");
    }

    @Test
    public void theClosedAndCancelledOrdersShowAsRows() {
        UserInfo user = new UserInfo();
        user.setUserToken("tok-8");
        // The fragment is opened with a saved user holding a token.
        UserManager.getInstance().saveUserInfo(user);
        // The page reports total 2 and hasMore false, so one page holds every row.
        server.answer("/api/v1/orders/page", ServerReplies.ok("{\"total\":2,\"pageSize\":20,\"currentPage\":1,\"resultList\":["
                + "{\"orderId\":\"hi-1\",\"instrumentSymbol\":\"HITEST\",\"type\":\"BUY\",\"status\":\"CLOSED\",\"quantity\":1,\"openingPrice\":1.1,"
                + "\"closePrice\":1.12,\"profitOrLoss\":20,\"netProfitOrLoss\":20,\"leverage\":100,\"closeDatetime\":\"2026-12-18T07:00:00\"},"
                + "{\"orderId\":\"hi-2\",\"instrumentSymbol\":\"HITEST\",\"type\":\"SELL\",\"status\":\"CANCELLED\",\"quantity\":0.5,\"orderPrice\":1.2,"
                + "\"leverage\":100,\"closeDatetime\":\"2026-12-18T06:00:00\"}],\"hasMore\":false}"))
                .answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[{\"symbol\":\"HITEST\",\"sellPrice\":1.13,\"buyPrice\":1.1302}]"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CloseFragment fragment = CloseFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        String asked = server.request("/api/v1/orders/page").getRequestUrl().toString();
        // The two statuses travel as one comma-joined value, URL-encoded as %2C.
        assertTrue(asked, asked.contains("status=CLOSED%2CCANCELLED") && asked.contains("page=1") && asked.contains("startDatetime="));
        RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);
        // The reply is handled asynchronously, so the test waits for the adapter to hold at least
        // two rows.
        ServerReplies.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        // Exactly two rows: one per returned order, nothing added or dropped.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
