package network;

import android.provider.Settings;

import app.config.NetworkConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test rule: a MockWebServer in place of the app's server, answering by path, with NetworkConfig's host pointed at it. */
public final class ServerReplies extends ExternalResource {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, RecordedRequest> received = new ConcurrentHashMap<>();
    private final List<RecordedRequest> all = new CopyOnWriteArrayList<>();
    private final Map<String, okhttp3.WebSocketListener> sockets = new ConcurrentHashMap<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                received.put(path, request);
                all.add(request);
                if (sockets.containsKey(path)) return new MockResponse().withWebSocketUpgrade(sockets.get(path));
                String body = replies.get(path + "?" + request.getRequestUrl().encodedQuery());
                body = body == null ? replies.get(path) : body;
                // Paths the test does not answer fail as the server would with an unknown path.
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        String url = server.url("/").toString();
        NetworkConfig.getInstance().updateDomain(url.substring(0, url.length() - 1), server.getHostName());
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
    }

    /** Answers requests to path with this JSON body; a path with its query ("/x?id=1") answers only that request. */
    public ServerReplies answer(String path, String json) {
        replies.put(path, json);
        return this;
    }

    /** Upgrades requests to path to a WebSocket that listener serves. */
    public ServerReplies socket(String path, okhttp3.WebSocketListener listener) {
        sockets.put(path, listener);
        return this;
    }

    /** The ws: address of path on this server (NetworkConfig's socket address is wss: on the app's host). */
    public String socketUrl(String path) {
        return server.url(path).toString().replaceFirst("^http", "ws");
    }

    /** A successful reply in the pipeline's envelope, carrying value (JSON). */
    public static String ok(String value) {
        return "{\"errCode\":0,\"success\":true,\"value\":" + value + "}";
    }

    /** Answers what a login loads (SessionLoader.login): the customer details with user (JSON), the balance, the orders and sort data. */
    public ServerReplies answerLoginLoad(String user) {
        return answer("/api/v1/customers/details/more", ok(user))
                .answer("/api/v1/funds/balances", ok("{\"status\":\"AVAILABLE\",\"name\":\"DEMO\",\"currencyCode\":\"USD\",\"balance\":1000,"
                        + "\"equity\":1000,\"availableBalance\":1000,\"availableCashout\":1000,\"profitOrLoss\":0,\"margin\":0,"
                        + "\"maintenanceMargin\":0,\"marginRatio\":0,\"bonus\":0,\"rebate\":0,\"overnightFunding\":0,\"credit\":0}"))
                .answer("/api/v2/instruments/mixed-data", ok("{}"))
                .answer("/api/v3/cms/mixed-data", ok("{}"));
    }

    /** Whether any request has reached path so far. */
    public boolean received(String path) {
        return received.containsKey(path);
    }

    /** The last request sent to path, or null; waits for it while the main looper runs. */
    public RecordedRequest request(String path) {
        await(() -> received.containsKey(path));
        return received.get(path);
    }

    /** The last request sent to path whose body holds part (requests an earlier test left in flight may reach the same path); waits for it. */
    public RecordedRequest request(String path, String part) {
        await(() -> sent(path, part) != null);
        return sent(path, part);
    }

    private RecordedRequest sent(String path, String part) {
        RecordedRequest found = null;
        for (RecordedRequest r : all) {
            if (r.getRequestUrl().encodedPath().equals(path) && r.getBody().clone().readUtf8().contains(part)) found = r;
        }
        return found;
    }

    /** Runs the main looper until done holds (replies come back on OkHttp's threads); at most 10 s. */
    public static void await(BooleanSupplier done) {
        await(done, 10_000);
    }

    /** Runs the main looper until done holds, at most millis; settles a reply that changes nothing seen. */
    public static void await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
