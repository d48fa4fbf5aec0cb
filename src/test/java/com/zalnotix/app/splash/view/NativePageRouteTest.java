/*
 * Follows a native route from the splash's startup fetch to a web page's navigation request. The
 * ServerReplies rule answers three startup endpoints, and the scene-config reply carries one route
 * whose url, ios and android are all "native_setting_page". After SplashActivity.fetchStartupInfo,
 * a WebActivity's "EasyBridgeNative" JavaScript interface gets an openNativePage message for that
 * page. The router's next started activity must then be SettingsActivity. The route table lives in
 * the PageRouteManager2 singleton, so it is emptied after each test.
 */
package com.zalnotix.app.splash.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.user.setting.SettingsActivity;

import app.util.ActivityStackManager;
import app.util.KeyValueStore;
import network.ServerReplies;

import java.lang.reflect.Method;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** The start loads the scene's native page route table; a page's openNativePage then opens the native screen. */
@RunWith(RobolectricTestRunner.class)
public class NativePageRouteTest {

    /**
     * Replies are registered per request path through answer(...).
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void forgetTheRouteTable() {
        // The manager is a process-wide singleton, so without this the native_setting_page route
        // would stay for later tests.
        PageRouteManager2.Companion.getInstance().setRouteInfos(Collections.emptyList());
    }

    @Test
    public void aPageOpensTheNativeSettingsFromTheStartsRouteTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric makes a new Application for each test, so the stack manager singleton is
        // reset and bound to this one.
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) app);
        // The active network gets the internet capability, so the splash sees the device as online
        // and goes on with its start.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        KeyValueStore.removeKey("USER_MODEL"); // a guest's start
        // configs and countries reply with empty arrays; scene-config replies with the single
        // route the page will ask for.
        server.answer("/api/v1/misc/configs", ServerReplies.ok("[]"))
                .answer("/api/v3/cms/countries", ServerReplies.ok("[]"))
                .answer("/api/v1/misc/scene-config", ServerReplies.ok(
                        "[{\"url\":\"native_setting_page\",\"ios\":\"native_setting_page\",\"android\":\"native_setting_page\",\"description\":\"Settings\"}]"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.fetchStartupInfo(); // the host resolved (the test's server)
        server.request("/api/v1/misc/scene-config");
        // The condition is always false, so this waits on time alone, bounded by 1_000, for the
        // scene-config reply to reach the route table.
        ServerReplies.await(() -> false, 1_000);

        Intent page = new Intent(app, WebActivity.class).putExtra("URL", "https://h5.app-host.example/h5/help/index.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebViewFragment fragment = (WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.webViewLty);
        // The bridge is found under the name it was registered with, and postMessage is reached by
        // reflection on its runtime class; setAccessible lets the call through if that class is
        // not public.
        Object bridge = shadowOf(fragment.webView).getJavascriptInterface("EasyBridgeNative");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        while (nextStartedByRouter() != null) ; // what the start opened before
        // The message is a JSON string whose "data" is itself a JSON string, not a nested object,
        // with an empty callbackId.
        postMessage.invoke(bridge, new JSONObject().put("handlerName", "openNativePage")
                .put("data", "{\"page\":\"native_setting_page\"}").put("callbackId", "").toString());
        // This runs the main-looper work the handler posted, so the route's activity start has
        // happened before it is read.
        ShadowLooper.idleMainLooper();

        Intent next = nextStartedByRouter();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** ARouter starts pages from the Application it was first started with (the first test's, on this host). */
    private Intent nextStartedByRouter() {
        // The chain is the router's static context, then that context's base context's main
        // thread, then that thread's Instrumentation. Robolectric's shadow of that Instrumentation
        // queues started intents and returns null once the queue is empty, which ends the drain
        // loop above.
        Context router = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext");
        Object thread = ReflectionHelpers.getField(((ContextWrapper) router).getBaseContext(), "mMainThread");
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(thread, "getInstrumentation");
        return ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getNextStartedActivity");
    }
}
