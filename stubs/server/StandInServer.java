package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's backend, whose servers are not here: a MockWebServer on this machine that the JVM reaches as its
 * HTTPS proxy. A CONNECT to a host of the app (the *.example hosts the code names, and the Graph API host of the Facebook
 * stand-in) is tunnelled and answered under a
 * certificate for those hosts, signed by a certificate authority that the trust store written at start holds; any
 * other host is refused, as an unreachable one. Replies are computed from the request and the state kept in memory,
 * in the envelope the app's pipeline reads ({"errCode", "success", "value"}); the reference data are the files in
 * stubs/server/data. Each group of calls registers its routes (StartAndHome, ...).
 */
public final class StandInServer {

    /** One route's work: the reply's value (put in the envelope), or a Reply for another form. */
    public interface Handler {
        Object reply(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final String[] HOSTS = {"*.example", "*.app-host.example", "*.eu-host.example", "*.hostconfig.example",
            "*.backup-host.example", "*.mirrorhost.example", "*.service.example", "*.broker.example", "*.acme.example", Facebook.HOST};

    private static StandInServer running;

    public final MockWebServer web = new MockWebServer();
    public final Market market;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Signed-in sessions: the Session-Token a sign-in issued, to the account it signed in (the accounts' calls keep it). */
    public final Map<String, String> sessions = new java.util.concurrent.ConcurrentHashMap<>();
    /** The app's /ws-v2 sockets: the quotes they subscribe, and what other groups push to an account. */
    public final PushSocket socket = new PushSocket(this);
    /** Submitted KYC scans by account, with their time ("submitted", ms): Content keeps them; the identity is pending a minute, then verified. */
    public final Map<String, Map<String, String>> kyc = new java.util.concurrent.ConcurrentHashMap<>();

    private StandInServer() throws IOException {
        market = new Market(readData("instruments.json").getAsJsonArray());
        StartAndHome.register(this);
        Accounts.register(this);
        MarketData.register(this);
        Trading.register(this);
        Content.register(this);
        Facebook.register(this);
    }

    /** Starts the stand-in once per process and points this JVM at it: its HTTP(S) proxy, and a trust store holding its authority. */
    public static synchronized StandInServer start() throws Exception {
        if (running != null) return running;
        StandInServer server = new StandInServer();
        HeldCertificate authority = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in authority").build();
        HeldCertificate.Builder hosts = new HeldCertificate.Builder().signedBy(authority).commonName("stand-in");
        for (String host : HOSTS) hosts.addSubjectAlternativeName(host);
        HandshakeCertificates served = new HandshakeCertificates.Builder().heldCertificate(hosts.build()).build();
        server.web.useHttps(served.sslSocketFactory(), true);
        server.web.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.web.setDispatcher(server.new Routing());
        server.web.start(InetAddress.getByName("127.0.0.1"), 0);

        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("stand-in", authority.certificate());
        File store = new File("target/stand-in/trust.p12");
        store.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(store)) {
            trusted.store(out, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.web.getPort()));
        }
        System.setProperty("http.nonProxyHosts", "");
        log("listening on 127.0.0.1:" + server.web.getPort() + " as the HTTPS proxy for the app's hosts");
        running = server;
        return server;
    }

    /** Answers METHOD path ("GET /api/v1/misc/configs") with handler. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The account of the request's session (its Session-Token header), or null for a guest. */
    public String user(Call call) {
        String token = call.header("Session-Token");
        return token == null ? null : sessions.get(token);
    }

    /** What the stand-in tells its user (a code it sends, a request it refuses); the start prints it. */
    public static void log(String line) {
        told.add(line);
        System.out.println("[stand-in] " + line);
    }

