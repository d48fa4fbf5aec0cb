package server;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Part of the stand-in server (StandInServer): the /ws-v2 WebSocket the app keeps open (WebSocketManager). On open it
 * sends the config (the heartbeat's timing) that lets the app send; it answers each "ping" with "pong", keeps the
 * symbols of the last "sp:" and the account of the last "login:" (a Session-Token; empty signs out), and pushes
 * SocketPushMessage frames (protobuf): each subscribed symbol's quote (QuoteInfo, field 2) once a second when it moved.
 * Other groups push their messages to an account's sockets with push(user, field, message).
 */
public final class PushSocket {

    /** SocketPushMessage's body fields. */
    public static final int QUOTATION = 2;

    private final StandInServer server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    PushSocket(StandInServer server) {
        this.server = server;
        ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "stand-in quotes");
            thread.setDaemon(true);
            return thread;
        });
        ticks.scheduleAtFixedRate(this::pushQuotes, 1, 1, TimeUnit.SECONDS);
    }

    /** The reply to the app's GET /ws-v2: the upgrade to a new socket. */
    StandInServer.Reply open() {
        return StandInServer.Reply.upgrade(new Client());
    }

    /** Pushes a SocketPushMessage whose body (field) is message to every socket signed in as user. */
    public void push(String user, int field, Proto message) {
        ByteString frame = ByteString.of(new Proto().message(field, message).bytes());
        for (Client client : clients) {
            if (user.equals(client.user)) client.socket.send(frame);
        }
    }

    private void pushQuotes() {
        for (Client client : clients) {
            for (String symbol : client.symbols) {
                if (server.market.instrument(symbol) == null || !server.market.open(server.market.instrument(symbol))) continue;
                Market.Quote quote = server.market.quote(symbol);
                String price = quote.bid + "/" + quote.ask;
                if (price.equals(client.sent.put(symbol, price))) continue;
                String type = server.market.instrument(symbol).get("type").getAsString();
                // QuoteInfo: buyPrice is the ask, sellPrice the bid, as in the quotations' reply.
                Proto quotation = new Proto().string(1, symbol).string(2, type).string(3, quote.ask.toPlainString())
                        .string(4, quote.bid.toPlainString()).string(5, quote.high.toPlainString()).string(6, quote.low.toPlainString())
                        .string(7, quote.lastClose.toPlainString()).varint(8, quote.time).string(9, quote.high.toPlainString())
                        .string(10, quote.low.toPlainString()).string(11, quote.lastClose.toPlainString());
                client.socket.send(ByteString.of(new Proto().message(QUOTATION, quotation).bytes()));
            }
        }
    }

    /** One open socket: the symbols it subscribed, the account it signed in, the prices it was last sent. */
    private final class Client extends WebSocketListener {
        volatile WebSocket socket;
        volatile Set<String> symbols = Collections.emptySet();
        volatile String user;
        final Map<String, String> sent = new ConcurrentHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            clients.add(this);
            webSocket.send("config:{\"pingInterval\":10000,\"pingTimeOut\":5000}");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (text.equals("ping")) {
                webSocket.send("pong");
            } else if (text.startsWith("sp:")) {
                Set<String> subscribed = new LinkedHashSet<>();
                for (String symbol : text.substring(3).split(",")) {
                    if (!symbol.trim().isEmpty()) subscribed.add(symbol.trim());
                }
                symbols = subscribed;
                StandInServer.log("ws-v2 quotes of " + String.join(",", subscribed));
            } else if (text.startsWith("login:")) {
                String token = text.substring(6);
                user = token.isEmpty() ? null : server.sessions.get(token);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            clients.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            clients.remove(this);
        }
    }

    /** A protobuf message written field by field (the wire format the app's generated classes read). */
    public static final class Proto {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        public Proto string(int field, String value) {
            return write(() -> out.writeString(field, value));
        }

        /** An int32, int64, uint64 or bool field. */
        public Proto varint(int field, long value) {
            return write(() -> out.writeUInt64(field, value));
        }

        public Proto message(int field, Proto message) {
            return write(() -> out.writeByteArray(field, message.bytes()));
        }

        public byte[] bytes() {
            write(() -> { });
            return bytes.toByteArray();
        }

        private interface Field {
            void write() throws IOException;
        }

        private Proto write(Field field) {
            try {
                field.write();
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }
    }
}
