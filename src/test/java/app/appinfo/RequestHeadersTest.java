package app.appinfo;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The values of the app's request headers and the common parameters of web links. */
@RunWith(RobolectricTestRunner.class)
public class RequestHeadersTest {

    @After
    public void forget() {
        RequestHeaders.headerCache.remove("deviceName");
    }

    @Test
    public void aDeviceNameWithAControlCharacterIsNotSentAndAGoodOneIsKept() {
        RequestHeaders.headerCache.remove("deviceName");
        // OkHttp refuses such a header value: the header goes out empty and nothing is cached.
        ShadowBuild.setBrand("acme");
        ShadowBuild.setModel("X1\n");
        assertEquals("", RequestHeaders.getHeader("deviceName"));

        ShadowBuild.setModel("X1");
        assertEquals("acme-X1", RequestHeaders.getHeader("deviceName"));
        // Once cached, the value stands until putHeader replaces it.
        ShadowBuild.setModel("X2");
        assertEquals("acme-X1", RequestHeaders.getHeader("deviceName"));
    }

    @Test
    public void webLinksGetTheCommonParametersTheyLack() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        String version = RequestHeaders.getHeader("appVersion");
        String plain = "https://h5.example/help";
        assertEquals(plain + "?package=" + app + "&version=" + version,
                RequestHeaders.appendCommonParams(Uri.parse(plain), plain));
        String withVersion = "https://h5.example/help?version=9";
        assertEquals(withVersion + "&package=" + app,
                RequestHeaders.appendCommonParams(Uri.parse(withVersion), withVersion));
    }
}
