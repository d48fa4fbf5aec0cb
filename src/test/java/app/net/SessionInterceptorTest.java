/*
 * Builds an OkHttpClient with SessionInterceptor first and a fake last interceptor that records
 * each request and replies with the next queued answer, so no network is used. answer queues a 200
 * JSON response with optional header pairs. call sends a GET with an Accept header and returns the
 * body text. The tests check the request that reaches the fake server: the host rewritten to
 * NetworkConfig's channel, plus the token and app headers. They also check how error bodies are
 * rewritten, that an errCode 10006 reply is retried once without the old token, and the state left
 * after 10008 and 20005 replies. Token and system error are static, so setup and teardown reset
 * them.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.appinfo.RequestHeaders;
import app.channel.CountryConfigManager;
import app.config.NetworkConfig;

import android.provider.Settings;

import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.core.model.UserInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request pipeline: SessionInterceptor puts the app's headers and host on each call and reads its errCode. */
@RunWith(RobolectricTestRunner.class)
public class SessionInterceptorTest {

    /**
     * Each request that reaches the fake server, in order; a retry adds a second entry.
     */
    private final List<Request> sent = new ArrayList<>();
    /**
     * Consumed from the front, one per request. A request with no answer left makes removeFirst
     * throw NoSuchElementException.
     */
    private final Deque<Response.Builder> answers = new ArrayDeque<>();
    private OkHttpClient client;

    @Before
    public void client() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        RequestHeaders.headerCache.remove("Session-Token");
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // As ServiceFactory builds it; the last interceptor answers in place of the server.
        client = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    // Response.Builder needs a request before build, so each answer is bound to
                    // the request actually sent.
                    return answers.removeFirst().request(chain.request()).build();
                })
                .build();
    }

    @After
    public void forgetToken() {
        RequestHeaders.headerCache.remove("Session-Token");
        CountryConfigManager.getInstance().systemError = null;
    }

    private void answer(String body, String... headers) {
        Response.Builder response = new Response.Builder().protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body));
        // headers is read as name and value pairs, stepping by two; an odd count would index past
        // the end.
        for (int i = 0; i < headers.length; i += 2) {
            response.header(headers[i], headers[i + 1]);
        }
        answers.add(response);
    }

    private String call(String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url)
                .header("Accept", "application/json").build()).execute()) {
            // try-with-resources closes the response once the body has been read.
            return response.body().string();
        }
    }

    @Test
    public void requestGoesToTheApiHostWithTheAppsHeaders() throws Exception {
        answer("{\"errCode\":0,\"value\":1}");
        RequestHeaders.putHeader("Session-Token", "token-1");

        assertEquals("{\"errCode\":0,\"value\":1}", call("https://old.example/api/v1/quotes?s=EURUSD"));

        Request request = sent.get(0);
        // The caller's old.example host is replaced; only the path and query are kept, appended to
        // channel.
        assertEquals(NetworkConfig.getInstance().channel + "/api/v1/quotes?s=EURUSD", request.url().toString());
        assertEquals("token-1", request.header("Session-Token"));
        assertEquals("android", request.header("system"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.header("appIdentifier"));
        // The caller's own headers go on once.
        assertEquals(1, request.headers("Accept").size());
    }

    @Test
    public void anErrorBodyLosesItsValueAndALockedLoginKeepsItAsFailedTime() throws Exception {
        answer("{\"errCode\":10001,\"value\":{\"id\":3}}");
        answer("{\"errCode\":10007,\"value\":1700000000}");

        // For errCode 10001 the value is expected to be dropped, leaving only errCode in the body.
        assertEquals("{\"errCode\":10001}", call("https://app.example/api/v1/orders"));
        // For the signin path, errCode 10007's numeric value is expected to be moved under
        // value.failedTime.
        assertEquals(1700000000L, new JSONObject(call("https://app.example/api/v1/customers/signin"))
                .getJSONObject("value").getLong("failedTime"));
    }

    @Test
    public void anExpiredSessionIsRetriedOnceWithoutTheOldTokenAndTheNewTokenIsKept() throws Exception {
        RequestHeaders.putHeader("Session-Token", "expired");
        answer("{\"errCode\":10006}");
        answer("{\"errCode\":0}", "Session-Token", "fresh");

        assertEquals("{\"errCode\":0}", call("https://app.example/api/v1/customers/details"));

        // One call reaches the fake server twice: the original request and a single retry.
        assertEquals(2, sent.size());
        assertEquals("expired", sent.get(0).header("Session-Token"));
        assertNull(sent.get(1).header("Session-Token"));
        // The Session-Token header of the retry's response is expected to be stored as the new
        // token.
        assertEquals("fresh", RequestHeaders.getHeader("Session-Token"));
    }

    @Test
    public void aSignedOutAnswerForgetsTheUserAndMaintenanceKeepsItsWindow() throws Exception {
        UserManager.getInstance().saveUserInfo(new UserInfo());
        answer("{\"errCode\":10008,\"value\":1}");
        answer("{\"errCode\":20005,\"value\":{\"startTime\":1,\"stopTime\":2}}");

        call("https://app.example/api/v1/positions");
        // An errCode 10008 reply is expected to clear the cached user.
        assertNull(UserManager.getInstance().cachedUser);
        call("https://app.example/api/v1/startup");
        // The 20005 value, with its start and stop times, is expected to be kept on
        // CountryConfigManager.systemError.
        assertEquals(2L, CountryConfigManager.getInstance().systemError.value.stopTime);
    }
}