    /** All the stand-in has told, oldest first (the start reads the codes it sent there). */
    public static final List<String> told = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A reference data file of stubs/server/data. */
    public static JsonElement readData(String name) throws IOException {
        try (Reader in = new InputStreamReader(new java.io.FileInputStream(new File("stubs/server/data", name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    private final class Routing extends Dispatcher {
        /** Every connection to the proxy opens with a CONNECT, answered by tunnelling to TLS. */
        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                String host = request.getRequestLine().split(" ")[1].replaceFirst(":\\d+$", "");
                return host.endsWith(".example") || host.equals(Facebook.HOST) ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                        : new MockResponse().setResponseCode(403);
            }
            log(request.getMethod() + " " + request.getHeader("Host") + " " + request.getPath());
            HttpUrl url = request.getRequestUrl();
            String path = url == null ? request.getPath() : url.encodedPath();
            Handler handler = routes.get(request.getMethod() + " " + path);
            if (handler == null) {
                log(request.getMethod() + " " + path + " -> 404");
                return new MockResponse().setResponseCode(404);
            }
            try {
                Object value = handler.reply(new Call(request));
                Reply reply = value instanceof Reply ? (Reply) value : Reply.ok(value);
                return reply.response();
            } catch (Exception e) {
                log(request.getMethod() + " " + path + " -> 500 " + e);
                return new MockResponse().setResponseCode(500);
            }
        }
    }

    /** A reply: the envelope with a value or an error code and message, or a body of another form. */
    public static final class Reply {
        private final String body;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private okhttp3.WebSocketListener socket;

        private Reply(String body) {
            this.body = body;
        }

        /** The upgrade of the request to a WebSocket that listener serves. */
        public static Reply upgrade(okhttp3.WebSocketListener listener) {
            Reply reply = new Reply(null);
            reply.socket = listener;
            return reply;
        }

        public static Reply ok(Object value) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("errCode", 0);
            envelope.addProperty("success", true);
            envelope.add("value", GSON.toJsonTree(value));
            return new Reply(GSON.toJson(envelope));
        }

        public static Reply error(int code, String message) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("errCode", code);
            envelope.addProperty("success", false);
            envelope.addProperty("message", message);
            return new Reply(GSON.toJson(envelope));
        }

        /** A body that is not in the envelope (JSON, as the caller reads it). */
        public static Reply raw(Object json) {
            return new Reply(json instanceof String ? (String) json : GSON.toJson(json));
        }

        /** A header of the reply (a sign-in's Session-Token). */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        MockResponse response() {
            if (socket != null) return new MockResponse().withWebSocketUpgrade(socket);
            MockResponse response = new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            headers.forEach(response::setHeader);
            return response;
        }
    }

    /** A request as the routes read it: query and form parameters, a JSON body, headers. */
    public static final class Call {
        public final RecordedRequest request;
        private final String body;
        private final Map<String, String> form = new LinkedHashMap<>();

        Call(RecordedRequest request) {
            this.request = request;
            this.body = request.getBody().clone().readUtf8(); // the bytes stay for a multipart upload
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl parsed = HttpUrl.parse("http://form/?" + body);
                if (parsed != null) {
                    for (String name : parsed.queryParameterNames()) form.put(name, parsed.queryParameter(name));
                }
            }
        }

        /** A query parameter, else a form field, else a field of the JSON body; null when absent. */
        public String param(String name) {
            HttpUrl url = request.getRequestUrl();
            String value = url == null ? null : url.queryParameter(name);
            if (value == null) value = form.get(name);
            if (value == null && json() != null && json().has(name) && !json().get(name).isJsonNull()) {
                JsonElement field = json().get(name);
                value = field.isJsonPrimitive() ? field.getAsString() : field.toString();
            }
            return value;
        }

        public String param(String name, String otherwise) {
            String value = param(name);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        /** Every value of a repeated query parameter. */
        public List<String> params(String name) {
            HttpUrl url = request.getRequestUrl();
            return url == null ? new ArrayList<>() : url.queryParameterValues(name);
        }

        /** The body as a JSON object, or null when it is none. */
        public JsonObject json() {
            try {
                JsonElement parsed = JsonParser.parseString(body);
                return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        public String body() {
            return body;
        }

        public String header(String name) {
            return request.getHeader(name);
        }
    }
}
