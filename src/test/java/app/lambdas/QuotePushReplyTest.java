/*
 * Drives one quote from end to end through a local socket server. The test makes the Robolectric
 * network report internet, queues EURUSD as a quotation symbol, then points WebSocketManager at
 * the server's /ws-v2 endpoint and connects. The server's listener sends a config text when the
 * socket opens. When it receives the text "sp:EURUSD" it answers with a protobuf frame built by
 * quote. The test then waits until the shared TradeDataManager holds an EURUSD quotation and
 * checks its prices, daily change and timestamp. Connection and symbols live in singletons, so
 * closeSocket resets both after each run.
 */
package app.lambdas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.protobuf.CodedOutputStream;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import network.ServerReplies;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Quotes over the /ws-v2 socket: once the server's config arrives the app subscribes its symbols, and a pushed quote replaces the cached one. */
@RunWith(RobolectricTestRunner.class)
public class QuotePushReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void closeSocket() {
        // Disconnects and empties the quotation symbols, because WebSocketManager is a singleton
        // and a later test would otherwise inherit this connection and the EURUSD subscription.
        WebSocketManager.getInstance().disConnected();
        WebSocketManager.getInstance().sendQuotationMsg("");
    }

    /** SocketPushMessage carrying a QuoteInfo (field 2): symbol, buy (ask), sell (bid), the day's high, low and last close of each side, time. */
    private static ByteString quote(String symbol, String buy, String sell, String lastClose, long time) throws Exception {
        // Builds the inner QuoteInfo bytes first, then writes them as length-delimited field 2 of
        // the outer message. Each flush is needed before toByteArray, since CodedOutputStream
        // buffers its output.
        ByteArrayOutputStream quote = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(quote);
        out.writeString(1, symbol);
        out.writeString(3, buy);
        out.writeString(4, sell);
        out.writeString(5, buy);
        out.writeString(6, sell);
        out.writeString(7, lastClose);
        out.writeUInt64(8, time);
        out.writeString(9, buy);
        out.writeString(10, sell);
        out.writeString(11, lastClose);
        out.flush();
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(message);
        out.writeByteArray(2, quote.toByteArray());
        out.flush();
        return ByteString.of(message.toByteArray());
    }

    @Test
    public void theSubscribedSymbolsQuotePushedOverTheSocketIsCached() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability, so connectivity queried through
        // ConnectivityManager reports a usable network before connect is called.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // Drops any EURUSD quotation left over in the shared cache, so the wait below can only end
        // on the pushed quote.
        TradeDataManager.Companion.shareManager().quotations.remove("EURUSD");
        server.socket("/ws-v2", new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, okhttp3.Response response) {
                socket.send("config:{\"pingInterval\":60000,\"pingTimeOut\":5000}");
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                try {
                    // Every other text, such as the config reply, gets no answer. quote declares
                    // checked exceptions, so a failure is rethrown as AssertionError inside the
                    // listener.
                    if (text.equals("sp:EURUSD")) socket.send(quote("EURUSD", "1.08512", "1.08500", "1.08000", 5000));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        TradeSocketHandler.getInstance();
        WebSocketManager socket = WebSocketManager.getInstance();
        socket.sendQuotationMsg("EURUSD"); // kept until the socket is connected

        socket.setWsUrl(server.socketUrl("/ws-v2"));
        socket.connect(true);
        ServerReplies.await(() -> TradeDataManager.Companion.shareManager().quotations.get("EURUSD") != null);

        QuotationInfo cached = TradeDataManager.Companion.shareManager().quotations.get("EURUSD");
        assertEquals(new BigDecimal("1.08500"), cached.getSellPrice());
        assertEquals(new BigDecimal("1.08512"), cached.getBuyPrice());
        // Derived value: sell 1.08500 minus last close 1.08000 gives 0.00500. That difference, at
        // the strings' five decimal places, is what the test expects. Buy minus last close would
        // give 0.00512 instead.
        assertEquals(new BigDecimal("0.00500"), cached.getDailyChangeInValue());
        // The time written as field 8 is expected back unchanged as the update timestamp.
        assertEquals(5000L, cached.getUpdateTimestamp());
    }
}
