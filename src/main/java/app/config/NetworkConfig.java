/*
 * Keeps process-wide network settings in one lazily created singleton. defaultDomain picks a host
 * from the application package name. updateDomain stores a channel and domain, then rebuilds the
 * WebSocket URL from them and the demo flag. The URL is computed only inside updateDomain, so demo
 * must be set before that call for it to take effect.
 */
package app.config;

import com.zalnotix.module.base.BaseApplication;
import app.util.ActivityStackManager;

import android.text.TextUtils;

public final class NetworkConfig {
    public static volatile NetworkConfig instance;
    public String webSocketUrl;
    public String domain;
    public String apiHost;
    public String channel;
    public String sessionId;
    public String accessToken;
    public volatile int timeoutMillis;
    public volatile boolean retryEnabled;
    public volatile boolean connected;
    public boolean demo;

    public static String defaultDomain() {
        String packageName = BaseApplication.instance.getPackageName();
        // A null or empty package name, or one without the regional prefix, yields the second
        // host; BaseApplication.instance must already be set.
        if (TextUtils.isEmpty(packageName) ? false : packageName.startsWith("eu.zalnotix.")) {
            return "eu-host.example";
        }
        return "app-host.example";
    }

    /**
     * Created once, with an empty domain and tokens, the brand host as sessionId (links name it and
     * WebUrls.replaceHost puts the domain in use in its place), a 5000 ms timeout, and retry and
     * connected off.
     */
    public static NetworkConfig getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // each building a config.
                if (instance == null) {
                    NetworkConfig config = new NetworkConfig();
                    config.domain = "";
                    config.sessionId = "broker.example";
                    config.accessToken = "";
                    config.timeoutMillis = 5000;
                    config.retryEnabled = false;
                    config.connected = false;
                    instance = config;
                }
            }
        }
        return instance;
    }

    public final void updateDomain(String channel, String domain) {
        this.domain = domain;
        this.channel = channel;
        String prefix = this.demo ? "wss://demo-app." : "wss://app.";
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        this.webSocketUrl = sb.append(this.domain).append("/ws-v2").toString();
    }
}
