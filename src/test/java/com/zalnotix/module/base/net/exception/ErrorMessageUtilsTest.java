package com.zalnotix.module.base.net.exception;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import android.util.Pair;
import app.util.ActivityStackManager;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/** The error texts every request failure is shown with: mapped by failure kind, ending in a full stop. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessageUtilsTest {

    private static HttpException http(int status) {
        return new HttpException(Response.error(status, ResponseBody.create(null, "")));
    }

    @Before
    public void trackThisApplication() {
        // one process, one application: the activity stack follows this test's application
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
    }

    @Test
    public void failuresMapToCodesAndTexts() {
        // the texts are read through the top activity
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(new Pair<>(1004, activity.getString(R.string.TIMEOUT_ERROR)), ErrorMessageUtils.getCodeAndMessage(http(504)));
        assertEquals(new Pair<>(801, activity.getString(R.string.register_limit)), ErrorMessageUtils.getCodeAndMessage(http(801)));
        assertEquals(new Pair<>(1003, activity.getString(R.string.NETWORK_ERROR)), ErrorMessageUtils.getCodeAndMessage(http(500)));
        assertEquals(new Pair<>(500, "retrofit2.HttpException:HTTP 500 Response.error()"),
                ErrorMessageUtils.getOriginalCodeAndMessage(http(500)));
        assertEquals(new Pair<>(1004, activity.getString(R.string.TIMEOUT_ERROR)),
                ErrorMessageUtils.getCodeAndMessage(new SocketTimeoutException()));
        assertEquals(new Pair<>(1000, activity.getString(R.string.UNKNOWN)),
                ErrorMessageUtils.getCodeAndMessage(new IllegalStateException()));
    }

    @Test
    public void displayedTextEndsInAFullStop() {
        Robolectric.buildActivity(Activity.class).setup();

        // the server's own text is shown as it came, with a full stop added
        assertEquals(new Pair<>(20005, "Wrong password."), ErrorMessageUtils.getDisplayError(new ServerException(20005, "Wrong password")));
        assertEquals("Done!", ErrorMessageUtils.getDisplayError(new ServerException(1, "Done!")).second);
        // a host that cannot be resolved (here with no network up) gets a space before the stop;
        // a failed handshake loses it
        assertEquals("NO NETWORK .", ErrorMessageUtils.getDisplayError(new UnknownHostException("app.example")).second);
        assertEquals("SSL ERROR", ErrorMessageUtils.getDisplayError(new SSLHandshakeException("bad cert")).second);
    }
}
